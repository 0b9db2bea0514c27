/*
 * Represents one device, known by its fqnDn string, and keeps its locally tracked state: an
 * in-service flag, do-not-disturb flag and data, a message-waiting flag and count, and a
 * forwarding table with one slot per forwarding type. Call requests such as MakeCall, JoinCall,
 * SnapshotDevice and the call-log operations go to the CstaSystem given at construction, with
 * overloads filling in defaults. The state setters only change these fields and send nothing to
 * the system.
 */
package com.fennora.openscape.csta.callcontrol;

import com.fennora.openscape.csta.system.CstaSystem;
import com.fennora.openscape.csta.util.CstaAutoOriginate;
import com.fennora.openscape.csta.util.CstaCallLogResponseWithErrorCode;
import com.fennora.openscape.csta.util.CstaDoNotDisturbData;
import com.fennora.openscape.csta.util.CstaException;
import com.fennora.openscape.csta.util.CstaForwardingData;
import com.fennora.openscape.csta.util.CstaForwardingType;
import com.fennora.openscape.csta.util.CstaJoinCallParticipationType;
import com.fennora.openscape.csta.xml.CstaCallLogDeleteList;

import java.util.ArrayList;
import java.util.List;

public class CstaDevice{

	public String fqnDn;
	public CstaDeviceIdentifier deviceIdentifier;
	/**
	 * Indexed by CstaForwardingType ordinal and kept at one entry per type, with null meaning that
	 * type is not set.
	 */
	protected List<CstaForwardingData> forwardingDataList;
	private boolean inService;
	protected boolean doNotDisturb;
	protected CstaDoNotDisturbData dndData;
	protected boolean messageWaitingOn;
	protected int numberOfWaitingMessages;
	protected CstaSystem cstaSystem;

	public CstaDevice(String fqnDn, CstaSystem incomingCstaSystem) {
		this.fqnDn = fqnDn;
		cstaSystem = incomingCstaSystem;
		// initForwardingData has to run here because setForwardingData and removeForwarding call
		// List.set, which throws on an index past the list's size.
		initForwardingData();
		inService = false;
		initDoNotDisturbData();
		messageWaitingOn=false;
		numberOfWaitingMessages=0;
	}

	// Make Call
	public CstaConnection MakeCall(String calledDevice) throws CstaException {
		// Defaults are doNotPrompt, voice only, and an empty callback ID and name.
		return cstaSystem.MakeCall(fqnDn, calledDevice, 
				CstaAutoOriginate.doNotPrompt, true, false, false, "", "");
	}

	// Make Call
	public CstaConnection MakeCall(String calledDevice, String autoOriginate, 
			boolean voice, boolean image, boolean im) throws CstaException {
		// Only "doNotPrompt" and "prompt" match exactly; any other string passes null as the
		// auto-originate value.
		CstaAutoOriginate	enumAutoOriginate = null;
		if (autoOriginate.compareTo("doNotPrompt")==0) {
			enumAutoOriginate = CstaAutoOriginate.doNotPrompt;
		} else if (autoOriginate.compareTo("prompt")==0) {
			enumAutoOriginate = CstaAutoOriginate.prompt;
		}	
		return cstaSystem.MakeCall(fqnDn, calledDevice, 
			enumAutoOriginate, voice, image, im, "", "");
	}

	// Make Call
	public CstaConnection MakeCall(String calledDevice, CstaAutoOriginate autoOriginate, 
			boolean voice, boolean image, boolean im) throws CstaException {
		return cstaSystem.MakeCall(fqnDn, calledDevice, 
				autoOriginate, voice, image, im, "", "");
	}

	// Make Call
	public CstaConnection MakeCall(String calledDevice, String appCallbackID, 
			String appCallbackName) throws CstaException {
		return cstaSystem.MakeCall(fqnDn, calledDevice, 
				CstaAutoOriginate.doNotPrompt, true, false, false, appCallbackID, appCallbackName);
	}

	// Make Call
	public CstaConnection MakeCall(String calledDevice, String autoOriginate, 
			boolean voice, boolean image, boolean im, String appCallbackID, 
			String appCallbackName) throws CstaException {
		CstaAutoOriginate	enumAutoOriginate = null;
		if (autoOriginate.compareTo("doNotPrompt")==0) {
			enumAutoOriginate = CstaAutoOriginate.doNotPrompt;
		} else if (autoOriginate.compareTo("prompt")==0) {
			enumAutoOriginate = CstaAutoOriginate.prompt;
		}	
		return cstaSystem.MakeCall(fqnDn, calledDevice, enumAutoOriginate, voice, 
				image, im, appCallbackID, appCallbackName);
	}

	// Make Call
	public CstaConnection MakeCall(String calledDevice, CstaAutoOriginate autoOriginate, 
			boolean voice, boolean image, boolean im, String appCallbackID, 
			String appCallbackName) throws CstaException {
		return cstaSystem.MakeCall(fqnDn, calledDevice, 
				autoOriginate, voice, image, im, appCallbackID, appCallbackName);
	}

	// Snapshot device
	public List<CstaConnection> SnapshotDevice() throws CstaException {
		return cstaSystem.SnapshotDevice(fqnDn);
	}

	public boolean isInService() {
		return inService;
	}

	public void setInService(boolean inService) {
		this.inService = inService;
	}
	
	public void setDoNotDisturbStatus(boolean status) {
		// Writes the status to both the flag and dndData, so both record the same status.
		doNotDisturb = status;
		dndData.setDoNotDisturbStatus(status);
	}
	
	public void setDNDSnoozeDuration(int DNDResume){
		// Acts on the current dndData object, so a value set here is lost when
		// initDoNotDisturbData replaces that object.
		dndData.setDoNotDisturbResume(DNDResume);
	}
	
	public void initDoNotDisturbData() {
		doNotDisturb = false;
		dndData = new CstaDoNotDisturbData();
	}

	public void setForwardingData(CstaForwardingData data) {
		// Each type has one slot, so storing a second entry of the same type replaces the first;
		// for example, two entries whose type has ordinal 2 leave only the later one at index 2.
		forwardingDataList.set(data.getForwardingType().ordinal(), data);		
	}

	public void removeForwarding(CstaForwardingType forwardingTypeToRemove) {
		// Clears the slot instead of removing it, so the list keeps its length and the other types
		// keep their indices.
		forwardingDataList.set(forwardingTypeToRemove.ordinal(), null);		
	}

	// Init ForwardingDataList.
	public void initForwardingData() {
		forwardingDataList = new ArrayList<CstaForwardingData>();
		// Adds one null per forwarding type; with four types, the list holds four nulls at indices
		// 0 to 3. Calling this again discards every stored entry.
		for (int i=0; i<CstaForwardingType.values().length; i++) {
			forwardingDataList.add(i, null);
		}
	}

	public void setMessageWaitingOn(boolean onOff) {
		messageWaitingOn = onOff;
	}

	public void setNumberOfWaitingMessages(int numberOfWaitingMessages) {
		this.numberOfWaitingMessages = numberOfWaitingMessages;
	}

	//join call
	public CstaConnection JoinCall(String joiningDevice, 
			final CstaJoinCallParticipationType type) throws CstaException {
		// Joins with an empty call ID and a CstaDeviceID built from fqnDn; that constructor parses
		// any string beginning with "N" as the bracketed form, so such an fqnDn is split into its
		// parts rather than kept whole.
		return cstaSystem.JoinCall("", new CstaDeviceID(fqnDn), joiningDevice, type, 
				CstaAutoOriginate.doNotPrompt);
	}

	//join call
	public CstaConnection JoinCall(String joiningDevice, 
			final CstaJoinCallParticipationType type, final String autoOriginate) throws CstaException {
		CstaAutoOriginate	enumAutoOriginate = null;
		if (autoOriginate.compareTo("doNotPrompt")==0) {
			enumAutoOriginate = CstaAutoOriginate.doNotPrompt;
		} else if (autoOriginate.compareTo("prompt")==0) {
			enumAutoOriginate = CstaAutoOriginate.prompt;
		}
		return cstaSystem.JoinCall("", new CstaDeviceID(fqnDn), joiningDevice, type, enumAutoOriginate);
	}

	//join call
	public CstaConnection JoinCall(String joiningDevice, 
			final CstaJoinCallParticipationType type, final CstaAutoOriginate autoOriginate) throws CstaException {
		return cstaSystem.JoinCall("", new CstaDeviceID(fqnDn), joiningDevice, type, autoOriginate);
	}

	// call log snapshot
	public CstaCallLogResponseWithErrorCode CallLogSnapshot() throws CstaException {
		return cstaSystem.CallLogSnapshot(fqnDn);
	}

	// call log delete
	public CstaCallLogResponseWithErrorCode CallLogDelete(CstaCallLogDeleteList deleteRecordList) throws CstaException {
		return cstaSystem.CallLogDelete(fqnDn, deleteRecordList);
	}
}
