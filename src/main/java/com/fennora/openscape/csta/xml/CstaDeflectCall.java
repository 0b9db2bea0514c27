/*
 * Maps a DeflectCall request onto XML with the same root namespaces as the other request objects.
 * It names the call to divert and its new destination, plus optional extensions.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * DeflectCall Request Object
 */
@Root(name="DeflectCall")
@NamespaceList({@Namespace(reference="http://www.w3.org/2001/XMLSchema-instance",prefix="xsi"),
		@Namespace(reference="http://www.w3.org/2001/XMLSchema",prefix="xsd"),
		@Namespace(reference="http://www.ecma-international.org/standards/ecma-323/csta/ed4")})
public class CstaDeflectCall {

		 // Both callToBeDiverted and newDestination keep the default required=true, so both must
		 // be set before serializing.
		 @Element(name= "callToBeDiverted")
		 private CstaConnection callToBeDiverted; 
		 
		 @Element(name="newDestination")
		 private String newDestination;
		 
		 // Because this is optional, the extensions element may be left unset by the caller.
		 @Element(name="extensions", required=false)
		 private CstaExtensions extensions;

		public CstaConnection getCallToBeDiverted() {
			return callToBeDiverted;
		}

		public void setCallToBeDiverted(CstaConnection callToBeDiverted) {
			this.callToBeDiverted = callToBeDiverted;
		}

		public String getNewDestination() {
			return newDestination;
		}

		public void setNewDestination(String newDestination) {
			this.newDestination = newDestination;
		}

		public CstaExtensions getExtensions() {
			return extensions;
		}

		public void setExtensions(CstaExtensions extensions) {
			this.extensions = extensions;
		}
		 
}
