/*
 * Sends a system status request to the CSTA server on a fixed schedule and reports a failure to
 * listeners. startHeartbeat runs this task on its own Timer; each run either requests status or,
 * on a missing link or a CstaException, cancels the timer and sends a CSTAEXCEPTION
 * HeartbeatFailure event through the system.
 */
package com.fennora.openscape.csta.system;

import com.fennora.openscape.csta.provider.CstaEventIndicator;
import com.fennora.openscape.csta.provider.CstaEventObject;
import com.fennora.openscape.csta.provider.CstaEventType;
import com.fennora.openscape.csta.util.CstaErrorCause;
import com.fennora.openscape.csta.util.CstaException;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.log4j.Logger;

public class CstaHeartbeat extends TimerTask {
	public static Logger logger = Logger.getLogger(CstaHeartbeat.class);
	private CstaSystem cstaSystem;
	private Timer myTimer;

	/*
	 * Constructor
	 */
	public CstaHeartbeat(CstaSystem system) {
		cstaSystem = system;
	}

	@Override
	public void run() {
		try {
			// A missing network link counts as a failure without trying to send.
			if(cstaSystem.networkLink!=null){
				cstaSystem.RequestSystemStatus();
			} else {
				CstaException ce = new CstaException(CstaErrorCause.NetworkFailure,"RequestSystemStatus fails and Heartbeat fails.\nPlease reconnect to OSV Server.");
				handleHeartbeatFailure(ce);
			}
		} catch (CstaException e) {
			// The message is replaced so listeners get the same text whichever way the heartbeat
			// failed.
			e.setErrorMessage("RequestSystemStatus fails and Heartbeat fails.\nPlease reconnect to OSV Server.");
			handleHeartbeatFailure(e);
		}
	}

	public void startHeartbeat(int delay, int HBinterval) {
		myTimer = new Timer();
		logger.debug("RequestSystemStatus will be sent every "+HBinterval+" seconds" + " after "+delay+" seconds");
		// Seconds become milliseconds, so 120 gives 120000 ms. A TimerTask can be scheduled only
		// once, so a restart needs a new instance.
		myTimer.schedule(this, delay * 1000, HBinterval * 1000);
	}

	public void endHeartbeat() {
		if(myTimer!=null) {
			myTimer.cancel();
			myTimer = null;
		}
		logger.debug("Heart beat is stopped");
	}

	private void handleHeartbeatFailure(CstaException e) {
		logger.error("RequestSystemStatus fails and Heartbeat fails.", e);
		// Cancelling stops any further runs after the first failure.
		if(myTimer!=null) {
			myTimer.cancel();
		}
		CstaEventObject evt = new CstaEventObject(this, e,
				CstaEventType.CSTAEXCEPTION,CstaEventIndicator.HeartbeatFailure,"");
		cstaSystem.sendEventListenerNotification(evt);
	}
}
