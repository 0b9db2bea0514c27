/*
 * Maps one item of a connection list: a required newConnection and endpoint, plus an optional
 * associatedNID and resultingConnectionInfo. strict = false lets unknown children pass, and all
 * four fields have setters, so an item can be built in code as well as read.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ForwardingEvent", strict = false)
public class CstaConnectionListItem {

    @Element(name = "newConnection")
    private CstaConnection newConnection;

    @Element(name = "endpoint")
    private CstaDevice endpoint;

    /**
     * Optional fields stay null when their elements are absent; reading fails only if
     * newConnection or endpoint is missing.
     */
    @Element(name = "associatedNID", required = false)
    private CstaDevice associatedNID;

    @Element(name = "resultingConnectionInfo", required = false)
    private CstaConnectionInformation resultingConnectionInfo;

    public CstaConnectionListItem() {
    }

    public CstaConnection getNewConnection() {
	return newConnection;
    }

    public void setNewConnection(final CstaConnection newConnection) {
	this.newConnection = newConnection;
    }

    public CstaDevice getEndpoint() {
	return endpoint;
    }

    public void setEndpoint(final CstaDevice endpoint) {
	this.endpoint = endpoint;
    }

    public CstaConnectionInformation getResultingConnectionInfo() {
	return resultingConnectionInfo;
    }

    public void setResultingConnectionInfo(
	    final CstaConnectionInformation resultingConnectionInfo) {
	this.resultingConnectionInfo = resultingConnectionInfo;
    }

    public CstaDevice getAssociatedNID() {
	return associatedNID;
    }

    public void setAssociatedNID(final CstaDevice associatedNID) {
	this.associatedNID = associatedNID;
    }

}
