/*
 * Reads a SnapshotCallResponse and ignores elements it does not map. Every mapped element is
 * optional, so each getter returns null when the reply omits that element, and callers must check
 * before use. The class has no setters; Simple XML fills the private fields by reflection.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "SnapshotCallResponse", strict = false)
public class CstaSnapshotCallResponse 
{	
	@Element(name = "crossRefIDorSnapshotData", required = false)
	private CstaCrossRefIDorSnapshotData crossRefIDorSnapshotData;

	@Element(name = "callingDevice", required = false)
	private CstaDevice callingDevice;

	@Element(name = "calledDevice", required = false)
	private CstaDevice calledDevice;

	@Element(name = "associatedCalledDevice", required = false)
	private CstaDevice associatedCalledDevice;

	@Element(name = "associatedCallingDevice", required = false)
	private CstaDevice associatedCallingDevice;
	
	public CstaCrossRefIDorSnapshotData getCrossRefIDorSnapshotData() {
		return crossRefIDorSnapshotData;
	}

	public CstaDevice getCallingDevice() {
		return callingDevice;
	}

	public CstaDevice getCalledDevice() {
		return calledDevice;
	}

	public CstaDevice getAssociatedCalledDevice() {
		return associatedCalledDevice;
	}

	public CstaDevice getAssociatedCallingDevice() {
		return associatedCallingDevice;
	}
		
}
