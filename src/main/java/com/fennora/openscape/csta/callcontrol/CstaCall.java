/*
 * Holds the parties of one call as reported by the system: calling, called, active, redirecting,
 * transfer target and added devices, plus partner devices and the call's connections. The
 * constructor decides whether unset parties start as a "notKnown" identifier or as null. After
 * that, every field is read and replaced through plain getters and setters.
 */
package com.fennora.openscape.csta.callcontrol;

import java.util.ArrayList;

public class CstaCall {
	protected CstaDeviceIdentifier callingDevice;
	protected CstaDeviceIdentifier calledDevice;
	protected CstaDeviceIdentifier activeDevice;
	protected CstaDeviceIdentifier lastRedirectDevice;
	protected CstaDeviceIdentifier transferredToDevice;
	protected CstaDeviceIdentifier addedParty;
	protected ArrayList<CstaDeviceIdentifier> partnerDeviceList;
	protected ArrayList<CstaConnection> connections;
	protected CstaDeviceIdentifier associatedCallingDevice;
	protected CstaDeviceIdentifier associatedCalledDevice;

	/**
	 * With set2NotKnown true, each of the six party fields gets its own "notKnown" identifier, so
	 * callers can read them without a null check; with false they stay null. Neither branch sets
	 * the associated calling and called devices, so they always start null.
	 */
	public CstaCall(boolean set2NotKnown) {
		if (set2NotKnown == true) {
			callingDevice = new CstaDeviceIdentifier("notKnown");
			calledDevice = new CstaDeviceIdentifier("notKnown");
			activeDevice = new CstaDeviceIdentifier("notKnown");
			lastRedirectDevice = new CstaDeviceIdentifier("notKnown");
			transferredToDevice = new CstaDeviceIdentifier("notKnown");
			addedParty = new CstaDeviceIdentifier("notKnown");
		} else {
			callingDevice = null;
			calledDevice = null;
			activeDevice = null;
			lastRedirectDevice = null;
			transferredToDevice = null;
			addedParty = null;
		}
		// Both lists start empty in either branch, so a fresh call never hands out a null list
		// unless a setter later stores one.
		partnerDeviceList = new ArrayList<CstaDeviceIdentifier>();
		connections = new ArrayList<CstaConnection>();
	}

	public CstaDeviceIdentifier getCallingDevice() {
		return callingDevice;
	}

	public void setCallingDevice(CstaDeviceIdentifier callingDevice) {
		this.callingDevice = callingDevice;
	}

	public CstaDeviceIdentifier getCalledDevice() {
		return calledDevice;
	}

	public void setCalledDevice(CstaDeviceIdentifier calledDevice) {
		this.calledDevice = calledDevice;
	}

	public CstaDeviceIdentifier getActiveDevice() {
		return activeDevice;
	}

	public void setActiveDevice(CstaDeviceIdentifier activeDevice) {
		this.activeDevice = activeDevice;
	}

	public CstaDeviceIdentifier getLastRedirectDevice() {
		return lastRedirectDevice;
	}

	public void setLastRedirectDevice(CstaDeviceIdentifier lastRedirectDevice) {
		this.lastRedirectDevice = lastRedirectDevice;
	}

	public CstaDeviceIdentifier getTransferredToDevice() {
		return transferredToDevice;
	}

	public void setTransferredToDevice(CstaDeviceIdentifier transferredToDevice) {
		this.transferredToDevice = transferredToDevice;
	}

	public CstaDeviceIdentifier getAddedParty() {
		return addedParty;
	}

	public void setAddedParty(CstaDeviceIdentifier addedParty) {
		this.addedParty = addedParty;
	}
	
	// Returns the partner DeviceID if the partnerDeviceList has only one element.
	public CstaDeviceIdentifier getPartnerDevice() {
		// A null list, an empty list and a list with two or more partners all give null; for
		// example, a three-party list returns null, not its first partner.
		if (partnerDeviceList!=null && partnerDeviceList.size()==1) {
			return partnerDeviceList.get(0);
		}
		return null;
	}

	/**
	 * Returns the stored list itself, so a caller that adds or removes entries changes this call's
	 * state.
	 */
	public ArrayList<CstaDeviceIdentifier> getPartnerDeviceList() {
		return partnerDeviceList;
	}

	public void setPartnerDeviceList(
			ArrayList<CstaDeviceIdentifier> partnerDeviceList) {
		this.partnerDeviceList = partnerDeviceList;
	}

	public ArrayList<CstaConnection> getConnections() {
		return connections;
	}

	public void setConnections(ArrayList<CstaConnection> connections) {
		this.connections = connections;
	}

	public CstaDeviceIdentifier getAssociatedCallingDevice() {
		return associatedCallingDevice;
	}

	public void setAssociatedCallingDevice(
			CstaDeviceIdentifier associatedCallingDevice) {
		this.associatedCallingDevice = associatedCallingDevice;
	}

	public CstaDeviceIdentifier getAssociatedCalledDevice() {
		return associatedCalledDevice;
	}

	public void setAssociatedCalledDevice(
			CstaDeviceIdentifier associatedCalledDevice) {
		this.associatedCalledDevice = associatedCalledDevice;
	}
}
