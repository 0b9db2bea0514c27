/*
 * Exercises CstaProvider's connection handshake, listeners, heartbeat, disconnect, monitors,
 * devices and refused requests over a live link. Each test starts from the provider, the standIn
 * server and the events list inherited from StandInTest. The provider is already connected when a
 * test starts, as the repeated connect in the first test shows. Requests are checked by reading
 * what the server recorded in standIn.received, often after awaitRequests, and server-pushed
 * changes are checked by waiting in awaitEvent. Thread names are checked to confirm that heartbeat
 * timers and the link and dispatcher threads stop.
 */
package com.fennora.openscape.csta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fennora.openscape.csta.callcontrol.CstaDevice;
import com.fennora.openscape.csta.callcontrol.CstaMonitor;
import com.fennora.openscape.csta.provider.CstaEventIndicator;
import com.fennora.openscape.csta.provider.CstaEventListener;
import com.fennora.openscape.csta.provider.CstaEventObject;
import com.fennora.openscape.csta.provider.CstaEventType;
import com.fennora.openscape.csta.provider.CstaProvider;
import com.fennora.openscape.csta.system.CstaEventsQueue;
import com.fennora.openscape.csta.util.CstaErrorCause;
import com.fennora.openscape.csta.util.CstaException;
import com.fennora.openscape.csta.util.CstaFilterEvent;
import com.fennora.openscape.csta.util.CstaFilterEventList;

import java.util.Set;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;

/** The connection, monitor and device jobs, through CstaProvider against the stand-in over TCP. */
class ConnectionJobsTest extends StandInTest {

	@Test
	void connectsWithHandshakeAndRegistersOnce() throws Exception {
		// Waits on the handshake's SystemStatusResponse before reading the record, whose first
		// entry must be SystemRegister with its requestTypes list.
		awaitRequests("<SystemStatusResponse", 0);
		assertTrue(standIn.received.get(0).contains("<SystemRegister"), "SystemRegister follows the handshake");
		assertTrue(standIn.received.get(0).contains("<requestTypes>"));
		// a second connect only warns, and sends nothing
		connect(provider, false);
		// Only the one registration is recorded, so the repeated connect put nothing on the wire.
		assertEquals(1, standIn.received.size());
	}

	@Test
	void listenersNeedAConnectionAndCanBeRemoved() throws Exception {
		CstaEventListener listener = e -> { };
		// A provider that never connected refuses the listener by returning false rather than
		// throwing.
		assertFalse(new CstaProvider().registerEventListener(listener));
		assertTrue(provider.registerEventListener(listener));
		assertTrue(provider.removeEventListener(listener));
		// A monitor stop pushed by the server must still surface as MONITORSTOP after this
		// listener is gone.
		provider.MonitorStart(provider.addDevice("1001"));
		standIn.stopMonitor("1001");
		assertEquals(CstaEventType.MONITORSTOP, awaitEvent(CstaEventType.MONITORSTOP, "1001").evtType);
	}

	@Test
	void heartbeatSendsRequestSystemStatus() throws Exception {
		// 29 and 301 are both refused while 30 is accepted, so the heartbeat period must lie
		// within bounds between those values.
		assertFalse(provider.startHeartbeat(0, 29));
		assertFalse(provider.startHeartbeat(0, 301));
		// Threads alive before any heartbeat starts, so newTimer matches only java.util.Timer
		// threads, whose default names begin with Timer-, that this test's heartbeats created.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		Predicate<Thread> newTimer = t -> !before.contains(t) && t.getName().startsWith("Timer-");
		assertTrue(provider.startHeartbeat(0, 30));
		awaitRequests("<RequestSystemStatus", 1);
		// a restart stops the earlier heartbeat's timer
		assertTrue(provider.startHeartbeat(0, 30));
		// The restarted heartbeat must keep sending, giving a second RequestSystemStatus.
		awaitRequests("<RequestSystemStatus", 2);
		assertTrue(provider.endHeartbeat());
		// No heartbeat is left to end, so the second call returns false.
		assertFalse(provider.endHeartbeat());
		// A cancelled Timer's thread exits on its own schedule, so this polls for up to 100 × 50
		// ms = 5 s before the final check.
		for (int i = 0; i < 100 && Thread.getAllStackTraces().keySet().stream().anyMatch(newTimer); i++) {
			Thread.sleep(50);
		}
		assertTrue(Thread.getAllStackTraces().keySet().stream().noneMatch(newTimer), "a heartbeat timer still runs");

		// A separate provider covers the connect form with the flag set to true and is
		// disconnected at once so its threads do not outlive the test.
		CstaProvider keepAlive = new CstaProvider();
		connect(keepAlive, true);
		keepAlive.disconnectFromSystem();
	}

	@Test
	void linkLossReachesTheListener() throws Exception {
		// Cutting the link from the server side must reach the listener as a CSTAEXCEPTION
		// carrying NetworkFailure.
		standIn.dropClients();
		assertEquals(CstaEventType.CSTAEXCEPTION, awaitEvent(CstaEventIndicator.NetworkFailure).evtType);
	}

	@Test
	void disconnectEndsTheThreads() throws Exception {
		provider.disconnectFromSystem(true);
		// disconnectFromSystem(true) makes the client report a disabled systemStatus to the server
		// before it closes.
		awaitRequests("disabled</systemStatus>", 1);
		CstaProvider plain = new CstaProvider();
		connect(plain, false);
		plain.disconnectFromSystem();
		// Gives the TcpLink and EventsDispatcher threads 200 ms to finish before their names are
		// searched among the live threads.
		Thread.sleep(200);
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			assertFalse(t.isAlive() && (t.getName().equals("TcpLink") || t.getName().equals("EventsDispatcher")),
					"still running: " + t.getName());
		}
		// a deliberate disconnect is no lost link
		assertTrue(events.stream().noneMatch(e -> e.evtType == CstaEventType.CSTAEXCEPTION));
	}

	@Test
	void stoppingTheEventsQueueReleasesWaitingProducers() throws Exception {
		// No dispatcher drains this queue, so the 1000 adds fill it; the producer below then
		// blocks, which means the queue holds at most 1000 events.
		CstaEventsQueue queue = new CstaEventsQueue();
		CstaEventObject event = new CstaEventObject(this, null, CstaEventType.CSTAEXCEPTION);
		for (int i = 0; i < 1000; i++) {
			queue.addEventToQueue(event);
		}
		Thread producer = new Thread(() -> queue.addEventToQueue(event));
		producer.start();
		// If the add did not block, the thread would reach TERMINATED instead, and this loop would
		// spin forever.
		while (producer.getState() != Thread.State.WAITING) {
			Thread.sleep(10);
		}
		// stopThread must wake the blocked producer; otherwise join gives up after 5 s and the
		// assertion fails.
		queue.stopThread();
		producer.join(5000);
		assertFalse(producer.isAlive(), "the producer still waits for space");
	}

	@Test
	void monitorsInTheirFourForms() throws Exception {
		CstaDevice d1 = provider.addDevice("1001");
		CstaMonitor m1 = provider.MonitorStart(d1);
		// A second start on a monitored device hands back the stored monitor object.
		assertSame(m1, provider.MonitorStart(d1), "a second start returns the same monitor");
		// Without an explicit filter, the monitor's first filter entry is CSTA_FILTER_EVENT_NONE.
		assertEquals(CstaFilterEvent.CSTA_FILTER_EVENT_NONE, m1.filterEventList.get(0));

		// The first boolean adds the SILM tag, and the second, in the next call, switches to the
		// NID device form.
		provider.MonitorStart(provider.addDevice("1002"), true);
		assertTrue(last().contains(":SILM"), "the SILM tag is sent");
		provider.MonitorStart(provider.addDevice("1003"), false, true);
		assertTrue(last().contains("typeOfNumber=\"deviceNumber\""), "the NID form names the device type");

		CstaFilterEventList filter = new CstaFilterEventList();
		filter.add(CstaFilterEvent.CSTA_FILTER_EVENT_DELIVERED);
		filter.add(CstaFilterEvent.CSTA_FILTER_EVENT_FORWARDING);
		// The given filter is stored in the order it was built, two entries long.
		CstaMonitor m4 = provider.MonitorStart(provider.addDevice("1004"), false, false, filter);
		assertEquals(CstaFilterEvent.CSTA_FILTER_EVENT_DELIVERED, m4.filterEventList.get(0), "the actual filter is kept");
		assertEquals(2, m4.filterEventList.size());

		assertEquals(4, provider.getCstaMonitorList().length);
		assertSame(m4, provider.getCstaMonitorByServiceID("1004"));
		// Stopping by cross reference ID also removes the monitor from lookups by service ID,
		// which here is the device number.
		assertTrue(provider.MonitorStop(m1.crossRefId));
		assertNull(provider.getCstaMonitorByServiceID("1001"));

		// A server-initiated stop carries the cross reference the client holds, and the provider
		// drops that monitor as well, leaving 1002 and 1003: 4 − 2 = 2.
		standIn.stopMonitor("1004");
		assertEquals(m4.crossRefId, ((com.fennora.openscape.csta.xml.CstaMonitorStop)
				awaitEvent(CstaEventType.MONITORSTOP, "1004").currentObject).getMonitorCrossRefID());
		assertNull(provider.getCstaMonitorByServiceID("1004"));
		assertEquals(2, provider.getCstaMonitorList().length);
	}

	@Test
	void devicesAreAddedFoundAndRemoved() {
		CstaDevice d = provider.addDevice("1001");
		// addDevice is idempotent per number and returns the same object on repeat.
		assertSame(d, provider.addDevice("1001"));
		assertSame(d, provider.getDevice("1001"));
		provider.removeDevice("1001");
		assertNull(provider.getDevice("1001"));
	}

	@Test
	void refusedRequestIsACstaException() throws Exception {
		// The server refuses to monitor this number, and the error reply becomes a CstaException
		// with OperationFailure and the message "category: value".
		CstaException e = assertThrows(CstaException.class, () -> provider.MonitorStart(provider.addDevice("5550100")));
		assertEquals(CstaErrorCause.OperationFailure, e.getErrorCause());
		assertEquals("operation: invalidMonitorObject", e.getErrorMessage());
		// the failed start leaves no pending entry behind: a retry is refused by the server again
		e = assertThrows(CstaException.class, () -> provider.MonitorStart(provider.getDevice("5550100")));
		assertEquals("operation: invalidMonitorObject", e.getErrorMessage());
	}

	/**
	 * Newest request the server recorded.
	 */
	private String last() {
		return standIn.received.get(standIn.received.size() - 1);
	}
}
