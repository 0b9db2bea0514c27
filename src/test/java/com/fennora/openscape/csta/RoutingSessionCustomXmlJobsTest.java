/*
 * Covers route registration and route dialogs, application sessions, and the custom XML helpers of
 * CstaProvider against the server that standIn runs. The routing tests register 1003 as a routeing
 * device and place calls to it from 1001. Each RouteRequest is answered through the
 * CstaRouteDialog that the service stores under the request's cross reference, and that dialog is
 * gone once ROUTEEND has arrived. The session test follows one CstaApplicationSession object
 * through start, timer resets, stop, rejection and expiry. The custom XML test sends hand-built
 * CSTA requests carrying NS and checks that monitors still follow the calls and that the helpers
 * return parsed results.
 */
package com.fennora.openscape.csta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fennora.openscape.csta.callcontrol.CstaCall;
import com.fennora.openscape.csta.callcontrol.CstaConnection;
import com.fennora.openscape.csta.callcontrol.CstaDevice;
import com.fennora.openscape.csta.callcontrol.CstaMonitor;
import com.fennora.openscape.csta.callcontrol.CstaRouteDialog;
import com.fennora.openscape.csta.callcontrol.CstaRouteService;
import com.fennora.openscape.csta.provider.CstaCustomXMLHandler;
import com.fennora.openscape.csta.provider.CstaEventObject;
import com.fennora.openscape.csta.provider.CstaEventType;
import com.fennora.openscape.csta.util.CstaApplicationSession;
import com.fennora.openscape.csta.util.CstaErrorCause;
import com.fennora.openscape.csta.util.CstaException;
import com.fennora.openscape.csta.util.CstaForwardingType;
import com.fennora.openscape.csta.util.CstaLocalConnectionInfo;
import com.fennora.openscape.csta.util.CstaReRouteReason;
import com.fennora.openscape.csta.util.CstaRouteEndReason;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Routing, application sessions and custom XML over TCP. */
class RoutingSessionCustomXmlJobsTest extends StandInTest {
	/**
	 * Namespace attribute placed in the root tag of each hand-built request.
	 */
	private static final String NS = " xmlns=\"http://www.ecma-international.org/standards/ecma-323/csta/ed4\"";

	@Test
	void routeRegisterAndCancel() throws Exception {
		CstaRouteService service = provider.RouteRegister(provider.addDevice("1003"));
		// The service's fqnDn is the routeing device, and lookups by service ID use that number.
		assertEquals("1003", service.fqnDn);
		assertSame(service, provider.getCstaRouteServiceByServiceID("1003"));
		CstaRouteService other = provider.RouteRegister(provider.addDevice("1002"));
		assertEquals(2, provider.getCstaRouteServiceList().length);
		// Cancelling is keyed by the register request ID, not the device.
		assertTrue(provider.RouteRegisterCancel(other.routeRegisterReqID));
		// the cancelled device has no route service while another device still has one
		assertNull(provider.getCstaRouteServiceByServiceID("1002"));
		assertEquals(1, provider.getCstaRouteServiceList().length);
		assertTrue(provider.RouteRegisterCancel(service.routeRegisterReqID));
		assertEquals(0, provider.getCstaRouteServiceList().length);
		// Cancelling an ID that was already cancelled surfaces as a CstaException.
		assertThrows(CstaException.class, () -> provider.RouteRegisterCancel(service.routeRegisterReqID));
	}

	/** A calls the routeing device 1003; returns the dialog that the RouteRequest opened. */
	private CstaRouteDialog routeRequest(CstaRouteService service, CstaDevice a) throws Exception {
		a.MakeCall("1003");
		CstaEventObject request = awaitEvent(CstaEventType.ROUTEREQUEST, "1003");
		// The event carries the register request ID, which must match the service, and the cross
		// reference that keys the dialog.
		assertEquals(service.routeRegisterReqID, request.routeRegisterReqId);
		CstaRouteDialog dialog = service.getRouteDialogByCrossRefId(request.routeCrossRefIdentifier);
		assertEquals("1001", dialog.callingDevice.fqnDn);
		assertEquals("1003", dialog.routingDevice.fqnDn);
		return dialog;
	}

	@Test
	void routeDialogs() throws Exception {
		CstaDevice a = provider.addDevice("1001");
		provider.MonitorStart(a);
		// 1001 and 1004 are monitored so FAILED and DELIVERED can be awaited, and the monitor on
		// 1003 shows the queued connection and its removal after routing.
		CstaMonitor routeing = provider.MonitorStart(provider.addDevice("1003"));
		provider.MonitorStart(provider.addDevice("1004"));
		CstaRouteService service = provider.RouteRegister(provider.getDevice("1003"));

		CstaRouteDialog dialog = routeRequest(service, a);
		// While the server waits for a route, the call sits at 1003 in the queued state.
		assertEquals(CstaLocalConnectionInfo.queued, awaitEvent(CstaEventType.QUEUED, "1003").evtConnection.localState);
		// Selecting a number the server refuses gives REROUTE with normalUnspecified, and the same
		// dialog can then select again.
		assertTrue(dialog.RouteSelect("5550100"));
		awaitEvent(CstaEventType.REROUTE, "1003");
		assertEquals(CstaReRouteReason.normalUnspecified, dialog.reRouteReason);
		// The three-argument select reaches 1004: DELIVERED there, then ROUTEEND with
		// normalUnspecified at 1003, the dialog removed, and 1003's monitor left with no
		// connection.
		assertTrue(dialog.RouteSelect("1004", 10, false));
		awaitEvent(CstaEventType.DELIVERED, "1004");
		awaitEvent(CstaEventType.ROUTEEND, "1003");
		assertEquals(CstaRouteEndReason.normalUnspecified, dialog.routeEndReason);
		assertNull(service.getRouteDialogByCrossRefId(dialog.crossRefIdentifier));
		assertEquals(0, routeing.getConnectionArray().length);

		CstaRouteDialog rejected = routeRequest(service, a);
		// Rejecting makes the call fail at 1001 and ends the route with callCancelled.
		assertTrue(rejected.RouteReject());
		awaitEvent(CstaEventType.FAILED, "1001");
		awaitEvent(CstaEventType.ROUTEEND, "1003");
		assertEquals(CstaRouteEndReason.callCancelled, rejected.routeEndReason);

		CstaRouteDialog ended = routeRequest(service, a);
		// Ending from the client side yields a ROUTEEND with this dialog's cross reference; the
		// dialog is removed and the call fails at 1001.
		assertTrue(ended.RouteEnd());
		assertEquals(ended.crossRefIdentifier, awaitEvent(CstaEventType.ROUTEEND, "1003").routeCrossRefIdentifier);
		assertNull(service.getRouteDialogByCrossRefId(ended.crossRefIdentifier));
		awaitEvent(CstaEventType.FAILED, "1001");
	}

	@Test
	void applicationSession() throws Exception {
		// The server assigns the session ID, and the provider keeps this same object as its
		// current session.
		CstaApplicationSession session = provider.StartApplicationSession(60);
		assertNotNull(session.sessionID);
		assertEquals(60, session.sessionDuration);
		assertSame(session, provider.getApplicationSession());
		// A reset returns the duration, here 120 and then 90, and the two-argument form also sets
		// the heartbeat timer to 15.
		assertEquals(120, provider.ResetApplicationSessionTimer(120));
		assertEquals(90, provider.ResetApplicationSessionTimer(90, 15));
		assertEquals(15, session.heartBeatTimer);
		// Stopping clears sessionID, after which a reset fails with cause ApplicationSession.
		provider.StopApplicationSession("normal", "done");
		assertNull(session.sessionID);
		assertEquals(CstaErrorCause.ApplicationSession,
				assertThrows(CstaException.class, () -> provider.ResetApplicationSessionTimer(60)).getErrorCause());

		// Starting again updates the same session object, so the earlier reference sees the new
		// heartbeat timer of 20.
		provider.StartApplicationSession("app", "http://www.ecma-international.org/standards/ecma-323/csta/ed4", 60, 20);
		assertEquals(20, session.heartBeatTimer);
		// a session the server does not know: the negative response ends it here too
		provider.MonitorStart(provider.addDevice("1001"));
		session.sessionID = "0";
		CstaException negative = assertThrows(CstaException.class, () -> provider.ResetApplicationSessionTimer(60));
		assertEquals(CstaErrorCause.ApplicationSession, negative.getErrorCause());
		assertEquals("definedError: invalidSessionID", negative.getErrorMessage());
		assertNull(session.sessionID);
		// The ended session also took the monitor on 1001 with it, leaving none.
		assertEquals(0, provider.getCstaMonitorList().length);

		// A duration of 1 lets the session expire, and the server then pushes
		// APPLICATIONSESSIONTERMINATED with reason sessionTimerExpired.
		provider.StartApplicationSession("app", "v1", 1);
		CstaEventObject terminated = awaitEvent(CstaEventType.APPLICATIONSESSIONTERMINATED, null);
		assertEquals("sessionTimerExpired", terminated.sessionTermReason);
		// the session is reset just after the event is queued
		for (int i = 0; i < 100 && session.sessionID != null; i++) {
			Thread.sleep(10);
		}
		assertNull(session.sessionID);
	}

	@Test
	void customXml() throws Exception {
		CstaCustomXMLHandler custom = provider.customXMLHandler;
		CstaMonitor ma = provider.MonitorStart(provider.addDevice("1001"));
		CstaMonitor mb = provider.MonitorStart(provider.addDevice("1002"));
		String makeCall = "<MakeCall" + NS + "><callingDevice>1001</callingDevice>"
				+ "<calledDirectoryNumber>1002</calledDirectoryNumber></MakeCall>";

		// The plain form returns the raw reply text, and the form with an event type returns true
		// instead.
		StringBuffer raw = custom.sendCustomXMLDirectly(new StringBuffer(makeCall), null);
		assertTrue(raw.toString().contains("MakeCallResponse"));
		assertTrue(custom.sendCustomXMLDirectly(new StringBuffer(makeCall), null, CstaEventType.MAKECALL));
		custom.makeCallCustomXML(new StringBuffer(makeCall), null);
		// Three calls from 1001 leave three connections on its monitor, and the first of them is
		// answered at 1002.
		assertEquals(3, ma.getConnectionArray().length);
		CstaConnection first = ma.getConnectionArray()[0];
		awaitEvent(CstaEventType.DELIVERED, "1002");
		mb.getConnectionByCallID(first.callID).AnswerCall();
		awaitEvent(CstaEventType.ESTABLISHED, "1001");

		// The device snapshot parses into one connection per call at 1001, so there are 3.
		List<CstaConnection> snap = custom.snapShotDeviceCustomXML(
				new StringBuffer("<SnapshotDevice" + NS + "><snapshotObject>1001</snapshotObject></SnapshotDevice>"), null, "1001");
		assertEquals(3, snap.size());
		// The call snapshot names 1002 as the partner of the answered call.
		CstaCall call = custom.snapshotCallCustomXML(new StringBuffer("<SnapshotCall" + NS + "><snapshotObject><callID>"
				+ first.callID + "</callID><deviceID>1001</deviceID></snapshotObject></SnapshotCall>"), null, "1001", first.callID);
		assertEquals("1002", call.getPartnerDevice().fqnDn);

		// Consulting 1003 holds the first call and adds a fourth connection at 1001.
		custom.consultationCustomXML(new StringBuffer("<ConsultationCall" + NS + "><existingCall><callID>" + first.callID
				+ "</callID><deviceID>1001</deviceID></existingCall><consultedDevice>1003</consultedDevice></ConsultationCall>"), null);
		awaitEvent(CstaEventType.HELD, "1001");
		assertEquals(4, ma.getConnectionArray().length);
		String consult = null;
		// Four calls originated at 1001, the three made and the consultation, so the last
		// ORIGINATED awaited gives the consultation call's ID.
		for (int i = 0; i < 4; i++) {
			consult = awaitEvent(CstaEventType.ORIGINATED, "1001").callID;
		}
		// Held and active call pair shared by the conference and the transfer request.
		String twoCalls = "><heldCall><callID>" + first.callID + "</callID><deviceID>1001</deviceID></heldCall><activeCall><callID>"
				+ consult + "</callID><deviceID>1001</deviceID></activeCall>";
		custom.conferenceCallXMLDirecty(new StringBuffer("<ConferenceCall" + NS + twoCalls + "</ConferenceCall>"), null);
		awaitEvent(CstaEventType.CONFERENCED, "1002");
		// Joins 1004 into the consultation call through the joinCall helper.
		custom.joinCallCustomXML(new StringBuffer("<JoinCall" + NS + "><activeCall><callID>" + consult
				+ "</callID><deviceID>1001</deviceID></activeCall><joiningDevice>1004</joiningDevice></JoinCall>"), null);
		// a refused transfer is no exception: the helper just returns
		custom.transferCallCustomXML(new StringBuffer("<TransferCall" + NS + twoCalls + "</TransferCall>"), null);

		// Forwarding set with raw XML is read back as forwardBusy, and 1002, which has none set,
		// gets an empty list.
		assertTrue(custom.setFWDCustomXMLDirecty(new StringBuffer("<SetForwarding" + NS + "><device>1001</device>"
				+ "<forwardingType>forwardBusy</forwardingType><activateForward>true</activateForward>"
				+ "<forwardDN>1004</forwardDN></SetForwarding>"), null));
		assertEquals(CstaForwardingType.forwardBusy, custom.getFWDCustomXML(
				new StringBuffer("<GetForwarding" + NS + "><device>1001</device></GetForwarding>"), null).get(0).getForwardingType());
		assertEquals(0, custom.getFWDCustomXML(
				new StringBuffer("<GetForwarding" + NS + "><device>1002</device></GetForwarding>"), null).size());
		// Do-not-disturb reads back as on for 1001, while device 9 yields false rather than an
		// exception.
		assertTrue(custom.setDoNotDisturbCustomXML(new StringBuffer("<SetDoNotDisturb" + NS + "><device>1001</device>"
				+ "<doNotDisturbOn>true</doNotDisturbOn></SetDoNotDisturb>"), null));
		assertTrue(custom.getDnDCustomXML(new StringBuffer("<GetDoNotDisturb" + NS + "><device>1001</device></GetDoNotDisturb>"), null));
		assertFalse(custom.getDnDCustomXML(new StringBuffer("<GetDoNotDisturb" + NS + "><device>9</device></GetDoNotDisturb>"), null));
	}
}
