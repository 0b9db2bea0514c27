/*
 * Wraps the callMediaInfo entries of a call; they are inline, so each entry appears directly
 * inside the enclosing element, and the list stays null if none arrive.
 */
package com.fennora.openscape.csta.xml;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class CstaCallMediaInfoList {

    @ElementList(entry = "callMediaInfo", inline = true, required = false)
    private List<CstaCallMediaInfo> callMediaInfo;

    public CstaCallMediaInfoList() {
    }

    public List<CstaCallMediaInfo> getCallMediaInfo() {
	return callMediaInfo;
    }

    public void setCallMediaInfo(final List<CstaCallMediaInfo> callMediaInfo) {
	this.callMediaInfo = callMediaInfo;
    }

}
