/*
 * Maps a cLL element: an optional e attribute kept as raw text and a list of CstaCallLogEntry
 * items.
 */
package com.fennora.openscape.csta.xml;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "cLL")
public class CstaCallLogList {

    @Attribute(name = "e", required = false)
    private String entries;

    /**
     * With inline = true, entries sit directly under cLL, each named clE, with no wrapper element;
     * when none arrive the list stays null.
     */
    @ElementList(name = "clE", required = false, inline = true)
    private List<CstaCallLogEntry> callLogEntry;

    public CstaCallLogList() {
    }

    public String getEntries() {
	return entries;
    }

    public void setEntries(final String entries) {
	this.entries = entries;
    }

    public List<CstaCallLogEntry> getCallLogEntry() {
	return callLogEntry;
    }

    public void setCallLogEntry(final List<CstaCallLogEntry> callLogEntry) {
	this.callLogEntry = callLogEntry;
    }

}
