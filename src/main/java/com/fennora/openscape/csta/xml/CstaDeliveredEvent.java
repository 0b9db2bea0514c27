package com.fennora.openscape.csta.xml;

import com.fennora.openscape.csta.util.CstaCause;
import com.fennora.openscape.csta.util.CstaLocalConnectionInfo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * strict=false lets unknown elements through, but every element without required=false must still
 * be present or parsing throws.
 */
@Root(name="DeliveredEvent",strict=false)
@Namespace(reference="http://www.ecma-international.org/standards/ecma-323/csta/ed4")
public class CstaDeliveredEvent {

	@Element(name="monitorCrossRefID")
	private String monitorCrossRefID;
	
	@Element(name="connection")
	private CstaConnection connection;
	
	@Element(name="alertingDevice")
	private CstaDevice alertingDevice;
	
	@Element(name="callingDevice")
	private CstaDevice callingDevice;
	
	@Element(name="calledDevice")
	private CstaDevice calledDevice;
	
	/**
	 * Left null when the call was not redirected.
	 */
	@Element(name="lastRedirectionDevice", required=false)
	private CstaDevice lastRedirectionDevice;
	
	/**
	 * Required here, although several CstaDevice children are optional, so an event without
	 * localConnectionInfo is rejected.
	 */
	@Element(name="localConnectionInfo")
	private CstaLocalConnectionInfo localConnectionInfo;
	
	@Element(name="cause")
	private CstaCause cause;
	
	/**
	 * This is the only field with a setter, so servicesPermitted can be replaced after parsing.
	 */
	@Element(name="servicesPermitted",required=false)
	private CstaServicesPermitted servicesPermitted;
	
	@Element(name="associatedCalledDevice",required=false)
	private CstaDevice associatedCalledDevice;
	
	@Element(name="associatedCallingDevice",required=false)
	private CstaDevice associatedCallingDevice;
	
	/**
	 *  Contains the identifier of the device or call to be monitored. 
	 *  This element is applicable only to the third-party monitor services, 
	 *  either the monitorDevice or monitorCall call flows.
	 */
	public String getMonitorCrossRefID() {
		return monitorCrossRefID;
	}

	public CstaConnection getConnection() {
		return connection;
	}

	public CstaDevice getAlertingDevice() {
		return alertingDevice;
	}

	public CstaDevice getCallingDevice() {
		return callingDevice;
	}

	public CstaDevice getCalledDevice() {
		return calledDevice;
	}

	/**
	 * Contains the endpoint from which the delivered call was last redirected 
	 * If blank, no redirection 
	 */
	public CstaDevice getLastRedirectionDevice() {
		return lastRedirectionDevice;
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

	/**
	 * Contains an endpoint reference that corresponds to the initiator of the 
	 * call 
	 */
	public CstaDevice getAssociatedCallingDevice() {
		return associatedCallingDevice;
	}

	
	
	
}
