/*
 * Maps the empty CLDR root element in the call-log namespace; it has no fields, so reading it
 * yields nothing beyond its presence.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name = "CLDR")
@NamespaceList( { @Namespace(reference = "http://www.unify.com/internal-services/call-log/ed1"), })
public class CstaCallLogDeleteResponse {

    public CstaCallLogDeleteResponse() {
    }

}
