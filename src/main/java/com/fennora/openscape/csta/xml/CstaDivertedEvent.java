package com.fennora.openscape.csta.xml;

import com.fennora.openscape.csta.util.CstaCause;
import com.fennora.openscape.csta.util.CstaLocalConnectionInfo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * 
 * DivertedEvent Object of the Call Control super set
 */
@Root(name="DivertedEvent", strict=false)
@Namespace(reference="http://www.ecma-international.org/standards/ecma-323/csta/ed4")
public class CstaDivertedEvent {

	@Element(name="monitorCrossRefID")
	private String monitorCrossRefID;
	
	@Element(name="connection")
	private CstaConnection connection;
	
	/**
	 * divertingDevice is required, but calling and called devices are optional here, unlike in the
	 * delivered event.
	 */
	@Element(name="divertingDevice")
	private CstaDevice divertingDevice;
	
	@Element(name="callingDevice",required=false)
	private CstaDevice callingDevice;
	
	@Element(name="calledDevice",required=false)
	private CstaDevice calledDevice;
	
	/**
	 * localConnectionInfo and cause are required; if either is missing, the whole event fails to
	 * parse.
	 */
	@Element(name="localConnectionInfo")
	private CstaLocalConnectionInfo localConnectionInfo;
	
	@Element(name="cause")
	private CstaCause cause;
	
	/**
	 * Optional, and replaceable through the setter after parsing.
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

	public CstaConnection getConnection() {
		return connection;
	}

	/**
	 *  Contains the identity of the endpoint that is the source of the 
	 *  diverted or redirected call.
	 */
	public CstaDevice getDivertingDevice() {
		return divertingDevice;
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
