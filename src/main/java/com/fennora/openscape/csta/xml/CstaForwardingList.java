/*
 * Maps a list of forwardListItem entries with no wrapper element.
 */
package com.fennora.openscape.csta.xml;

import java.util.List;

import org.simpleframework.xml.ElementList;

/**
 * ForwardingList Response Object
 */
public class CstaForwardingList {

	/**
	 * The list is null when no entries are present, and there is no setter, so it is filled only
	 * by parsing.
	 */
	@ElementList(entry="forwardListItem", inline=true, required=false)
	private List<CstaForwardListItem> forwardListItems;

	public List<CstaForwardListItem> getForwardListItems() {
		return forwardListItems;
	}
}
