/*
 * Reads a SnapshotDeviceResponse and ignores unmapped elements. crossRefIDorSnapshotData and
 * extensions are both optional, so either getter returns null when the reply leaves that element
 * out.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "SnapshotDeviceResponse", strict = false)
public class CstaSnapshotDeviceResponse 
{

	@Element(name = "crossRefIDorSnapshotData", required = false)
	private CstaCrossRefIDorSnapshotData crossRefIDorSnapshotData;
	
	@Element(name = "extensions", required = false)
	private CstaExtensions extensions;
	
	public CstaCrossRefIDorSnapshotData getCrossRefIDorSnapshotData() {
		return crossRefIDorSnapshotData;
	}

	public CstaExtensions getExtensions() {
		return extensions;
	}
	
	
	
}
