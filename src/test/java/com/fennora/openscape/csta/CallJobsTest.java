/*
 * Drives each call control job through the provider, devices, connections and monitors, and checks
 * the events that come back. Before every test, devices 1001, 1002 and 1003 are added and
 * monitored. Each test then issues requests and waits for each expected event, by type and device,
 * with awaitEvent. Beyond event order, the tests check that the connection objects returned by
 * requests, held by monitors and carried in events are the same instances. The last helper reads
 * back the raw request text recorded in standIn.received to check what was written.
 */
package com.fennora.openscape.csta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fennora.openscape.csta.callcontrol.CstaCall;
import com.fennora.openscape.csta.callcontrol.CstaConnection;
import com.fennora.openscape.csta.callcontrol.CstaDevice;
import com.fennora.openscape.csta.callcontrol.CstaDeviceIdentifier;
import com.fennora.openscape.csta.callcontrol.CstaLogicalDevice;
import com.fennora.openscape.csta.callcontrol.CstaMonitor;
import com.fennora.openscape.csta.provider.CstaEventIndicator;
import com.fennora.openscape.csta.provider.CstaEventObject;
import com.fennora.openscape.csta.provider.CstaEventType;
import com.fennora.openscape.csta.util.CstaAutoOriginate;
import com.fennora.openscape.csta.util.CstaFlowDirection;
import com.fennora.openscape.csta.util.CstaForwardingType;
import com.fennora.openscape.csta.util.CstaJoinCallParticipationType;
import com.fennora.openscape.csta.util.CstaLocalConnectionInfo;
import com.fennora.openscape.csta.xml.CstaRequestedConnectionInfo;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The call jobs, through the library's public classes against the stand-in over TCP. */
class CallJobsTest extends StandInTest {
	private CstaDevice a;
	private CstaDevice b;
	private CstaDevice c;
	private CstaMonitor ma;
	private CstaMonitor mb;
	private CstaMonitor mc;

	/**
	 * The literal numbers used throughout the tests must match these three devices; 1004 appears
	 * later but is never monitored.
	 */
	@BeforeEach
	void monitorThree() throws Exception {
		a = provider.addDevice("1001");
		b = provider.addDevice("1002");
		c = provider.addDevice("1003");
		ma = provider.MonitorStart(a);
		mb = provider.MonitorStart(b);
		mc = provider.MonitorStart(c);
	}

	/** A calls B and B answers; returns A's connection. */
	private CstaConnection established(CstaDevice from, CstaMonitor calledMonitor, String called) throws Exception {
		// Waits for DELIVERED at the called device before looking up its connection, answers
		// through the called monitor, then waits for ESTABLISHED at both ends. calledMonitor must
		// belong to called, or the lookup returns null and AnswerCall throws.
		CstaConnection conn = from.MakeCall(called);
		awaitEvent(CstaEventType.DELIVERED, called);
		calledMonitor.getConnectionByCallID(conn.callID).AnswerCall();
		awaitEvent(CstaEventType.ESTABLISHED, called);
		awaitEvent(CstaEventType.ESTABLISHED, from.fqnDn);
		return conn;
	}

	@Test
	void makeCallAnswerHoldRetrieveClear() throws Exception {
		CstaConnection conn = a.MakeCall("1002");
		// MakeCall hands back the very object the monitor stores, so later events update conn
		// itself and its localState can be asserted directly.
		assertSame(ma.getConnectionByCallID(conn.callID), conn, "the monitor's own connection is returned");
		CstaEventObject initiated = awaitEvent(CstaEventType.SERVICEINITIATED, "1001");
		assertEquals(conn.callID, initiated.callID);
		awaitEvent(CstaEventType.ORIGINATED, "1001");
		CstaEventObject delivered = awaitEvent(CstaEventType.DELIVERED, "1001");
		assertSame(conn, delivered.evtConnection);
		assertEquals(CstaLocalConnectionInfo.connected, conn.localState);
		CstaEventObject ringing = awaitEvent(CstaEventType.DELIVERED, "1002");
		CstaConnection bConn = mb.getConnectionByCallID(conn.callID);
		assertSame(bConn, ringing.evtConnection);
		// The event that creates B's connection carries ConnectionNumberChanged; the later
		// ESTABLISHED on the same connection carries ConnectionStatusChanged.
		assertEquals(CstaEventIndicator.ConnectionNumberChanged, ringing.evtInd, "a new call at B");
		assertEquals(CstaLocalConnectionInfo.alerting, bConn.localState);
		// The partner is the other end as seen from each side: 1001 from B's call object and 1002
		// from A's.
		CstaCall call = bConn.cstaCall;
		assertEquals("1001", call.getCallingDevice().fqnDn);
		assertEquals("1002", call.getCalledDevice().fqnDn);
		assertEquals("1001", call.getPartnerDevice().fqnDn);
		assertEquals("1002", conn.cstaCall.getPartnerDevice().fqnDn);

		assertTrue(bConn.AnswerCall());
		assertEquals(CstaEventIndicator.ConnectionStatusChanged, awaitEvent(CstaEventType.ESTABLISHED, "1002").evtInd);
		assertEquals(CstaLocalConnectionInfo.connected, bConn.localState);
		assertTrue(conn.HoldCall());
		awaitEvent(CstaEventType.HELD, "1001");
		assertEquals(CstaLocalConnectionInfo.hold, conn.localState);
		assertTrue(conn.RetrieveCall());
		awaitEvent(CstaEventType.RETRIEVED, "1001");
		assertEquals(CstaLocalConnectionInfo.connected, conn.localState);
		// One CONNECTIONCLEARED is awaited at 1001 and two at 1002; only then are both monitors
		// expected to hold no connection.
		assertTrue(conn.ClearConnection());
		awaitEvent(CstaEventType.CONNECTIONCLEARED, "1001");
		awaitEvent(CstaEventType.CONNECTIONCLEARED, "1002");
		awaitEvent(CstaEventType.CONNECTIONCLEARED, "1002");
		assertEquals(0, ma.getConnectionArray().length);
		assertEquals(0, mb.getConnectionArray().length);
	}

	@Test
	void makeCallFormsAndOutcomes() throws Exception {
		CstaLogicalDevice logicalB = new CstaLogicalDevice(b);
		// The five-argument form sends the autoOriginate string as given; the external target is
		// followed by NETWORKREACHED at 1001 under the same call ID.
		CstaConnection prompt = a.MakeCall("5550100", "prompt", true, false, false);
		assertTrue(last("MakeCall").contains("<autoOriginate>prompt</autoOriginate>"));
		CstaEventObject reached = awaitEvent(CstaEventType.NETWORKREACHED, "1001");
		assertEquals(prompt.callID, reached.callID);
		prompt.ClearConnection();

		// Both extra strings of the three-argument form appear as element text in the MakeCall
		// request; the seven-argument form below is only checked not to throw.
		a.MakeCall("5550100", "app7", "Seven");
		assertTrue(last("MakeCall").contains(">app7<") && last("MakeCall").contains(">Seven<"));
		a.MakeCall("5550100", CstaAutoOriginate.doNotPrompt, true, false, false, "", "");

		// With do-not-disturb on at 1002, the call to it ends in FAILED at the caller under the
		// new call's ID.
		logicalB.SetDoNotDisturb(true);
		awaitEvent(CstaEventType.DONOTDISTURB, "1002");
		CstaConnection failed = a.MakeCall("1002");
		assertEquals(failed.callID, awaitEvent(CstaEventType.FAILED, "1001").callID);

		logicalB.SetDoNotDisturb(false);
		// With do-not-disturb off and immediate forwarding to 1003, the call reports DIVERTED at
		// 1001 and DELIVERED at 1003 under the same call ID.
		logicalB.SetForwarding(CstaForwardingType.forwardImmediate, true, "1003");
		CstaConnection diverted = a.MakeCall("1002");
		assertEquals(diverted.callID, awaitEvent(CstaEventType.DIVERTED, "1001").callID);
		assertEquals(diverted.callID, awaitEvent(CstaEventType.DELIVERED, "1003").callID);
	}

	@Test
	void incomingAcceptDeflect() throws Exception {
		// standIn.incoming starts a call from 5550100 into 1002, which arrives as OFFERED;
		// AcceptCall on the event's connection leads to DELIVERED under the same call ID.
		standIn.incoming("5550100", "1002");
		CstaEventObject offered = awaitEvent(CstaEventType.OFFERED, "1002");
		assertEquals("5550100", offered.evtConnection.cstaCall.getCallingDevice().fqnDn);
		assertTrue(offered.evtConnection.AcceptCall());
		assertEquals(offered.callID, awaitEvent(CstaEventType.DELIVERED, "1002").callID);

		standIn.incoming("5550101", "1002");
		CstaEventObject second = awaitEvent(CstaEventType.OFFERED, "1002");
		assertTrue(second.evtConnection.AcceptCallWithNameProvider("Provider"));
		assertTrue(last("AcceptCall").contains(">Provider<"));
		awaitEvent(CstaEventType.DELIVERED, "1002");
		// Deflecting to 1003 moves the call between monitors: afterwards 1002's monitor no longer
		// finds its call ID and 1003's does.
		assertTrue(second.evtConnection.DeflectCall("1003"));
		awaitEvent(CstaEventType.DIVERTED, "1002");
		assertEquals(second.callID, awaitEvent(CstaEventType.DELIVERED, "1003").callID);
		assertNull(mb.getConnectionByCallID(second.callID));
		assertNotNull(mc.getConnectionByCallID(second.callID));
	}

	@Test
	void consultationAlternateAndTransfer() throws Exception {
		// Here B calls A, so first is B's connection, and B is the device that consults,
		// alternates and transfers.
		CstaConnection first = established(b, ma, "1001");
		// The consultation holds first (HELD at 1002) and returns a new connection that is already
		// stored in B's monitor.
		CstaConnection consult = first.ConsultationCall("1003");
		awaitEvent(CstaEventType.HELD, "1002");
		assertEquals(CstaLocalConnectionInfo.hold, first.localState);
		assertSame(mb.getConnectionByCallID(consult.callID), consult);
		mc.getConnectionByCallID(awaitEvent(CstaEventType.DELIVERED, "1003").callID).AnswerCall();
		awaitEvent(CstaEventType.ESTABLISHED, "1002");

		// Each AlternateCall, in either direction, is followed by one RETRIEVED at 1002.
		assertTrue(first.AlternateCall(consult));
		awaitEvent(CstaEventType.RETRIEVED, "1002");
		assertTrue(consult.AlternateCall(first));
		awaitEvent(CstaEventType.RETRIEVED, "1002");

		// After the transfer, A's connection lives under a new call ID. primaryOldCallID is
		// first's ID and secondaryOldCallID is the consultation's. The old ID is gone from A's
		// monitor, A keeps exactly one connection whose partner is now 1003, and the returned
		// connection carries the same new ID. B's monitor ends empty.
		CstaConnection transferred = first.TransferCall(consult);
		CstaEventObject atA = awaitEvent(CstaEventType.TRANSFERRED, "1001");
		assertEquals(first.callID, atA.primaryOldCallID);
		assertEquals(consult.callID, atA.secondaryOldCallID);
		assertNotNull(atA.callID, "the remaining party gets its new call");
		assertSame(ma.getConnectionByCallID(atA.callID), atA.evtConnection);
		assertNull(ma.getConnectionByCallID(first.callID));
		assertEquals("1003", atA.evtConnection.cstaCall.getPartnerDevice().fqnDn);
		assertEquals(1, ma.getConnectionArray().length);
		assertEquals(transferred.callID, atA.callID);
		awaitEvent(CstaEventType.TRANSFERRED, "1002");
		assertEquals(0, mb.getConnectionArray().length);
		CstaEventObject atC = awaitEvent(CstaEventType.TRANSFERRED, "1003");
		assertEquals("1001", atC.evtConnection.cstaCall.getPartnerDevice().fqnDn);
	}

	@Test
	void conferenceAndJoin() throws Exception {
		CstaConnection first = established(b, ma, "1001");
		// The five-argument consultation form passes consultOnly as its second argument; the
		// conference is then built from first and the answered consultation.
		CstaConnection consult = first.ConsultationCall("1003", "consultOnly", true, false, false);
		mc.getConnectionByCallID(awaitEvent(CstaEventType.DELIVERED, "1003").callID).AnswerCall();
		awaitEvent(CstaEventType.ESTABLISHED, "1002");
		CstaConnection conference = first.ConferenceCall(consult);
		CstaEventObject atB = awaitEvent(CstaEventType.CONFERENCED, "1002");
		assertEquals(conference.callID, atB.callID);
		assertEquals(2, atB.evtConnection.cstaCall.getPartnerDeviceList().size());
		awaitEvent(CstaEventType.CONFERENCED, "1001");

		// Joining by connection and joining by device both return a connection under the
		// conference's call ID; since 1004 has no monitor, the checks use the returned IDs and the
		// event at 1001.
		CstaConnection joined = atB.evtConnection.JoinCall("1004", CstaJoinCallParticipationType.silent);
		assertEquals(conference.callID, joined.callID);
		awaitEvent(CstaEventType.CONFERENCED, "1001");
		CstaConnection byDevice = a.JoinCall("1004", CstaJoinCallParticipationType.active, "doNotPrompt");
		assertEquals(conference.callID, byDevice.callID);
	}

	@Test
	void singleStepTransfers() throws Exception {
		// A single-step transfer of A's call to 1003 leaves A's monitor empty and reports
		// TRANSFERRED at 1002 and DELIVERED at 1003.
		CstaConnection conn = established(a, mb, "1002");
		CstaConnection moved = conn.SingleStepTransfer("1003");
		assertNotNull(moved.callID);
		awaitEvent(CstaEventType.TRANSFERRED, "1002");
		awaitEvent(CstaEventType.DELIVERED, "1003");
		assertEquals(0, ma.getConnectionArray().length);

		// Index 0 relies on B's monitor still holding a connection after the transfer;
		// TransferToVM is sent as a SingleStepTransferCall whose text contains transferToVM.
		CstaConnection toVm = mb.getConnectionArray()[0].TransferToVM("1004");
		assertTrue(last("SingleStepTransferCall").contains("transferToVM"));
		assertNotNull(toVm.callID);
	}

	@Test
	void snapshotsDataAndConnectionInformation() throws Exception {
		CstaConnection conn = established(a, mb, "1002");
		List<CstaConnection> snap = a.SnapshotDevice();
		assertEquals(1, snap.size());
		assertEquals(conn.callID, snap.get(0).callID);
		assertEquals(CstaLocalConnectionInfo.connected, snap.get(0).localState);

		CstaCall call = conn.SnapshotCall();
		assertEquals(2, call.getConnections().size());
		assertNotNull(conn.SnapshotCall(true));

		// AssociateData without arguments is followed by CALLINFORMATION at 1001; with a device
		// identifier, its name part appears in the AssociateData request text.
		assertTrue(conn.AssociateData());
		assertEquals(conn.callID, awaitEvent(CstaEventType.CALLINFORMATION, "1001").callID);
		assertTrue(conn.AssociateData(new CstaDeviceIdentifier("N<1001>Anna;displayNumber=1001")));
		assertTrue(last("AssociateData").contains("Anna"));

		CstaRequestedConnectionInfo info = conn.ChangeConnectionInformation(CstaFlowDirection.receive, "m=audio");
		assertEquals(CstaFlowDirection.receive, info.getFlowDirection());
		assertEquals("m=audio", info.getMediaSessionInfo());
		// a monitor started after the call does not know it: the snapshot is returned all the same
		provider.MonitorStop(ma.crossRefId);
		provider.MonitorStart(a);
		assertEquals(2, conn.SnapshotCall().getConnections().size());
		// snapshotCallCustomXML is called directly with a hand-built SnapshotCall that names
		// 1001's connection, and the resulting call reports 1002 as partner.
		assertEquals("1002", provider.customXMLHandler.snapshotCallCustomXML(new StringBuffer("<SnapshotCall xmlns=\""
				+ standin.CstaServerStandIn.NS + "\"><snapshotObject><callID>" + conn.callID
				+ "</callID><deviceID>1001</deviceID></snapshotObject></SnapshotCall>"), null, "1001", conn.callID)
				.getPartnerDevice().fqnDn);
	}

	/**
	 * Scans standIn.received from newest to oldest for text containing "<" plus the element name.
	 * It returns the most recent match, or an empty string when none matches, so a missing request
	 * fails the contains assertions instead of throwing.
	 */
	private String last(String request) {
		for (int i = standIn.received.size() - 1; i >= 0; i--) {
			if (standIn.received.get(i).contains("<" + request)) {
				return standIn.received.get(i);
			}
		}
		return "";
	}
}
