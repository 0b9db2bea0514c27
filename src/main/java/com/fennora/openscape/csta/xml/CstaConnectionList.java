/*
 * Wraps connectionListItem entries read inline under the enclosing element; the getter returns
 * null when no item was sent.
 */
package com.fennora.openscape.csta.xml;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class CstaConnectionList {

    @ElementList(entry = "connectionListItem", inline = true, required = false)
    private List<CstaConnectionListItem> connectionListItem;

    public CstaConnectionList() {
    }

    public List<CstaConnectionListItem> getConnectionListItem() {
	return connectionListItem;
    }

}
