/*
 * Maps the callControl element onto eighteen optional string fields, one per child element named
 * in the annotations. Simple XML fills a field only when its child is present, so after a read a
 * non-null field marks an entry the message carried and null marks one it did not. Children
 * without a field here are skipped because the root is not strict. The get/set pairs do no
 * checking, so a caller can also build an instance by setting the wanted fields before writing it.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "callControl", strict = false)
public class CstaCallControl {
	/**
	 * The name attribute, not the Java field name, decides which element is matched, and the match
	 * is case-sensitive. Adding an entry means adding a field with its own annotation.
	 */
	@Element(name = "bridged", required = false)
	private String bridged;

	@Element(name = "callCleared", required = false)
	private String callCleared;
	
	@Element(name = "conferenced", required = false)
	private String conferenced;
	
	@Element(name = "connectionCleared", required = false)
	private String connectionCleared;
	
	@Element(name = "delivered", required = false)
	private String delivered;
	
	@Element(name = "digitsDialed", required = false)
	private String digitsDialed;
	
	@Element(name = "diverted", required = false)
	private String diverted;
	
	@Element(name = "established", required = false)
	private String established;
	
	@Element(name = "failed", required = false)
	private String failed;
	
	@Element(name = "held", required = false)
	private String held;
	
	@Element(name = "networkCapabilitiesChanged", required = false)
	private String networkCapabilitiesChanged;
	
	@Element(name = "networkReached", required = false)
	private String networkReached;
	
	@Element(name = "offered", required = false)
	private String offered;
	
	@Element(name = "originated", required = false)
	private String originated;
	
	@Element(name = "queued", required = false)
	private String queued;
	
	@Element(name = "retrieved", required = false)
	private String retrieved;
	
	@Element(name = "serviceInitiated", required = false)
	private String serviceInitiated;
	
	@Element(name = "transferred", required = false)
	private String transferred;

	/**
	 * Each getter returns the stored reference as is, which is null when the element was absent,
	 * so callers test for null before using the text.
	 */
	public String getBridged() {
		return bridged;
	}

	public void setBridged(String bridged) {
		this.bridged = bridged;
	}

	public String getCallCleared() {
		return callCleared;
	}

	public void setCallCleared(String callCleared) {
		this.callCleared = callCleared;
	}

	public String getConferenced() {
		return conferenced;
	}

	public void setConferenced(String conferenced) {
		this.conferenced = conferenced;
	}

	public String getConnectionCleared() {
		return connectionCleared;
	}

	public void setConnectionCleared(String connectionCleared) {
		this.connectionCleared = connectionCleared;
	}

	public String getDelivered() {
		return delivered;
	}

	public void setDelivered(String delivered) {
		this.delivered = delivered;
	}

	public String getDigitsDialed() {
		return digitsDialed;
	}

	public void setDigitsDialed(String digitsDialed) {
		this.digitsDialed = digitsDialed;
	}

	public String getDiverted() {
		return diverted;
	}

	public void setDiverted(String diverted) {
		this.diverted = diverted;
	}

	public String getEstablished() {
		return established;
	}

	public void setEstablished(String established) {
		this.established = established;
	}

	public String getFailed() {
		return failed;
	}

	public void setFailed(String failed) {
		this.failed = failed;
	}

	public String getHeld() {
		return held;
	}

	public void setHeld(String held) {
		this.held = held;
	}

	public String getNetworkCapabilitiesChanged() {
		return networkCapabilitiesChanged;
	}

	public void setNetworkCapabilitiesChanged(String networkCapabilitiesChanged) {
		this.networkCapabilitiesChanged = networkCapabilitiesChanged;
	}

	public String getNetworkReached() {
		return networkReached;
	}

	public void setNetworkReached(String networkReached) {
		this.networkReached = networkReached;
	}

	public String getOffered() {
		return offered;
	}

	public void setOffered(String offered) {
		this.offered = offered;
	}

	public String getOriginated() {
		return originated;
	}

	public void setOriginated(String originated) {
		this.originated = originated;
	}

	public String getQueued() {
		return queued;
	}

	public void setQueued(String queued) {
		this.queued = queued;
	}

	public String getRetrieved() {
		return retrieved;
	}

	public void setRetrieved(String retrieved) {
		this.retrieved = retrieved;
	}

	public String getServiceInitiated() {
		return serviceInitiated;
	}

	public void setServiceInitiated(String serviceInitiated) {
		this.serviceInitiated = serviceInitiated;
	}

	public String getTransferred() {
		return transferred;
	}

	/**
	 * Setting a field to null drops that entry from what is written, since Simple XML omits an
	 * optional element whose value is null.
	 */
	public void setTransferred(String transferred) {
		this.transferred = transferred;
	}

}
