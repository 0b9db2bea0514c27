/*
 * Maps one snapshotCallResponseInfo entry, which is the element type of an inline list in
 * CstaSnapshotData. deviceOnCall, callIdentifier and localConnectionInfo are required, so an entry
 * missing any of them fails the whole read. servicesPermitted and mediaServiceInfoList may come
 * back null.
 */
package com.fennora.openscape.csta.xml;

import com.fennora.openscape.csta.util.CstaLocalConnectionInfo;

import org.simpleframework.xml.Element;

public class CstaSnapshotCallResponseInfo 
{	
	
	@Element(name = "deviceOnCall")
	private CstaDevice deviceOnCall;
	
	@Element(name = "callIdentifier")
	private CstaConnection callIdentifier;
	
	@Element(name = "localConnectionInfo")
	private CstaLocalConnectionInfo localConnectionInfo;
	
	@Element(name = "servicesPermitted", required = false)
	private CstaServicesPermitted servicesPermitted;

	@Element(name = "mediaServiceInfoList", required = false)
	private CstaCallMediaInfoList mediaServiceInfoList;
	
	public CstaDevice getDeviceOnCall() {
		return deviceOnCall;
	}
	
	public CstaConnection getCallIdentifier() {
		return callIdentifier;
	}
	
	public CstaLocalConnectionInfo getLocalConnectionInfo() {
		return localConnectionInfo;
	}

	public CstaServicesPermitted getServicesPermitted() {
		return servicesPermitted;
	}

	/**
	 * Returns the mediaServiceInfoList field, although the getter name carries an extra Csta
	 * prefix.
	 */
	public CstaCallMediaInfoList getCstaMediaServiceInfoList() {
		return mediaServiceInfoList;
	}
}
