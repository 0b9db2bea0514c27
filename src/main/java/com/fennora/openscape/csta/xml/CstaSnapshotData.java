/*
 * Holds snapshot results as two inline lists, so snapshotDeviceResponseInfo and
 * snapshotCallResponseInfo entries sit directly inside the enclosing element with no wrapper
 * element. Both lists are optional. When no entry of a kind is present, that list stays null
 * rather than empty, so callers must null-check before iterating.
 */
package com.fennora.openscape.csta.xml;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class CstaSnapshotData 
{	
	@ElementList(entry = "snapshotDeviceResponseInfo", inline = true, required = false)
	private List<CstaSnapshotDeviceResponseInfo> snapshotDeviceResponseInfos;
	
	@ElementList(entry = "snapshotCallResponseInfo", inline = true, required = false)
	private List<CstaSnapshotCallResponseInfo> snapshotCallResponseInfos;

	public List<CstaSnapshotDeviceResponseInfo> getSnapshotDeviceResponseInfos() {
		return snapshotDeviceResponseInfos;
	}

	public void setSnapshotDeviceResponseInfos(List<CstaSnapshotDeviceResponseInfo> snapshotDeviceResponseInfos) {
		this.snapshotDeviceResponseInfos = snapshotDeviceResponseInfos;
	}

	public List<CstaSnapshotCallResponseInfo> getSnapshotCallResponseInfos() {
		return snapshotCallResponseInfos;
	}

	public void setSnapshotCallResponseInfos(List<CstaSnapshotCallResponseInfo> snapshotCallResponseInfos) {
		this.snapshotCallResponseInfos = snapshotCallResponseInfos;
	}
	
}
