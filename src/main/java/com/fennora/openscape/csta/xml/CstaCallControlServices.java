/*
 * Maps the callControlServices element onto twenty-six boolean flags, one per call-control service
 * named in the annotations, each read from an optional child element and left false when that
 * child is absent. The is/set pairs read and write single flags. toString turns the whole set into
 * one line listing the services that are true, or returns null when none is. Because the root is
 * not strict, service elements without a field here are skipped rather than failing the read.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "callControlServices", strict = false)
public class CstaCallControlServices {
	/**
	 * A primitive boolean can't hold null, so a false flag can't tell an element sent as false
	 * from one that was not sent at all.
	 */
	@Element(name = "acceptCall", required = false)
	private boolean acceptCall;

	@Element(name = "alternateCall", required = false)
	private boolean alternateCall;

	@Element(name = "answerCall", required = false)
	private boolean answerCall;

	@Element(name = "callBack", required = false)
	private boolean callBack;

	@Element(name = "callBackMessage", required = false)
	private boolean callBackMessage;

	@Element(name = "campOnCall", required = false)
	private boolean campOnCall;

	@Element(name = "clearCall", required = false)
	private boolean clearCall;

	@Element(name = "clearConnection", required = false)
	private boolean clearConnection;

	@Element(name = "conferenceCall", required = false)
	private boolean conferenceCall;

	@Element(name = "consultationCall", required = false)
	private boolean consultationCall;

	@Element(name = "deflectCall", required = false)
	private boolean deflectCall;

	@Element(name = "dialDigits", required = false)
	private boolean dialDigits;

	@Element(name = "directedPickupCall", required = false)
	private boolean directedPickupCall;

	@Element(name = "groupPickupCall", required = false)
	private boolean groupPickupCall;

	@Element(name = "holdCall", required = false)
	private boolean holdCall;

	@Element(name = "intrudeCall", required = false)
	private boolean intrudeCall;

	@Element(name = "joinCall", required = false)
	private boolean joinCall;

	@Element(name = "makeCall", required = false)
	private boolean makeCall;

	@Element(name = "makePredictiveCall", required = false)
	private boolean makePredictiveCall;

	@Element(name = "parkCall", required = false)
	private boolean parkCall;

	@Element(name = "reconnectCall", required = false)
	private boolean reconnectCall;

	@Element(name = "retrieveCall", required = false)
	private boolean retrieveCall;

	@Element(name = "sendMessage", required = false)
	private boolean sendMessage;

	@Element(name = "singleStepConference", required = false)
	private boolean singleStepConference;

	@Element(name = "singleStepTransfer", required = false)
	private boolean singleStepTransfer;

	@Element(name = "transferCall", required = false)
	private boolean transferCall;

	/**
	 * The accessors have no side effects and no checks; a flag set here shows up in the next
	 * toString call.
	 */
	public boolean isAcceptCall() {
		return acceptCall;
	}

	public void setAcceptCall(boolean acceptCall) {
		this.acceptCall = acceptCall;
	}

	public boolean isAlternateCall() {
		return alternateCall;
	}

	public void setAlternateCall(boolean alternateCall) {
		this.alternateCall = alternateCall;
	}

	public boolean isAnswerCall() {
		return answerCall;
	}

	public void setAnswerCall(boolean answerCall) {
		this.answerCall = answerCall;
	}

	public boolean isCallBack() {
		return callBack;
	}

	public void setCallBack(boolean callBack) {
		this.callBack = callBack;
	}

	public boolean isCallBackMessage() {
		return callBackMessage;
	}

	public void setCallBackMessage(boolean callBackMessage) {
		this.callBackMessage = callBackMessage;
	}

	public boolean isCampOnCall() {
		return campOnCall;
	}

	public void setCampOnCall(boolean campOnCall) {
		this.campOnCall = campOnCall;
	}

	public boolean isClearCall() {
		return clearCall;
	}

	public void setClearCall(boolean clearCall) {
		this.clearCall = clearCall;
	}

	public boolean isClearConnection() {
		return clearConnection;
	}

	public void setClearConnection(boolean clearConnection) {
		this.clearConnection = clearConnection;
	}

	public boolean isConferenceCall() {
		return conferenceCall;
	}

	public void setConferenceCall(boolean conferenceCall) {
		this.conferenceCall = conferenceCall;
	}

	public boolean isConsultationCall() {
		return consultationCall;
	}

	public void setConsultationCall(boolean consultationCall) {
		this.consultationCall = consultationCall;
	}

	public boolean isDeflectCall() {
		return deflectCall;
	}

	public void setDeflectCall(boolean deflectCall) {
		this.deflectCall = deflectCall;
	}

	public boolean isDialDigits() {
		return dialDigits;
	}

	public void setDialDigits(boolean dialDigits) {
		this.dialDigits = dialDigits;
	}

	public boolean isDirectedPickupCall() {
		return directedPickupCall;
	}

	public void setDirectedPickupCall(boolean directedPickupCall) {
		this.directedPickupCall = directedPickupCall;
	}

	public boolean isGroupPickupCall() {
		return groupPickupCall;
	}

	public void setGroupPickupCall(boolean groupPickupCall) {
		this.groupPickupCall = groupPickupCall;
	}

	public boolean isHoldCall() {
		return holdCall;
	}

	public void setHoldCall(boolean holdCall) {
		this.holdCall = holdCall;
	}

	public boolean isIntrudeCall() {
		return intrudeCall;
	}

	public void setIntrudeCall(boolean intrudeCall) {
		this.intrudeCall = intrudeCall;
	}

	public boolean isJoinCall() {
		return joinCall;
	}

	public void setJoinCall(boolean joinCall) {
		this.joinCall = joinCall;
	}

	public boolean isMakeCall() {
		return makeCall;
	}

	public void setMakeCall(boolean makeCall) {
		this.makeCall = makeCall;
	}

	public boolean isMakePredictiveCall() {
		return makePredictiveCall;
	}

	public void setMakePredictiveCall(boolean makePredictiveCall) {
		this.makePredictiveCall = makePredictiveCall;
	}

	public boolean isParkCall() {
		return parkCall;
	}

	public void setParkCall(boolean parkCall) {
		this.parkCall = parkCall;
	}

	public boolean isReconnectCall() {
		return reconnectCall;
	}

	public void setReconnectCall(boolean reconnectCall) {
		this.reconnectCall = reconnectCall;
	}

	public boolean isRetrieveCall() {
		return retrieveCall;
	}

	public void setRetrieveCall(boolean retrieveCall) {
		this.retrieveCall = retrieveCall;
	}

	public boolean isSendMessage() {
		return sendMessage;
	}

	public void setSendMessage(boolean sendMessage) {
		this.sendMessage = sendMessage;
	}

	public boolean isSingleStepConference() {
		return singleStepConference;
	}

	public void setSingleStepConference(boolean singleStepConference) {
		this.singleStepConference = singleStepConference;
	}

	public boolean isSingleStepTransfer() {
		return singleStepTransfer;
	}

	public void setSingleStepTransfer(boolean singleStepTransfer) {
		this.singleStepTransfer = singleStepTransfer;
	}

	public boolean isTransferCall() {
		return transferCall;
	}

	public void setTransferCall(boolean transferCall) {
		this.transferCall = transferCall;
	}

	/**
	 * Builds a readable list of the services whose flags are true. Names are appended in the fixed
	 * order written below, not in declaration order, so moving a check changes the output text.
	 * For example, with only holdCall and makeCall set the result is "CstaCallControlServices [
	 * holdCall, makeCall,]".
	 */
	public String toString()	
	{
		// The header is used again at the end: the empty result is found by comparing the finished
		// text with this header plus a closing bracket, so both literals must change together.
		String printStr = "CstaCallControlServices [";
		
		// Each check below appends a space, the name and a trailing comma, so names are separated
		// by commas and the text before the closing bracket usually ends in one.
		if (acceptCall == true)
			printStr += " acceptCall,";
		if (alternateCall == true)
			printStr += " alternateCall,";
		if (answerCall == true)
			printStr += " answerCall,";
		if (callBack == true)
			printStr += " callBack,";
		if (callBackMessage == true)
			printStr += " callBackMessage,";
		
		if (campOnCall == true)
			printStr += " campOnCall,";
		if (clearCall == true)
			printStr += " clearCall,";
		if (clearConnection == true)
			printStr += " clearConnection,";
		if (conferenceCall == true)
			printStr += " conferenceCall,";
		if (consultationCall == true)
			printStr += " consultationCall,";

		// With all twenty-six flags set every name appears once, twenty-five of them followed by a
		// comma and transferCall last without one.
		if (deflectCall == true)
			printStr += " deflectCall,";
		if (dialDigits == true)
			printStr += " dialDigits,";
		if (directedPickupCall == true)
			printStr += " directedPickupCall,";
		if (groupPickupCall == true)
			printStr += " groupPickupCall,";
		if (holdCall == true)
			printStr += " holdCall,";
		if (intrudeCall == true)
			printStr += " intrudeCall,";
		if (joinCall == true)
			printStr += " joinCall,";
		
		if (makeCall == true)
			printStr += " makeCall,";
		if (makePredictiveCall == true)
			printStr += " makePredictiveCall,";
		// retrieveCall, reconnectCall and parkCall are appended in that order, the reverse of
		// their declaration order. For example, with parkCall and retrieveCall set the list reads
		// "[ retrieveCall, parkCall,]".
		if (retrieveCall == true)
			printStr += " retrieveCall,";
		if (reconnectCall == true)
			printStr += " reconnectCall,";
		if (parkCall == true)
			printStr += " parkCall,";
		if (sendMessage == true)
			printStr += " sendMessage,";
		if (singleStepConference == true)
			printStr += " singleStepConference,";
		if (singleStepTransfer == true)
			printStr += " singleStepTransfer,";
		// transferCall is the only name appended without a comma, so when it is set it closes the
		// list. For example, with holdCall and transferCall set the result is
		// "CstaCallControlServices [ holdCall, transferCall]".
		if (transferCall == true)
			printStr += " transferCall";
		
		// The bracket is added unconditionally, so with no flag set the text is exactly
		// "CstaCallControlServices []".
		printStr += "]";
		
		// That exact text means no service is available, and null is returned instead of it, so
		// callers that print or concatenate the result must handle null.
		if (printStr.compareTo("CstaCallControlServices []") == 0)
			return (null);
		
		// Any other text has at least one name in it, since each append puts a name between the
		// header and the bracket.
		return (printStr);
	}

}
