/*
 * Holds the localConnectionState entries of a compound call state, read inline directly under the
 * enclosing element; the getter returns null when none were sent.
 */
package com.fennora.openscape.csta.xml;

import com.fennora.openscape.csta.util.CstaLocalConnectionInfo;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class CstaCompoundCallState {

    @ElementList(entry = "localConnectionState", inline = true, required = false)
    private List<CstaLocalConnectionInfo> localConnectionState;

    public CstaCompoundCallState() {
    }

    public List<CstaLocalConnectionInfo> getLocalConnectionState() {
	return localConnectionState;
    }

}
