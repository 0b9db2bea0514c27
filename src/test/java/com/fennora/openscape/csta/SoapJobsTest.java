package com.fennora.openscape.csta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fennora.openscape.csta.callcontrol.CstaCall;
import com.fennora.openscape.csta.callcontrol.CstaConnection;
import com.fennora.openscape.csta.callcontrol.CstaDevice;
import com.fennora.openscape.csta.callcontrol.CstaLogicalDevice;
import com.fennora.openscape.csta.callcontrol.CstaMonitor;
import com.fennora.openscape.csta.provider.CstaEventType;
import com.fennora.openscape.csta.provider.CstaProvider;
import com.fennora.openscape.csta.util.CstaConfiguration;
import com.fennora.openscape.csta.util.CstaException;
import com.fennora.openscape.csta.util.CstaForwardingType;
import com.fennora.openscape.csta.util.CstaLocalConnectionInfo;
import com.fennora.openscape.csta.util.CstaTransports;

import java.net.ServerSocket;
import java.util.List;

import org.junit.jupiter.api.Test;

import standin.SoapListener;

/** The jobs over HTTP SOAP: requests POSTed to the stand-in, events POSTed to the library's listener. */
class SoapJobsTest extends StandInTest {
	/**
	 * The ECMA-323 edition 4 default namespace as an attribute. It has a leading space so it can
	 * follow an element name directly in the hand-built requests below.
	 */
	private static final String NS = " xmlns=\"http://www.ecma-international.org/standards/ecma-323/csta/ed4\"";
	/**
	 * The port where the provider listens for events. listen sets it, configuration hands it to
	 * the provider, and the SoapListener posts events to it.
	 */
	private int localPort;

	@Override
	protected void listen() throws Exception {
		// Binding port 0 lets the system choose a free port. The socket closes at the end of the
		// try block, so the provider can bind that port itself later.
		try (ServerSocket free = new ServerSocket(0)) {
			localPort = free.getLocalPort();
		}
		// Port 0 lets the SoapListener take any free port, and getPort reads back the one it got.
		SoapListener soap = new SoapListener(standIn, 0, "csta", "http://127.0.0.1:" + localPort + "/");
		port = soap.getPort();
		// StandInTest closes this after each test, which stops the SOAP listener.
		listener = soap::stop;
	}

	@Override
	protected CstaConfiguration configuration() {
		CstaConfiguration cfg = new CstaConfiguration("127.0.0.1", port);
		cfg.setTransportType(CstaTransports.HTTP_SOAP);
		cfg.setPath("csta");
		// Only the host goes here; the listener's port goes separately through setLocalPort.
		cfg.setListenerURL("127.0.0.1");
		cfg.setLocalPort(localPort);
		return cfg;
	}

	/**
	 * The same host, port and path that configuration gives the provider. The customXMLHandler
	 * calls below need it because they name their target address themselves.
	 */
	private String soapAddress() {
		return "http://127.0.0.1:" + port + "/csta";
	}

	@Test
	void connectsWithAndWithoutKeepAlive() throws Exception {
		awaitRequests("<RequestSystemStatus", 1);
		assertTrue(standIn.received.get(0).contains("<SystemRegister"));
		// The teardown disconnects this provider again and ignores the RuntimeException that a
		// second disconnect may throw.
		provider.disconnectFromSystem();

		CstaProvider pooled = new CstaProvider();
		CstaConfiguration cfg = configuration();
		cfg.setKeepAlive(true);
		// Two pooled connections are fewer than the four monitor requests below, so requests must
		// share connections.
		cfg.setMaxHttpConnections(2);
		assertTrue(pooled.connectToSystem(cfg));
		// Two in total: one from the setup provider and one from the pooled provider.
		awaitRequests("<RequestSystemStatus", 2);
		for (int i = 0; i < 4; i++) {
			pooled.MonitorStart(pooled.addDevice("100" + (i + 1)));
		}
		assertEquals(4, pooled.getCstaMonitorList().length);
		// The teardown disconnects only the shared provider, so this one is disconnected here.
		pooled.disconnectFromSystem();
	}

	@Test
	void requestsErrorsAndEvents() throws Exception {
		CstaDevice a = provider.addDevice("1001");
		// Both ends are monitored so that events for 1001 and 1002 both arrive.
		CstaMonitor ma = provider.MonitorStart(a);
		CstaMonitor mb = provider.MonitorStart(provider.addDevice("1002"));
		CstaConnection call = a.MakeCall("1002");
		assertEquals(call.callID, awaitEvent(CstaEventType.DELIVERED, "1002").callID);
		assertTrue(mb.getConnectionByCallID(call.callID).AnswerCall());
		awaitEvent(CstaEventType.ESTABLISHED, "1001");
		awaitEvent(CstaEventType.ESTABLISHED, "1002");
		// The connection that MakeCall returned is the very object that 1001's monitor holds for
		// the call.
		assertSame(call, ma.getConnectionByCallID(call.callID));
		assertEquals(CstaLocalConnectionInfo.connected, mb.getConnectionByCallID(call.callID).localState);
		assertEquals(0, new CstaLogicalDevice(a).GetForwarding().size());

		CstaException refused = assertThrows(CstaException.class, () -> provider.MonitorStart(provider.addDevice("5550100")));
		assertEquals("operation: invalidMonitorObject", refused.getErrorMessage());
	}

	@Test
	void disconnectFreesTheListenerPort() throws Exception {
		// Disconnecting with true makes the provider send a SystemStatus of disabled, which the
		// next line waits for.
		provider.disconnectFromSystem(true);
		awaitRequests("disabled</systemStatus>", 1);
		// Binding the same port again only succeeds if the provider closed its event listener.
		try (ServerSocket again = new ServerSocket(localPort)) {
			assertEquals(localPort, again.getLocalPort());
		}
		CstaProvider second = new CstaProvider();
		// A second provider connects with the same configuration, so its event listener reuses
		// localPort.
		connect(second, false);
		second.registerEventListener(events::add);
		second.MonitorStart(second.addDevice("1001"));
		standIn.service("1001", false);
		awaitEvent(CstaEventType.OUTOFSERVICE, "1001");
		second.disconnectFromSystem();
	}

	@Test
	void customXmlWithNullConnections() throws Exception {
		CstaMonitor mb = provider.MonitorStart(provider.addDevice("1002"));
		provider.MonitorStart(provider.addDevice("1003"));
		standIn.incoming("5550100", "1002");
		CstaConnection offered = awaitEvent(CstaEventType.OFFERED, "1002").evtConnection;
		offered.DeflectCall("1003");
		awaitEvent(CstaEventType.DELIVERED, "1003");

		List<CstaConnection> snap = provider.customXMLHandler.snapShotDeviceCustomXML(
				new StringBuffer("<SnapshotDevice" + NS + "><snapshotObject>1002</snapshotObject></SnapshotDevice>"),
				soapAddress(), "1002");
		assertEquals(CstaLocalConnectionInfo.NULL, snap.get(0).localState, "the deflecting device's connection is null");
		assertEquals(0, mb.getConnectionArray().length);

		CstaCall call = provider.customXMLHandler.snapshotCallCustomXML(new StringBuffer("<SnapshotCall" + NS
				+ "><snapshotObject><callID>" + offered.callID + "</callID><deviceID>1003</deviceID></snapshotObject></SnapshotCall>"),
				soapAddress(), "1003", offered.callID);
		assertEquals(2, call.getPartnerDeviceList().size());

		assertTrue(provider.customXMLHandler.setFWDCustomXMLDirecty(new StringBuffer("<SetForwarding" + NS
				+ "><device>1002</device><forwardingType>forwardBusy</forwardingType><activateForward>true</activateForward>"
				+ "<forwardDN>1004</forwardDN></SetForwarding>"), soapAddress()));
		assertEquals(CstaForwardingType.forwardBusy, provider.customXMLHandler.getFWDCustomXML(new StringBuffer(
				"<GetForwarding" + NS + "><device>1002</device></GetForwarding>"), soapAddress()).get(0).getForwardingType());
		// Device 9 is not on the switch, so the reply is an operation error naming
		// invalidDeviceID. sendCustomXMLDirectly returns that error as its text.
		assertTrue(provider.customXMLHandler.sendCustomXMLDirectly(new StringBuffer("<GetDoNotDisturb" + NS
				+ "><device>9</device></GetDoNotDisturb>"), soapAddress()).toString().contains("invalidDeviceID"));
	}
}
