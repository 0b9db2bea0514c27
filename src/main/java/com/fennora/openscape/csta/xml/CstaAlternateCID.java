/*
 * Holds one alternate caller ID entry read from an altCid element: an index, digits, a name and a
 * present-name value, all as optional strings. Unknown children are ignored, and any missing one
 * leaves its field null.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "altCid", strict = false)
public class CstaAlternateCID {
	/**
	 * Kept as text with no numeric check, so a caller parsing it must handle null and non-numeric
	 * values.
	 */
	@Element(name = "altIndex", required = false)
	private String altIndex;
	
	@Element(name = "altDigits", required = false)
	private String altDigits;
	
	@Element(name = "altName", required = false)
	private String altName;
	
	@Element(name = "altPresentName", required = false)
	private String altPresentName;

	public String getAltIndex() {
		return altIndex;
	}

	public void setAltIndex(String altIndex) {
		this.altIndex = altIndex;
	}

	public String getAltDigits() {
		return altDigits;
	}

	public void setAltDigits(String altDigits) {
		this.altDigits = altDigits;
	}

	public String getAltName() {
		return altName;
	}

	public void setAltName(String altName) {
		this.altName = altName;
	}

	public String getAltPresentName() {
		return altPresentName;
	}

	public void setAltPresentName(String altPresentName) {
		this.altPresentName = altPresentName;
	}
}
