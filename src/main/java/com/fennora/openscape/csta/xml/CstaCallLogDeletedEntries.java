/*
 * Reads a cLDL element listing the IDs of deleted call-log records; the list is optional, so
 * getRecordID may return null when no rID list was sent.
 */
package com.fennora.openscape.csta.xml;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "cLDL")
public class CstaCallLogDeletedEntries {

    @ElementList(name = "rID", required = false)
    private List<String> recordID;

    public CstaCallLogDeletedEntries() {
    }

    public List<String> getRecordID() {
	return recordID;
    }

    public void setRecordID(final List<String> recordID) {
	this.recordID = recordID;
    }

    /**
     * The IDs, each followed by ";"; empty when no IDs were read.
     */
    @Override
    public String toString() {
	String output = "";
	// Without this guard, a missing rID list would throw in the loop.
	if (recordID != null) {
	    for (final String record : recordID) {
		output += record + ";";
	    }
	}
	return output;
    }
}
