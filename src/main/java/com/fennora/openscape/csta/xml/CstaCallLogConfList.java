/*
 * Maps a cfL element: the optional e attribute goes into entries and is 0 when absent, and each
 * cfMd child directly under it becomes one list item, with no wrapper element since the list is
 * inline. The root is strict by default, so an unknown child fails the read.
 */
package com.fennora.openscape.csta.xml;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name="cfL")
public class CstaCallLogConfList {
	
	@Attribute(name="e", required = false)
	private long entries;
	
	@ElementList(inline=true,name="cfMd")
	private List<CstaCallLogConfMemberDetails> confMemberDetails;

	public long getEntries() {
		return entries;
	}

	public void setEntries(long entries) {
		this.entries = entries;
	}

	public List<CstaCallLogConfMemberDetails> getConfMemberDetails() {
		return confMemberDetails;
	}

	public void setConfMemberDetails(List<CstaCallLogConfMemberDetails> confMemberDetails) {
		this.confMemberDetails = confMemberDetails;
	}

}
