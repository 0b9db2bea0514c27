/*
 * Holds the record IDs of a call-log delete request, with an optional count attribute, and joins
 * the IDs into one string for display.
 */
package com.fennora.openscape.csta.xml;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "callLogDeleteList")
public class CstaCallLogDeleteList {

    /**
     * Primitive long, so when the e attribute is absent on read it stays 0.
     */
    @Attribute(name = "e", required = false)
    private long entries;

    @ElementList(name = "recordID")
    private List<String> recordID;

    public CstaCallLogDeleteList() {

    }

    public long getEntries() {
	return entries;
    }

    public void setEntries(final long entries) {
	this.entries = entries;
    }

    public List<String> getRecordID() {
	return recordID;
    }

    public void setRecordID(final List<String> recordID) {
	this.recordID = recordID;
    }

    @Override
    public String toString() {
	// IDs ["7", "9"] give "7;9;", and an empty list gives "".
	String output = "";
	for (final String record : recordID) {
	    output += record + ";";
	}
	return output;
    }
}
