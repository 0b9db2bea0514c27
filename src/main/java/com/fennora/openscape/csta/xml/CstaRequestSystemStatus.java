/*
 * Simple XML mapping of the RequestSystemStatus request; when no register ID is set, it is written
 * as an empty root element.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * RequestSystemStatus Request Object; sysStatRegisterID is left out when null (TLS links have no register ID)
 */
@Root(name="RequestSystemStatus")
@NamespaceList({@Namespace(reference="http://www.w3.org/2001/XMLSchema-instance",prefix="xsi"),
		@Namespace(reference="http://www.w3.org/2001/XMLSchema",prefix="xsd"),
		@Namespace(reference="http://www.ecma-international.org/standards/ecma-323/csta/ed4")})
public class CstaRequestSystemStatus {

	// Optional: the setter may be given null, which simply drops the element.
	@Element(name="sysStatRegisterID", required=false)
	private String sysStatRegisterID;

	public void setSysStatRegisterID(String sysStatRegisterID) {
		this.sysStatRegisterID = sysStatRegisterID;
	}
}
