/*
 * Collects the altCid entries of an altCidList element into a list. The entries sit directly
 * inside altCidList with no wrapping element, as inline=true requires.
 */
package com.fennora.openscape.csta.xml;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "altCidList", strict = false)
public class CstaAlternateCIDList {

	@ElementList(entry = "altCid", inline = true, required = false)
	private List<CstaAlternateCID> alternateCIDs;

	public List<CstaAlternateCID> getAlternateCIDs() {
		return alternateCIDs;
	}

	public void setAlternateCIDs(List<CstaAlternateCID> alternateCIDs) {
		this.alternateCIDs = alternateCIDs;
	}
}
