/*
 * Models a CallLogDelete request for Simple XML: a required subscriber element plus an optional
 * nested callLogDeleteList that carries the record IDs to remove.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name = "CallLogDelete")
@NamespaceList( { @Namespace(reference = "http://www.unify.com/internal-services/call-log/ed1"), })
public class CstaCallLogDelete {

    @Element(name = "subscriber")
    private String subscriber;

    // Optional: while null, the element is left out when written and no delete list is sent.
    @Element(name = "callLogDeleteList", required = false)
    private CstaCallLogDeleteList callLogList;

    public CstaCallLogDelete() {
    }

    public String getSubscriber() {
	return subscriber;
    }

    public void setSubscriber(final String subscriber) {
	this.subscriber = subscriber;
    }

    public CstaCallLogDeleteList getCallLogList() {
	return callLogList;
    }

    public void setCallLogList(final CstaCallLogDeleteList callLogList) {
	this.callLogList = callLogList;
    }

}
