/*
 * Represents one device's part in a call, identified by a call ID and a device ID. Each
 * call-control request on it becomes a call to the CstaSystem given at construction, passing those
 * two IDs, and overloads fill in fixed defaults before delegating. The two-connection operations
 * and the transfers read localState, a public field that other code fills in. When this connection
 * is not in the state they need, they throw a CstaException without contacting the system.
 */
package com.fennora.openscape.csta.callcontrol;

import com.fennora.openscape.csta.system.CstaSystem;
import com.fennora.openscape.csta.util.CstaAutoOriginate;
import com.fennora.openscape.csta.util.CstaCause;
import com.fennora.openscape.csta.util.CstaErrorCause;
import com.fennora.openscape.csta.util.CstaException;
import com.fennora.openscape.csta.util.CstaFlowDirection;
import com.fennora.openscape.csta.util.CstaJoinCallParticipationType;
import com.fennora.openscape.csta.util.CstaLocalConnectionInfo;
import com.fennora.openscape.csta.xml.CstaRequestedConnectionInfo;
import com.fennora.openscape.csta.xml.CstaServicesPermitted;

public class CstaConnection {
	public String callID;
	public CstaDeviceID deviceID;
	public CstaLocalConnectionInfo localState;
	public CstaCause cause;
	public CstaServicesPermitted servicesPermitted;
	public String relatedCLD;
	public CstaCall cstaCall;
	/**
	 * Every request method dereferences this, so the connection has to be built with a non-null
	 * system.
	 */
	private CstaSystem cstaSystem = null;

	public CstaConnection(CstaSystem cstaSystem) {
		this.cstaSystem = cstaSystem;
	}

	// These methods will pass the call through to the system level
	//hold call
	public boolean HoldCall() throws CstaException {
		return cstaSystem.HoldCall(callID, deviceID);
	}

	//retrieve call
	public boolean RetrieveCall() throws CstaException {
		return cstaSystem.RetrieveCall(callID, deviceID);
	}
	
	//deflect call
	public boolean DeflectCall(String dest) throws CstaException {
		// The last two arguments are fixed to an empty string and false.
		return cstaSystem.DeflectCall(callID, deviceID, dest, "", false);
	}
	
	//accept call
	public boolean AcceptCall() throws CstaException {
		return cstaSystem.AcceptCall(callID, deviceID, "");
	}

	//accept call
	public boolean AcceptCallWithNameProvider(String appCallbackName) throws CstaException {
		return cstaSystem.AcceptCall(callID, deviceID, appCallbackName);
	}

	//answer call
	public boolean AnswerCall() throws CstaException {
		return cstaSystem.AnswerCall(callID, deviceID);
	}

	//clear connection
	public boolean ClearConnection() throws CstaException {
		return cstaSystem.ClearConnection(callID, deviceID);
	}

	//consultation call
	public CstaConnection ConsultationCall(String consultedDevice) throws CstaException {
		// Defaults to the "consultOnly" option with voice true and image and instant messaging
		// false; the five-argument overload lets the caller choose all of these.
		return cstaSystem.ConsultationCall(callID, deviceID, consultedDevice, "consultOnly", true, false, false);
	}

	//consultation call
	public CstaConnection ConsultationCall(String consultedDevice, String consultOptions, boolean voice, boolean image, boolean im) throws CstaException {
		return cstaSystem.ConsultationCall(callID, deviceID, consultedDevice, consultOptions, voice, image, im);
	}

	//join call
	public CstaConnection JoinCall(String joiningDevice, 
			final CstaJoinCallParticipationType type) throws CstaException {
		return cstaSystem.JoinCall(this.callID, this.deviceID, joiningDevice, type, CstaAutoOriginate.doNotPrompt);
	}

	//join call
	public CstaConnection JoinCall(String joiningDevice, 
			final CstaJoinCallParticipationType type, final String autoOriginate) throws CstaException {
		// Only the exact strings "doNotPrompt" and "prompt" map to an enum value; any other text,
		// for example "Prompt", leaves null, and null is what the system receives.
		CstaAutoOriginate	enumAutoOriginate = null;
		if (autoOriginate.compareTo("doNotPrompt")==0) {
			enumAutoOriginate = CstaAutoOriginate.doNotPrompt;
		} else if (autoOriginate.compareTo("prompt")==0) {
			enumAutoOriginate = CstaAutoOriginate.prompt;
		}
		return cstaSystem.JoinCall(this.callID, this.deviceID, joiningDevice, type, enumAutoOriginate);
	}

	//join call
	public CstaConnection JoinCall(String joiningDevice, 
			final CstaJoinCallParticipationType type, final CstaAutoOriginate autoOriginate) throws CstaException {
		return cstaSystem.JoinCall(this.callID, this.deviceID, joiningDevice, type, autoOriginate);
	}

	// alternate call
	public boolean AlternateCall(CstaConnection activeConnection) throws CstaException {
		// This connection is the held one and activeConnection the one in use; the check reads
		// only this side's cached localState and does not look at activeConnection's state at all.
		if (this.localState != CstaLocalConnectionInfo.hold) {
			throw new CstaException(CstaErrorCause.OperationFailure, "Current LocalConnectionInfo is not hold");
		}
		return cstaSystem.AlternateCall(this.callID, this.deviceID, activeConnection.callID, activeConnection.deviceID);
	}

	//transfer call
	public CstaConnection TransferCall(CstaConnection activeConnection) throws CstaException {
		// Same hold precondition as AlternateCall; the IDs of both connections go to the system,
		// and the system's returned connection is passed back unchanged.
		if (this.localState != CstaLocalConnectionInfo.hold) {
			throw new CstaException(CstaErrorCause.OperationFailure, "Current LocalConnectionInfo is not hold");
		}
		return cstaSystem.TransferCall(this.callID, this.deviceID, activeConnection.callID, activeConnection.deviceID);
	}

	//conference call
	public CstaConnection ConferenceCall(CstaConnection activeConnection) throws CstaException {
		// Same hold precondition as AlternateCall, with the message saying "held" rather than
		// "hold".
		if (this.localState != CstaLocalConnectionInfo.hold) {
			throw new CstaException(CstaErrorCause.OperationFailure, "Current LocalConnectionInfo is not held");
		}
		return cstaSystem.ConferenceCall(this.callID, this.deviceID, activeConnection.callID, activeConnection.deviceID);
	}

	//single step transfer
	public CstaConnection SingleStepTransfer(String newDest) throws CstaException {
		// Needs this connection in the connected state rather than hold; both trailing strings go
		// to the system empty.
		if (this.localState != CstaLocalConnectionInfo.connected) {
			throw new CstaException(CstaErrorCause.OperationFailure, "Current LocalConnectionInfo is not connected");
		}
		return cstaSystem.SingleStepTransferCall(this.callID, this.deviceID, newDest, "", "");
	}

	//transfer to VM
	public CstaConnection TransferToVM(String newDest) throws CstaException {
		if (this.localState != CstaLocalConnectionInfo.connected) {
			throw new CstaException(CstaErrorCause.OperationFailure, "Current LocalConnectionInfo is not connected");
		}
		// Differs from SingleStepTransfer only in its last argument, "transferToVM".
		return cstaSystem.SingleStepTransferCall(this.callID, this.deviceID, newDest, "", "transferToVM");
	}

	// snapshot call
	public CstaCall SnapshotCall() throws CstaException {
		// Delegates with the tag flag false; the boolean overload lets the caller set it.
		return cstaSystem.SnapshotCall(this.callID, this.deviceID, false);
	}	

	// snapshot call
	public CstaCall SnapshotCall(boolean silmTag) throws CstaException {
		return cstaSystem.SnapshotCall(this.callID, this.deviceID, silmTag);
	}	
	
	public boolean AssociateData() throws CstaException {
		// Passes null for the device information.
		return cstaSystem.AssociateData(this.callID, this.deviceID, null);
	}	
	
	public boolean AssociateData(CstaDeviceIdentifier deviceInfo) throws CstaException {
		return cstaSystem.AssociateData(this.callID, this.deviceID, deviceInfo);
	}

	// Change connection info
	public CstaRequestedConnectionInfo ChangeConnectionInformation(CstaFlowDirection flowDirection,
			String mediaSessionInfo) throws CstaException {
		
		return cstaSystem.ChangeConnectionInformation(callID, deviceID, flowDirection, mediaSessionInfo);
	}
}
