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
	
	private CstaSystem system;
	
	public CstaCustomXMLHandler(CstaSystem system) {
		this.system = system;
	}
	
	/**
	 * Returns true only when the system gives back a non-null result; a null result reads as
	 * failure, not an exception.
	 */
	public boolean sendCustomXMLDirectly(StringBuffer sb, String respEvt, CstaEventType type) throws CstaException {
		if(system.sendCustomXMLDirectly(sb, respEvt, type)!=null)
			return true;
		return false;
	}
	
	/**
	 * Returns the system's buffer as is, which may be null.
	 */
	@Deprecated	// use sendCustomXMLDirectly(StringBuffer sb, String respEvt, CstaEventType type) instead
	public StringBuffer sendCustomXMLDirectly(StringBuffer sb, String respEvt) throws CstaException {
		return system.sendCustomXMLDirectly(sb, respEvt);
	}
	
	/**
	 * This and the methods below pass the caller's buffer and response tag straight to the system;
	 * nothing is validated or copied here.
	 */
	@Deprecated
	public void consultationCustomXML(StringBuffer sb, String respEvt) throws CstaException {
		system.consultationCustomXML(sb, respEvt);
	}
	
	@Deprecated
	public void conferenceCallXMLDirecty(StringBuffer sb, String respEvt) throws CstaException {
		system.conferenceCallXMLDirecty(sb, respEvt);
	}
	
	@Deprecated
	public void joinCallCustomXML(StringBuffer sb, String respEvt) throws CstaException {
		system.joinCallCustomXML(sb, respEvt);
	}
	
	@Deprecated
	public void transferCallCustomXML(StringBuffer sb, String respEvt) throws CstaException {
		system.transferCallCustomXML(sb, respEvt);
	}
	
	@Deprecated
	public List<CstaForwardingData> getFWDCustomXML(StringBuffer sb, String respEvt) throws CstaException {
		return system.getFWDCustomXML(sb, respEvt);
	}
	
	@Deprecated
	public List<CstaConnection> snapShotDeviceCustomXML(StringBuffer sb, String respEvt, String heldCallId) throws CstaException {
		return system.snapShotDeviceCustomXML(sb, respEvt, heldCallId);
	}
	
	@Deprecated
	public boolean setFWDCustomXMLDirecty(StringBuffer sb, String respEvt) throws  CstaException {
		return system.setFWDCustomXMLDirecty(sb, respEvt);
	}
	
	@Deprecated
	public boolean setDoNotDisturbCustomXML(StringBuffer sb, String dnd) throws CstaException {
		return system.setDoNotDisturbCustomXML(sb, dnd);
	}
	
	@Deprecated
	public boolean getDnDCustomXML(StringBuffer sb, String dnd) throws CstaException {
		return system.getDnDCustomXML(sb, dnd);
	}
	
	@Deprecated
	public CstaCall snapshotCallCustomXML(StringBuffer sb, String respEvt, String dn, String callID)
			throws CstaException {
		return system.snapshotCallCustomXML(sb, respEvt, dn, callID);
	}
	
	@Deprecated
	public void makeCallCustomXML(StringBuffer sb, String respEvt) throws CstaException {
		system.makeCallCustomXML(sb, respEvt);
	}
	
}
