package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 *  This message encodes the event information for the DoNotDisturbEvent. 
 *  It contains the following elements: 
 *  <monitorCrossRefID>
 *  <device>
 *  <doNotDisturbOn>
 *  <extensions>
 *  
 *  <doNotDisturbOn> specifies whether the indicated endpoint has entered into the
 *   state of DoNotDisturb (when TRUE), or left the state of DoNotDisturb 
 *   (when FALSE). 
 *  <extensions> when present, can be used to describe 
 *  proprietary extension data. 
 *  
 */
@Root(name="DoNotDisturbEvent", strict=false)
@Namespace(reference="http://www.ecma-international.org/standards/ecma-323/csta/ed4")
public class CstaDoNotDisturbEvent {
	
	
	/**
	 * Required even though the setters allow a missing value to be built up before serializing.
	 */
	@Element(name="monitorCrossRefID")
	private String monitorCrossRefID;
	
	
	@Element(name="device")
	private CstaDevice device;
	
	
	/**
	 * A primitive boolean, so the element is mandatory; there is no way to express an unknown
	 * state.
	 */
	@Element(name="doNotDisturbOn")
	private boolean doNotDisturbOn;
	
	
	/**
	 * Only optional field; carries proprietary data that is held as parsed and not interpreted.
	 */
	@Element(name="extensions",required=false)
	private CstaExtensions extensions;


/**
	 * Contains the identifier of the device or call to be monitored. 
	 * This element is applicable only to the third-party monitor services, 
	 * either the monitorDevice or monitorCall call flows.
	 * 
	 */
	public String getMonitorCrossRefID() {
		return monitorCrossRefID;
	}
	

	public void setMonitorCrossRefID(String monitorCrossRefID) {
		this.monitorCrossRefID = monitorCrossRefID;
	}



	public CstaDevice getDevice() {
		return device;
	}


	public void setDevice(CstaDevice device) {
		this.device = device;
	}


	public boolean isDoNotDisturbOn() {
		return doNotDisturbOn;
	}

	
	public void setDoNotDisturbOn(boolean doNotDisturbOn) {
		this.doNotDisturbOn = doNotDisturbOn;
	}


	/**TODO: parse the proprietary data
	 * 
	 */
	public CstaExtensions getExtensions() {
		return extensions;
	}


	public void setExtensions(CstaExtensions extensions) {
		this.extensions = extensions;
	}
	

}
