/*
 * Models a CallLogSnapshot request whose only content is a required subscriber element, placed in
 * the call-log default namespace.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name = "CallLogSnapshot")
@NamespaceList( { @Namespace(reference = "http://www.unify.com/internal-services/call-log/ed1"), })
public class CstaCallLogSnapshot {

    // Required, so writing while this field is null makes Simple XML fail.
    @Element(name = "subscriber")
    private String subscriber;

    public CstaCallLogSnapshot() {
    }

    public String getSubscriber() {
	return subscriber;
    }

    public void setSubscriber(final String subscriber) {
	this.subscriber = subscriber;
    }

}
