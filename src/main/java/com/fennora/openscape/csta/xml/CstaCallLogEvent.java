/*
 * Maps a CLE call-log event for one subscriber. It declares the call-log namespace as the default
 * and binds the scx prefix to the CSTA schema namespace. An event may carry a cLL list of entries,
 * a cLDL list of deleted-entry groups, both, or neither; both are optional and stay null when
 * absent.
 */
package com.fennora.openscape.csta.xml;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name = "CLE")
@NamespaceList( {
	@Namespace(reference = "http://www.unify.com/internal-services/call-log/ed1"),
	@Namespace(prefix = "scx", reference = "http://www.siemens.com/schema/csta"), })
public class CstaCallLogEvent {

    @Element(name = "sub")
    private String subscriber;

    @Element(name = "cLL", required = false)
    private CstaCallLogList callLogList;

    @ElementList(name = "cLDL", required = false)
    private List<CstaCallLogDeletedEntries> callLogDeletedEntries;

    public CstaCallLogEvent() {
    }

    public String getSubscriber() {
	return subscriber;
    }

    public void setSubscriber(final String subscriber) {
	this.subscriber = subscriber;
    }

    public CstaCallLogList getCallLogList() {
	return callLogList;
    }

    public void setCallLogList(final CstaCallLogList callLogList) {
	this.callLogList = callLogList;
    }

    // The getter and setter names say delete list, but they read and write callLogDeletedEntries.
    public List<CstaCallLogDeletedEntries> getCallLogDeleteList() {
	return callLogDeletedEntries;
    }

    public void setCallLogDeleteList(
	    final List<CstaCallLogDeletedEntries> callLogDeletedEntries) {
	this.callLogDeletedEntries = callLogDeletedEntries;
    }

}
