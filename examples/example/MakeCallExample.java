/*
 * Runs one complete call between two extensions as a command-line program: it connects the
 * provider over TCP, registers a listener that prints each event and queues it, monitors both
 * devices, makes the call, answers it at the called side, clears it and tears everything down. The
 * main thread drives each step and then blocks in waitFor until the matching event comes through
 * the shared queue, so the steps run strictly one after another.
 */
package example;

import com.fennora.openscape.csta.callcontrol.CstaConnection;
import com.fennora.openscape.csta.callcontrol.CstaDevice;
import com.fennora.openscape.csta.callcontrol.CstaMonitor;
import com.fennora.openscape.csta.provider.CstaEventObject;
import com.fennora.openscape.csta.provider.CstaEventType;
import com.fennora.openscape.csta.provider.CstaProvider;
import com.fennora.openscape.csta.util.CstaConfiguration;
import com.fennora.openscape.csta.util.CstaTransports;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * What an application does: connect over TCP, monitor two devices, call from one to the other,
 * answer, clear, stop the monitors and disconnect. Every event is printed.
 * Arguments: HOST PORT CALLING_DN CALLED_DN
 */
public class MakeCallExample {

	public static void main(String[] args) throws Exception {
		String host = args[0];
		int port = Integer.parseInt(args[1]);
		String calling = args[2];
		String called = args[3];
		// Unbounded, so the listener's add never blocks or fails; the listener fills it and
		// waitFor drains it.
		BlockingQueue<CstaEventObject> events = new LinkedBlockingQueue<CstaEventObject>();

		CstaProvider provider = new CstaProvider();
		CstaConfiguration cfg = new CstaConfiguration(host, port);
		cfg.setTransportType(CstaTransports.TCP);
		provider.connectToSystem(cfg);
		// Registered before the monitors start and before the call is made, so none of the call's
		// events is missed.
		provider.registerEventListener(event -> {
			System.out.println("event " + event.evtType + " on " + event.fqnDn + ", call " + event.callID
					+ ", state " + (event.evtConnection == null ? "-" : event.evtConnection.localState));
			events.add(event);
		});

		CstaDevice a = provider.addDevice(calling);
		CstaDevice b = provider.addDevice(called);
		CstaMonitor monitorA = provider.MonitorStart(a);
		CstaMonitor monitorB = provider.MonitorStart(b);

		CstaConnection call = a.MakeCall(called);
		System.out.println("MakeCall: call " + call.callID + " from " + call.deviceID);
		waitFor(events, CstaEventType.DELIVERED, called);
		// Looked up only after DELIVERED at the called device; before that the monitor may hold no
		// connection for this call ID and return null.
		CstaConnection ringing = monitorB.getConnectionByCallID(call.callID);
		ringing.AnswerCall();
		waitFor(events, CstaEventType.ESTABLISHED, called);
		call.ClearConnection();
		waitFor(events, CstaEventType.CONNECTIONCLEARED, called);

		provider.MonitorStop(monitorA.crossRefId);
		provider.MonitorStop(monitorB.crossRefId);
		provider.disconnectFromSystem();
		System.out.println("done");
	}

	/** Waits for an event of that type on that device. */
	private static void waitFor(BlockingQueue<CstaEventObject> events, CstaEventType type, String dn) throws InterruptedException {
		while (true) {
			// Each poll waits at most 10 seconds for the next event, and any event that does not
			// match is dropped, so a wait times out only after 10 quiet seconds.
			CstaEventObject event = events.poll(10, TimeUnit.SECONDS);
			if (event == null) {
				throw new IllegalStateException("no " + type + " event on " + dn);
			}
			if (event.evtType == type && dn.equals(event.fqnDn)) {
				return;
			}
		}
	}
}
