package com.fennora.openscape.csta.xml;

import com.fennora.openscape.csta.util.CstaCause;
import com.fennora.openscape.csta.util.CstaLocalConnectionInfo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * FailedEvent Object of the Call Control super set
 */
@Root(name="FailedEvent", strict=false)
@Namespace(reference="http://www.ecma-international.org/standards/ecma-323/csta/ed4")
public class CstaFailedEvent {
	
	@Element(name="monitorCrossRefID")
	private String monitorCrossRefID;
	
	@Element(name="failedConnection")
	private CstaConnection failedConnection;
	
	/**
	 * Every device field up to cause is required here, including both calledDevice and
	 * callingDevice.
	 */
	@Element(name="failingDevice")
	private CstaDevice failingDevice;
	
	@Element(name="callingDevice")
	private CstaDevice callingDevice;
	
	@Element(name="calledDevice")
	private CstaDevice calledDevice;
	
	@Element(name="localConnectionInfo")
	private CstaLocalConnectionInfo localConnectionInfo;
	
	@Element(name="cause")
	private CstaCause cause;
	
	/**
	 * Optional and replaceable through the setter after parsing.
	 */
	@Element(name="servicesPermitted",required=false)
	private CstaServicesPermitted servicesPermitted;
	
	@Element(name="associatedCalledDevice",required=false)
	private CstaDevice associatedCalledDevice;
	
	@Element(name="associatedCallingDevice",required=false)
	private CstaDevice associatedCallingDevice;

	/**
	 *  Contains the identifier of the device or call to be monitored. 
	 *  This element is applicable only to the third-party monitor 
	 *  services, either the monitorDevice or monitorCall call flows.
	 */
	public String getMonitorCrossRefID() {
		return monitorCrossRefID;
	}

	public CstaConnection getFailedConnection() {
		return failedConnection;
	}

	/**
	 * Reference to the party that triggered this event
	 */
	public CstaDevice getFailingDevice() {
		return failingDevice;
	}

	public CstaDevice getCallingDevice() {
		return callingDevice;
	}

	public CstaDevice getCalledDevice() {
		return calledDevice;
	}

	public CstaLocalConnectionInfo getLocalConnectionInfo() {
		return localConnectionInfo;
	}

	/**
	 * Denotes the reason why this event is generated 
	 */
	public CstaCause getCause() {
		return cause;
	}

	public CstaServicesPermitted getServicesPermitted() {
		return servicesPermitted;
	}

	public void setServicesPermitted(CstaServicesPermitted servicesPermitted) {
		this.servicesPermitted = servicesPermitted;
	}

	public CstaDevice getAssociatedCalledDevice() {
		return associatedCalledDevice;
	}

	public CstaDevice getAssociatedCallingDevice() {
		return associatedCallingDevice;
	}
	

}
