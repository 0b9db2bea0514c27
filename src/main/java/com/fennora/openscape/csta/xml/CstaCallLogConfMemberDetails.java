/*
 * Maps one cfMd element onto a member number string and four int values, read from the cfMn, oSTm,
 * aDur, cfSTm and cfDr children. Every element is required by default and the root is strict. A
 * read therefore fails if one is missing, if an unknown child appears, or if a value is not an
 * integer within int range.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="cfMd")
public class CstaCallLogConfMemberDetails {

	@Element(name="cfMn")
	private String confMemberNumber;
	
	@Element(name="oSTm")
	private int origStartTime;

	@Element(name="aDur")
	private int ansDuration;

	@Element(name="cfSTm")
	private int confStartTime;

	@Element(name="cfDr")
	private int confDuration;

	public String getConfMemberNumber() {
		return confMemberNumber;
	}

	public void setConfMemberNumber(String confMemberNumber) {
		this.confMemberNumber = confMemberNumber;
	}

	public int getOrigStartTime() {
		return origStartTime;
	}

	public void setOrigStartTime(int origStartTime) {
		this.origStartTime = origStartTime;
	}

	public int getAnsDuration() {
		return ansDuration;
	}

	public void setAnsDuration(int ansDuration) {
		this.ansDuration = ansDuration;
	}

	public int getConfStartTime() {
		return confStartTime;
	}

	public void setConfStartTime(int confStartTime) {
		this.confStartTime = confStartTime;
	}

	public int getConfDuration() {
		return confDuration;
	}

	public void setConfDuration(int confDuration) {
		this.confDuration = confDuration;
	}
	
}
