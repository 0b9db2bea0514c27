package com.fennora.openscape.csta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fennora.openscape.csta.callcontrol.CstaCall;
import com.fennora.openscape.csta.callcontrol.CstaConnection;
import com.fennora.openscape.csta.callcontrol.CstaDeviceID;
import com.fennora.openscape.csta.callcontrol.CstaDeviceIdentifier;
import com.fennora.openscape.csta.callcontrol.CstaMonitor;
import com.fennora.openscape.csta.util.CstaCause;
import com.fennora.openscape.csta.util.CstaLocalConnectionInfo;

import org.junit.jupiter.api.Test;

/** How a monitor adds, changes and removes its connections as events arrive. */
class MonitorRulesTest {

	/**
	 * A connection without a provider, holding just the fields updateConnection compares and
	 * merges.
	 */
	private static CstaConnection conn(String callID, String dn, CstaLocalConnectionInfo state) {
		CstaConnection c = new CstaConnection(null);
		c.callID = callID;
		c.deviceID = new CstaDeviceID(dn);
		c.localState = state;
		return c;
	}

	@Test
	void connectionsAreAddedMergedAndRemoved() {
		CstaMonitor m = new CstaMonitor("1001");
		CstaConnection first = conn("7", "1001", CstaLocalConnectionInfo.initiated);
		// updateConnection returns true only when it adds a connection.
		assertTrue(m.updateConnection(first), "a new call is added");
		assertSame(first, m.getConnectionByCallID("7"));

		// an update about the partner's connection keeps this monitor's device and merges the state
		CstaConnection partner = conn("7", "1002", CstaLocalConnectionInfo.connected);
		partner.cause = CstaCause.newCall;
		CstaCall call = new CstaCall(false);
		call.setCalledDevice(new CstaDeviceIdentifier("1002"));
		partner.cstaCall = call;
		// A merge returns false and keeps the stored object, with its own device, taking over
		// state, cause and call.
		assertFalse(m.updateConnection(partner));
		assertSame(first, m.getConnectionByCallID("7"));
		assertEquals("1001", first.deviceID.fqnDn);
		assertEquals(CstaLocalConnectionInfo.connected, first.localState);
		assertEquals(CstaCause.newCall, first.cause);
		assertSame(call, first.cstaCall);

		// a later update without a cause keeps the stored one
		assertFalse(m.updateConnection(conn("7", "1001", CstaLocalConnectionInfo.hold)));
		assertEquals(CstaCause.newCall, first.cause);

		// NULL removes it, unless told not to
		assertFalse(m.updateConnection(conn("7", "1001", CstaLocalConnectionInfo.NULL), true));
		assertSame(first, m.getConnectionByCallID("7"));
		assertFalse(m.updateConnection(conn("7", "1001", CstaLocalConnectionInfo.NULL)));
		assertNull(m.getConnectionByCallID("7"));

		// an unknown call in the NULL state, or one without a call ID, is not added
		assertFalse(m.updateConnection(conn("8", "1001", CstaLocalConnectionInfo.NULL)));
		assertFalse(m.updateConnection(conn("", "1001", CstaLocalConnectionInfo.connected)));
		// Neither of the two was stored.
		assertEquals(0, m.getConnectionArray().length);

		// a new call named by another device is given this monitor's device
		assertTrue(m.updateConnection(conn("9", "1002", CstaLocalConnectionInfo.alerting)));
		assertEquals("1001", m.getConnectionByCallID("9").deviceID.fqnDn);
	}
}
