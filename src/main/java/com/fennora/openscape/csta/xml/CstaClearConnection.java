/*
 * Simple XML mapping of the ClearConnection request; it has a getter as well as a setter, so the
 * connection can be read back after it has been set or read.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * ClearConnection Request Object
 */
@Root(name="ClearConnection")
@NamespaceList({@Namespace(reference="http://www.w3.org/2001/XMLSchema-instance",prefix="xsi"),
		@Namespace(reference="http://www.w3.org/2001/XMLSchema",prefix="xsd"),
		@Namespace(reference="http://www.ecma-international.org/standards/ecma-323/csta/ed4")})
public class CstaClearConnection {

	// Required element: writing fails while it is null.
	@Element(name="connectionToBeCleared")
	private CstaConnection connectionToBeCleared;

	public CstaConnection getConnectionToBeCleared() {
		return connectionToBeCleared;
	}

	public void setConnectionToBeCleared(CstaConnection connectionToBeCleared) {
		this.connectionToBeCleared = connectionToBeCleared;
	}
}
