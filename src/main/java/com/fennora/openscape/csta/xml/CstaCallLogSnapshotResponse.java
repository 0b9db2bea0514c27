/*
 * Maps the empty CLSR root element in the call-log namespace; with no fields, reading it yields
 * nothing beyond its presence.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name = "CLSR")
@NamespaceList( { @Namespace(reference = "http://www.unify.com/internal-services/call-log/ed1"), })
public class CstaCallLogSnapshotResponse {

    public CstaCallLogSnapshotResponse() {
    }

}
