package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;

/**
 * SnapshotDevice Response Object
 */

public class CstaCrossRefIDorSnapshotData {

	/**
	 * Required, so a parent holding this object must carry snapshotData or deserialization fails.
	 */
	@Element(name="snapshotData")
	private CstaSnapshotData snapshotData;
	/**
	 *  This displays the entire cross-reference for the logical device, 
	 *  or the snapshot information for the call or device
	 */
	public CstaSnapshotData getSnapshotData() {
		return snapshotData;
	}
	
	
}
