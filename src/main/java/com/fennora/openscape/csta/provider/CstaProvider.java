package com.fennora.openscape.csta.provider;

import com.fennora.openscape.csta.callcontrol.CstaDevice;
import com.fennora.openscape.csta.callcontrol.CstaDeviceID;
import com.fennora.openscape.csta.callcontrol.CstaMonitor;
import com.fennora.openscape.csta.callcontrol.CstaRouteService;
import com.fennora.openscape.csta.system.CstaHeartbeat;
import com.fennora.openscape.csta.system.CstaSystem;
import com.fennora.openscape.csta.util.CstaApplicationSession;
import com.fennora.openscape.csta.util.CstaConfiguration;
import com.fennora.openscape.csta.util.CstaDeviceCategory;
import com.fennora.openscape.csta.util.CstaErrorCause;
import com.fennora.openscape.csta.util.CstaException;
import com.fennora.openscape.csta.util.CstaFilterEvent;
import com.fennora.openscape.csta.util.CstaFilterEventList;
import com.fennora.openscape.csta.util.CstaTransports;
import com.fennora.openscape.csta.xml.CstaGetConfigurationDataResponse;
import com.fennora.openscape.csta.xml.CstaGetLogicalDeviceInformationResponse;

import java.io.File;

import org.apache.log4j.Logger;

/**
 * The main provider class of CSTA SDK that provides APIs for users
 * to connect to OSV CSTA server, compose CSTA requests and
 * retrieve confirmation and event indication from OSV CSTA server.
 * 
 * <p>
 * Event listeners can only be registered after {@link #connectToSystem(CstaConfiguration)}
 * has succeeded.
 * </p>
 * 
 * @see CstaEventListener Main Event Listener for CSTA event
 * @see CstaTransports Network transport protocols
 * @see CstaEventType Main CSTA indication type
 * @see CstaEventObject Main CSTA indication object
 *
 */

public class CstaProvider {
	private CstaSystem cstaSystem;
	private boolean connected = false;
	private static Logger logger = Logger.getLogger(CstaProvider.class);
	private CstaHeartbeat heartbeat;
	public CstaCustomXMLHandler customXMLHandler;
	
	// Constructor
	public CstaProvider(){
		/**
		 * Print out SDK version number
		 */
		File SDKFile = null;
		try{
			// Resolves the jar (or class directory) this class was loaded from; any failure,
			// including a missing code source, only leaves SDKFile null and skips the version log.
			SDKFile = new File(CstaProvider.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		} catch (Exception e){
			logger.warn("CSTA SDK jar file may be corrupted.");
		}
		String SDKVersion = "";
		if(SDKFile!=null){
			String SDKName = SDKFile.getName();
			// The version is the text between the last '-' and ".jar", e.g.
			// "openscape-csta-sdk-1.2.3.jar" gives "1.2.3"; a name without ".jar" at the end would
			// make substring throw.
			if(SDKName.contains("openscape-csta-sdk") && SDKName.contains("jar")){
				int pos1 = SDKName.lastIndexOf('-');
				int pos2 = SDKName.lastIndexOf(".jar");
				SDKVersion = SDKName.substring(pos1+1, pos2);
			} 
		} 
		// An empty version means the name did not match or had nothing between '-' and ".jar".
		if(SDKVersion.length() < 1){
			logger.warn("CSTA SDK is not able to retrieve the version number.");
		} else {
			logger.info("Welcome to use OpenScape Voice CSTA SDK V"+SDKVersion+"!");
		}
		/* end - Print out SDK version number*/
	}
	
	/*******************************************************************************
	 * Public API to connect to CSTA Server
	 ********************************************************************************/
	
	/**
	 * Add the CstaEventListener to receive Csta Event
	 * @param aEventsListener	Csta event listener
	 * @return true if added, false if not connected
	 */
	public boolean	registerEventListener(CstaEventListener aEventsListener){
		// Listeners live in CstaSystem, so before connectToSystem there is nowhere to attach them
		// and the call reports false.
		if(connected && (cstaSystem != null)){
			cstaSystem.addListener(aEventsListener);
			return true;
		} else {
			return false;
		}
	}
	
	public boolean	removeEventListener(CstaEventListener aEventsListener){
		if(connected && (cstaSystem != null)){
			cstaSystem.removeListener(aEventsListener);
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Connect to call manager system with configuration.
	 * When connected to PBX, if Keep-Alive option is selected, the heartbeat 
	 * function will be launched to ensure the connection is still in place 
	 * every 120s after 120s since the system registration message is sent. 
	 * @param cfg	Configuration
	 * @return true
	 * @throws CstaException if the heartbeat cannot be started
	 */
	public boolean connectToSystem(CstaConfiguration cfg) throws CstaException{
		// A second call keeps the existing CstaSystem and ignores the new cfg for the connection,
		// but still uses it for the heartbeat check below.
		if (!connected)
		{
			cstaSystem = new CstaSystem(cfg);
			// Only TCP transports send the system registration message; other transports are
			// marked connected without it.
			if (cfg.getTransportType() == CstaTransports.TCP) {
				cstaSystem.SystemRegister();
			}
			connected = true;
		} else {
			logger.warn("Already connected to Csta Server");
		}
		/**
		 * Start Heartbeat if selected 
		 */
		if (connected && cfg.isKeepAlive() && (cfg.getTransportType() == CstaTransports.TCP)) {
			// 120s delay and 120s period; the period lies inside the [30, 300] range
			// startHeartbeat requires.
			if(!startHeartbeat(120,120)){
				logger.error("Failed to start heart beat. Please check system connectivity");
				throw new CstaException(CstaErrorCause.OperationFailure,"Null pointer: Heartbeat");
			}
			logger.info("Heart beat is started to keep CSTA Link Alive.");
		}
		// Recreated on each call against the current CstaSystem.
		customXMLHandler = new CstaCustomXMLHandler(cstaSystem);
		return true;
	}
	
	/**
	 * Disconnect from system
	 * @return true
	 * @throws CstaException
	 */
	public boolean disconnectFromSystem() throws CstaException{
		return disconnectFromSystem(false);
	}
	
	public boolean disconnectFromSystem(boolean dropConnection) throws CstaException{
		// The heartbeat is stopped first so its timer cannot send a status request over a link
		// that is being closed.
		if(heartbeat!=null){
			heartbeat.endHeartbeat();
			heartbeat = null;
		} 
		// Whether disConnect succeeds or throws, the log line is written; on a throw the state
		// below stays unchanged and the exception propagates.
		try{
			if(cstaSystem!=null){
				cstaSystem.disConnect(dropConnection);
			}
			connected = false;
			cstaSystem = null;
			customXMLHandler = null;
		} finally{
			logger.info("Disconnected from system");
		}
		return true;
	}
	
	/**
	 * Start monitor for device with default event filter
	 * @see CstaMonitor
	 */
	public CstaMonitor MonitorStart(CstaDevice device) throws CstaException {
		CstaFilterEventList eventFilter = new CstaFilterEventList();
		// The default monitor filter holds only CSTA_FILTER_EVENT_NONE.
		eventFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_NONE);
		// All operations below dereference cstaSystem and throw NullPointerException if called
		// before connectToSystem or after disconnectFromSystem.
		return cstaSystem.MonitorStart(device.fqnDn, false,false, eventFilter);
	}
	
	/**
	 * Start monitor for device with default event filter
	 * @param SILMTag	Single Line Multiple Registration tag enable
	 * @see CstaMonitor
	 */
	public CstaMonitor MonitorStart(CstaDevice device, boolean SILMTag) throws CstaException {
		CstaFilterEventList eventFilter = new CstaFilterEventList();
		eventFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_NONE);
		return cstaSystem.MonitorStart(device.fqnDn, SILMTag,false, eventFilter);
	}
	
	/**
	 * Start monitor for device with default event filter
	 * @param SILMTag	Single Line Multiple Registration tag enable
	 * @param NID	Monitor the network interface device (SNR/NUA)
	 * @see CstaMonitor
	 */
	public CstaMonitor MonitorStart(CstaDevice device, boolean SILMTag, boolean NID) throws CstaException {
		CstaFilterEventList eventFilter = new CstaFilterEventList();
		eventFilter.add(CstaFilterEvent.CSTA_FILTER_EVENT_NONE);
		return cstaSystem.MonitorStart(device.fqnDn, SILMTag, NID, eventFilter);
	}
	
	/**
	 * Start monitor for device and return CstaMonitor
	 * @param SILMTag	Single Line Multiple Registration tag enable
	 * @param NID	Monitor the network interface device (SNR/NUA)
	 * @param appliedEventFilter	Applied event filter for the monitoring
	 */
	public CstaMonitor MonitorStart(CstaDevice device, boolean SILMTag, boolean NID,
			CstaFilterEventList appliedEventFilter) throws CstaException {
		return cstaSystem.MonitorStart(device.fqnDn, SILMTag,NID,appliedEventFilter);
	}
	
	/**
	 * Stop monitor for device
	 * @param MonitorCrossRefID	Cross reference ID obtained at CSTA Monitor start
	 */
	public boolean MonitorStop(String MonitorCrossRefID) throws CstaException {
		return cstaSystem.MonitorStop(MonitorCrossRefID);
	}
	
	/**
	 * Add a device by input SerivceID to SDK
	 * @param serviceID | FQN of the device
	 */
	public CstaDevice addDevice(String serviceID)
	{
		// Adding a serviceID that is already present returns the existing device rather than
		// replacing it.
		if (cstaSystem.deviceList.containsKey(serviceID)) {
			logger.warn("ServiceID="+ serviceID +" is already added. " +
					        "Returning the existing CstaDevice");
		} else {
			CstaDevice device = new CstaDevice(serviceID, cstaSystem);
			logger.info("Adding new CstaDevice with serviceID="+ serviceID);
			// Stored under device.fqnDn but looked up by serviceID; the lookup only finds the new
			// device when fqnDn equals serviceID.
			cstaSystem.deviceList.put(device.fqnDn, device);
		}
		return cstaSystem.deviceList.get(serviceID);
	}
	
	/**
	 * Remove the CstaDevice with input serviceID
	 * @param serviceID | FQN of the device
	 */
	public void removeDevice(String serviceID)
	{
		cstaSystem.deviceList.remove(serviceID);
	}
	
	/**
	 * Return the CstaDevice with input serviceID, or null if not added
	 * @param serviceID | FQN of the device
	 */
	public CstaDevice getDevice(String serviceID)
	{
		// Returns null both when the key is absent and when it maps to null.
		if (cstaSystem.deviceList.containsKey(serviceID))
		{
			return cstaSystem.deviceList.get(serviceID);
		} else {
			return null;
		}
	}
	
	/**
	 * Start Heartbeat which sends a system status message to CSTA server at regular interval
	 * @param delay	Initial delay in second
	 * @param period	Interval between heartbeat messages, using second as unit
	 * The period time must be within [30s,300s]. If not, the heartbeat is not started
	 */
	public boolean startHeartbeat(int delay, int period){
		// The heartbeat object is created and assigned before the period check, so an out-of-range
		// period still replaces, and stops, any earlier heartbeat.
		if(connected && (cstaSystem != null)){
			if(heartbeat!=null){
				heartbeat.endHeartbeat();
			}
			heartbeat = new CstaHeartbeat(cstaSystem);
		} else return false;
		// Accepted period range is 30 to 300 seconds inclusive.
		if(period<30||period>300){
			logger.warn("Heartbeat interval out of range, must be within range [30, 300]");
			return false;
		} else {
			if(heartbeat!=null){
				heartbeat.startHeartbeat(delay, period);
				logger.info("Heartbeat started successfully with interval "+period+" seconds");
				return true;
			} else {
				logger.error("Failed to start heart beat. Please check system connectivity");
				return false;
			}
		}
	}
	
	/**
	 * stop Heartbeat 
	 */
	public boolean endHeartbeat(){
		if(heartbeat!=null){
			heartbeat.endHeartbeat();
			logger.info("Heartbeat stopped successfully");
			heartbeat = null;
			return true;
		} else {
			logger.warn("Failed to stop heart beat. Heartbeat may not be started");
			return false;
		}
	}
	
	/**
	 * return the CstaMonitor with ServiceID
	 * @param serviceID	FQN of the Monitor Object
	 */
	public CstaMonitor getCstaMonitorByServiceID(String serviceID){
		return cstaSystem.getCstaMonitorByServiceID(serviceID);
	}
	
	/**
	 * return Monitor List from system
	 */
	public CstaMonitor[] getCstaMonitorList(){
		// Returns a snapshot array; later changes to the monitor list do not show in it.
		return cstaSystem.monitorList.values().toArray(new CstaMonitor[0]);
	}
	
	/**
	 * Register as routing service for the device
	 */
	public CstaRouteService RouteRegister(CstaDevice device) throws CstaException {
    	return cstaSystem.RouteRegister(device.fqnDn);
	}
	
	public boolean RouteRegisterCancel(String routeRegisterId) throws CstaException{
		return cstaSystem.RouteRegisterCancel(routeRegisterId);
	}
	
	public CstaRouteService getCstaRouteServiceByServiceID(String serviceID)
	{
		return cstaSystem.getCstaRouteServiceByServiceID(serviceID);
	}
	
	public CstaRouteService[] getCstaRouteServiceList()
	{
		return cstaSystem.routeServiceList.values().toArray(new CstaRouteService[0]);
	}

	public CstaApplicationSession StartApplicationSession(int sessionDuration) throws CstaException {
		// Uses a fixed application ID, the ECMA-323 edition 4 protocol string and a heartbeat
		// interval of 0.
		return cstaSystem.StartApplicationSession("CSTA-SDK",
				"http://www.ecma-international.org/standards/ecma-323/csta/ed4",sessionDuration,0);
	}
	
	/**
	 * Start application session without heartbeat timer
	 */
	public CstaApplicationSession StartApplicationSession(String applicationID, String protocolVersion, int sessionDuration) throws CstaException {
		// A heartbeat interval of 0 is passed, so no session heartbeat timer is requested.
		return cstaSystem.StartApplicationSession(applicationID,protocolVersion,sessionDuration,0);
	}
	
	/**
	 * Start application session
	 * @param HeartbeatInterval	Heartbeat timer passed to the session request
	 */
	public CstaApplicationSession StartApplicationSession(String applicationID, String protocolVersion, int sessionDuration, int HeartbeatInterval) throws CstaException {
		return cstaSystem.StartApplicationSession(applicationID,protocolVersion,sessionDuration,HeartbeatInterval);
	}
	
	public CstaApplicationSession getApplicationSession()
	{
		return cstaSystem.applicationSession;
	}
	
	/**
	 * Reset application session timer
	 * @param requestedSessionDuration | Duration counted in second
	 */
	public int ResetApplicationSessionTimer(int requestedSessionDuration) throws CstaException {
		// Passes a heartbeat interval of 0.
		return cstaSystem.ResetApplicationSessionTimer(requestedSessionDuration,0);
	}
	
	/**
	 * Reset application session timer
	 * @param requestedSessionDuration | Duration counted in second
	 * @param HeartbeatInterval
	 */
	public int ResetApplicationSessionTimer(int requestedSessionDuration, int HeartbeatInterval) throws CstaException {
		return cstaSystem.ResetApplicationSessionTimer(requestedSessionDuration, HeartbeatInterval);
	}
	
	public void StopApplicationSession(String definedEndReason, String appSession) throws CstaException{
		cstaSystem.StopApplicationSession(definedEndReason, appSession);
	}
	
	/**************************************************************************
	 * All the CSTA operations
	 *************************************************************************/
    
	/**
	 * Get the devices of the switching function
	 * @param swtRefDevID	Reference device ID of the switching function
	 * @param categoryFilter	Device category to request
	 */
	public boolean CstaGetSwitchingFunctionDevices(CstaDeviceID swtRefDevID,
	                  CstaDeviceCategory categoryFilter) throws CstaException{
		return cstaSystem.GetSwitchingFunctionDevices(swtRefDevID,categoryFilter);
	}
	
	public boolean CstaGetSwitchingFunctionDevices(CstaDeviceCategory categoryFilter) throws CstaException{
		return cstaSystem.GetSwitchingFunctionDevices(categoryFilter);
	}
	
	/**
	 * Get Logical Device Information 
	 * @param deviceID	DeviceID of user device
	 */
	public CstaGetLogicalDeviceInformationResponse CstaGetLogicalDeviceInformation(CstaDeviceID deviceID) throws CstaException{
		return cstaSystem.GetLogicalDeviceInformation(deviceID);
	}
	
	/**
	 * Get Network Interface Device Information 
	 */
	public CstaGetLogicalDeviceInformationResponse CstaGetLogicalDeviceInformationNID(CstaDeviceID networkInterfaceDeviceID) throws CstaException{
		return cstaSystem.GetLogicalDeviceInformationNID(networkInterfaceDeviceID);
	}
	
	/**
	 * Get Configuration Data
	 */
	public CstaGetConfigurationDataResponse CstaGetConfigurationData(String ons,String cellDeviceGNF,String cellCarrier, String deviceModel, String deviceOS) throws CstaException{
		return cstaSystem.GetConfigurationData(ons,cellDeviceGNF,cellCarrier, deviceModel, deviceOS);
	}
	
}
