package com.fennora.openscape.csta.xml;

import com.fennora.openscape.csta.util.CstaCause;
import com.fennora.openscape.csta.util.CstaLocalConnectionInfo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * EstablishedEvent Object of the Call Control super set
 */
@Root(name="EstablishedEvent", strict=false)
@Namespace(reference="http://www.ecma-international.org/standards/ecma-323/csta/ed4")
public class CstaEstablishedEvent {

	@Element(name="monitorCrossRefID")
	private String monitorCrossRefID;
	
	/**
	 * The connection uses the name establishedConnection, not connection, unlike the delivered and
	 * diverted events.
	 */
	@Element(name="establishedConnection")
	private CstaConnection establishedConnection;
	
	@Element(name="answeringDevice")
	private CstaDevice answeringDevice;
	
	/**
	 * callingDevice is required here, while calledDevice and lastRedirectionDevice may be null.
	 */
	@Element(name="callingDevice")
	private CstaDevice callingDevice;
	
	@Element(name="calledDevice",required=false)
	private CstaDevice calledDevice;
	
	@Element(name="lastRedirectionDevice",required=false)
	private CstaDevice lastRedirectionDevice;
	
	@Element(name="localConnectionInfo")
	private CstaLocalConnectionInfo localConnectionInfo;
	
	/**
	 * Required; an event without a cause element is rejected.
	 */
	@Element(name="cause")
	private CstaCause cause;
	
	/**
	 * Optional; the setter lets it be overwritten after parsing.
	 */
	@Element(name="servicesPermitted",required=false)
	private CstaServicesPermitted servicesPermitted;
	
	@Element(name="associatedCalledDevice",required=false)
	private CstaDevice associatedCalledDevice;
	
	@Element(name="associatedCallingDevice",required=false)
	private CstaDevice associatedCallingDevice;
	
	/**
	 * Contains the identifier of the device or call to be monitored. 
	 * This element is applicable only to the third-party monitor services, 
	 * either the monitorDevice or monitorCall call flows.
	 * 
	 */
	public String getMonitorCrossRefID() {
		return monitorCrossRefID;
	}

	public CstaConnection getEstablishedConnection() {
		return establishedConnection;
	}

	/**
	 * Reference to the party that answered the call.
	 * 
	 */
	public CstaDevice getAnsweringDevice() {
		return answeringDevice;
	}

	public CstaDevice getCallingDevice() {
		return callingDevice;
	}

	public CstaDevice getCalledDevice() {
		return calledDevice;
	}

	public CstaDevice getLastRedirectionDevice() {
		return lastRedirectionDevice;
	}

	public CstaLocalConnectionInfo getLocalConnectionInfo() {
		return localConnectionInfo;
	}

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
	 *  Contains an endpoint reference that corresponds to the initiator 
	 *  of the call
	 */
	public CstaDevice getAssociatedCallingDevice() {
		return associatedCallingDevice;
	}

	
	
	
	
}
