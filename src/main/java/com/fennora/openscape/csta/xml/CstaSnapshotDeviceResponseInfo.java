/*
 * Maps one snapshotDeviceResponseInfo entry of the device snapshot list held by CstaSnapshotData,
 * and ignores unmapped children. connectionIdentifier and localCallState are required, so an entry
 * lacking either fails the read. The other four elements are optional and come back null when
 * absent. There are no setters; values are set from the parsed XML.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "snapshotDeviceResponseInfo", strict = false)
public class CstaSnapshotDeviceResponseInfo 
{

	@Element(name = "connectionIdentifier")
	private CstaConnection connectionIdentifier;
	
	@Element(name = "endpointDevice", required = false)
	private CstaDevice endpointDevice;
	
	@Element(name = "localCallState")
	private CstaLocalCallState localCallState;
	
	@Element(name = "servicesPermitted", required = false)
	private CstaServicesPermitted servicesPermitted;
	
	@Element(name = "mediaServiceInfoList", required = false)
	private CstaDeviceMediaInfoList mediaServiceInfoList;
	
	@Element(name = "mediaCallCharacteristics", required = false)
	private CstaMediaCallCharacteristics mediaCallCharacteristics;
	
	public CstaConnection getConnectionIdentifier() {
		return connectionIdentifier;
	}

	public CstaLocalCallState getLocalCallState() {
		return localCallState;
	}

	public CstaServicesPermitted getServicesPermitted() {
		return servicesPermitted;
	}

	public CstaMediaCallCharacteristics getMediaCallCharacteristics() {
		return mediaCallCharacteristics;
	}
	
	public CstaDeviceMediaInfoList getMediaServiceInfoList() {
		return mediaServiceInfoList;
	}

	public CstaDevice getEndpointDevice() {
		return endpointDevice;
	}
	
}
