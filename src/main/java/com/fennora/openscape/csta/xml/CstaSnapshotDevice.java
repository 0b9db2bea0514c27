/*
 * Simple XML mapping of the SnapshotDevice request; unlike SnapshotCall, its snapshotObject is a
 * plain device string rather than a connection.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * SnapshotDevice Request Object
 */
@Root(name="SnapshotDevice")
@NamespaceList({@Namespace(reference="http://www.w3.org/2001/XMLSchema-instance",prefix="xsi"),
		@Namespace(reference="http://www.w3.org/2001/XMLSchema",prefix="xsd"),
		@Namespace(reference="http://www.ecma-international.org/standards/ecma-323/csta/ed4")})
public class CstaSnapshotDevice {

	// Required; it must be set before writing.
	@Element(name="snapshotObject")
	private String snapshotObject;

	public void setSnapshotObject(String snapshotObject) {
		this.snapshotObject = snapshotObject;
	}
}
