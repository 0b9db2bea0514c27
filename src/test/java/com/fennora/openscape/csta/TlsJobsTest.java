package com.fennora.openscape.csta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fennora.openscape.csta.callcontrol.CstaConnection;
import com.fennora.openscape.csta.callcontrol.CstaDevice;
import com.fennora.openscape.csta.provider.CstaEventIndicator;
import com.fennora.openscape.csta.provider.CstaEventType;
import com.fennora.openscape.csta.provider.CstaProvider;
import com.fennora.openscape.csta.util.CstaConfiguration;
import com.fennora.openscape.csta.util.CstaErrorCause;
import com.fennora.openscape.csta.util.CstaException;
import com.fennora.openscape.csta.util.CstaTransports;

import org.junit.jupiter.api.Test;

import standin.FrameListener;

/** The same jobs over TLS, against the stand-in's TLS listener with the keystores that the build makes. */
class TlsJobsTest extends StandInTest {
	/**
	 * A path relative to the working directory, where the build writes the keystores.
	 */
	private static final String TLS = "target/tls/";

	@Override
	protected void listen() throws Exception {
		FrameListener tls = FrameListener.tls(standIn, 0, TLS + "standin.jks", "changeit", TLS + "standin-trust.jks", "changeit");
		port = tls.getPort();
		listener = tls::close;
	}

	@Override
	protected CstaConfiguration configuration() {
		CstaConfiguration cfg = new CstaConfiguration("127.0.0.1", port, TLS + "client.jks", "changeit",
				TLS + "client-trust.jks", "changeit");
		cfg.setTransportType(CstaTransports.TLS);
		return cfg;
	}

	@Test
	void connectsWithoutSystemRegister() throws Exception {
		// With a count of zero this returns at once. The check that follows looks only at requests
		// that have arrived so far.
		awaitRequests("", 0);
		assertFalse(standIn.received.stream().anyMatch(r -> r.contains("<SystemRegister")));
		assertTrue(provider.registerEventListener(e -> { }));
	}

	@Test
	void requestsEventsAndHeartbeat() throws Exception {
		CstaDevice a = provider.addDevice("1001");
		provider.MonitorStart(a);
		provider.MonitorStart(provider.addDevice("1002"));
		CstaConnection call = a.MakeCall("1002");
		assertEquals(call.callID, awaitEvent(CstaEventType.DELIVERED, "1002").callID);
		assertTrue(provider.startHeartbeat(0, 30));
		awaitRequests("<RequestSystemStatus", 1);
		// No SystemRegister ran over TLS, so there is no register ID for a status request to
		// carry.
		assertFalse(standIn.received.stream().anyMatch(r -> r.contains("sysStatRegisterID")), "no register ID over TLS");
		provider.endHeartbeat();
	}

	@Test
	void configurationWithoutStoresIsRefused() {
		// The keystore path is empty, while the truststore path and both passwords are valid. The
		// refusal must therefore come from the missing keystore.
		CstaConfiguration cfg = new CstaConfiguration("127.0.0.1", port, "", "changeit", TLS + "client-trust.jks", "changeit");
		cfg.setTransportType(CstaTransports.TLS);
		CstaException e = assertThrows(CstaException.class, () -> new CstaProvider().connectToSystem(cfg));
		assertEquals(CstaErrorCause.Configuration, e.getErrorCause());
	}

	@Test
	void linkLossAndDisconnect() throws Exception {
		CstaProvider second = new CstaProvider();
		connect(second, false);
		second.disconnectFromSystem(true);
		awaitRequests("disabled</systemStatus>", 1);
		// Closes every client link, the shared provider's included. That provider reports the loss
		// as a CSTAEXCEPTION event with the NetworkFailure indicator.
		standIn.dropClients();
		assertEquals(CstaEventType.CSTAEXCEPTION, awaitEvent(CstaEventIndicator.NetworkFailure).evtType);
	}
}
