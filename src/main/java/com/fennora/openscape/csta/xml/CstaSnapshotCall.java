/*
 * Simple XML mapping of the SnapshotCall request, which names the call by a connection and may
 * carry extensions.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * SnapshotCall Request Object
 */
@Root(name="SnapshotCall")
@NamespaceList({@Namespace(reference="http://www.w3.org/2001/XMLSchema-instance",prefix="xsi"),
		@Namespace(reference="http://www.w3.org/2001/XMLSchema",prefix="xsd"),
		@Namespace(reference="http://www.ecma-international.org/standards/ecma-323/csta/ed4")})
public class CstaSnapshotCall {

	// Required connection element; the extensions below drop out while null.
	@Element(name="snapshotObject")
	private CstaConnection snapshotObject;

	@Element(name="extensions", required=false)
	private CstaExtensions extensions;

	public void setSnapshotObject(CstaConnection snapshotObject) {
		this.snapshotObject = snapshotObject;
	}

	public void setExtensions(CstaExtensions extensions) {
		this.extensions = extensions;
	}
}
