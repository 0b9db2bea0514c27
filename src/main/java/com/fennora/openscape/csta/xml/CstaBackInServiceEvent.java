/*
 * Reads a BackInServiceEvent in the CSTA namespace. monitorCrossRefID and device are both required
 * elements, and unknown children are ignored.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "BackInServiceEvent", strict = false)
@Namespace(reference="http://www.ecma-international.org/standards/ecma-323/csta/ed4")
public class CstaBackInServiceEvent {
	@Element(name = "monitorCrossRefID")
	private String monitorCrossRefID;
	
	@Element(name = "device")
	private CstaDevice device;

	public String getMonitorCrossRefID() {
		return monitorCrossRefID;
	}
}
