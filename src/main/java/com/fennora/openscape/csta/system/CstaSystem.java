package com.fennora.openscape.csta.system;

import com.fennora.openscape.csta.callcontrol.CstaCall;
import com.fennora.openscape.csta.callcontrol.CstaConnection;
import com.fennora.openscape.csta.callcontrol.CstaDevice;
import com.fennora.openscape.csta.callcontrol.CstaDeviceID;
import com.fennora.openscape.csta.callcontrol.CstaDeviceIdentifier;
import com.fennora.openscape.csta.callcontrol.CstaLogicalDevice;
import com.fennora.openscape.csta.callcontrol.CstaMonitor;
import com.fennora.openscape.csta.callcontrol.CstaRouteDialog;
import com.fennora.openscape.csta.callcontrol.CstaRouteService;
import com.fennora.openscape.csta.provider.CstaEventIndicator;
import com.fennora.openscape.csta.provider.CstaEventListener;
import com.fennora.openscape.csta.provider.CstaEventObject;
import com.fennora.openscape.csta.provider.CstaEventType;
import com.fennora.openscape.csta.transport.CstaLink;
import com.fennora.openscape.csta.transport.http.CstaHttpConnection;
import com.fennora.openscape.csta.transport.soap.CstaSoapModule;
import com.fennora.openscape.csta.transport.soap.CstaSoapUtils;
import com.fennora.openscape.csta.transport.tcp.CstaTcpModule;
import com.fennora.openscape.csta.transport.tls.CstaTlsModule;
import com.fennora.openscape.csta.util.CstaApplicationSession;
import com.fennora.openscape.csta.util.CstaAutoOriginate;
import com.fennora.openscape.csta.util.CstaCallLogResponseWithErrorCode;
import com.fennora.openscape.csta.util.CstaConfiguration;
import com.fennora.openscape.csta.util.CstaDeviceCategory;
import com.fennora.openscape.csta.util.CstaDoNotDisturbData;
import com.fennora.openscape.csta.util.CstaErrorCause;
import com.fennora.openscape.csta.util.CstaException;
import com.fennora.openscape.csta.util.CstaFilterEvent;
import com.fennora.openscape.csta.util.CstaFilterEventList;
import com.fennora.openscape.csta.util.CstaFlowDirection;
import com.fennora.openscape.csta.util.CstaForwardingData;
import com.fennora.openscape.csta.util.CstaForwardingType;
import com.fennora.openscape.csta.util.CstaJoinCallParticipationType;
import com.fennora.openscape.csta.util.CstaLinkListener;
import com.fennora.openscape.csta.util.CstaLocalConnectionInfo;
import com.fennora.openscape.csta.util.CstaMessageListener;
import com.fennora.openscape.csta.util.CstaSystemStatusValue;
import com.fennora.openscape.csta.xml.CstaAcceptCallResponse;
import com.fennora.openscape.csta.xml.CstaActualMonitorFilter;
import com.fennora.openscape.csta.xml.CstaAlternateCallResponse;
import com.fennora.openscape.csta.xml.CstaAnswerCallResponse;
import com.fennora.openscape.csta.xml.CstaApplicationSessionTerminated;
import com.fennora.openscape.csta.xml.CstaAssociateDataResponse;
import com.fennora.openscape.csta.xml.CstaBackInServiceEvent;
import com.fennora.openscape.csta.xml.CstaCSTAErrorCode;
import com.fennora.openscape.csta.xml.CstaCallInformationEvent;
import com.fennora.openscape.csta.xml.CstaCallLogDeleteList;
import com.fennora.openscape.csta.xml.CstaCallLogDeleteResponse;
import com.fennora.openscape.csta.xml.CstaCallLogEvent;
import com.fennora.openscape.csta.xml.CstaCallLogSnapshotResponse;
import com.fennora.openscape.csta.xml.CstaChangeConnectionInformationResponse;
import com.fennora.openscape.csta.xml.CstaClearConnectionResponse;
import com.fennora.openscape.csta.xml.CstaConferenceCallResponse;
import com.fennora.openscape.csta.xml.CstaConferencedEvent;
import com.fennora.openscape.csta.xml.CstaConnectionClearedEvent;
import com.fennora.openscape.csta.xml.CstaConnectionListItem;
import com.fennora.openscape.csta.xml.CstaConsultationCallResponse;
import com.fennora.openscape.csta.xml.CstaDeflectCallResponse;
import com.fennora.openscape.csta.xml.CstaDeliveredEvent;
import com.fennora.openscape.csta.xml.CstaDivertedEvent;
import com.fennora.openscape.csta.xml.CstaDoNotDisturbEvent;
import com.fennora.openscape.csta.xml.CstaEstablishedEvent;
import com.fennora.openscape.csta.xml.CstaFailedEvent;
import com.fennora.openscape.csta.xml.CstaForwardListItem;
import com.fennora.openscape.csta.xml.CstaForwardingEvent;
import com.fennora.openscape.csta.xml.CstaGetConfigurationDataResponse;
import com.fennora.openscape.csta.xml.CstaGetDoNotDisturbResponse;
import com.fennora.openscape.csta.xml.CstaGetForwardingResponse;
import com.fennora.openscape.csta.xml.CstaGetLogicalDeviceInformationResponse;
import com.fennora.openscape.csta.xml.CstaGetMessageWaitingIndicatorResponse;
import com.fennora.openscape.csta.xml.CstaGetSwitchingFunctionDevicesResponse;
import com.fennora.openscape.csta.xml.CstaHeldEvent;
import com.fennora.openscape.csta.xml.CstaHoldCallResponse;
import com.fennora.openscape.csta.xml.CstaInternalServiceErrorCode;
import com.fennora.openscape.csta.xml.CstaJoinCallResponse;
import com.fennora.openscape.csta.xml.CstaMakeCallResponse;
import com.fennora.openscape.csta.xml.CstaMessageWaitingEvent;
import com.fennora.openscape.csta.xml.CstaMonitorStartResponse;
import com.fennora.openscape.csta.xml.CstaMonitorStop;
import com.fennora.openscape.csta.xml.CstaMonitorStopResponse;
import com.fennora.openscape.csta.xml.CstaNetworkReachedEvent;
import com.fennora.openscape.csta.xml.CstaOfferedEvent;
import com.fennora.openscape.csta.xml.CstaOriginatedEvent;
import com.fennora.openscape.csta.xml.CstaOutOfServiceEvent;
import com.fennora.openscape.csta.xml.CstaQueuedEvent;
import com.fennora.openscape.csta.xml.CstaReRoute;
import com.fennora.openscape.csta.xml.CstaRequestSystemStatusResponse;
import com.fennora.openscape.csta.xml.CstaRequestedConnectionInfo;
import com.fennora.openscape.csta.xml.CstaResetApplicationSessionTimerPosResponse;
import com.fennora.openscape.csta.xml.CstaRetrieveCallResponse;
import com.fennora.openscape.csta.xml.CstaRetrievedEvent;
import com.fennora.openscape.csta.xml.CstaRouteEnd;
import com.fennora.openscape.csta.xml.CstaRouteRegisterCancelResponse;
import com.fennora.openscape.csta.xml.CstaRouteRegisterResponse;
import com.fennora.openscape.csta.xml.CstaRouteRequest;
import com.fennora.openscape.csta.xml.CstaServiceInitiatedEvent;
import com.fennora.openscape.csta.xml.CstaSetDoNotDisturbResponse;
import com.fennora.openscape.csta.xml.CstaSetForwardingResponse;
import com.fennora.openscape.csta.xml.CstaSetMessageWaitingIndicatorResponse;
import com.fennora.openscape.csta.xml.CstaSingleStepTransferCallResponse;
import com.fennora.openscape.csta.xml.CstaSnapshotCallResponse;
import com.fennora.openscape.csta.xml.CstaSnapshotCallResponseInfo;
import com.fennora.openscape.csta.xml.CstaSnapshotDeviceResponse;
import com.fennora.openscape.csta.xml.CstaSnapshotDeviceResponseInfo;
import com.fennora.openscape.csta.xml.CstaStartApplicationSessionResponse;
import com.fennora.openscape.csta.xml.CstaStopApplicationSessionPosResponse;
import com.fennora.openscape.csta.xml.CstaSwitchingFunctionDevices;
import com.fennora.openscape.csta.xml.CstaSystemRegisterResponse;
import com.fennora.openscape.csta.xml.CstaTransferCallResponse;
import com.fennora.openscape.csta.xml.CstaTransferedEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.xml.soap.Detail;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import org.apache.log4j.Logger;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Represents a CSTA server connection together with its monitors, devices,
 * route services and application session.
 */
public class CstaSystem implements CstaMessageListener, CstaLinkListener {
	public CstaLink networkLink;
	/**
	 * All monitors started on the server, keyed by monitor cross reference ID.
	 */
	public HashMap<String, CstaMonitor> monitorList = new HashMap<String, CstaMonitor>();
	private HashMap<String, String> monitor_maps = new HashMap<String, String>();
	/**
	 * Known CstaDevice objects, keyed by FQN.
	 */
	public HashMap<String, CstaDevice> deviceList = new HashMap<String, CstaDevice>();
	public static Logger logger = Logger.getLogger(CstaSystem.class);
	private String sysStatRegisterID;
	private CstaEventsQueue eventsQueue;
	/**
	 * All CstaRouteService registered on the server, keyed by route register ID.
	 */
	public HashMap<String, CstaRouteService> routeServiceList = new HashMap<String, CstaRouteService>();
	/**
	 * Application session established on this server.
	 */
	public CstaApplicationSession applicationSession;

	/**
	 * Sets up the network link, starts the event queue and creates an empty
	 * application session.
	 * @param cfg - {@link CstaConfiguration} contains information needed to connect to the server.
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 */
	public CstaSystem(CstaConfiguration cfg) throws CstaException {
		networkLink = new CstaLink();

		// Connect to Server
		networkLink.setUpNetwork(cfg, this);

		// The event queue is started only after setUpNetwork returns. If connecting throws, no
		// queue thread is left running.
		eventsQueue = new CstaEventsQueue();
		eventsQueue.start();

		applicationSession = new CstaApplicationSession();

	}

	/**
	 * Tears down the network link and stops the event queue. 
	 * @param dropConnection - When set to true a SystemStatus request with the
	 *            disabled parameter is sent before the network is torn down.
	 * @return - true if disconnect was successful.
	 * @throws CstaException if there are problems connecting to server or communicating with the server.
	 */
	public boolean disConnect(boolean dropConnection) throws CstaException {
		try {
			if (dropConnection) {
				try {
					// A failed disable request is logged and swallowed, so the network is torn
					// down regardless.
					this.networkLink.SystemStatus(CstaSystemStatusValue.disabled);
				} catch (CstaException e) {
					logger.error("Failed to send SystemStatus(disabled) before tear down network, disconnect anyway.");
				}
			}
			// The link is torn down before the event queue stops, so that no further incoming
			// messages are queued after the queue thread has ended.
			this.networkLink.tearDownNetwork();
			this.networkLink = null;
			this.eventsQueue.stopThread();
			this.eventsQueue = null;
			// After disconnect the maps and the link are null. Any later call on this object that
			// touches them fails with a NullPointerException, so the object cannot be reused.
			deviceList = null;
			monitor_maps = null;
			monitorList = null;
		} finally {
			// The finally block only logs. An exception from tearDownNetwork still propagates, and
			// the fields after it stay unset.
			logger.debug("Network Down");
		}
		return true;
	}

	/**
	 * Sends a SystemRegister request. The returned SystemRegisterID is used for
	 * later RequestSystemStatus requests.
	 * @return - String id when successful
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 */
	public String SystemRegister() throws CstaException {
		CstaSystemRegisterResponse systemRegisterResponse = this.networkLink.SystemRegister();

		// An empty register ID counts as a failure, so sysStatRegisterID is only ever set to a
		// non-empty value.
		if (systemRegisterResponse != null && systemRegisterResponse.getSysStatRegisterID().length() > 0) {
			this.sysStatRegisterID = systemRegisterResponse.getSysStatRegisterID();
			return sysStatRegisterID;
		} else {
			logger.error("Error while processing SystemRegisterResponse");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing SystemRegisterResponse");

		}
	}

	/**
	 * Requests the current system status from the CSTA server.
	 * @return - returns 'true' if status
	 *         = "normal" or returns 'false' if not.
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 */
	public boolean RequestSystemStatus() throws CstaException {
		// sysStatRegisterID is null until SystemRegister has succeeded, and is sent as it is.
		CstaRequestSystemStatusResponse response = this.networkLink.RequestSystemStatus(sysStatRegisterID);

		if (response != null && response.getSystemStatus().length() > 0) {
			// Any status other than exactly "normal" returns false. Only a missing or empty status
			// raises an exception.
			if (response.getSystemStatus().equals("normal")) {
				return true;
			} else {
				return false;
			}
		} else {
			logger.error("Error while processing RequestSystemStatusResponse");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing RequestSystemStatusResponse");
		}
	}

	/**
	 * Starts a monitor for the device with fqnDn. Only one monitor is allowed
	 * per device; if the device is already monitored the existing monitor is returned.
	 * @param fqnDn - fully qualified DN of the device to monitor.
	 * @param sILM - passed on to the MonitorStart request.
	 * @param isNID - passed on to the MonitorStart request.
	 * @param filterList - event filter for the monitor.
	 * @return CstaMonitor object
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 * 
	 */
	public CstaMonitor MonitorStart(String fqnDn, boolean sILM, boolean isNID, CstaFilterEventList filterList) throws CstaException {

		// "VOID" is the placeholder cross reference for a device whose MonitorStart request is
		// still waiting for its response. It is written into monitor_maps before the request goes
		// out, so a second call for the same fqnDn sees it and is refused.
		String crossRef = "VOID";

		// A key in monitor_maps means one of two things. If its value is "VOID", a request for
		// that device is in flight. Any other value is the cross reference of a running monitor.
		// Either way, no second MonitorStart request is sent for the device.
		if (monitor_maps.containsKey(fqnDn)) {
			crossRef = monitor_maps.get(fqnDn);

			// A pending request is reported as an error rather than waited for. The caller has to
			// retry once the first response has arrived.
			if (crossRef.equals("VOID")) {
				// Drop the monitor start requests, There is already a request
				// pending for this device
				logger.error("There is a pending MonitorStart request on CstaDevice with serviceID=" + fqnDn + ". " + "Only one Monitor is allowed per CstaDevice. Please try again later.");
				throw new CstaException(CstaErrorCause.OperationFailure, "Request pending. Only one MonitorStart Request is allowed per CstaDevice.");
			} else {
				// The device is already monitored, so crossRef takes the stored cross reference.
				// The final lookup in monitorList then returns the existing monitor instead of
				// creating a new one.
				crossRef = monitor_maps.get(fqnDn);
				logger.warn("CstaDevice with serviceID=" + fqnDn + " is already monitored. " + "Only one Monitor is allowed per CstaDevice." + "Returning the existing CstaMonitor");
			}

		} else {
			try {
				// The placeholder is stored before the network call, not after. Concurrent or
				// re-entrant calls for the same fqnDn then find the key and take the pending
				// branch instead of sending a duplicate request.
				monitor_maps.put(fqnDn, "VOID");

				// Sending Monitor start request
				CstaMonitor monitor = new CstaMonitor();
				monitor.fqnDn = fqnDn;
				CstaMonitorStartResponse response = this.networkLink.MonitorStart(fqnDn, sILM, isNID, filterList);

				// A response with an empty cross reference counts as a failure. Otherwise the
				// monitor would be keyed under "" and monitor_maps would point at it.
				if (response != null && response.getMonitorCrossRefID().length() > 0) {
					crossRef = response.getMonitorCrossRefID();
					monitor.crossRefId = response.getMonitorCrossRefID();

					// Both maps are updated together. monitorList maps cross reference to monitor,
					// and monitor_maps maps fqnDn to cross reference. The event handlers and
					// MakeCall and the related methods rely on the two agreeing.
					this.monitorList.put(monitor.crossRefId, monitor);
					// This overwrites the "VOID" placeholder with the real cross reference, which
					// marks the request as complete.
					this.monitor_maps.put(fqnDn, monitor.crossRefId);

					CstaActualMonitorFilter actualMonitorFilter = response.getActualMonitorFilter();
					// When the server returns no actual filter, the monitor records a list holding
					// only CSTA_FILTER_EVENT_NONE. filterEventList is therefore never left null
					// after a successful start.
					if (actualMonitorFilter != null) {
						monitor.filterEventList = actualMonitorFilter.getActualMonitorFilterList();
					} else {
						monitor.filterEventList = new CstaFilterEventList();
						monitor.filterEventList.add(CstaFilterEvent.CSTA_FILTER_EVENT_NONE);
					}

				} else {
					logger.error("Error while processing MonitorStartResponse");
					throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing MonitorStartResponse");
				}

			} catch (CstaException e) {
				// On failure the placeholder is removed only if it is still "VOID". A stored real
				// cross reference is left in place, so the next MonitorStart for this device can
				// try again.
				if (monitor_maps.get(fqnDn).equals("VOID")) {
					monitor_maps.remove(fqnDn);
				}
				throw e;
			}

			// On the success path the value has already been replaced by the cross reference, so
			// this check only clears a placeholder that was left behind.
			if (monitor_maps.get(fqnDn).equals("VOID")) {
				monitor_maps.remove(fqnDn);
			}
		}

		// A successful start returns the new monitor and the already-monitored branch returns the
		// existing one. The lookup uses the cross reference chosen above.
		return this.monitorList.get(crossRef);
	}

	/**
	 * Request to stop a monitor. 
	 * @param monitorCrossRefID - String monitorCrossRefID.
	 * @return - returns 'true' when successful
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 */
	public boolean MonitorStop(String monitorCrossRefID) throws CstaException {
		CstaMonitorStopResponse response = this.networkLink.MonitorStop(monitorCrossRefID);
		if (response != null) {
			// Update monitor list
			CstaMonitor m = this.monitorList.get(monitorCrossRefID);
			// The monitor is looked up by cross reference to find its fqnDn, so both maps lose
			// their entries together.
			monitor_maps.remove(m.fqnDn);
			this.monitorList.remove(monitorCrossRefID);
			return true;
		} else {
			logger.error("Error while processing MonitorStopResponse");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing MonitorStopResponse");
		}
	}

	/**
	 * Creates a call from the calling device to the called device. If the
	 * calling device is monitored, the connection is added to its monitor.
	 * @param calling - CstaDevice fqnDN of calling device.
	 * @param called - called device.
	 * @param autoOriginate - auto-originate mode of the make call.
	 * @param callVoice - <b>true</b> for voice, else <b>false</b>.
	 * @param callImage - <b>true</b> for image, else <b>false</b>.
	 * @param callIM - is <b>true</b> for IM, else <b>false</b>.
	 * @param appCallbackID - String Application Call Back ID
	 * @param appCallbackName - String Application Call Back Name
	 * @return - returns a connection pair with callID and deviceID.
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 */
	public CstaConnection MakeCall(String calling, String called, CstaAutoOriginate autoOriginate, boolean callVoice, boolean callImage, boolean callIM, String appCallbackID,
			String appCallbackName) throws CstaException {

		CstaMakeCallResponse response = this.networkLink.MakeCall(calling, called, autoOriginate, callVoice, callImage, callIM, appCallbackID, appCallbackName);
		CstaConnection connection = new CstaConnection(this);

		// A response with an empty callID counts as a failure. The monitor lookup needs a call ID.
		if (response != null && response.getCallingDevice().getCallID().length() > 0) {
			connection.callID = response.getCallingDevice().getCallID();
			connection.deviceID = new CstaDeviceID(response.getCallingDevice().getDeviceID());

			logger.debug("MakeCall Response: callID=" + connection.callID + "; deviceID=" + connection.deviceID);

			// For a monitored device the connection is merged into the monitor, and the monitor's
			// instance is returned in place of the new one. The caller then shares the object that
			// later events update.
			if (this.monitor_maps.containsKey(connection.deviceID.fqnDn)) {
				logger.debug("FQN=" + connection.deviceID.fqnDn + " is monitored");
				CstaMonitor m = this.monitorList.get(monitor_maps.get(connection.deviceID.fqnDn));
				m.updateConnection(connection);
				connection = m.getConnectionByCallID(connection.callID);
			}
		} else {
			logger.error("Error while processing MakeCallResponse");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing MakeCallResponse");
		}

		return connection;
	}




	/**
	 * Deflect a call on the device with the passed callID and deviceID.
	 * @param callID - callID of the connection to deflect.
	 * @param deviceID - deviceID of the connection to deflect.
	 * @param ons - passed on to the DeflectCall request.
	 * @param ind - passed on to the DeflectCall request.
	 * @param autoAnswer true if the call is to be auto-answered
	 * @return - returns 'true' when successful
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 */
	public boolean DeflectCall(String callID, CstaDeviceID deviceID, String ons, String ind, boolean autoAnswer) throws CstaException {
		CstaDeflectCallResponse deflectCallResponse = this.networkLink.DeflectCall(callID, deviceID, ons, ind, autoAnswer);

		// check for if deflect call response is not received then throw exception
		if (deflectCallResponse != null) {
			return true;
		} else {
			logger.error("Error while processing DeflectCallResponse");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing DeflectCallResponse");
		}
	}




	/**
	 * Answer an incoming offered call.
	 * @param callID - callID of the connection to be answered.
	 * @param deviceID - associated deviceID of the call.
	 * @return <b>true</b> when successful.
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 */
	public boolean AnswerCall(String callID, CstaDeviceID deviceID) throws CstaException {
		CstaAnswerCallResponse resp = this.networkLink.AnswerCall(callID, deviceID);

		if (resp != null) {
			return true;
		} else {
			logger.error("Error while processing AnswerCallResponse");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing AnswerCallResponse");
		}
	}

	/**
	 * Places an active call on hold. The holding party is specified by the
	 * callID and ID of the call.
	 * @param callID - callID of the call to place on hold.
	 * @param deviceID - associated deviceID of the call.
	 * @return - returns 'true' if the call was place on hold successfully.
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 */
	public boolean HoldCall(String callID, CstaDeviceID deviceID) throws CstaException {
		CstaHoldCallResponse holdCallResponse = this.networkLink.HoldCall(callID, deviceID);

		// check for if Hold call response is not received then throw exception
		if (holdCallResponse != null) {
			return true;
		} else {
			logger.error("Error while processing HoldCallResponse");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing HoldCallResponse");
		}
	}

	/**
	 * Request retrieve of a held call for the specified held party, given by a
	 * callID and deviceID.
	 * @param callID - call specified.
	 * @param deviceID - connection specified.
	 * @return - returns 'true' if the call was successfully retrieved.
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 */
	public boolean RetrieveCall(String callID, CstaDeviceID deviceID) throws CstaException {
		CstaRetrieveCallResponse retrieveCallResponse = this.networkLink.RetrieveCall(callID, deviceID);

		// check for if retrieve call response is not received then throw exception
		if (retrieveCallResponse != null) {
			return true;
		} else {
			logger.error("Error while processing RetrieveCallResponse");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing RetrieveCallResponse");
		}
	}

	/**
	 * Clears the connection defined by the callID and device id.
	 * @param - callID - callID specified for the connection.
	 * @param - deviceID - deviceID specified for the dropped party.
	 * @return - returns 'true' if the call has been successfully cleared.
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 */
	public boolean ClearConnection(String callID, CstaDeviceID deviceID) throws CstaException {
		CstaClearConnectionResponse clearConnectionResponse = this.networkLink.ClearConnection(callID, deviceID);

		// check for if Clear connection response is not received then throw exception
		if (clearConnectionResponse != null) {
			return true;
		} else {
			logger.error("Error while processing ClearConnectionResponse");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing ClearConnectionResponse");
		}
	}

	/**
	 * Accepts a call which is in the offered state.
	 * @param callID - callID of the connection to be accepted.
	 * @param deviceID - associated deviceID of the call.
	 * @param appCallbackName =  String Application Call Back Name
	 * @return <b>true</b> when successful.
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 */
	public boolean AcceptCall(String callID, CstaDeviceID deviceID, String appCallbackName) throws CstaException {
		CstaAcceptCallResponse acceptCallResp = this.networkLink.AcceptCall(callID, deviceID, appCallbackName);

		if (acceptCallResp != null) {
			return true;
		} else {
			logger.error("Error while processing AcceptCallResponse");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing AcceptCallResponse");
		}
	}

	/**
	 * Initiates a consultation call from the given connection to the consulted
	 * device. If the device is monitored, the new connection is added to its monitor.
	 * @param callID - first party call ID string.
	 * @param deviceID - first party device ID.
	 * @param consultedDevice - consulted party device.
	 * @param consultOptions - consult call options.
	 * @param voice - <b>true</b> for voice, else <b>false</b>.
	 * @param image - <b>true</b> for image, else <b>false</b>.
	 * @param im - <b>true</b> for IM, else <b>false</b>.
	 * @return - consult connection Pair with new call ID and device ID.
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 */
	public CstaConnection ConsultationCall(String callID, CstaDeviceID deviceID, String consultedDevice, String consultOptions, boolean voice, boolean image, boolean im)
			throws CstaException {

		CstaConnection connection = new CstaConnection(this);

		CstaConsultationCallResponse consultationCallResponse = this.networkLink.ConsultationCall(callID, deviceID, consultedDevice, consultOptions, voice, image, im);

		if (consultationCallResponse != null && consultationCallResponse.getInitiatedCall().getCallID().length() > 0) {
			connection.callID = consultationCallResponse.getInitiatedCall().getCallID();
			connection.deviceID = new CstaDeviceID(consultationCallResponse.getInitiatedCall().getDeviceID());

			logger.debug("ConsultationCall Response: callID=" + connection.callID + "; deviceID=" + connection.deviceID);

			if (this.monitor_maps.containsKey(connection.deviceID.fqnDn)) {
				logger.debug("FQN=" + connection.deviceID.fqnDn + " is monitored");
				CstaMonitor m = this.monitorList.get(monitor_maps.get(connection.deviceID.fqnDn));
				m.updateConnection(connection);
				connection = m.getConnectionByCallID(connection.callID);
			}

			return connection;

		} else {
			logger.error("Error while processing ConsultationCallResponse.");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing ConsultationCallResponse.");
		}

	}

	/**
	 * Joins a device into the call given by the call ID and device ID.
	 * @param callID - callID of the call to join.
	 * @param deviceID - deviceID associated with call ID.
	 * @param joiningDevice - the device that joins the call.
	 * @param type - participation type of the joining device.
	 * @param autoOriginate - auto-originate mode of the join.
	 * @return - the joined connection.
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 */
	public CstaConnection JoinCall(String callID, CstaDeviceID deviceID, String joiningDevice, CstaJoinCallParticipationType type,
			CstaAutoOriginate autoOriginate) throws CstaException {
		CstaConnection connection = new CstaConnection(this);

		CstaJoinCallResponse joinCallResponse = this.networkLink.JoinCall(callID, deviceID, joiningDevice, type, autoOriginate);

		if (joinCallResponse != null && joinCallResponse.getConferencedCall().getCallID().length() > 0) {
			connection.callID = joinCallResponse.getConferencedCall().getCallID();
			connection.deviceID = new CstaDeviceID(joinCallResponse.getConferencedCall().getDeviceID());

			logger.debug("JoinCall Response: callID=" + connection.callID + "; deviceID=" + connection.deviceID);

			if (this.monitor_maps.containsKey(connection.deviceID.fqnDn)) {
				logger.debug("FQN=" + connection.deviceID.fqnDn + " is monitored");
				CstaMonitor m = this.monitorList.get(monitor_maps.get(connection.deviceID.fqnDn));
				m.updateConnection(connection);
				connection = m.getConnectionByCallID(connection.callID);
			}

			return connection;

		} else {
			logger.error("Error while processing JoinCallResponse.");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing JoinCallResponse.");
		}
	}

	/**
	 * Set the Do Not Disturb service on the device with serviceID as FQDn.
	 * @param serviceID - String FQDn e.g. 9001@192.168.104.55
	 * @param dndOn true turns on DND, false turns off DND
	 * @param ind - DND resume value
	 * @return - returns true if the service has been set.
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 */
	public boolean SetDoNotDisturb(String serviceID, boolean dndOn, int ind) throws CstaException {
		CstaSetDoNotDisturbResponse setDoNotDisturbResponse = this.networkLink.SetDoNotDisturb(serviceID, dndOn, ind);

		if (setDoNotDisturbResponse != null) {
			// Update Do Not Disturb on Device
			CstaDevice device = this.deviceList.get(serviceID);
			device.setDoNotDisturbStatus(dndOn);
			// The snooze duration is -1 when DND is off. When DND is on, ind is stored as given.
			if (dndOn) {
				device.setDNDSnoozeDuration(ind);
			} else {
				device.setDNDSnoozeDuration(-1);
			}
			return true;
		} else {
			logger.error("Error while processing SetDoNotDisturbResponse");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing SetDoNotDisturbResponse");
		}
	}

	/**
	 * Get the Do Not Disturb status of device with serviceID as FQDn.
	 * @param serviceID - String serviceID 9001@192.168.104.55
	 * @return true if Do Not Disturb is on, false if Do Not Disturb is off
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 */
	public Boolean GetDoNotDisturb(String serviceID) throws CstaException {
		Boolean dndResponse = false;
		// -1 is kept as the resume value unless DND is on and the server reports a resume greater
		// than zero. For example, DND on with resume 30 stores 30, and DND off with resume 30
		// stores -1.
		Integer dndResume = -1;
		CstaGetDoNotDisturbResponse response = this.networkLink.GetDoNotDisturb(serviceID);
		if (response != null) {
			dndResponse = response.isDoNotDisturbOn();

			// If possible get DND Resume
			if (response.getExtensions() != null) {
				if (response.getExtensions().getPrivateData().getCstaPrivate().getDNDResume() != null) {
					if (response.getExtensions().getPrivateData().getCstaPrivate().getDNDResume().intValue() > 0) {
						// The resume value only applies while DND is on
						if (dndResponse)
							dndResume = response.getExtensions().getPrivateData().getCstaPrivate().getDNDResume();
					}
				}
			}

			// Update do not disturb on Device
			CstaDevice device = this.deviceList.get(serviceID);
			device.setDoNotDisturbStatus(dndResponse);
			device.setDNDSnoozeDuration(dndResume);

		} else {
			logger.error("Error while processing GetDoNotDisturbResponse");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing GetDoNotDisturbResponse");
		}

		return dndResponse;
	}

	/**
	 * Получить данные DND с сервера
	 * 
	 * @param serviceID
	 * @throws CstaException
	 * @return CstaDoNotDisturbData
	 */

	public CstaDoNotDisturbData GetDoNotDisturbData(String serviceID) throws CstaException {
		CstaDoNotDisturbData dndDataResponse = new CstaDoNotDisturbData();
		CstaGetDoNotDisturbResponse response = this.networkLink.GetDoNotDisturb(serviceID);
		if (response != null) {
			dndDataResponse.setDoNotDisturbStatus(response.isDoNotDisturbOn());

			// If possible get DND Resume
			if (response.getExtensions() != null) {
				if (response.getExtensions().getPrivateData().getCstaPrivate().getDNDResume() != null) {
					// The resume value is copied only when it is positive and DND is on. Otherwise
					// CstaDoNotDisturbData keeps its own default.
					if (response.getExtensions().getPrivateData().getCstaPrivate().getDNDResume().intValue() > 0) {
						// The resume value only applies while DND is on
						if (dndDataResponse.getDoNotDisturbStatus())
							dndDataResponse.setDoNotDisturbResume(response.getExtensions().getPrivateData().getCstaPrivate().getDNDResume());
					}
				}
			}

			// Update do not disturb on Device
			CstaDevice device = this.deviceList.get(serviceID);
			device.setDoNotDisturbStatus(dndDataResponse.getDoNotDisturbStatus());
			device.setDNDSnoozeDuration(dndDataResponse.getDoNotDisturbResume());

		} else {
			logger.error("Error while processing GetDoNotDisturbResponse");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing GetDoNotDisturbResponse");
		}

		return dndDataResponse;
	}

	/**
	 * Set the forward service on the device with serviceID as FQDN.
	 * @param serviceID - String serviceID FQDN - 9001@192.168.104.55
	 * @param type - forwarding type
	 * @param onOff - activates or deactivates the forwarding
	 * @param ind - String forward destination
	 * @param ringCount - ring count passed on to the SetForwarding request
	 * @param ringDuration - not used
	 * @return true if forwarding service successful
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 */
	public boolean SetForwarding(String serviceID, CstaForwardingType type, boolean onOff, String ind, int ringCount, int ringDuration) throws CstaException {
		CstaSetForwardingResponse setForwardingResponse = this.networkLink.SetForwarding(serviceID, type, onOff, ind, ringCount);

		if (setForwardingResponse != null) {

			// Update Forwarding on Device
			CstaDevice device = this.deviceList.get(serviceID);
			// The device entry is replaced with a new CstaForwardingData built from the request
			// arguments, because the response carries no forwarding data. ringCount is sent to the
			// server but not stored.
			CstaForwardingData data = new CstaForwardingData(type);
			data.setForwardDn(ind);
			data.setForwardStatus(onOff);
			device.setForwardingData(data);
			this.deviceList.put(device.fqnDn, device);

			logger.debug("Forwarding service is set: serviceID=" + device.fqnDn + ";ForwardingType=" + data.getForwardingType().name() + ";ForwardStatus=" + data.isForwardStatus()
					+ ";ForwardTo=" + data.getForwardDn());
			return true;
		} else {
			logger.error("Error while processing SetForwardingResponse");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing SetForwardingResponse");
		}
	}

	/**
	 * Get all forward data status values of the device with fqnDn with serviceID as FQDN.
	 * @param serviceID - String serviceID 9001@192.168.104.55
	 * @throws CstaException if there are problems connecting to server or communicating with the server.
	 * @return List of CstaForwardingData of all forward data for device.
	 */
	public List<CstaForwardingData> GetForwarding(String serviceID) throws CstaException {
		CstaGetForwardingResponse response = this.networkLink.GetForwarding(serviceID);

		CstaDevice device = this.deviceList.get(serviceID);

		if (response != null) {

			List<CstaForwardListItem> list = response.getForwardingList() == null ? new ArrayList<CstaForwardListItem>() : response.getForwardingList().getForwardListItems();

			if (list != null) {
				Iterator<CstaForwardListItem> iterator = list.iterator();
				CstaForwardListItem item;
				// The stored forwarding data is reset before the list is applied. The device then
				// reflects exactly the server's list, and entries missing from the response are
				// dropped. A null list leaves the old data unchanged.
				device.initForwardingData();

				while (iterator.hasNext()) {
					item = iterator.next();

					// Items without a forwarding type are skipped, because CstaForwardingData is
					// constructed from the type.
					if (item.getForwardingType() != null) {
						CstaForwardingData data = new CstaForwardingData(item.getForwardingType());
						data.setForwardStatus(item.isForwardStatus());
						data.setForwardDn(item.getForwardDn());
						device.setForwardingData(data);
						logger.debug("Getting Forwarding data: serviceID=" + device.fqnDn + ";ForwardingType=" + data.getForwardingType().name() + ";ForwardStatus="
								+ data.isForwardStatus() + ";ForwardTo=" + data.getForwardDn());
					}
				}
			}

			this.deviceList.put(device.fqnDn, device);

			// The returned list comes from a CstaLogicalDevice wrapped around the updated device,
			// not from the response items.
			CstaLogicalDevice ld = new CstaLogicalDevice(device);
			return ld.getForwardingDataList();
		} else {
			logger.error("Error while processing GetForwardingResponse");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing GetForwardingResponse");
		}
	}

	/**
	 * Toggles two calls. The first call is placed on hold and the second call
	 * is retrieved.
	 * @param heldCallID - heldCallID held call ID string.
	 * @param heldDeviceID - heldDeviceID - The hold connection of the call is retrieved.
	 * @param activeCallID - activeCallID active call ID string.
	 * @param activeDeviceID - activeDeviceID - The active connection of the call is placed on hold.
	 * @return <b>true</b> when successful.
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 */
	public boolean AlternateCall(String heldCallID, CstaDeviceID heldDeviceID, String activeCallID, CstaDeviceID activeDeviceID)
			throws CstaException {
		CstaAlternateCallResponse resp = this.networkLink.AlternateCall(heldCallID, heldDeviceID, activeCallID, activeDeviceID);

		if (resp != null) {
			return true;
		} else {
			logger.error("Error while processing AlternateCallResponse");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing AlternateCallResponse");
		}
	}

	public CstaConnection TransferCall(String heldCallID, CstaDeviceID heldDeviceID, String activeCallID, CstaDeviceID activeDeviceID)
			throws CstaException {
		CstaTransferCallResponse resp = this.networkLink.TransferCall(heldCallID, heldDeviceID, activeCallID, activeDeviceID);

		if (resp != null && resp.getTransferredCall() != null) {

			if (resp.getTransferredCall().getCallID().length() > 0) {

				CstaConnection connection = new CstaConnection(this);
				connection.callID = resp.getTransferredCall().getCallID();
				connection.deviceID = new CstaDeviceID(resp.getTransferredCall().getDeviceID());

				logger.debug("TransferCall Response: callID=" + connection.callID + "; deviceID=" + connection.deviceID);

				if (this.monitor_maps.containsKey(connection.deviceID.fqnDn)) {
					logger.debug("FQN=" + connection.deviceID.fqnDn + " is monitored");
					CstaMonitor m = this.monitorList.get(monitor_maps.get(connection.deviceID.fqnDn));
					m.updateConnection(connection);
					connection = m.getConnectionByCallID(connection.callID);

				}

				return connection;

			}
		}

		logger.error("Error while processing TransferCallResponse");
		throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing TransferCallResponse");

	}

	/**
	 * Takes a snap-shot of all connections on this device. A list of pairs of
	 * (call ID, device ID) is returned.
	 * @param serviceID - DeviceID which is snapshotted for its current connections.
	 * @return - Returns a list of CstaConnections. The snapshot list items
	 *         include all calls and their local state.
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 */
	public List<CstaConnection> SnapshotDevice(String serviceID) throws CstaException {
		CstaSnapshotDeviceResponse snapshotDeviceResponse = this.networkLink.SnapshotDevice(serviceID);
		List<CstaConnection> snapshotDeviceConnectionList = new ArrayList<CstaConnection>();

		CstaDevice device;
		CstaConnection conn;
		Iterator<CstaSnapshotDeviceResponseInfo> iterator;

		// FIND THE MONITOR ON THIS DEVICE
		String monitoredCrossRefId = null;
		CstaMonitor monitored = null;
		if (this.monitor_maps.containsKey(serviceID)) {
			monitoredCrossRefId = this.monitor_maps.get(serviceID);
		}

		// An empty or missing cross reference means no usable monitor. A "VOID" placeholder passes
		// this check but is not a key of monitorList, so monitored stays null for a pending
		// MonitorStart.
		if (monitoredCrossRefId != null && monitoredCrossRefId.length() > 0) {
			if (this.monitorList.containsKey(monitoredCrossRefId)) {
				monitored = this.monitorList.get(monitoredCrossRefId);
			}
		}

		if (snapshotDeviceResponse != null) {

			// If this is not-monitored call this will return null
			device = this.deviceList.get(serviceID);
			if (device != null) {
				device.setInService(true);
			}

			List<CstaSnapshotDeviceResponseInfo> list = snapshotDeviceResponse.getCrossRefIDorSnapshotData().getSnapshotData().getSnapshotDeviceResponseInfos();

			if (list != null) {
				iterator = list.iterator();
				CstaSnapshotDeviceResponseInfo respInfo;

				while (iterator.hasNext()) {
					respInfo = iterator.next();
					conn = new CstaConnection(this);

					conn.callID = respInfo.getConnectionIdentifier().getCallID();
					conn.deviceID = new CstaDeviceID(respInfo.getConnectionIdentifier().getDeviceID());

					// Only the first local connection state of the compound call state is used. An
					// empty state list would make this get(0) fail for the whole snapshot.
					conn.localState = respInfo.getLocalCallState().getCompoundCallState().getLocalConnectionState().get(0);
					conn.servicesPermitted = respInfo.getServicesPermitted();

					logger.debug("snapshot Device Response: callID=" + conn.callID + "; deviceID=" + conn.deviceID + "; localState=" + conn.localState);

					snapshotDeviceConnectionList.add(conn);

					// Snapshot connections are merged into the monitor only when the device is
					// monitored. The returned list is filled either way.
					if (monitored != null) {
						// Remove the connection in null state from device too
						boolean doNotRemove = false;
						// A connection in NULL state passes doNotRemove=true to the monitor
						// update. Every other state passes false.
						if (conn.localState == CstaLocalConnectionInfo.NULL) {
							doNotRemove = true;
						}
						monitored.updateConnection(conn, doNotRemove);
					}
				}
			}
		}

		// The response is checked again here because the parsing block above is skipped for a null
		// response. The exception is thrown only after the monitor lookup has run.
		if (snapshotDeviceResponse != null) {
			return snapshotDeviceConnectionList;
		} else {
			// EXCEPTION
			logger.error("Error while processing SnapshotDeviceResponse");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing SnapshotDeviceResponse");
		}
	}

	/**
	 * 
	 * Snapshots a call ID associated with a provided device ID.
	 * @param callID - call ID associated by the device
	 * @param deviceID - deviceID associated to call ID
	 * @param silmTag - passed on to the SnapshotCall request.
	 * @return The new snapshot <b>CstaCall</b> object.
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 */
	public CstaCall SnapshotCall(String callID, CstaDeviceID deviceID, boolean silmTag) throws CstaException {
		CstaSnapshotCallResponse snapshotCallResponse = this.networkLink.SnapshotCall(callID, deviceID, silmTag);
		// The true flag marks this CstaCall as coming from a snapshot. The event handlers build
		// theirs with false.
		CstaCall snapshotCallCstaCall = new CstaCall(true);
		Iterator<CstaSnapshotCallResponseInfo> iterator;
		CstaSnapshotCallResponseInfo item;
		CstaDeviceIdentifier device;
		CstaMonitor monitored;
		String monitoredCrossRefId;

		if (snapshotCallResponse != null) {

			if (snapshotCallResponse.getCallingDevice() != null) {
				if (snapshotCallResponse.getCallingDevice().getDeviceIdentifier() != null) {
					snapshotCallCstaCall.setCallingDevice(new CstaDeviceIdentifier(snapshotCallResponse.getCallingDevice()));
				}
			}

			if (snapshotCallResponse.getCalledDevice() != null) {
				if (snapshotCallResponse.getCalledDevice().getDeviceIdentifier() != null) {
					snapshotCallCstaCall.setCalledDevice(new CstaDeviceIdentifier(snapshotCallResponse.getCalledDevice()));
				}
			}

			logger.debug("snapshot Call Response: callingDevice=" + snapshotCallCstaCall.getCallingDevice() + "; calledDevice=" + snapshotCallCstaCall.getCalledDevice());

			ArrayList<CstaDeviceIdentifier> partnerList = new ArrayList<CstaDeviceIdentifier>();
			ArrayList<CstaConnection> connectionList = new ArrayList<CstaConnection>();

			iterator = snapshotCallResponse.getCrossRefIDorSnapshotData().getSnapshotData().getSnapshotCallResponseInfos().iterator();
			while (iterator.hasNext()) {
				item = iterator.next();

				if (item != null && item.getDeviceOnCall() != null) {
					device = new CstaDeviceIdentifier(item.getDeviceOnCall().getDeviceIdentifier());
					CstaConnection connection = new CstaConnection(this);
					connection.callID = item.getCallIdentifier().getCallID();
					connection.deviceID = new CstaDeviceID(item.getCallIdentifier().getDeviceID());
					connection.localState = item.getLocalConnectionInfo();
					connectionList.add(connection);

					// Every device on the call becomes a connection of the snapshot call. Only
					// devices other than the requesting device are added as partners.
					if (device.fqnDn.equals(deviceID.fqnDn)) {
						continue;
					} else {
						partnerList.add(device);
						logger.debug("Partner device=" + device.toString() + " is added to device=" + deviceID.fqnDn);
					}
				}
			}

			snapshotCallCstaCall.setPartnerDeviceList(partnerList);
			snapshotCallCstaCall.setConnections(connectionList);
			
			if (snapshotCallResponse.getAssociatedCallingDevice() != null) {
				snapshotCallCstaCall.setAssociatedCallingDevice(new CstaDeviceIdentifier(snapshotCallResponse.getAssociatedCallingDevice()));
			}

			if (snapshotCallResponse.getAssociatedCalledDevice() != null) {
				snapshotCallCstaCall.setAssociatedCalledDevice(new CstaDeviceIdentifier(snapshotCallResponse.getAssociatedCalledDevice()));
			}

			
			// Find the monitor of the device to attach the call to its connection
			monitoredCrossRefId = null;
			monitored = null;
			if (this.monitor_maps.containsKey(deviceID.fqnDn)) {
				monitoredCrossRefId = this.monitor_maps.get(deviceID.fqnDn);
				logger.debug("Device=" + deviceID.fqnDn + "is monitored=" + monitoredCrossRefId);
			}

			// The snapshot call is attached to the connection with the same callID on the monitor
			// of the requesting device. getConnectionByCallID returns null when the monitor does
			// not know the call; the snapshot is then only returned.
			if (monitoredCrossRefId != null && monitoredCrossRefId.length() > 0) {
				if (this.monitorList.containsKey(monitoredCrossRefId)) {
					monitored = this.monitorList.get(monitoredCrossRefId);

					CstaConnection conn = monitored.getConnectionByCallID(callID);
					if (conn != null) {
						conn.cstaCall = snapshotCallCstaCall;
					}
				}
			}

			return snapshotCallCstaCall;
		} else {
			// EXCEPTION
			logger.error("Error while processing SnapshotCallResponse");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing SnapshotCallResponse");
		}
	}

	/**
	 * Conferences a held call and an active call into one call.
	 * @param heldCallID - heldCallID specifies held call ID string.
	 * @param heldDeviceID - heldDeviceID specifies the held connection.
	 * @param activeCallID - activeCallID references an active call
	 * @param activeDeviceID - activeDeviceID specifies the active connection.
	 * @return - returns the connection of the conference.
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 */
	public CstaConnection ConferenceCall(String heldCallID, CstaDeviceID heldDeviceID, String activeCallID,
			CstaDeviceID activeDeviceID) throws CstaException {
		CstaConferenceCallResponse resp = this.networkLink.ConferenceCall(heldCallID, heldDeviceID, activeCallID, activeDeviceID);

		if (resp != null && resp.getConferenceCall() != null) {

			if (resp.getConferenceCall().getCallID().length() > 0) {

				CstaConnection connection = new CstaConnection(this);
				connection.callID = resp.getConferenceCall().getCallID();
				connection.deviceID = new CstaDeviceID(resp.getConferenceCall().getDeviceID());

				logger.debug("Conference Call Response: callID=" + connection.callID + "; deviceID=" + connection.deviceID);

				if (this.monitor_maps.containsKey(connection.deviceID.fqnDn)) {
					logger.debug("FQN=" + connection.deviceID.fqnDn + " is monitored");
					CstaMonitor m = this.monitorList.get(monitor_maps.get(connection.deviceID.fqnDn));
					m.updateConnection(connection);
					connection = m.getConnectionByCallID(connection.callID);
				}

				return connection;

			}
		}

		logger.error("Error while processing ConferenceCallResponse");
		throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing ConferenceCallResponse");

	}

	/**
	 * Transfers the given call to the destination in a single step.
	 * @param activeCallID - call ID of the call to be transferred.
	 * @param activeDeviceID - device ID associated with the call.
	 * @param destDN - destination number to transfer to.
	 * @param ond - passed on to the SingleStepTransferCall request.
	 * @param transferToVMorAutoAns - passed on to the SingleStepTransferCall request.
	 * @return CstaConnection - returns a transfer connection.
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 */
	public CstaConnection SingleStepTransferCall(String activeCallID, CstaDeviceID activeDeviceID, String destDN, String ond, String transferToVMorAutoAns)
			throws CstaException {
		CstaSingleStepTransferCallResponse resp = this.networkLink.SingleStepTransferCall(activeCallID, activeDeviceID, destDN, ond, transferToVMorAutoAns);

		if (resp != null && resp.getTransferredCall() != null) {

			if (resp.getTransferredCall().getCallID().length() > 0) {

				CstaConnection connection = new CstaConnection(this);
				connection.callID = resp.getTransferredCall().getCallID();
				connection.deviceID = new CstaDeviceID(resp.getTransferredCall().getDeviceID());

				logger.debug("SingleStepTransferCall Response: callID=" + connection.callID + "; deviceID=" + connection.deviceID);

				if (this.monitor_maps.containsKey(connection.deviceID.fqnDn)) {
					logger.debug("FQN=" + connection.deviceID.fqnDn + " is monitored");
					CstaMonitor m = this.monitorList.get(monitor_maps.get(connection.deviceID.fqnDn));
					m.updateConnection(connection);
					connection = m.getConnectionByCallID(connection.callID);
				}

				return connection;

			}
		}

		logger.error("Error while processing SingleStepTransferCallResponse");
		throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing SingleStepTransferCallResponse");

	}

	/**
	 * Associates data with an existing connection.
	 * @param callID - associated callID of the call incorporating the
	 *            connection
	 * @param deviceID - deviceID associated with the call ID.
	 * @param deviceInfo - CstaDeviceIdentifier object used as data to associate with
	 *            the referenced call.
	 * @return <b>true</b> when successful.
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 */
	public boolean AssociateData(String callID, CstaDeviceID deviceID, CstaDeviceIdentifier deviceInfo) throws CstaException {
		CstaAssociateDataResponse associateDataResponse = this.networkLink.AssociateData(callID, deviceID, deviceInfo);

		if (associateDataResponse != null) {
			return true;
		} else {
			logger.error("Error while processing AssociateDataResponse");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing AssociateDataResponse ");
		}
	}

	/**
	 * Change the media connection information of a call based on a call ID and device ID.
	 * @param callID - callID of the connection.
	 * @param deviceID - deviceID associated with the call ID.
	 * @param direction - requested flow direction.
	 * @param mediaSessionInfo - requested media session information.
	 * @return - the actual connection information returned by the server.
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 */
	public CstaRequestedConnectionInfo ChangeConnectionInformation(String callID, CstaDeviceID deviceID, CstaFlowDirection direction,
			String mediaSessionInfo) throws CstaException {
		CstaChangeConnectionInformationResponse changeConnectionInfoResponse = this.networkLink.ChangeConnectionInformation(callID, deviceID, direction, mediaSessionInfo);
		CstaRequestedConnectionInfo actualConnectionInfo = new CstaRequestedConnectionInfo();

		if (changeConnectionInfoResponse != null) {
			actualConnectionInfo.setFlowDirection(changeConnectionInfoResponse.getActualConnectionInfo().getFlowDirection());
			actualConnectionInfo.setMediaSessionInfo(changeConnectionInfoResponse.getActualConnectionInfo().getMediaSessionInfo());

			logger.debug("ChangeConnectionInfo Response: flowDirection=" + actualConnectionInfo.getFlowDirection() + "; mediaSessionInfo="
					+ actualConnectionInfo.getMediaSessionInfo());

			return actualConnectionInfo;
		} else {
			logger.error("Error while processing ChangeConnectionInformationResponse.");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing ChangeConnectionInformationResponse.");
		}
	}

	/**
	 * Starts an application session. Stores the session ID, the actual protocol
	 * version, the actual session duration and the heart beat timer.
	 * @param applicationID - String applicationID
	 * @param protocolVersion - String this is the requested protocol version string.
	 * @param sessionDuration - requested session duration
	 * @param heartBeatTimer - requested heart beat timer; used when the server returns none.
	 * @return the application session
	 * @throws CstaException if there are problems connecting to server or communicating with the server.
	 */
	public CstaApplicationSession StartApplicationSession(String applicationID, String protocolVersion, int sessionDuration, int heartBeatTimer)
			throws CstaException {
		CstaStartApplicationSessionResponse resp = networkLink.StartApplicationSession(applicationID, protocolVersion, sessionDuration, heartBeatTimer);

		if (resp == null) {
			logger.error("Error while processing StartApplicationSessionResponse");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing StartApplicationSessionResponse");
		}
		applicationSession.sessionID = resp.getSessionID();
		applicationSession.protocolVersion = resp.getActualProtocolVersion();
		applicationSession.sessionDuration = resp.getActualSessionDuration();

		// The server's heart beat timer is used only when it is present and greater than zero.
		// Otherwise the requested value is kept. For example, actual 0 with requested 60 stores
		// 60.
		if (resp.getExtensions() != null
				&& resp.getExtensions().getPrivateData().getCstaPrivate().getActualHBT() != null
				&& resp.getExtensions().getPrivateData().getCstaPrivate().getActualHBT().intValue() > 0) {
			applicationSession.heartBeatTimer = resp.getExtensions().getPrivateData().getCstaPrivate().getActualHBT();
		} else {
			// Use the requested Value
			applicationSession.heartBeatTimer = heartBeatTimer;
		}

		return applicationSession;
	}

	/**
	 * Resets the timers of the current application session.
	 * @param sessionDuration requested session duration
	 * @param heartBeatTimer requested heart beat timer; used when the server returns none
	 * @return actual session duration
	 * @throws CstaException
	 */
	public int ResetApplicationSessionTimer(int sessionDuration, int heartBeatTimer) throws CstaException {
		// check if application session, throws a CSTA exception if not
		if (applicationSession.sessionID != null) {
			CstaResetApplicationSessionTimerPosResponse resp = networkLink.ResetApplicationSessionTimer(applicationSession.sessionID, sessionDuration, heartBeatTimer);
			if (resp == null) {
				logger.error("Error while processing ResetApplicationSessionTimerPosResponse");
				throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing ResetApplicationSessionTimerPosResponse");
			}

			applicationSession.sessionDuration = resp.getActualSessionDuration();

			if (resp.getExtensions() != null
					&& resp.getExtensions().getPrivateData().getCstaPrivate().getActualHBT() != null
					&& resp.getExtensions().getPrivateData().getCstaPrivate().getActualHBT().intValue() > 0) {
				//Use the Actual Value
				applicationSession.heartBeatTimer = resp.getExtensions().getPrivateData().getCstaPrivate().getActualHBT();
			} else {
				// Use the requested Value
				applicationSession.heartBeatTimer = heartBeatTimer;
			}
			return applicationSession.sessionDuration;
		} else {
			logger.error("No Application Session");
			throw new CstaException(CstaErrorCause.ApplicationSession, "No Application Session");
		}
	}

	/**
	 * Stops the current application session. On success the session values are
	 * reset and all monitors are forgotten. 
	 * @param definedEndReason - defined end reason.
	 * @param appEndReason - application end reason.
	 * @throws CstaException
	 */
	public void StopApplicationSession(String definedEndReason, String appEndReason) throws CstaException {
		// check if application session, throws a CSTA exception if not
		if (applicationSession.sessionID != null) {
			CstaStopApplicationSessionPosResponse resp = networkLink.StopApplicationSession(applicationSession.sessionID, definedEndReason, appEndReason);

			// The session values and all monitor bookkeeping are reset only after a non-null stop
			// response. Otherwise the local session stays as it was.
			if (resp != null) {
				applicationSession.sessionID = null;
				applicationSession.sessionDuration = 0;
				applicationSession.heartBeatTimer = 0;
				// Both maps are cleared together, so that no fqnDn keeps pointing at a cross
				// reference that is gone.
				monitor_maps.clear();
				monitorList.clear();
			}
		} else {
			logger.error("No Application Session");
			throw new CstaException(CstaErrorCause.ApplicationSession, "No Application Session");
		}
	}

	/**
	 * Request the switching function devices of the given category.
	 * @param category - device category to request.
	 * @return <b>true</b> if successful.
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 */
	public boolean GetSwitchingFunctionDevices(CstaDeviceCategory category) throws CstaException {
		// A null deviceID asks for the devices of the category on the whole switch.
		CstaGetSwitchingFunctionDevicesResponse resp = networkLink.GetSwitchingFunctionDevices(null, category);

		if (resp != null) {
			return true;
		} else {
			logger.error("Error while processing GetSwitchingFunctionDevicesResponse");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing GetSwitchingFunctionDevicesResponse");
		}
	}

	/**
	 * Request the switching function devices of the given category for a device.
	 * @param deviceID - device ID passed on to the request.
	 * @param category - device category to request.
	 * @return <b>true</b> if successful.
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 */
	public boolean GetSwitchingFunctionDevices(CstaDeviceID deviceID, CstaDeviceCategory category) throws CstaException {
		CstaGetSwitchingFunctionDevicesResponse resp = networkLink.GetSwitchingFunctionDevices(deviceID, category);

		if (resp != null) {
			return true;
		} else {
			logger.error("Error while processing getSwitchingFunctionDevicesResponse");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing getSwitchingFunctionDevicesResponse");
		}
	}

	/**
	 * Requests the logical device information of a device.
	 * @param deviceID - Device of interest.
	 * @return - the server's response.
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 */
	public CstaGetLogicalDeviceInformationResponse GetLogicalDeviceInformation(CstaDeviceID deviceID) throws CstaException {
		CstaGetLogicalDeviceInformationResponse resp = networkLink.GetLogicalDeviceInformation(deviceID);

		if (resp != null) {
			return resp;
		} else {
			logger.error("Error while processing getLogicalDeviceInformationResponse");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing getLogicalDeviceInformationResponse");
		}
	}


	/**
	 * Requests the logical device information of a device, NID variant.
	 * @param deviceID - Device of interest.
	 * @return resp - the server's response.
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 */
	public CstaGetLogicalDeviceInformationResponse GetLogicalDeviceInformationNID(CstaDeviceID deviceID) throws CstaException {
		CstaGetLogicalDeviceInformationResponse resp = networkLink.GetLogicalDeviceInformationNID(deviceID);

		if (resp != null) {
			return resp;
		} else {
			logger.error("Error while processing getLogicalDeviceInformationResponse");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing getLogicalDeviceInformationResponse");
		}
	}
	/**
	 * Requests configuration data for a mobile device.
	 * @param ons - passed on to the GetConfigurationData request.
	 * @param cellDeviceGNF - passed on to the GetConfigurationData request.
	 * @param cellCarrier - passed on to the GetConfigurationData request.
	 * @param deviceModel - passed on to the GetConfigurationData request.
	 * @param deviceOS - passed on to the GetConfigurationData request.
	 * @return CstaGetConfigurationDataResponse - the server's response.
	 * @throws CstaException - if there are problems connecting to server or communicating with the server.
	 */
	public CstaGetConfigurationDataResponse GetConfigurationData(String ons, String cellDeviceGNF, String cellCarrier, String deviceModel, String deviceOS) throws CstaException {
		CstaGetConfigurationDataResponse resp = networkLink.GetConfigurationData(ons, cellDeviceGNF, cellCarrier, deviceModel, deviceOS);

		if (resp != null) {
			return resp;
		} else {
			logger.error("Error while processing getConfigurationDataResponse");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing getConfigurationDataResponse");
		}
    }
    
    public CstaCallLogResponseWithErrorCode CallLogSnapshot(String subscriber) throws CstaException {
        logger.info("Sending CallLogSnapshot request");
        CstaCallLogResponseWithErrorCode response = new CstaCallLogResponseWithErrorCode();
        Object server_response = networkLink.CallLogSnapshot(subscriber);
        
        // An internal service error is returned as result false with its code. Only an
        // unrecognised reply type raises an exception.
        if (server_response instanceof CstaCallLogSnapshotResponse) {
            response.setResult(true);
            
        } else if (server_response instanceof CstaInternalServiceErrorCode) {
            CstaInternalServiceErrorCode callLogSnapshotISEC = (CstaInternalServiceErrorCode)server_response;
            logger.error("CstaInternalServiceErrorCode: Received " + callLogSnapshotISEC.getCode());
            response.setResult(false);
            response.setError_code(callLogSnapshotISEC.getCode());
        
        } else {
            logger.error("Error while processing callLogSnapshot server reply");
            throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing callLogSnapshot server reply");
        }
        
        return response;
    }
    
    public CstaCallLogResponseWithErrorCode CallLogDelete(String subscriber, CstaCallLogDeleteList logList) throws CstaException {
        logger.info("Sending CallLogDelete request");
        CstaCallLogResponseWithErrorCode response = new CstaCallLogResponseWithErrorCode();
        Object server_response = networkLink.CallLogDelete(subscriber, logList);
        
        // The same contract as CallLogSnapshot applies: a delete response gives true, an internal
        // error gives false with its code, and anything else throws.
        if (server_response instanceof CstaCallLogDeleteResponse) {
            response.setResult(true);
            
        } else if (server_response instanceof CstaInternalServiceErrorCode) {
            CstaInternalServiceErrorCode callLogSnapshotISEC = (CstaInternalServiceErrorCode)server_response;
            logger.error("CstaInternalServiceErrorCode: Received " + callLogSnapshotISEC.getCode());
            response.setResult(false);
            response.setError_code(callLogSnapshotISEC.getCode());
        
        } else {
            logger.error("Error while processing callLogDelete server reply");
            throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing callLogDelete server reply");
		}
        
		return response;
	}

	/**
	 * Queues a received call log event for the listeners. 
	 * @param callLogEvent - instance of CstaCallLogEvent that was notified 
	 * @throws CstaException if there are problems connecting to server or communicating with the server.
	 */
	public void handleCallLogEvent(CstaCallLogEvent callLogEvent) throws CstaException {
		logger.info("Received Call Log Event");
        
		// Create an event object with all parameters
		CstaEventObject evt = new CstaEventObject(this, callLogEvent, CstaEventType.CALLLOGEVENT);

		eventsQueue.addEventToQueue(evt);

	}

	/**
	 * This event is sent when a call is offered. 
	 * @param offered - instance of CstaOfferedEvent that was notified 
	 * @throws CstaException if there are problems connecting to server or communicating with the server.
	 */
	public void handleOfferedEvent(CstaOfferedEvent offered) throws CstaException {
		// FIND THE MONITOR ON THIS DEVICE
		if (this.monitorList.containsKey(offered.getMonitorCrossRefID())) {

			CstaMonitor monitor = this.monitorList.get(offered.getMonitorCrossRefID());

			CstaConnection conn = new CstaConnection(this);
			conn.callID = offered.getOfferedConnection().getCallID();
			conn.deviceID = new CstaDeviceID(offered.getOfferedConnection().getDeviceID());
			conn.localState = offered.getLocalConnectionInfo();
			conn.cause = offered.getCause();
			conn.servicesPermitted = offered.getServicesPermitted();

			CstaCall call = new CstaCall(false);
			call.setActiveDevice(new CstaDeviceIdentifier(offered.getOfferedDevice()));

			if (offered.getCallingDevice() != null) {
				call.setCallingDevice(new CstaDeviceIdentifier(offered.getCallingDevice()));
			}
			if (offered.getCalledDevice() != null) {
				call.setCalledDevice(new CstaDeviceIdentifier(offered.getCalledDevice()));
			}

			call.setPartnerDeviceList(calculatePartnerDeviceList(monitor.fqnDn, call));

			if (offered.getAssociatedCallingDevice() != null) {
				call.setAssociatedCallingDevice(new CstaDeviceIdentifier(offered.getAssociatedCallingDevice()));
			}
			if (offered.getAssociatedCalledDevice() != null) {
				call.setAssociatedCalledDevice(new CstaDeviceIdentifier(offered.getAssociatedCalledDevice()));
			}

			conn.cstaCall = call;

			// Add the call to the monitor
			boolean newCall = monitor.updateConnection(conn);

			// Calculate indicator
			CstaEventIndicator ind = calculateIndicator(newCall, conn.localState);

			// Create an event object with all parameters
			CstaEventObject evt = new CstaEventObject(this, offered, CstaEventType.OFFERED, ind, monitor.fqnDn,
					conn.callID, monitor.getConnectionByCallID(conn.callID));

			eventsQueue.addEventToQueue(evt);
		}
	}

	/**
	 * This event is sent when a call is delivered. 
	 * @param delivered - instance of CstaDeliveredEvent that was notified 
	 * @throws CstaException if there are problems connecting to server or communicating with the server.
	 */
	public void handleDeliveredEvent(CstaDeliveredEvent delivered) throws CstaException {
		if (this.monitorList.containsKey(delivered.getMonitorCrossRefID())) {
			CstaMonitor monitor = this.monitorList.get(delivered.getMonitorCrossRefID());

			CstaConnection conn = new CstaConnection(this);
			conn.callID = delivered.getConnection().getCallID();
			conn.deviceID = new CstaDeviceID(delivered.getConnection().getDeviceID());
			conn.localState = delivered.getLocalConnectionInfo();
			conn.cause = delivered.getCause();
			conn.servicesPermitted = delivered.getServicesPermitted();

			// Calculate Partner Device
			CstaCall call = new CstaCall(false);
			call.setCallingDevice(new CstaDeviceIdentifier(delivered.getCallingDevice()));
			call.setCalledDevice(new CstaDeviceIdentifier(delivered.getCalledDevice()));
			call.setActiveDevice(new CstaDeviceIdentifier(delivered.getAlertingDevice()));
			call.setLastRedirectDevice(new CstaDeviceIdentifier(delivered.getLastRedirectionDevice()));

			call.setPartnerDeviceList(calculatePartnerDeviceList(monitor.fqnDn, call));

			if (delivered.getAssociatedCallingDevice() != null) {
				call.setAssociatedCallingDevice(new CstaDeviceIdentifier(delivered.getAssociatedCallingDevice()));
			}
			if (delivered.getAssociatedCalledDevice() != null) {
				call.setAssociatedCalledDevice(new CstaDeviceIdentifier(delivered.getAssociatedCalledDevice()));
			}

			conn.cstaCall = call;
			boolean newCall = monitor.updateConnection(conn);

			CstaEventIndicator ind = calculateIndicator(newCall, conn.localState);
			// Create an event object with all parameters
			CstaEventObject evt = new CstaEventObject(this, delivered, CstaEventType.DELIVERED, ind, monitor.fqnDn, 
					conn.callID, monitor.getConnectionByCallID(conn.callID));

			eventsQueue.addEventToQueue(evt);
		}
	}

	/**
	 * This event is sent when a connection is cleared. 
	 * @param cleared - instance of {@link CstaConnectionClearedEvent} that was notified 
	 * @throws CstaException if there are problems connecting to server or communicating with the server.
	 */
	public void handleConnectionClearedEvent(CstaConnectionClearedEvent cleared) throws CstaException {
		if (this.monitorList.containsKey(cleared.getMonitorCrossRefID())) {
			CstaMonitor monitor = this.monitorList.get(cleared.getMonitorCrossRefID());

			CstaConnection conn = new CstaConnection(this);
			conn.callID = cleared.getDroppedConnection().getCallID();
			conn.deviceID = new CstaDeviceID(cleared.getDroppedConnection().getDeviceID());
			conn.localState = cleared.getLocalConnectionInfo();
			conn.cause = cleared.getCause();
			conn.servicesPermitted = cleared.getServicesPermitted();

			CstaCall call = new CstaCall(false);
			call.setActiveDevice(new CstaDeviceIdentifier(cleared.getReleasingDevice()));

			conn.cstaCall = call;
			boolean newCall = monitor.updateConnection(conn);

			CstaEventIndicator ind = calculateIndicator(newCall, conn.localState);
			// Create an event object with all parameters
			CstaEventObject evt = new CstaEventObject(this, cleared, CstaEventType.CONNECTIONCLEARED, ind, monitor.fqnDn,
					conn.callID, monitor.getConnectionByCallID(conn.callID));

			eventsQueue.addEventToQueue(evt);
		}
	}

	/**
	 * This event is sent when a call is diverted.
	 * @param diverted - instance of CstaDivertedEvent that was notified 
	 * @throws CstaException if there are problems connecting to server or communicating with the server.
	 */
	public void handleDivertedEvent(CstaDivertedEvent diverted) throws CstaException {
		if (this.monitorList.containsKey(diverted.getMonitorCrossRefID())) {
			CstaMonitor monitor = this.monitorList.get(diverted.getMonitorCrossRefID());

			CstaConnection conn = new CstaConnection(this);
			conn.callID = diverted.getConnection().getCallID();
			conn.deviceID = new CstaDeviceID(diverted.getConnection().getDeviceID());
			conn.localState = diverted.getLocalConnectionInfo();
			conn.cause = diverted.getCause();
			conn.servicesPermitted = diverted.getServicesPermitted();

			// Calculate Call Details
			CstaCall call = new CstaCall(false);
			call.setActiveDevice(new CstaDeviceIdentifier(diverted.getDivertingDevice()));
			if (diverted.getCallingDevice() != null) {
				call.setCallingDevice(new CstaDeviceIdentifier(diverted.getCallingDevice()));
			}
			if (diverted.getCalledDevice() != null) {
				call.setCalledDevice(new CstaDeviceIdentifier(diverted.getCalledDevice()));
			}
			if (diverted.getAssociatedCallingDevice() != null) {
				call.setAssociatedCallingDevice(new CstaDeviceIdentifier(diverted.getAssociatedCallingDevice()));
			}
			if (diverted.getAssociatedCalledDevice() != null) {
				call.setAssociatedCalledDevice(new CstaDeviceIdentifier(diverted.getAssociatedCalledDevice()));
			}

			conn.cstaCall = call;
			boolean newCall = monitor.updateConnection(conn);

			CstaEventIndicator ind = calculateIndicator(newCall, conn.localState);
			// Create an event object with all parameters
			CstaEventObject evt = new CstaEventObject(this, diverted, CstaEventType.DIVERTED, ind, monitor.fqnDn, 
					conn.callID, monitor.getConnectionByCallID(conn.callID));

			eventsQueue.addEventToQueue(evt);
		}
	}

	/**
	 * This event is sent when a call is established.
	 * @param - established instance of CstaEstablishedEvent that was notified 
	 * @throws CstaException if there are problems connecting to server or communicating with the server.
	 */
	public void handleEstablishedEvent(CstaEstablishedEvent established) throws CstaException {
		if (this.monitorList.containsKey(established.getMonitorCrossRefID())) {
			CstaMonitor monitor = this.monitorList.get(established.getMonitorCrossRefID());

			CstaConnection conn = new CstaConnection(this);
			conn.callID = established.getEstablishedConnection().getCallID();
			conn.deviceID = new CstaDeviceID(established.getEstablishedConnection().getDeviceID());
			conn.localState = established.getLocalConnectionInfo();
			conn.cause = established.getCause();
			conn.servicesPermitted = established.getServicesPermitted();

			CstaCall call = new CstaCall(false);
			call.setCallingDevice(new CstaDeviceIdentifier(established.getCallingDevice()));
			call.setCalledDevice(new CstaDeviceIdentifier(established.getCalledDevice()));
			call.setActiveDevice(new CstaDeviceIdentifier(established.getAnsweringDevice()));
			call.setLastRedirectDevice(new CstaDeviceIdentifier(established.getLastRedirectionDevice()));

			call.setPartnerDeviceList(calculatePartnerDeviceList(monitor.fqnDn, call));

			if (established.getAssociatedCallingDevice() != null) {
				call.setAssociatedCallingDevice(new CstaDeviceIdentifier(established.getAssociatedCallingDevice()));
			}
			if (established.getAssociatedCalledDevice() != null) {
				call.setAssociatedCalledDevice(new CstaDeviceIdentifier(established.getAssociatedCalledDevice()));
			}

			conn.cstaCall = call;
			boolean newCall = monitor.updateConnection(conn);

			CstaEventIndicator ind = calculateIndicator(newCall, conn.localState);
			// Create an event object with all parameters
			CstaEventObject evt = new CstaEventObject(this, established, CstaEventType.ESTABLISHED, ind,
					monitor.fqnDn, conn.callID, monitor.getConnectionByCallID(conn.callID));

			eventsQueue.addEventToQueue(evt);

		}
	}

	/**
	 * This event is sent when a call is held.
	 * @param - held instance of CstaHeldEvent that was notified 
	 * @throws CstaException if there are problems connecting to server or communicating with the server.
	 */
	public void handleHeldEvent(CstaHeldEvent held) throws CstaException {
		if (this.monitorList.containsKey(held.getMonitorCrossRefID())) {
			CstaMonitor monitor = this.monitorList.get(held.getMonitorCrossRefID());

			CstaConnection conn = new CstaConnection(this);
			conn.callID = held.getHeldConnection().getCallID();
			conn.deviceID = new CstaDeviceID(held.getHeldConnection().getDeviceID());
			conn.localState = held.getLocalConnectionInfo();
			conn.cause = held.getCause();
			conn.servicesPermitted = held.getServicesPermitted();

			if (held.getExtensions() != null) {
				if (held.getExtensions().getPrivateData() != null) {
					if (held.getExtensions().getPrivateData().getCstaPrivate() != null) {
						conn.relatedCLD = held.getExtensions().getPrivateData().getCstaPrivate().getRelatedCLD();
					}
				}
			}

			CstaCall call = new CstaCall(false);
			call.setActiveDevice(new CstaDeviceIdentifier(held.getHoldingDevice()));
			conn.cstaCall = call;
			boolean newCall = monitor.updateConnection(conn);

			CstaEventIndicator ind = calculateIndicator(newCall, conn.localState);
			// Create an event object with all parameters
			CstaEventObject evt = new CstaEventObject(this, held, CstaEventType.HELD, ind, monitor.fqnDn, 
					conn.callID, monitor.getConnectionByCallID(conn.callID));

			eventsQueue.addEventToQueue(evt);
		}
	}

	/**
	 * This event is sent when a call is retrieved.
	 * @param - retrieved instance of CstaRetrievedEvent that was notified 
	 * @throws CstaException if there are problems connecting to server or communicating with the server.
	 */
	public void handleRetrievedEvent(CstaRetrievedEvent retrieved) throws CstaException {
		if (this.monitorList.containsKey(retrieved.getMonitorCrossRefID())) {
			CstaMonitor monitor = this.monitorList.get(retrieved.getMonitorCrossRefID());

			CstaConnection conn = new CstaConnection(this);
			conn.callID = retrieved.getRetrievedConnection().getCallID();
			conn.deviceID = new CstaDeviceID(retrieved.getRetrievedConnection().getDeviceID());
			conn.localState = retrieved.getLocalConnectionInfo();
			conn.cause = retrieved.getCause();
			conn.servicesPermitted = retrieved.getServicesPermitted();

			if (retrieved.getExtensions() != null) {
				if (retrieved.getExtensions().getPrivateData() != null) {
					if (retrieved.getExtensions().getPrivateData().getCstaPrivate() != null) {
						conn.relatedCLD = retrieved.getExtensions().getPrivateData().getCstaPrivate().getRelatedCLD();
					}
				}
			}

			CstaCall call = new CstaCall(false);
			call.setActiveDevice(new CstaDeviceIdentifier(retrieved.getRetrievingDevice()));
			conn.cstaCall = call;
			boolean newCall = monitor.updateConnection(conn);

			CstaEventIndicator ind = calculateIndicator(newCall, conn.localState);
			// Create an event object with all parameters
			CstaEventObject evt = new CstaEventObject(this, retrieved, CstaEventType.RETRIEVED, ind, monitor.fqnDn, 
					conn.callID, monitor.getConnectionByCallID(conn.callID));

			eventsQueue.addEventToQueue(evt);
		}
	}

	/**
	 * This event is sent when a service has been initiated.
	 * @param - initiated instance of CstaServiceInitiatedEvent that was notified 
	 * @throws CstaException if there are problems connecting to server or communicating with the server.
	 */
	public void handleServiceInitiatedEvent(CstaServiceInitiatedEvent initiated) throws CstaException {
		if (this.monitorList.containsKey(initiated.getMonitorCrossRefID())) {
			CstaMonitor monitor = this.monitorList.get(initiated.getMonitorCrossRefID());

			CstaConnection conn = new CstaConnection(this);
			conn.callID = initiated.getServiceInitiatedConnection().getCallID();
			conn.deviceID = new CstaDeviceID(initiated.getServiceInitiatedConnection().getDeviceID());
			conn.localState = initiated.getLocalConnectionInfo();
			conn.cause = initiated.getCause();
			conn.servicesPermitted = initiated.getServicesPermitted();

			CstaCall call = new CstaCall(false);
			call.setActiveDevice(new CstaDeviceIdentifier(initiated.getInitiatingDevice()));

			if (initiated.getAssociatedCallingDevice() != null) {
				call.setAssociatedCallingDevice(new CstaDeviceIdentifier(initiated.getAssociatedCallingDevice()));
			}

			conn.cstaCall = call;

			// Add the call to the monitor
			boolean newCall = monitor.updateConnection(conn);

			CstaEventIndicator ind = calculateIndicator(newCall, conn.localState);
			// Create an event object with all parameters
			CstaEventObject evt = new CstaEventObject(this, initiated, CstaEventType.SERVICEINITIATED, ind, 
					monitor.fqnDn, conn.callID, monitor.getConnectionByCallID(conn.callID));

			eventsQueue.addEventToQueue(evt);

		}
	}

	/**
	 * This event is sent when a call is originated.
	 * @param - originated instance of CstaOriginatedEvent that was notified 
	 * @throws CstaException if there are problems connecting to server or communicating with the server.
	 */
	public void handleOriginatedEvent(CstaOriginatedEvent originated) throws CstaException {
		if (this.monitorList.containsKey(originated.getMonitorCrossRefID())) {
			CstaMonitor monitor = this.monitorList.get(originated.getMonitorCrossRefID());

			CstaConnection conn = new CstaConnection(this);
			conn.callID = originated.getOriginatedConnection().getCallID();
			conn.deviceID = new CstaDeviceID(originated.getOriginatedConnection().getDeviceID());
			conn.localState = originated.getLocalConnectionInfo();
			conn.cause = originated.getCause();
			conn.servicesPermitted = originated.getServicesPermitted();

			CstaCall call = new CstaCall(false);
			call.setCallingDevice(new CstaDeviceIdentifier(originated.getCallingDevice()));
			call.setCalledDevice(new CstaDeviceIdentifier(originated.getCalledDevice()));

			// The partner of an originated call is always the called device.
			ArrayList<CstaDeviceIdentifier> partnerList = new ArrayList<CstaDeviceIdentifier>();
			partnerList.add(call.getCalledDevice());
			call.setPartnerDeviceList(partnerList);


			if (originated.getAssociatedCallingDevice() != null) {
				call.setAssociatedCallingDevice(new CstaDeviceIdentifier(originated.getAssociatedCallingDevice()));
			}
			if (originated.getAssociatedCalledDevice() != null) {
				call.setAssociatedCalledDevice(new CstaDeviceIdentifier(originated.getAssociatedCalledDevice()));
			}

			conn.cstaCall = call;

			// Add the call to the monitor
			boolean newCall = monitor.updateConnection(conn);

			CstaEventIndicator ind = calculateIndicator(newCall, conn.localState);
			// Create an event object with all parameters
			CstaEventObject evt = new CstaEventObject(this, originated, CstaEventType.ORIGINATED, ind, 
					monitor.fqnDn, conn.callID, monitor.getConnectionByCallID(conn.callID));

			eventsQueue.addEventToQueue(evt);
		}
	}

	/**
	 * This event is sent when an attempt to obtain connection is failed.
	 * @param - failed instance of CstaFailedEvent that was notified 
	 * @throws CstaException if there are problems connecting to server or communicating with the server.
	 */
	public void handleFailedEvent(CstaFailedEvent failed) throws CstaException {
		if (this.monitorList.containsKey(failed.getMonitorCrossRefID())) {

			CstaMonitor monitor = this.monitorList.get(failed.getMonitorCrossRefID());

			CstaConnection conn = new CstaConnection(this);
			conn.callID = failed.getFailedConnection().getCallID();
			conn.deviceID = new CstaDeviceID(failed.getFailedConnection().getDeviceID());
			conn.localState = failed.getLocalConnectionInfo();
			conn.cause = failed.getCause();
			conn.servicesPermitted = failed.getServicesPermitted();

			CstaCall cstaCall = new CstaCall(false);
			if (failed.getFailingDevice() != null)
				cstaCall.setActiveDevice(new CstaDeviceIdentifier(failed.getFailingDevice()));
			if (failed.getCallingDevice() != null)
				cstaCall.setCallingDevice(new CstaDeviceIdentifier(failed.getCallingDevice()));
			if (failed.getCalledDevice() != null)
				cstaCall.setCalledDevice(new CstaDeviceIdentifier(failed.getCalledDevice()));
			if (failed.getAssociatedCallingDevice() != null)
				cstaCall.setAssociatedCallingDevice(new CstaDeviceIdentifier(failed.getAssociatedCallingDevice()));
			if (failed.getAssociatedCalledDevice() != null)
				cstaCall.setAssociatedCalledDevice(new CstaDeviceIdentifier(failed.getAssociatedCalledDevice()));
			conn.cstaCall = cstaCall;

			// Add the call to the monitor
			boolean newCall = monitor.updateConnection(conn);

			CstaEventIndicator ind = calculateIndicator(newCall, conn.localState);
			// Create an event object with all parameters
			CstaEventObject evt = new CstaEventObject(this, failed, CstaEventType.FAILED, ind, monitor.fqnDn, 
					conn.callID, monitor.getConnectionByCallID(conn.callID));

			eventsQueue.addEventToQueue(evt);
		}
	}

	/**
	 * This event is sent when an outbound call has reached the network.
	 * @param - networkReached instance of CstaNetworkReachedEvent that was notified 
	 * @throws CstaException if there are problems connecting to server or communicating with the server.
	 */
	public void handleNetworkReachedEvent(CstaNetworkReachedEvent networkReached) throws CstaException {
		if (this.monitorList.containsKey(networkReached.getMonitorCrossRefID())) {
			CstaMonitor monitor = this.monitorList.get(networkReached.getMonitorCrossRefID());

			CstaConnection conn = new CstaConnection(this);
			conn.callID = networkReached.getoutBoundConnection().getCallID();
			conn.deviceID = new CstaDeviceID(networkReached.getoutBoundConnection().getDeviceID());
			conn.localState = networkReached.getLocalConnectionInfo();
			conn.cause = networkReached.getCause();
			conn.servicesPermitted = networkReached.getServicesPermitted();

			CstaCall call = new CstaCall(false);
			call.setCallingDevice(new CstaDeviceIdentifier(networkReached.getCallingDevice()));
			call.setCalledDevice(new CstaDeviceIdentifier(networkReached.getCalledDevice()));
			call.setLastRedirectDevice(new CstaDeviceIdentifier(networkReached.getLastRedirectionDevice()));

			if (networkReached.getAssociatedCallingDevice() != null) {
				call.setAssociatedCallingDevice(new CstaDeviceIdentifier(networkReached.getAssociatedCallingDevice()));
			}

			conn.cstaCall = call;

			// Add the call to the monitor
			boolean newCall = monitor.updateConnection(conn);

			CstaEventIndicator ind = calculateIndicator(newCall, conn.localState);
			// Create an event object with all parameters
			CstaEventObject evt = new CstaEventObject(this, networkReached, CstaEventType.NETWORKREACHED, ind, 
					monitor.fqnDn, conn.callID, monitor.getConnectionByCallID(conn.callID));

			eventsQueue.addEventToQueue(evt);
		}
	}

	/**
	 * This event is sent when a call is queued
	 * @param - queued instance of CstaQueuedEvent that was notified.
	 * @throws CstaException if there are problems connecting to server or communicating with the server.
	 */
	public void handleQueuedEvent(CstaQueuedEvent queued) throws CstaException {
		if (this.monitorList.containsKey(queued.getMonitorCrossRefID())) {
			CstaMonitor monitor = this.monitorList.get(queued.getMonitorCrossRefID());

			CstaConnection conn = new CstaConnection(this);
			conn.callID = queued.getQueuedConnection().getCallID();
			conn.deviceID = new CstaDeviceID(queued.getQueuedConnection().getDeviceID());
			conn.localState = queued.getLocalConnectionInfo();
			conn.cause = queued.getCause();
			conn.servicesPermitted = queued.getServicesPermitted();

			CstaCall call = new CstaCall(false);
			call.setCallingDevice(new CstaDeviceIdentifier(queued.getCallingDevice()));
			call.setCalledDevice(new CstaDeviceIdentifier(queued.getCalledDevice()));
			call.setActiveDevice(new CstaDeviceIdentifier(queued.getQueue()));
			call.setLastRedirectDevice(new CstaDeviceIdentifier(queued.getLastRedirectionDevice()));

			call.setPartnerDeviceList(calculatePartnerDeviceList(monitor.fqnDn, call));

			if (queued.getAssociatedCallingDevice() != null) {
				call.setAssociatedCallingDevice(new CstaDeviceIdentifier(queued.getAssociatedCallingDevice()));
			}
			if (queued.getAssociatedCalledDevice() != null) {
				call.setAssociatedCalledDevice(new CstaDeviceIdentifier(queued.getAssociatedCalledDevice()));
			}

			conn.cstaCall = call;

			// Add the call to the monitor
			boolean newCall = monitor.updateConnection(conn);

			CstaEventIndicator ind = calculateIndicator(newCall, conn.localState);
			// Create an event object with all parameters
			CstaEventObject evt = new CstaEventObject(this, queued, CstaEventType.QUEUED, ind, monitor.fqnDn, 
					conn.callID, monitor.getConnectionByCallID(conn.callID));

			eventsQueue.addEventToQueue(evt);
		}
	}

	/**
	 * This event is sent when a call is transfered. The old calls are marked
	 * as cleared on the monitor and the new connection of the monitored device
	 * is added.
	 * @param transferred instance of CstaTransferedEvent that was notified.
	 * @throws CstaException if there are problems connecting to server or communicating with the server.
	 */
	public void handleTransferedEvent(CstaTransferedEvent transferred) throws CstaException {
		if (this.monitorList.containsKey(transferred.getMonitorCrossRefID())) {
			CstaMonitor monitor = this.monitorList.get(transferred.getMonitorCrossRefID());

			String primaryOldCallID = null;
			String secondaryOldCallID = null;
			String newCallID = null;

			// Primary Old Call
			CstaConnection primaryConn = new CstaConnection(this);
			primaryConn.callID = transferred.getPrimaryOldCall().getCallID();
			primaryConn.deviceID = new CstaDeviceID(transferred.getPrimaryOldCall().getDeviceID());
			// In a transfer the primary old call is always marked NULL. updateConnection then
			// treats it as cleared on the monitor, and the old call ID is still reported in the
			// event as primaryOldCallID.
			primaryConn.localState = CstaLocalConnectionInfo.NULL;
			primaryConn.cause = transferred.getCause();
			primaryConn.servicesPermitted = transferred.getServicesPermitted();
			monitor.updateConnection(primaryConn);
			primaryOldCallID = primaryConn.callID;

			// Secondary Old Call
			if (transferred.getSecondaryOldCall() != null) {
				CstaConnection secondaryConn = new CstaConnection(this);
				secondaryConn.callID = transferred.getSecondaryOldCall().getCallID();
				secondaryConn.deviceID = new CstaDeviceID(transferred.getSecondaryOldCall().getDeviceID());
				// The secondary old call takes the event's local connection info instead of being
				// forced to NULL, unlike the conference handler, which forces both old calls to
				// NULL.
				secondaryConn.localState = transferred.getLocalConnectionInfo();
				secondaryConn.cause = transferred.getCause();
				secondaryConn.servicesPermitted = transferred.getServicesPermitted();
				monitor.updateConnection(secondaryConn);
				secondaryOldCallID = secondaryConn.callID;
			}
			// The new connection of the monitored device is added whether or not there is a
			// secondary old call.
			{
				List<CstaConnectionListItem> list = transferred.getTransferredConnections().getConnectionListItem();

				if (list != null) {
					Iterator<CstaConnectionListItem> iterator = list.iterator();
					CstaConnectionListItem item;

					while (iterator.hasNext()) {
						item = iterator.next();
						if (item != null && item.getNewConnection() != null) {

							try {

								CstaConnection newConn = new CstaConnection(this);
								newConn.callID = item.getNewConnection().getCallID();
								newConn.deviceID = new CstaDeviceID(item.getNewConnection().getDeviceID());
								newConn.cause = transferred.getCause();
								newConn.servicesPermitted = transferred.getServicesPermitted();
								newConn.localState = transferred.getLocalConnectionInfo();

								CstaCall call = new CstaCall(false);
								call.setActiveDevice(new CstaDeviceIdentifier(transferred.getTransferringDevice()));
								call.setTransferredToDevice(new CstaDeviceIdentifier(transferred.getTransferredToDevice()));
								// The partner list is built from the whole transferred connection
								// list, so every other party in the transfer is a partner of the
								// monitored device.
								call.setPartnerDeviceList(calculatePartnerDeviceList(monitor.fqnDn, list));

								// Only the new connection that belongs to the monitored device is
								// stored. The loop stops at the first match, so with several
								// matching items only the first is used.
								if (newConn.deviceID.fqnDn.equals(monitor.fqnDn)) {
									// If the monitored device is the transferred-to device, it
									// becomes the called party and the partner becomes the calling
									// party. Otherwise the monitored device is taken as the
									// caller. The associated NID goes to the matching associated
									// calling or called side.
									if (monitor.fqnDn.equals(call.getTransferredToDevice().fqnDn)) {
										// getPartnerDevice is read from the partner list set just
										// above, so the partner list has to be set before these
										// assignments.
										call.setCallingDevice(call.getPartnerDevice());
										call.setCalledDevice(new CstaDeviceIdentifier(monitor.fqnDn));
										if (item.getAssociatedNID() != null) {
											call.setAssociatedCallingDevice(new CstaDeviceIdentifier(item.getAssociatedNID()));
										}
									} else {
										call.setCallingDevice(new CstaDeviceIdentifier(monitor.fqnDn));
										call.setCalledDevice(call.getPartnerDevice());
										if (item.getAssociatedNID() != null) {
											call.setAssociatedCalledDevice(new CstaDeviceIdentifier(item.getAssociatedNID()));
										}
									}
									newConn.cstaCall = call;
									monitor.updateConnection(newConn);

									newCallID = newConn.callID;
									break;
								}

							} catch (Exception e) {
								logger.warn("Wrong DeviceID or CallID in New Connection.");
							}

						}
					}
				}
			}

			// Adding the Transfer Event to the Queue
			CstaEventObject evt = new CstaEventObject(this, transferred, CstaEventType.TRANSFERRED,
					CstaEventIndicator.ConnectionNumberChanged, monitor.fqnDn, newCallID, primaryOldCallID,
					secondaryOldCallID, monitor.getConnectionByCallID(newCallID));

			eventsQueue.addEventToQueue(evt);
		}
	}

	/**
	 * This event is sent when calls are conferenced. The old calls are marked
	 * as cleared on the monitor and the new connection of the monitored device
	 * is added.
	 * @param conf - instance of CstaConferencedEvent that was notified.
	 * @throws CstaException if there are problems connecting to server or communicating with the server.
	 */
	public void handleConferencedEvent(CstaConferencedEvent conf) throws CstaException {
		if (this.monitorList.containsKey(conf.getMonitorCrossRefID())) {
			// find the monitor on this device
			CstaMonitor monitor = this.monitorList.get(conf.getMonitorCrossRefID());

			String primaryOldCallID = null;
			String secondaryOldCallID = null;
			String newCallID = null;

			// Primary Old Call
			CstaConnection primaryConn = new CstaConnection(this);
			primaryConn.callID = conf.getPrimaryOldCall().getCallID();
			primaryConn.deviceID = new CstaDeviceID(conf.getPrimaryOldCall().getDeviceID());
			primaryConn.localState = CstaLocalConnectionInfo.NULL;
			primaryConn.cause = conf.getCause();
			primaryConn.servicesPermitted = conf.getServicesPermitted();
			monitor.updateConnection(primaryConn);
			primaryOldCallID = primaryConn.callID;

			// Secondary Old Call
			if (conf.getSecondaryOldCall() != null) {
				CstaConnection secondaryConn = new CstaConnection(this);
				secondaryConn.callID = conf.getSecondaryOldCall().getCallID();
				secondaryConn.deviceID = new CstaDeviceID(conf.getSecondaryOldCall().getDeviceID());
				// Both old calls of a conference are forced to NULL, so updateConnection treats
				// each as cleared before the conferenced connection is added.
				secondaryConn.localState = CstaLocalConnectionInfo.NULL;
				secondaryConn.cause = conf.getCause();
				secondaryConn.servicesPermitted = conf.getServicesPermitted();
				monitor.updateConnection(secondaryConn);
				secondaryOldCallID = secondaryConn.callID;
			}

			List<CstaConnectionListItem> list = conf.getConferenceConnections().getConnectionListItem();

			if (list != null) {
				Iterator<CstaConnectionListItem> iterator = list.iterator();
				CstaConnectionListItem item;

				while (iterator.hasNext()) {
					item = iterator.next();
					if (item != null && item.getNewConnection() != null) {

						CstaConnection newConn = new CstaConnection(this);
						newConn.callID = item.getNewConnection().getCallID();
						newConn.deviceID = new CstaDeviceID(item.getNewConnection().getDeviceID());
						newConn.cause = conf.getCause();
						newConn.servicesPermitted = conf.getServicesPermitted();
						newConn.localState = conf.getLocalConnectionInfo();

						CstaCall call = new CstaCall(false);
						call.setActiveDevice(new CstaDeviceIdentifier(conf.getConferencingDevice()));
						call.setAddedParty(new CstaDeviceIdentifier(conf.getAddedParty()));
						// The partner list is built from all conference connections other than the
						// monitored device, so it can hold several partners.
						call.setPartnerDeviceList(calculatePartnerDeviceList(monitor.fqnDn, list));

						if (item.getAssociatedNID() != null) {
							call.setAssociatedCalledDevice(new CstaDeviceIdentifier(item.getAssociatedNID()));
						}

						newConn.cstaCall = call;

						// Only the conference connection of the monitored device is stored on the
						// monitor. Connections of other parties only feed the partner list. The
						// first match ends the loop.
						if (newConn.deviceID.fqnDn.equals(monitor.fqnDn)) {
							monitor.updateConnection(newConn);
							newCallID = newConn.callID;
							break;
						}
					}
				}

			}

			// Adding the CONFERENCED Event to the Queue
			CstaEventObject evt = new CstaEventObject(this, conf, CstaEventType.CONFERENCED,
					CstaEventIndicator.ConnectionNumberChanged, monitor.fqnDn, newCallID, primaryOldCallID,
					secondaryOldCallID, monitor.getConnectionByCallID(newCallID));

			eventsQueue.addEventToQueue(evt);
		}
	}

	/**
	 * This event is sent when the Forward Data on a device changes
	 * @param - forward instance of CstaForwardingEvent that was notified
	 * @throws CstaException if there are problems connecting to server or communicating with the server.
	 */
	public void handleForwardingEvent(CstaForwardingEvent forward) throws CstaException {
		if (this.monitorList.containsKey(forward.getMonitorCrossRefID())) {
			CstaMonitor m = this.monitorList.get(forward.getMonitorCrossRefID());

			CstaDevice device = this.deviceList.get(m.fqnDn);

			// A forwarding event without a forwarding type is dropped with no device update and no
			// queued event.
			if (forward.getForwardingType() == null) {
				logger.debug("ForwardingType is missing.");
				return;
			}

			CstaForwardingData data = new CstaForwardingData(forward.getForwardingType());
			data.setForwardStatus(forward.getForwardStatus());

			// If the ForwardDn is null or empty length then the forwarding is removed
			if (forward.getForwardTo() != null && (forward.getForwardTo().length() != 0)) {
				data.setForwardDn(forward.getForwardTo());
				device.setForwardingData(data);
				logger.debug("Forwarding service is updated: serviceID=" + device.fqnDn + ";ForwardingType="
						+ data.getForwardingType().name() + ";ForwardStatus=" + data.isForwardStatus() + ";ForwardTo="
						+ data.getForwardDn());

			} else {
				// ForwardTo is null or unspecified length - forwarding is removed
				device.removeForwarding(forward.getForwardingType());
				logger.debug("Forwarding service is removed: serviceID=" + device.fqnDn + ";ForwardingType="
						+ data.getForwardingType().name() + ";ForwardStatus=" + data.isForwardStatus());
			}

			this.deviceList.put(device.fqnDn, device);

			// Create an event object with all parameters
			CstaEventObject evt = new CstaEventObject(this, forward, CstaEventType.FORWARDING, 
					CstaEventIndicator.LogicalDeviceChanged, m.fqnDn);

			eventsQueue.addEventToQueue(evt);
		}
	}

	/**
	 * This event is sent when the Do Not Disturb status of a device changes
	 * @param - dnd instance of CstaDoNotDisturb event that was notified
	 * @throws CstaException if there are problems connecting to server or communicating with the server.
	 */
	public void handleDoNotDisturbEvent(CstaDoNotDisturbEvent dnd) throws CstaException {
		if (this.monitorList.containsKey(dnd.getMonitorCrossRefID())) {
			logger.debug("Entered handleDoNotDisturbEvent handler");
			CstaMonitor m = this.monitorList.get(dnd.getMonitorCrossRefID());
			CstaDevice device = this.deviceList.get(m.fqnDn);

			device.setDoNotDisturbStatus(dnd.isDoNotDisturbOn());
			// If possible get DND Resume
			if (dnd.getExtensions() != null) {
				// The resume value is taken only when it is present and greater than zero. 0 or a
				// negative value leaves the stored snooze duration as it was.
				if (dnd.getExtensions().getPrivateData().getCstaPrivate().getDNDResume() != null) {
					if (dnd.getExtensions().getPrivateData().getCstaPrivate().getDNDResume().intValue() > 0) {
						logger.debug("handleDoNotDisturbEvent: DNDResume is present="
								+ dnd.getExtensions().getPrivateData().getCstaPrivate().getDNDResume());
						device.setDNDSnoozeDuration(dnd.getExtensions().getPrivateData().getCstaPrivate().getDNDResume());
					}
				}
			}

			// This runs after the resume value is read, so when DND is off the duration always
			// ends up as -1, whatever the extension carried.
			if (dnd.isDoNotDisturbOn() == false) {
				// Reset do not disturb resume if the DND is removed
				device.setDNDSnoozeDuration(-1);
			}

			this.deviceList.put(device.fqnDn, device);

			// Create an event object with all parameters
			CstaEventObject evt = new CstaEventObject(this, dnd, CstaEventType.DONOTDISTURB, 
					CstaEventIndicator.LogicalDeviceChanged, m.fqnDn);

			eventsQueue.addEventToQueue(evt);
		}
	}

	/**
	 * This event is sent when the message waiting status of a device changes
	 * @param - mwe instance of CstaMessageWaitingEvent that was notified
	 * @throws CstaException if there are problems connecting to server or communicating with the server.
	 */
	public void handleMessageWaitingEvent(CstaMessageWaitingEvent mwe) throws CstaException {
		if (this.monitorList.containsKey(mwe.getMonitorCrossRefID())) {
			CstaMonitor m = this.monitorList.get(mwe.getMonitorCrossRefID());
			CstaDevice device = this.deviceList.get(m.fqnDn);

			CstaDeviceIdentifier id = new CstaDeviceIdentifier(mwe.getTargetDevice());
			// Message waiting is updated only when the target device is the monitored device. The
			// event is queued either way. Objects.equals allows a null fqnDn on either side.
			if (Objects.equals(id.fqnDn, device.fqnDn)) {
				device.setMessageWaitingOn(mwe.isMessageWaitingOn());
				this.deviceList.put(device.fqnDn, device);
			}

			// Create an event object with all parameters
			CstaEventObject evt = new CstaEventObject(this, mwe, CstaEventType.MESSAGEWAITING,
					CstaEventIndicator.PhysicalDeviceChanged, device.fqnDn);

			eventsQueue.addEventToQueue(evt);
		}

	}

	/**
	 * This event is sent when a device goes out of service
	 * @param - outOfService instance of CstaOutOfServiceEvent event that was notified
	 * @throws CstaException if there are problems connecting to server or communicating with the server.
	 */
	public void handleOutOfServiceEvent(CstaOutOfServiceEvent outOfService) throws CstaException {
		if (this.monitorList.containsKey(outOfService.getMonitorCrossRefID())) {
			CstaMonitor m = this.monitorList.get(outOfService.getMonitorCrossRefID());

			CstaDevice device = this.deviceList.get(m.fqnDn);

			device.setInService(false);
			this.deviceList.put(device.fqnDn, device);

			// Create an event object with all parameters
			CstaEventObject evt = new CstaEventObject(this, outOfService, CstaEventType.OUTOFSERVICE,
					CstaEventIndicator.LogicalDeviceChanged, device.fqnDn);

			eventsQueue.addEventToQueue(evt);
		}

	}

	/**
	 * This event is sent when a device is back in service
	 * @param - backInService instance of CstaBackInServiceEvent that was notified
	 * @throws CstaException if there are problems connecting to server or communicating with the server.
	 */
	public void handleBackInServiceEvent(CstaBackInServiceEvent backInService) throws CstaException {
		if (this.monitorList.containsKey(backInService.getMonitorCrossRefID())) {
			CstaMonitor m = this.monitorList.get(backInService.getMonitorCrossRefID());
			CstaDevice device = this.deviceList.get(m.fqnDn);

			device.setInService(true);
			this.deviceList.put(device.fqnDn, device);

			// Create an event object with all parameters
			CstaEventObject evt = new CstaEventObject(this, backInService, CstaEventType.BACKINSERVICE, 
					CstaEventIndicator.LogicalDeviceChanged, device.fqnDn);

			eventsQueue.addEventToQueue(evt);
		}
	}

	/**
	 * Notifies new call information associated to an existing call.
	 * @param - callInfo instance of CstaCallInformationEvent that was notified
	 * @throws CstaException if the connection is not known on the monitor.
	 */
	public void handleCallInformationEvent(CstaCallInformationEvent callInfo) throws CstaException {
		if (this.monitorList.containsKey(callInfo.getMonitorCrossRefID())) {
			CstaMonitor monitor = this.monitorList.get(callInfo.getMonitorCrossRefID());

			CstaConnection conn = new CstaConnection(this);
			conn.callID = callInfo.getConnection().getCallID();
			conn.deviceID = new CstaDeviceID(callInfo.getConnection().getDeviceID());
			conn.servicesPermitted = callInfo.getServicesPermitted();

			// Verify conn has already existed
			CstaConnection existConn = monitor.getConnectionByCallID(conn.callID);
			if (existConn == null) {
				throw new CstaException(CstaErrorCause.OperationFailure, "Unexpected CallInformation event");
			}
			// The event carries no local state, so the existing state is copied over. Without
			// this, updateConnection would store a null state.
			conn.localState = existConn.localState;

			CstaCall call = new CstaCall(false);
			call.setActiveDevice(new CstaDeviceIdentifier(callInfo.getDevice()));
			conn.cstaCall = call;
			boolean newCall = monitor.updateConnection(conn);

			CstaEventIndicator ind = calculateIndicator(newCall, conn.localState);

			// Create an event object with all parameters
			CstaEventObject evt = new CstaEventObject(this, callInfo, CstaEventType.CALLINFORMATION, ind, monitor.fqnDn, 
					conn.callID, monitor.getConnectionByCallID(conn.callID));

			eventsQueue.addEventToQueue(evt);
		}
	}

	/**
	 * Queues a SwitchingFunctionDevices event for the listeners if it carries a segment ID.
	 * @param switchingFunctionDevices the received event.
	 * @throws CstaException if there are problems connecting to server or communicating with the server.
	 */
	public void handleSwitchingFunctionDevices(CstaSwitchingFunctionDevices switchingFunctionDevices) throws CstaException {
		// Only segments carrying a segment ID are queued. Others are dropped silently.
		if (switchingFunctionDevices.getSegmentID() != null) {
			// Create an event object with all parameters
			CstaEventObject evt = new CstaEventObject(this, switchingFunctionDevices, CstaEventType.SWITCHINGFUNCTIONDEVICES);
			eventsQueue.addEventToQueue(evt);
		}
	}

	/**
	 * Add a {@link CstaEventListener} to the list of listeners to
	 * receive/process notification of an event.
	 * @param listener An instance of CstaEventListener
	 */
	public void addListener(CstaEventListener listener) {
		eventsQueue.addEventsListener(listener);
	}

	/**
	 * Remove a {@link CstaEventListener} to the list of listeners to stop
	 * receiving/processing notification of an event.
	 * @param listener instance of CstaEventListener
	 */
	public void removeListener(CstaEventListener listener) {
		eventsQueue.removeEventsListener(listener);
	}

	/**
	 * Get the monitor of a device.
	 * @param serviceID The fully qualified device name for a given monitor.
	 * @return CstaMonitor the monitor of the device, or null if it is not monitored.
	 */
	public CstaMonitor getCstaMonitorByServiceID(String serviceID) {
		String monitoredCrossRefId = null;
		CstaMonitor monitored = null;
		if (this.monitor_maps.containsKey(serviceID)) {
			monitoredCrossRefId = this.monitor_maps.get(serviceID);
		}

		if (monitoredCrossRefId != null && monitoredCrossRefId.length() > 0) {
			if (this.monitorList.containsKey(monitoredCrossRefId)) {
				monitored = this.monitorList.get(monitoredCrossRefId);
			}
		}

		return monitored;
	}

	// Calculate the PARTNERDEVICE for this call based on the callingDevice
	private ArrayList<CstaDeviceIdentifier> calculatePartnerDeviceList(String myDn, CstaCall call) {
		// The partner list always holds exactly one entry. When the monitored device is the
		// calling device, the partner is the active device (the alerting, answering or queue
		// device set by the caller). Otherwise the partner is the calling device.
		ArrayList<CstaDeviceIdentifier> partnerList = new ArrayList<CstaDeviceIdentifier>();
		CstaDeviceIdentifier callingDevice = call.getCallingDevice();
		// handleOfferedEvent sets the calling device only when present; without one, the partner
		// is the unknown (null) calling device.
		if (callingDevice != null && myDn.equals(callingDevice.fqnDn)) {
			partnerList.add(call.getActiveDevice());
		} else {
			partnerList.add(callingDevice);
		}
		return partnerList;
	}

	// Reconstruct partner device 
	private ArrayList<CstaDeviceIdentifier> calculatePartnerDeviceList(String myDn, List<CstaConnectionListItem> list) {
		// The partner list is rebuilt from the connection list carried by a transfer or
		// conference. Every new connection whose device ID differs from myDn adds its endpoint.
		// With three list items of which one belongs to myDn, the result has two partners.
		Iterator<CstaConnectionListItem> iterator = list.iterator();
		ArrayList<CstaDeviceIdentifier> partnerList = new ArrayList<CstaDeviceIdentifier>();
		CstaConnectionListItem item;
		while (iterator.hasNext()) {
			item = iterator.next();
			if (item != null && item.getNewConnection() != null) {
				// The comparison is against the raw device ID string of the new connection, not a
				// parsed fqnDn. An entry for the monitored device therefore drops out only when
				// that string equals myDn exactly.
				if (!item.getNewConnection().getDeviceID().equals(myDn)) {
					partnerList.add(new CstaDeviceIdentifier(item.getEndpoint()));
				}
			}
		}
		return partnerList;
	}

	// Calculates the indicator for this event
	private CstaEventIndicator calculateIndicator(boolean newCall, CstaLocalConnectionInfo state) {
		// The indicator defaults to ConnectionStatusChanged, meaning the set of connections is
		// unchanged and only a state changed.
		CstaEventIndicator ind = CstaEventIndicator.ConnectionStatusChanged;
		// ConnectionNumberChanged is used when updateConnection reports a new call, or when the
		// local state is NULL, which the handlers treat as a dropped connection. In both cases the
		// number of connections on the monitor changes. For example, newCall=false with state NULL
		// gives ConnectionNumberChanged, while newCall=false with any other state gives
		// ConnectionStatusChanged.
		if (newCall || state == CstaLocalConnectionInfo.NULL) {
			// This is any new call or a call that has been dropped
			ind = CstaEventIndicator.ConnectionNumberChanged;
		}
		return ind;
	}

	public void sendEventListenerNotification(CstaEventObject evt) {
		eventsQueue.addEventToQueue(evt);
	}

	/**
	 * Registers a routing service for the device. If the returned register ID
	 * is not known yet, a new CstaRouteService is stored.
	 * @param fqnDn fully qualified DN of the routing device.
	 * @return routeService - the route service registered under the returned ID.
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 */
	public CstaRouteService RouteRegister(String fqnDn) throws CstaException {

		String regID = "VOID";

		try {
			// Sending register request
			CstaRouteRegisterResponse response = this.networkLink.RouteRegister(fqnDn);

			if (response != null && response.getRouteRegisterReqID().length() > 0) {
				regID = response.getRouteRegisterReqID();

				// Only register if this does not exist already 
				if (!routeServiceList.containsKey(regID)) {
					CstaRouteService routeService = new CstaRouteService();
					routeService.fqnDn = fqnDn;
					routeService.routeRegisterReqID = regID;
					routeServiceList.put(regID, routeService);
				}
			} else {
				logger.error("Error while processing RouteRegisterResponse");
				throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing RouteRegisterResponse");
			}

		} catch (CstaException e) {
			throw e;
		}

		// The service stored under regID is returned, which may be one registered earlier for
		// another fqnDn if the server reuses the ID.
		return routeServiceList.get(regID);
	}

	/**
	 * Cancels a route registration.
	 * @param routeRegisterReqID The routeRegisterReqID 
	 * @return <b>true</b> when successful.
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 */
	public boolean RouteRegisterCancel(String routeRegisterReqID) throws CstaException {
		CstaRouteRegisterCancelResponse routeRegisterCancelResponse = this.networkLink.RouteRegisterCancel(routeRegisterReqID);

		if (routeRegisterCancelResponse != null) {
			routeServiceList.remove(routeRegisterReqID);
			return true;
		} else {
			logger.error("Error while processing CstaRouteRegisterCancelResponse");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing CstaRouteRegisterCancelResponse");
		}
	}

	/**
	 * Search for a RouteService by the route device FQNDN in the routeServiceList
	 * @param serviceID the FQNDN of the routing service
	 * @return routeService - the matching CstaRouteService, or null if none matches.
	 */
	public CstaRouteService getCstaRouteServiceByServiceID(String serviceID) {
		Iterator<CstaRouteService> it = routeServiceList.values().iterator();
		CstaRouteService rs = null;
		// The loop stops at the first service whose fqnDn matches.
		while (it.hasNext()) {
			rs = it.next();
			if (rs.fqnDn.equals(serviceID)) {
				return rs;
			}
		}
		return null;
	}

	/**
	 * Sends a route selection for a routing dialog.
	 * @param routeRegisterReqID the registration ID returned in the register response
	 * @param crossRefIdentifier - cross reference identifier of the route request
	 * @param routeSelected - the selected route
	 * @param timeToAnswer - passed on to the RouteSelect request
	 * @param requestSupressionIndicator - passed on to the RouteSelect request
	 * @return true if sent
	 * @throws CstaException when the route select could not be sent.
	 */
	public boolean RouteSelect(String routeRegisterReqID, String crossRefIdentifier, String routeSelected, int timeToAnswer, boolean requestSupressionIndicator)
			throws CstaException {
		boolean result = this.networkLink.RouteSelect(routeRegisterReqID, crossRefIdentifier, routeSelected, timeToAnswer, requestSupressionIndicator);

		// Check for route select service return
		if (result) {
			return true;
		} else {
			logger.error("Error while processing RouteSelect");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing RouteSelect");
		}
	}

	/**
	 * Ends a routing dialog. If the dialog is known, it is removed and a
	 * ROUTEEND event is queued for the listeners.
	 * @param routeRegisterReqID the registration ID returned in the register response
	 * @param crossRefIdentifier - cross reference identifier of the route request
	 * @return true if sent
	 * @throws CstaException when the route end could not be sent.
	 */
	public boolean RouteEnd(String routeRegisterReqID, String crossRefIdentifier) throws CstaException {
		boolean result = this.networkLink.RouteEnd(routeRegisterReqID, crossRefIdentifier);

		// Check for route end service return 
		if (result) {
			// Remove the Route Dialog of this
			if (this.routeServiceList.get(routeRegisterReqID) != null) {
				CstaRouteService rs = this.routeServiceList.get(routeRegisterReqID);
				if (rs.cstaRouteDialogs.containsKey(crossRefIdentifier)) {
					rs.cstaRouteDialogs.remove(crossRefIdentifier);

					// Adding the Route End Event to the Queue
					CstaRouteEnd routeEnd = new CstaRouteEnd();
					routeEnd.setCrossRefIdentifier(crossRefIdentifier);
					routeEnd.setRouteRegisterReqID(routeRegisterReqID);

					// Create an event object with all parameters
					CstaEventObject evt = new CstaEventObject(this, routeEnd, CstaEventType.ROUTEEND, 
							CstaEventIndicator.RoutingService, rs.fqnDn, routeRegisterReqID, crossRefIdentifier);

					eventsQueue.addEventToQueue(evt);
				}
			}
			return true;
		} else {
			logger.error("Error while processing RouteEnd");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing RouteEnd");
		}
	}

	/**
	 * Rejects a route request.
	 * @param routeRegisterReqID The registration ID returned in the register request.
	 * @param crossRefIdentifier cross reference identifier of the route request.
	 * @return true if sent.
	 * @throws CstaException when the route reject could not be sent.
	 */
	public boolean RouteReject(String routeRegisterReqID, String crossRefIdentifier) throws CstaException {
		boolean result = this.networkLink.RouteReject(routeRegisterReqID, crossRefIdentifier);

		// Check for route select service return
		if (result) {
			return true;
		} else {
			logger.error("Error while processing RouteReject");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing RouteReject");
		}
	}

	/**
	 * Handles a route request from the server. Creates or updates the routing
	 * dialog and queues a ROUTEREQUEST event for the listeners.
	 * @param routeRequest the received route request
	 * @throws CstaException if there are problems connecting to server or communicating with the server.
	 */
	public void handleRouteRequest(CstaRouteRequest routeRequest) throws CstaException {
		if (this.routeServiceList.containsKey(routeRequest.getRouteRegisterReqID())) {
			CstaRouteService rs = this.routeServiceList.get(routeRequest.getRouteRegisterReqID());

			CstaRouteDialog rd;
			// A repeated route request for the same cross reference updates the existing dialog in
			// place instead of replacing it, so fields such as reRouteReason survive.
			if (rs.cstaRouteDialogs.containsKey(routeRequest.getCrossRefIdentifier())) {
				rd = rs.cstaRouteDialogs.get(routeRequest.getCrossRefIdentifier());
				rd.currentRoute = new CstaDeviceIdentifier(routeRequest.getCurrentRoute());
				rd.callingDevice = new CstaDeviceIdentifier(routeRequest.getCallingDevice());
				rd.routingDevice = new CstaDeviceIdentifier(routeRequest.getRouteingDevice());

			} else {
				rd = new CstaRouteDialog(this);
				rd.routeRegisterReqID = routeRequest.getRouteRegisterReqID();
				rd.crossRefIdentifier = routeRequest.getCrossRefIdentifier();
				rd.currentRoute = new CstaDeviceIdentifier(routeRequest.getCurrentRoute());
				rd.callingDevice = new CstaDeviceIdentifier(routeRequest.getCallingDevice());
				rd.routingDevice = new CstaDeviceIdentifier(routeRequest.getRouteingDevice());
				rs.cstaRouteDialogs.put(rd.crossRefIdentifier, rd);
			}

			// Create an event object with all parameters
			CstaEventObject evt = new CstaEventObject(this, routeRequest, CstaEventType.ROUTEREQUEST, 
					CstaEventIndicator.RoutingService, rs.fqnDn, rs.routeRegisterReqID,
					routeRequest.getCrossRefIdentifier());

			eventsQueue.addEventToQueue(evt);
		}
	}

	/**
	 * Handles a re-route request for a known routing dialog and queues a
	 * REROUTE event for the listeners.
	 * @param reRoute the received re-route event.
	 * @throws CstaException if there are problems connecting to server or communicating with the server.
	 */
	public void handleReRoute(CstaReRoute reRoute) throws CstaException {
		if (this.routeServiceList.containsKey(reRoute.getRouteRegisterReqID())) {
			CstaRouteService rs = this.routeServiceList.get(reRoute.getRouteRegisterReqID());

			CstaRouteDialog rd;
			// Re-route events for unknown dialogs are ignored. The reason is read from the private
			// extension, which must be present.
			if (rs.cstaRouteDialogs.containsKey(reRoute.getCrossRefIdentifier())) {
				rd = rs.cstaRouteDialogs.get(reRoute.getCrossRefIdentifier());
				rd.reRouteReason = reRoute.getExtensions().getPrivateData().getCstaPrivate().getReRouteReason();

				// Create an event object with all parameters
				CstaEventObject evt = new CstaEventObject(this, reRoute, CstaEventType.REROUTE, 
						CstaEventIndicator.RoutingService, rs.fqnDn, rs.routeRegisterReqID, rd.crossRefIdentifier);

				eventsQueue.addEventToQueue(evt);
			}
		}
	}

	/**
	 * Handles a route end from the server. The known routing dialog is removed
	 * and a ROUTEEND event is queued for the listeners.
	 * @param routeEnd the received route end event.
	 * @throws CstaException if there are problems connecting to server or communicating with the server.
	 */
	public void handleRouteEnd(CstaRouteEnd routeEnd) throws CstaException {
		if (this.routeServiceList.containsKey(routeEnd.getRouteRegisterReqID())) {
			CstaRouteService rs = this.routeServiceList.get(routeEnd.getRouteRegisterReqID());

			CstaRouteDialog rd;
			if (rs.cstaRouteDialogs.containsKey(routeEnd.getCrossRefIdentifier())) {
				rd = rs.cstaRouteDialogs.get(routeEnd.getCrossRefIdentifier());
				rd.routeEndReason = routeEnd.getExtensions().getPrivateData().getCstaPrivate().getRouteEndReason();
				rd.errorValue = routeEnd.getErrorValue().getOperation();
				// The dialog is removed from the service before the event is queued. Listeners
				// find it gone but still get its cross reference through the event.
				rs.cstaRouteDialogs.remove(rd.crossRefIdentifier);

				// Create an event object with all parameters
				CstaEventObject evt = new CstaEventObject(this, routeEnd, CstaEventType.ROUTEEND,
						CstaEventIndicator.RoutingService, rs.fqnDn, rs.routeRegisterReqID, rd.crossRefIdentifier);

				eventsQueue.addEventToQueue(evt);
			}
		}

	}

	/**
	 * Set the messageWaiting status of the device
	 * @param serviceID - String FQDN
	 * @param msgWaiting - Boolean msgWaiting
	 * @param numberOfWaitingMessages - number of waiting messages
	 * @return true if set was set for device.
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 */
	public boolean SetMessageWaitingIndicator(String serviceID, boolean msgWaiting, int numberOfWaitingMessages) throws CstaException {
		CstaSetMessageWaitingIndicatorResponse response = this.networkLink.SetMessageWaitingIndicator(serviceID, msgWaiting, numberOfWaitingMessages);
		return handleSetMessageWaitingIndicatorResponse(serviceID, msgWaiting, numberOfWaitingMessages, response);
	}

	/**
	 * Updates the device with the message waiting values if a response was received.
	 * @param serviceID
	 * @param msgWaiting
	 * @param numberOfWaitingMessages
	 * @param response
	 * @return true if the device was updated
	 * @throws CstaException if the response is null
	 */
	public boolean handleSetMessageWaitingIndicatorResponse(String serviceID, boolean msgWaiting, int numberOfWaitingMessages, CstaSetMessageWaitingIndicatorResponse response)
			throws CstaException {
		// Any non-null response updates the cached device with the requested values, not values
		// read from the response.
		if (response != null) {

			// Update message waiting on Device
			CstaDevice device = this.deviceList.get(serviceID);
			device.setMessageWaitingOn(msgWaiting);
			device.setNumberOfWaitingMessages(numberOfWaitingMessages);
			return true;
		} else {
			logger.error("Error while processing CstaRouteRegisterCancelResponse");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing CstaRouteRegisterCancelResponse");
		}
	}

	/**
	 * Check the messageWaiting status of the device
	 * @param serviceID - String FQDN
	 * @return true if message waiting is on for the device.
	 * @exception CstaException if there are problems connecting to server or communicating with the server.
	 */
	public Boolean GetMessageWaitingIndicator(String serviceID) throws CstaException {
		Boolean ind = false;

		CstaGetMessageWaitingIndicatorResponse response = this.networkLink.GetMessageWaitingIndicator(serviceID);
		if (response != null) {
			// The cached device takes the server's value. A device missing from deviceList fails
			// on this update.
			ind = response.messageWaitingOn;

			// Update message waiting on Device
			CstaDevice device = this.deviceList.get(serviceID);
			device.setMessageWaitingOn(ind);

		} else {
			logger.error("Error while processing CstaRouteRegisterCancelResponse");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing CstaRouteRegisterCancelResponse");
		}

		return ind;
	}

	/**
	 * Handles a monitor stop from the server. The monitor is removed and a
	 * MONITORSTOP event is queued for the listeners.
	 * @param monitorStop the received monitor stop event.
	 * @throws CstaException if there are problems connecting to server or communicating with the server.
	 */
	public void handleMonitorStop(CstaMonitorStop monitorStop) throws CstaException {
		String xref = monitorStop.getMonitorCrossRefID();

		// An unknown cross reference, for example after the session reset cleared the maps, is
		// ignored with no event.
		if (this.monitorList.containsKey(xref)) {
			CstaMonitor m = this.monitorList.get(xref);

			String fqnDn = m.fqnDn;

			// Both maps lose the monitor, so a new MonitorStart for this fqnDn sends a fresh
			// request.
			monitor_maps.remove(fqnDn);
			monitorList.remove(xref);

			// Create an event object with all parameters
			CstaEventObject evt = new CstaEventObject(this, monitorStop, CstaEventType.MONITORSTOP, 
					CstaEventIndicator.Monitor, fqnDn);

			eventsQueue.addEventToQueue(evt);
		}
	}

	/**
	 * Handles an ApplicationSessionTerminated from the server. If it belongs to
	 * the current session, an event is queued, the session values are reset and
	 * all monitors are forgotten.
	 * @param sessionTerm the received event.
	 */
	public void handleApplicationSessionTerminated(CstaApplicationSessionTerminated sessionTerm) {
		// A termination for another session ID is only logged. A null sessionID on the event would
		// fail on this equals.
		if (sessionTerm.getSessionID().equals(applicationSession.sessionID)) {
			logger.info("ApplicationSessionTerminated with reason=" + sessionTerm.getSessionTermReason().getDefinedTermReason());

			// Create an event object with all parameters
			CstaEventObject evt = new CstaEventObject(this, sessionTerm, CstaEventType.APPLICATIONSESSIONTERMINATED, 
					CstaEventIndicator.ApplicationSession, sessionTerm.getSessionID(), sessionTerm.getSessionTermReason().getDefinedTermReason());

			// The event is queued before the session values are reset, so it carries the
			// terminated session ID.
			eventsQueue.addEventToQueue(evt);

			applicationSession.sessionID = null;
			applicationSession.sessionDuration = 0;
			applicationSession.heartBeatTimer = 0;
			monitor_maps.clear();
			monitorList.clear();
		} else {
			logger.info("Ignore non-related ApplicationSessionTerminated with sessionID=" + sessionTerm.getSessionID());
			logger.info("Stored application session with sessionID=" + applicationSession.sessionID);
		}
	}

	/**
	 * A negative response for the application session; an invalid session ID
	 * resets the session values and forgets all monitors.
	 */
	public void handleApplicationSessionNegResponse(String definedError) {
		// Only "invalidSessionID" resets the session. Other negative responses leave the session
		// and monitors untouched.
		if (definedError.equals("invalidSessionID")) {
			logger.info("Invalid Application SessionID" + applicationSession.sessionID);
			applicationSession.sessionID = null;
			applicationSession.sessionDuration = 0;
			applicationSession.heartBeatTimer = 0;
			monitor_maps.clear();
			monitorList.clear();
		}
	}

	/**
	 * Sends a CstaEventException to all listeners
	 */
	@Override
	public void handleCstaLinkEvent(EventObject e) {
		// Create an event object with all parameters and set indicator
		CstaEventObject evt = new CstaEventObject(this, e, CstaEventType.CSTAEXCEPTION, CstaEventIndicator.NetworkFailure, "");
		// A link failure reaches listeners as a CSTAEXCEPTION event with an empty device name.
		sendEventListenerNotification(evt);

	}

	/* 
	 * ***************************************************************
	 * **************ALL CUSTOM XML METHODS BELOW HERE ***************
	 * ***************************************************************
	 */

	public void makeCallCustomXML(StringBuffer xml, String osvSoap) throws CstaException {

		StringBuffer makeCallResp = sendCustomXMLDirectly(xml, osvSoap);

		// Check if the XMLString is CstaError in which case we just skip the rest of the program
		CstaCSTAErrorCode errorCode = networkLink.isCstaErrorResponse(makeCallResp);
		if (errorCode != null) {
			return;
		}

		CstaMakeCallResponse resp = null;

		StringReader reader = new StringReader(makeCallResp.toString());
		Serializer serializer = new Persister();

		try {
			resp = serializer.read(CstaMakeCallResponse.class, reader);
		} catch (Exception e) {
			logger.error("Error in parsing MakeCallResponse", e);
			throw new CstaException(CstaErrorCause.DemarshallingError, "Could not demarshall MakeCallResponse response");
		}

		CstaConnection connection = new CstaConnection(this);

		if (resp != null && resp.getCallingDevice().getCallID().length() > 0) {
			connection.callID = resp.getCallingDevice().getCallID();
			connection.deviceID = new CstaDeviceID(resp.getCallingDevice().getDeviceID());

			logger.debug("MakeCall Response: callID=" + connection.callID + "; deviceID=" + connection.deviceID);

			// The connection is merged into the monitor only for its side effect. Nothing is
			// returned.
			if (this.monitor_maps.containsKey(connection.deviceID.fqnDn)) {
				logger.debug("FQN=" + connection.deviceID.fqnDn + " is monitored");
				CstaMonitor m = this.monitorList.get(monitor_maps.get(connection.deviceID.fqnDn));
				m.updateConnection(connection);
				connection = m.getConnectionByCallID(connection.callID);
			}

		} else {
			logger.error("Error while processing MakeCallResponse");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing MakeCallResponse");
		}
	}

	public void consultationCustomXML(StringBuffer xml, String osvSoap) throws CstaException {

		CstaConsultationCallResponse consultationCallResponse;
		CstaConnection connection = new CstaConnection(this);

		StringBuffer consultResp = sendCustomXMLDirectly(xml, osvSoap);

		// Check if the XMLString is CstaError in which case we just skip the rest of the program
		CstaCSTAErrorCode errorCode = networkLink.isCstaErrorResponse(consultResp);
		if (errorCode != null) {
			return;
		}

		StringReader reader = new StringReader(consultResp.toString());
		Serializer serializer = new Persister();

		try {
			consultationCallResponse = serializer.read(CstaConsultationCallResponse.class,
					reader);
		} catch (Exception e) {
			logger.error("Error in parsing ConsultationCallResponse", e);
			throw new CstaException(CstaErrorCause.DemarshallingError, "Could not demarshall ConsultationCall response");
		}

		if (consultationCallResponse != null && consultationCallResponse.getInitiatedCall().getCallID().length() > 0) {
			connection.callID = consultationCallResponse.getInitiatedCall().getCallID();
			connection.deviceID = new CstaDeviceID(consultationCallResponse.getInitiatedCall().getDeviceID());

			logger.debug("ConsultationCall Response: callID=" + connection.callID + "; deviceID=" + connection.deviceID);

			if (this.monitor_maps.containsKey(connection.deviceID.fqnDn)) {
				logger.debug("FQN=" + connection.deviceID.fqnDn + " is monitored");
				CstaMonitor m = this.monitorList.get(monitor_maps.get(connection.deviceID.fqnDn));
				m.updateConnection(connection);
				connection = m.getConnectionByCallID(connection.callID);
			}

			return;

		} else {
			logger.error("Error while processing ConsultationCallResponse.");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing ConsultationCallResponse.");
		}

	}

	/*
	 * Sends a custom JoinCall XML and adds the resulting connection to the
	 * monitor of the device, if it is monitored.
	 */
	public void joinCallCustomXML(StringBuffer xml, String osvSoap) throws CstaException {
		CstaConnection connection = new CstaConnection(this);

		CstaJoinCallResponse joinCallResponse;

		StringBuffer resp = sendCustomXMLDirectly(xml, osvSoap);

		// Check if the XMLString is CstaError in which case we just skip the rest of the program
		CstaCSTAErrorCode errorCode = networkLink.isCstaErrorResponse(resp);
		if (errorCode != null) {
			return;
		}

		StringReader reader = new StringReader(resp.toString());
		Serializer serializer = new Persister();

		try {
			joinCallResponse = serializer.read(CstaJoinCallResponse.class, reader);
		} catch (Exception e) {
			logger.error("Error in parsing JoinCallResponse", e);
			throw new CstaException(CstaErrorCause.DemarshallingError, "Could not demarshall JoinCall response");
		}

		if (joinCallResponse != null && joinCallResponse.getConferencedCall().getCallID().length() > 0) {
			connection.callID = joinCallResponse.getConferencedCall().getCallID();
			connection.deviceID = new CstaDeviceID(joinCallResponse.getConferencedCall().getDeviceID());

			logger.debug("JoinCall Response: callID=" + connection.callID + "; deviceID=" + connection.deviceID);

			if (this.monitor_maps.containsKey(connection.deviceID.fqnDn)) {
				logger.debug("FQN=" + connection.deviceID.fqnDn + " is monitored");
				CstaMonitor m = this.monitorList.get(monitor_maps.get(connection.deviceID.fqnDn));
				m.updateConnection(connection);
				connection = m.getConnectionByCallID(connection.callID);
			}

			return;

		} else {
			logger.error("Error while processing JoinCallResponse.");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing JoinCallResponse.");
		}
	}

	public void transferCallCustomXML(StringBuffer xml, String osvSoap) throws CstaException {

		CstaTransferCallResponse resp = null;

		StringBuffer response = sendCustomXMLDirectly(xml, osvSoap);

		// Check if the XMLString is CstaError in which case we just skip the rest of the program
		CstaCSTAErrorCode errorCode = networkLink.isCstaErrorResponse(response);
		if (errorCode != null) {
			return;
		}

		StringReader reader = new StringReader(response.toString());
		Serializer serializer = new Persister();

		try {
			resp = serializer.read(CstaTransferCallResponse.class, reader);
		} catch (Exception e) {
			logger.error("Error in parsing TransferCallResponse", e);
			throw new CstaException(CstaErrorCause.DemarshallingError, "Could not demarshall TransferCall response");
		}

		if (resp != null && resp.getTransferredCall() != null) {

			if (resp.getTransferredCall().getCallID().length() > 0) {

				CstaConnection connection = new CstaConnection(this);
				connection.callID = resp.getTransferredCall().getCallID();
				connection.deviceID = new CstaDeviceID(resp.getTransferredCall().getDeviceID());

				logger.debug("TransferCall Response: callID=" + connection.callID + "; deviceID=" + connection.deviceID);

				if (this.monitor_maps.containsKey(connection.deviceID.fqnDn)) {
					logger.debug("FQN=" + connection.deviceID.fqnDn + " is monitored");
					CstaMonitor m = this.monitorList.get(monitor_maps.get(connection.deviceID.fqnDn));
					m.updateConnection(connection);
					connection = m.getConnectionByCallID(connection.callID);

				}

				return;

			}
		}

		logger.error("Error while processing TransferCallResponse");
		throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing TransferCallResponse");

	}

	// Sends a custom ConferenceCall XML and adds the resulting connection to the
	// monitor of the device, if it is monitored.
	public void conferenceCallXMLDirecty(StringBuffer xml, String osvSoap) throws CstaException {

		CstaConferenceCallResponse resp = null;

		StringBuffer response = sendCustomXMLDirectly(xml, osvSoap);

		// Check if the XMLString is CstaError in which case we just skip the rest of the program
		CstaCSTAErrorCode errorCode = networkLink.isCstaErrorResponse(response);
		if (errorCode != null) {
			return;
		}

		StringReader reader;
		Serializer serializer;

		reader = new StringReader(response.toString());
		serializer = new Persister();

		try {
			resp = serializer.read(CstaConferenceCallResponse.class, reader);
		} catch (Exception e) {
			logger.error("Error in parsing ConferenceCallResponse", e);
			throw new CstaException(CstaErrorCause.DemarshallingError,
					"Could not demarshall ConferenceCall response");
		}

		if (resp != null && resp.getConferenceCall() != null) {

			if (resp.getConferenceCall().getCallID().length() > 0) {

				CstaConnection connection = new CstaConnection(this);
				connection.callID = resp.getConferenceCall().getCallID();
				connection.deviceID = new CstaDeviceID(resp.getConferenceCall().getDeviceID());

				logger.debug("Conference Call Response: callID=" + connection.callID + "; deviceID="
						+ connection.deviceID);

				if (this.monitor_maps.containsKey(connection.deviceID.fqnDn)) {
					logger.debug("FQN=" + connection.deviceID.fqnDn + " is monitored");
					CstaMonitor m = this.monitorList.get(monitor_maps.get(connection.deviceID.fqnDn));
					m.updateConnection(connection);
					connection = m.getConnectionByCallID(connection.callID);
				}

				return;
			}
		}

		logger.error("Error while processing ConferenceCallResponse");
		throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing ConferenceCallResponse");

	}

	// Sends a custom SingleStepTransferCall XML and adds the resulting connection
	// to the monitor of the device, if it is monitored.
	public void sstCustomXMLDirecty(StringBuffer xml, String osvSoap) throws CstaException {

		CstaSingleStepTransferCallResponse resp = null;

		StringBuffer response = sendCustomXMLDirectly(xml, osvSoap);

		// Check if the XMLString is CstaError in which case we just skip the rest of the program
		CstaCSTAErrorCode errorCode = networkLink.isCstaErrorResponse(response);
		if (errorCode != null) {
			return;
		}

		StringReader reader = new StringReader(response.toString());
		Serializer serializer = new Persister();

		try {
			resp = serializer.read(CstaSingleStepTransferCallResponse.class, reader);
		} catch (Exception e) {
			logger.error("Error in parsing SingleSetpTransferCallResponse", e);
			throw new CstaException(CstaErrorCause.DemarshallingError,
					"Could not demarshall SingleSetpTransferCall response");
		}

		// ADD A CONNECTION TO THE MONITOR

		if (resp != null && resp.getTransferredCall() != null) {

			if (resp.getTransferredCall().getCallID().length() > 0) {

				CstaConnection connection = new CstaConnection(this);
				connection.callID = resp.getTransferredCall().getCallID();
				connection.deviceID = new CstaDeviceID(resp.getTransferredCall().getDeviceID());

				logger.debug("SingleStepTransferCall Response: callID=" + connection.callID + "; deviceID="
						+ connection.deviceID);

				if (this.monitor_maps.containsKey(connection.deviceID.fqnDn)) {
					logger.debug("FQN=" + connection.deviceID.fqnDn + " is monitored");
					CstaMonitor m = this.monitorList.get(monitor_maps.get(connection.deviceID.fqnDn));
					m.updateConnection(connection);
					connection = m.getConnectionByCallID(connection.callID);
				}

				return;

			}
		}

		logger.error("Error while processing SingleStepTransferCallResponse");
		throw new CstaException(CstaErrorCause.OperationFailure,
				"Error while processing SingleStepTransferCallResponse");

	}

	public boolean setFWDCustomXMLDirecty(StringBuffer xml, String osvSoap) throws CstaException {
		CstaSetForwardingResponse setForwardingResponse = null;
		StringBuffer response = sendCustomXMLDirectly(xml, osvSoap);

		// Check if the XMLString is CstaError in which case we just skip the rest of the program
		CstaCSTAErrorCode errorCode = networkLink.isCstaErrorResponse(response);
		// An error reply gives false, not an exception. Only a parsing failure throws.
		if (errorCode != null)
			return false;

		StringReader reader = new StringReader(response.toString());
		Serializer serializer = new Persister();

		try {
			setForwardingResponse = serializer.read(
					CstaSetForwardingResponse.class, reader);
		} catch (Exception e) {
			logger.error("Error in parsing SetForwardingResponse", e);
			throw new CstaException(CstaErrorCause.DemarshallingError, "Could not demarshall SetForwarding response");
		}

		if (setForwardingResponse != null)
			return true;
		else
			return false;
	}

	public boolean setDoNotDisturbCustomXML(StringBuffer xml, String osvSoap) throws CstaException {

		CstaSetDoNotDisturbResponse resp = null;
		StringBuffer response = sendCustomXMLDirectly(xml, osvSoap);

		// Check if the XMLString is CstaError in which case we just skip the rest of the program
		CstaCSTAErrorCode errorCode = networkLink.isCstaErrorResponse(response);
		if (errorCode != null)
			return false;

		StringReader reader = new StringReader(response.toString());
		Serializer serializer = new Persister();

		try {
			resp = serializer.read(CstaSetDoNotDisturbResponse.class, reader);
			if (resp == null)
				return false;
			else
				return true;
		} catch (Exception e) {
			logger.error("Error in parsing SetDoNotDisturbResponse", e);
			throw new CstaException(CstaErrorCause.DemarshallingError,
					"Could not demarshall SetDoNotDisturb response");
		}

	}

	public List<CstaForwardingData> getFWDCustomXML(StringBuffer xml, String osvSoap) throws CstaException {

		CstaGetForwardingResponse resp = null;
		StringBuffer response = sendCustomXMLDirectly(xml, osvSoap);

		// Check if the XMLString is CstaError in which case we just skip the rest of the program
		CstaCSTAErrorCode errorCode = networkLink.isCstaErrorResponse(response);
		// An error reply gives null, while a parsed response with no typed items gives an empty
		// list.
		if (errorCode != null)
			return null;

		StringReader reader = new StringReader(response.toString());
		Serializer serializer = new Persister();
		List<CstaForwardingData> list = new ArrayList<CstaForwardingData>();

		try {
			resp = serializer.read(CstaGetForwardingResponse.class, reader);

			List<CstaForwardListItem> listItems = resp.getForwardingList() == null ? new ArrayList<CstaForwardListItem>() : resp.getForwardingList().getForwardListItems();
			for (CstaForwardListItem item : listItems) {
				// Items without a forwarding type are skipped, as in GetForwarding. Unlike
				// GetForwarding, the device is not updated.
				if (item.getForwardingType() != null) {
					CstaForwardingData data = new CstaForwardingData(item.getForwardingType());
					data.setForwardStatus(item.isForwardStatus());
					data.setForwardDn(item.getForwardDn());
					list.add(data);
				}
			}
		} catch (Exception e) {
			logger.error("Error in parsing GetForwardingResponse", e);
			throw new CstaException(CstaErrorCause.DemarshallingError,
					"Could not demarshall GetForwardingResponse response");
		}
		return list;
	}

	public boolean getDnDCustomXML(StringBuffer xml, String osvSoap) throws CstaException {

		CstaGetDoNotDisturbResponse resp = null;

		StringBuffer response = sendCustomXMLDirectly(xml, osvSoap);

		// Check if the XMLString is CstaError in which case we just skip the rest of the program
		CstaCSTAErrorCode err = networkLink.isCstaErrorResponse(response);
		// An error reply returns false, the same value as DND off, so the two cannot be told apart
		// here.
		if (err != null)
			return false;

		StringReader reader = new StringReader(response.toString());
		Serializer serializer = new Persister();
		boolean dndResponse = false;

		try {
			resp = serializer.read(CstaGetDoNotDisturbResponse.class, reader);
			if (resp != null)
				dndResponse = resp.isDoNotDisturbOn();
		} catch (Exception e) {
			logger.error("Error in parsing GetDoNotDisturbResponse", e);
			throw new CstaException(CstaErrorCause.DemarshallingError,
					"Could not demarshall GetDoNotDisturb response");
		}
		return dndResponse;
	}

	public List<CstaConnection> snapShotDeviceCustomXML(StringBuffer xml, String osvSoap, String serviceID)
			throws CstaException {

		CstaSnapshotDeviceResponse snapshotDeviceResponse = (CstaSnapshotDeviceResponse) sendCustomXMLDirectly(xml,
				osvSoap, CstaEventType.SNAPSHOTDEVICE);
		List<CstaConnection> snapshotDeviceConnectionList = new ArrayList<CstaConnection>();

		CstaDevice device;
		CstaConnection conn;
		Iterator<CstaSnapshotDeviceResponseInfo> iterator;

		// FIND THE MONITOR ON THIS DEVICE
		String monitoredCrossRefId = null;
		CstaMonitor monitored = null;
		if (this.monitor_maps.containsKey(serviceID)) {
			monitoredCrossRefId = this.monitor_maps.get(serviceID);
		}

		if (monitoredCrossRefId != null && monitoredCrossRefId.length() > 0) {
			if (this.monitorList.containsKey(monitoredCrossRefId)) {
				monitored = this.monitorList.get(monitoredCrossRefId);
			}
		}

		if (snapshotDeviceResponse != null) {

			// If this is not-monitored call this will return null
			device = this.deviceList.get(serviceID);
			if (device != null) {
				device.setInService(true);
			}

			List<CstaSnapshotDeviceResponseInfo> list = snapshotDeviceResponse.getCrossRefIDorSnapshotData()
					.getSnapshotData().getSnapshotDeviceResponseInfos();

			if (list != null) {
				iterator = list.iterator();
				CstaSnapshotDeviceResponseInfo respInfo;

				while (iterator.hasNext()) {
					respInfo = iterator.next();
					conn = new CstaConnection(this);

					conn.callID = respInfo.getConnectionIdentifier().getCallID();
					conn.deviceID = new CstaDeviceID(respInfo.getConnectionIdentifier().getDeviceID());

					conn.localState = respInfo.getLocalCallState().getCompoundCallState().getLocalConnectionState()
							.get(0);
					conn.servicesPermitted = respInfo.getServicesPermitted();

					logger.debug("snapshot Device Response: callID=" + conn.callID + "; deviceID=" + conn.deviceID
							+ "; localState=" + conn.localState);

					snapshotDeviceConnectionList.add(conn);

					if (monitored != null) {
						// Remove the connection in null state from device too
						boolean doNotRemove = false;
						if (conn.localState == CstaLocalConnectionInfo.NULL) {
							doNotRemove = true;
						}
						monitored.updateConnection(conn, doNotRemove);
					}
				}
			}
		}

		if (snapshotDeviceResponse != null) {
			return snapshotDeviceConnectionList;
		} else {
			// EXCEPTION
			logger.error("Error while processing SnapshotDeviceResponse");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing SnapshotDeviceResponse");
		}
	}

	public CstaCall snapshotCallCustomXML(StringBuffer xml, String osvSoap, String serviceID, String callID)
			throws CstaException {

		CstaSnapshotCallResponse snapshotCallResponse = (CstaSnapshotCallResponse) sendCustomXMLDirectly(xml, osvSoap,
				CstaEventType.SNAPSHOTCALL);
		CstaCall snapshotCallCstaCall = new CstaCall(true);
		Iterator<CstaSnapshotCallResponseInfo> iterator;
		CstaSnapshotCallResponseInfo item;
		CstaDeviceIdentifier device;
		CstaMonitor monitored;
		String monitoredCrossRefId;

		if (snapshotCallResponse != null) {

			if (snapshotCallResponse.getCallingDevice() != null) {
				if (snapshotCallResponse.getCallingDevice().getDeviceIdentifier() != null) {
					snapshotCallCstaCall.setCallingDevice(new CstaDeviceIdentifier(snapshotCallResponse.getCallingDevice()));
				}
			}

			if (snapshotCallResponse.getCalledDevice() != null) {
				if (snapshotCallResponse.getCalledDevice().getDeviceIdentifier() != null) {
					snapshotCallCstaCall.setCalledDevice(new CstaDeviceIdentifier(snapshotCallResponse.getCalledDevice()));
				}
			}

			logger.debug("snapshot Call Response: callingDevice=" + snapshotCallCstaCall.getCallingDevice() + "; calledDevice="
					+ snapshotCallCstaCall.getCalledDevice());

			ArrayList<CstaDeviceIdentifier> partnerList = new ArrayList<CstaDeviceIdentifier>();

			iterator = snapshotCallResponse.getCrossRefIDorSnapshotData().getSnapshotData()
					.getSnapshotCallResponseInfos().iterator();
			while (iterator.hasNext()) {
				item = iterator.next();

				if (item != null && item.getDeviceOnCall() != null) {
					device = new CstaDeviceIdentifier(item.getDeviceOnCall().getDeviceIdentifier());

					// serviceID replaces the deviceID of SnapshotCall, both for choosing partners
					// and for finding the monitor.
					if (device.fqnDn.equals(serviceID)) {
						continue;
					} else {
						partnerList.add(device);
						logger.debug("Partner device=" + device.toString() + " is added to device=" + serviceID);
					}
				}
			}

			snapshotCallCstaCall.setPartnerDeviceList(partnerList);

			// Find the monitor of the device to attach the call to its connection
			monitoredCrossRefId = null;
			monitored = null;
			if (this.monitor_maps.containsKey(serviceID)) {
				monitoredCrossRefId = this.monitor_maps.get(serviceID);
				logger.debug("Device=" + serviceID + "is monitored=" + monitoredCrossRefId);
			}

			if (monitoredCrossRefId != null && monitoredCrossRefId.length() > 0) {
				if (this.monitorList.containsKey(monitoredCrossRefId)) {
					monitored = this.monitorList.get(monitoredCrossRefId);

					CstaConnection conn = monitored.getConnectionByCallID(callID);
					if (conn != null) {
						conn.cstaCall = snapshotCallCstaCall;
					}
				}
			}

			return snapshotCallCstaCall;
		} else {
			// EXCEPTION
			logger.error("Error while processing SnapshotCallResponse");
			throw new CstaException(CstaErrorCause.OperationFailure, "Error while processing SnapshotCallResponse");
		}
	}

	public StringBuffer sendCustomXMLDirectly(StringBuffer xml, String osvSoap) throws CstaException {
		// TCP and TLS modules send the XML directly over the existing link. SOAP goes through a
		// separate HTTP POST to osvSoap. Any other module type returns null.
		if (this.networkLink.networkModule instanceof CstaTcpModule) {
			return this.networkLink.networkModule.Send(xml);
		} else if (this.networkLink.networkModule instanceof CstaSoapModule) {
			return this.sendXMLDirectly(xml, osvSoap);
		} else if (this.networkLink.networkModule instanceof CstaTlsModule) {
			return this.networkLink.networkModule.Send(xml);
		}
		return null;
	}

	public StringBuffer sendXMLDirectly(StringBuffer xml, String osvSoap) throws CstaException {
		Document cstaXmlDocument = CstaSoapUtils.convertStringXML(xml.toString());
		SOAPMessage soapMsg = CstaSoapUtils.createSOAPMsg();
		CstaSoapUtils.addXMLPayload(soapMsg, cstaXmlDocument);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		try {
			soapMsg.writeTo(baos);
			String soap_msg = baos.toString("UTF-8");
			logger.info("Sent CSTA(SOAP)Message: " + soap_msg);

		} catch (SOAPException e) {
			logger.error("SOAP Exception", e);
			throw new CstaException(CstaErrorCause.SOAPException, "Could not print soap msg", e);

		} catch (IOException e) {
			logger.error("IO Exception", e);
			throw new CstaException(CstaErrorCause.SOAPException, "Could not print soap msg", e);

		}

		CstaHttpConnection httpConnection = null;

		try {
			URL osvSoapUrl = new URL(osvSoap);
			httpConnection = new CstaHttpConnection(osvSoapUrl);
		} catch (MalformedURLException e) {
			logger.error("MalformedURLException", e);
			throw new CstaException(CstaErrorCause.MalformedUrlError, osvSoap + " is not a valid URL", e);
		}

		SOAPMessage reply = null;
		try {
			reply = httpConnection.sendPOST(soapMsg);
		} catch (IOException e) {
			throw new CstaException(CstaErrorCause.NetworkFailure, "Could not send POST", e);
		} catch (SOAPException e) {
			throw new CstaException(CstaErrorCause.SOAPException, "Problem with soap", e);
		}

		// A null reply is passed on as null to the caller. The custom XML methods treat it as a
		// response.
		if (reply == null)
			return null;

		try {
			// For a SOAP fault, the first child element of the fault detail is returned as the
			// response text. isCstaErrorResponse can then recognise it as a CSTA error. A fault
			// without a detail raises an exception.
			if (reply.getSOAPBody().hasFault()) {

				Detail detail = reply.getSOAPBody().getFault().getDetail();
				if (detail == null) {
					logger.error("No detail");
					throw new CstaException(CstaErrorCause.SOAPException, "SOAP error-Detail Missing?");
				}

				logger.debug("Detail value is " + detail.getNodeValue());

				Iterator<?> it = detail.getChildElements();
				Element e = (Element) it.next();
				return new StringBuffer(CstaSoapUtils.nodeString(e));
			}
		} catch (SOAPException e) {
			throw new CstaException(CstaErrorCause.SOAPException, "SOAP error on Fault handling", e);
		}

		Document doc = null;
		try {
			doc = reply.getSOAPBody().extractContentAsDocument();
		} catch (SOAPException e) {
			throw new CstaException(CstaErrorCause.SOAPException, "SOAP error", e);
		}

		String response = CstaSoapUtils.nodeString(doc.getFirstChild());
		//Handle ed5 to ed4 conversion, and the null state that CstaLocalConnectionInfo reads as NULL.
		String resp = response.replaceAll("ed5", "ed4");
		resp = resp.replaceAll(">null<", ">NULL<");

		logger.debug("Received CSTA Message: " + resp);

		return new StringBuffer(resp);
	}

	public Object sendCustomXMLDirectly(StringBuffer xml, String osvSoap, CstaEventType type) throws CstaException {

		StringBuffer response = null;
		if (this.networkLink.networkModule instanceof CstaTcpModule) {
			response = this.networkLink.networkModule.Send(xml);
		} else if (this.networkLink.networkModule instanceof CstaSoapModule) {
			response = this.sendXMLDirectly(xml, osvSoap);
		} else if (this.networkLink.networkModule instanceof CstaTlsModule) {
			response = this.networkLink.networkModule.Send(xml);
		}

		// Parsing into the response type is left to networkLink.parseResponse, so the caller casts
		// the result to the type matching the given CstaEventType.
		return networkLink.parseResponse(response, type);
	}

}
