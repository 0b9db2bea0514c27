/*
 * Maps a deviceList element to a list of CstaDevice entries. Because strict=false, unknown
 * children are ignored.
 */
package com.fennora.openscape.csta.xml;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * DeviceList Response Object
 */
@Root(name="deviceList", strict=false)
public class CstaDeviceList {

	/**
	 * With inline=true, the device elements sit directly under deviceList with no wrapper element.
	 * With required=false, the list is null, not empty, when no device is present.
	 */
	@ElementList(entry="device", inline=true, required=false)
	private List<CstaDevice> devices;

	/**
	 * XML Element container of deviceID or deviceName
	 */
	
	public List<CstaDevice> getDevices() {
		return devices;
	}

	public void setDevices(List<CstaDevice> devices) {
		this.devices = devices;
	}
	
	
	

}
