/*
 * Forwards custom XML requests to the CstaSystem given at construction, passing each caller's
 * buffer and SOAP address to the matching system method and returning its result. The
 * three-argument sendCustomXMLDirectly is the only method that changes that result, turning the
 * system's returned buffer into a success flag. Any CstaException thrown by the system reaches the
 * caller unchanged, because nothing here catches it.
 */
package com.fennora.openscape.csta.provider;

import com.fennora.openscape.csta.callcontrol.CstaCall;
import com.fennora.openscape.csta.callcontrol.CstaConnection;
import com.fennora.openscape.csta.system.CstaSystem;
import com.fennora.openscape.csta.util.CstaException;
import com.fennora.openscape.csta.util.CstaForwardingData;

import java.util.List;

/**
 * Custom XML Handler Class<br/>
 * For Internal Use
 */
public class CstaCustomXMLHandler {
	
	/**
	 * Assigned only in the constructor and used by every method, so a null system makes each call
	 * throw NullPointerException.
	 */
	private CstaSystem system;
	
	public CstaCustomXMLHandler(CstaSystem system) {
		this.system = system;
	}
	
	/**
	 * Returns true when the system hands back a non-null buffer and false when it returns null.
	 */
	public boolean sendCustomXMLDirectly(StringBuffer sb, String osvSoap, CstaEventType type) throws CstaException {
		if(system.sendCustomXMLDirectly(sb, osvSoap, type)!=null)
			return true;
		return false;
	}
	
	@Deprecated	// use sendCustomXMLDirectly(StringBuffer sb, String osvSoap, CstaEventType type) instead
	public StringBuffer sendCustomXMLDirectly(StringBuffer sb, String osvSoap) throws CstaException {
		return system.sendCustomXMLDirectly(sb, osvSoap);
	}
	
	/**
	 * This and the methods below pass the caller's buffer and SOAP address straight to the system;
	 * nothing is validated or copied here.
	 */
	@Deprecated
	public void consultationCustomXML(StringBuffer sb, String osvSoap) throws CstaException {
		system.consultationCustomXML(sb, osvSoap);
	}
	
	@Deprecated
	public void conferenceCallXMLDirecty(StringBuffer sb, String osvSoap) throws CstaException {
		system.conferenceCallXMLDirecty(sb, osvSoap);
	}
	
	@Deprecated
	public void joinCallCustomXML(StringBuffer sb, String osvSoap) throws CstaException {
		system.joinCallCustomXML(sb, osvSoap);
	}
	
	@Deprecated
	public void transferCallCustomXML(StringBuffer sb, String osvSoap) throws CstaException {
		system.transferCallCustomXML(sb, osvSoap);
	}
	
	@Deprecated
	public List<CstaForwardingData> getFWDCustomXML(StringBuffer sb, String osvSoap) throws CstaException {
		return system.getFWDCustomXML(sb, osvSoap);
	}
	
	@Deprecated
	public List<CstaConnection> snapShotDeviceCustomXML(StringBuffer sb, String osvSoap, String serviceID) throws CstaException {
		// serviceID goes to the system alongside the buffer, and the connection list it returns is
		// passed back as is.
		return system.snapShotDeviceCustomXML(sb, osvSoap, serviceID);
	}
	
	@Deprecated
	public boolean setFWDCustomXMLDirecty(StringBuffer sb, String osvSoap) throws  CstaException {
		return system.setFWDCustomXMLDirecty(sb, osvSoap);
	}
	
	@Deprecated
	public boolean setDoNotDisturbCustomXML(StringBuffer sb, String osvSoap) throws CstaException {
		return system.setDoNotDisturbCustomXML(sb, osvSoap);
	}
	
	@Deprecated
	public boolean getDnDCustomXML(StringBuffer sb, String osvSoap) throws CstaException {
		return system.getDnDCustomXML(sb, osvSoap);
	}
	
	@Deprecated
	public CstaCall snapshotCallCustomXML(StringBuffer sb, String osvSoap, String serviceID, String callID)
			throws CstaException {
		// serviceID and callID are handed to the system without checks, and its CstaCall is
		// returned directly.
		return system.snapshotCallCustomXML(sb, osvSoap, serviceID, callID);
	}
	
	@Deprecated
	public void makeCallCustomXML(StringBuffer sb, String osvSoap) throws CstaException {
		system.makeCallCustomXML(sb, osvSoap);
	}
	
}
