/*
 * Holds one optional string for each call-control service of a device, bound by the Simple XML
 * framework to the child elements of a callControlServList element. Each field maps to an element
 * of the same name, is filled only when that element is present, and is declared for conversion
 * through CstaConverter. The root is strict by default, so reading fails if the input has a child
 * element with no matching field. Getters and setters expose each field on its own, while toList
 * gathers every non-null value in schema order.
 */
package com.fennora.openscape.csta.xml;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

/**
 *	
 *Specifies list of call control services that are supported to the
 *specified device for the supplementary service <I>particcallcontrol</I>.<BR/><BR/>
 *
 * Defined in ECMA-323 Edition 4 as <BR/>
 *
 * <PRE>
 *	&lsaquo;xs:complexType name="CallControlServList"&rsaquo;
 *		&lsaquo;xs:sequence&rsaquo;
 *			&lsaquo;xs:element name="acceptCall" type="ServiceLevel" minOccurs="0" maxOccurs="1"/&rsaquo;
 *			&lsaquo;xs:element name="alternateCall" type="ServiceLevel" minOccurs="0" maxOccurs="1"/&rsaquo;
 *			&lsaquo;xs:element name="answerCall" type="ServiceLevel" minOccurs="0" maxOccurs="1"/&rsaquo;
 *			&lsaquo;xs:element name="callBackCallRelated" type="ServiceLevel" minOccurs="0" maxOccurs="1"/&rsaquo;
 *			&lsaquo;xs:element name="clearConnection" type="ServiceLevel" minOccurs="0" maxOccurs="1"/&rsaquo;
 *			&lsaquo;xs:element name="conferenceCall" type="ServiceLevel" minOccurs="0" maxOccurs="1"/&rsaquo;
 *			&lsaquo;xs:element name="consultationCall" type="ServiceLevel" minOccurs="0" maxOccurs="1"/&rsaquo;
 *			&lsaquo;xs:element name="deflectCall" type="ServiceLevel" minOccurs="0" maxOccurs="1"/&rsaquo;
 *			&lsaquo;xs:element name="holdCall" type="ServiceLevel" minOccurs="0" maxOccurs="1"/&rsaquo;
 *			&lsaquo;xs:element name="joinCall" type="ServiceLevel" minOccurs="0" maxOccurs="1"/&rsaquo;
 *			&lsaquo;xs:element name="makeCall" type="ServiceLevel" minOccurs="0" maxOccurs="1"/&rsaquo;
 *			&lsaquo;xs:element name="reconnectCall" type="ServiceLevel" minOccurs="0" maxOccurs="1"/&rsaquo;
 *			&lsaquo;xs:element name="retrieveCall" type="ServiceLevel" minOccurs="0" maxOccurs="1"/&rsaquo;
 *			&lsaquo;xs:element name="singleStepTransfer" type="ServiceLevel" minOccurs="0" maxOccurs="1"/&rsaquo;
 *			&lsaquo;xs:element name="transferCall" type="ServiceLevel" minOccurs="0" maxOccurs="1"/&rsaquo;
 *			&lsaquo;xs:element name="callBack" type="ServiceLevel" minOccurs="0" maxOccurs="1"/&rsaquo;
 *		&lsaquo;/xs:sequence&rsaquo;
 *	&lsaquo;/xs:complexType&rsaquo;
 * </PRE>
 * <BR/>
 * Null indication is possible, check for null. Example:
 *<BR/>
 *List<String> = CstaCallControlServList.toList();<BR/>
 *if (CstaCallControlServList.getMakeCall() != null){<BR/>
 *	// Do something, for example save in a list<BR/>
 *}<BR/>
 * 
 */
@Root(name = "callControlServList")
public class CstaCallControlServList {
	@Convert(CstaConverter.class)
	@Element(required = false)
	private String acceptCall;
	@Convert(CstaConverter.class)
	@Element(required = false)
	private String alternateCall;
	@Convert(CstaConverter.class)
	@Element(required = false)
	private String answerCall;
	@Convert(CstaConverter.class)
	@Element(required = false)
	private String callBackCallRelated;
	@Convert(CstaConverter.class)
	@Element(required = false)
	private String clearConnection;
	@Convert(CstaConverter.class)
	@Element(required = false)
	private String conferenceCall;
	@Convert(CstaConverter.class)
	@Element(required = false)
	private String consultationCall;
	@Convert(CstaConverter.class)
	@Element(required = false)
	private String deflectCall;
	@Convert(CstaConverter.class)
	@Element(required = false)
	private String holdCall;
	@Convert(CstaConverter.class)
	@Element(required = false)
	private String joinCall;
	@Convert(CstaConverter.class)
	@Element(required = false)
	private String makeCall;
	@Convert(CstaConverter.class)
	@Element(required = false)
	private String reconnectCall;
	@Convert(CstaConverter.class)
	@Element(required = false)
	private String retrieveCall;
	@Convert(CstaConverter.class)
	@Element(required = false)
	private String singleStepTransfer;
	@Convert(CstaConverter.class)
	@Element(required = false)
	private String transferCall;
	@Convert(CstaConverter.class)
	@Element(required = false)
	private String callBack;

	
	/**
	 * Each getter returns the stored value as is, and returns null when the element was absent, so
	 * callers must check for null. Each setter accepts null, and a null field is left out on
	 * writing because the element is not required.
	 */
	public String getAcceptCall() {
		return acceptCall;
	}
	public void setAcceptCall(String acceptCall) {
		this.acceptCall = acceptCall;
	}
	public String getAlternateCall() {
		return alternateCall;
	}
	public void setAlternateCall(String alternateCall) {
		this.alternateCall = alternateCall;
	}
	public String getAnswerCall() {
		return answerCall;
	}
	public void setAnswerCall(String answerCall) {
		this.answerCall = answerCall;
	}
	public String getCallBackCallRelated() {
		return callBackCallRelated;
	}
	public void setCallBackCallRelated(String callBackCallRelated) {
		this.callBackCallRelated = callBackCallRelated;
	}
	public String getClearConnection() {
		return clearConnection;
	}
	public void setClearConnection(String clearConnection) {
		this.clearConnection = clearConnection;
	}
	public String getConferenceCall() {
		return conferenceCall;
	}
	public void setConferenceCall(String conferenceCall) {
		this.conferenceCall = conferenceCall;
	}
	public String getConsultationCall() {
		return consultationCall;
	}
	public void setConsultationCall(String consultationCall) {
		this.consultationCall = consultationCall;
	}
	public String getDeflectCall() {
		return deflectCall;
	}
	public void setDeflectCall(String deflectCall) {
		this.deflectCall = deflectCall;
	}
	public String getHoldCall() {
		return holdCall;
	}
	public void setHoldCall(String holdCall) {
		this.holdCall = holdCall;
	}
	public String getJoinCall() {
		return joinCall;
	}
	public void setJoinCall(String joinCall) {
		this.joinCall = joinCall;
	}
	public String getMakeCall() {
		return makeCall;
	}
	public void setMakeCall(String makeCall) {
		this.makeCall = makeCall;
	}
	public String getReconnectCall() {
		return reconnectCall;
	}
	public void setReconnectCall(String reconnectCall) {
		this.reconnectCall = reconnectCall;
	}
	public String getRetrieveCall() {
		return retrieveCall;
	}
	public void setRetrieveCall(String retrieveCall) {
		this.retrieveCall = retrieveCall;
	}
	public String getSingleStepTransfer() {
		return singleStepTransfer;
	}
	public void setSingleStepTransfer(String singleStepTransfer) {
		this.singleStepTransfer = singleStepTransfer;
	}
	public String getTransferCall() {
		return transferCall;
	}
	public void setTransferCall(String transferCall) {
		this.transferCall = transferCall;
	}
	public String getCallBack() {
		return callBack;
	}
	public void setCallBack(String callBack) {
		this.callBack = callBack;
	}
	
	/**
	 * A new ArrayList is built on each call, so changes to the result never reach the fields.
	 * Fields are checked in declaration order, which follows the schema sequence, and only
	 * non-null values are added. Service names are not added, so the result alone does not show
	 * which service a value belongs to. Example: with only holdCall = "a" and makeCall = "b" set,
	 * the result is ["a", "b"].
	 */
	public List<String> toList(){
		List<String> list = new ArrayList<String>();

		// Equal values from different services are each added, so the list can hold duplicates,
		// and its size equals the number of non-null fields, at most sixteen.
		if(acceptCall != null){
			list.add(acceptCall);
		}

		if(alternateCall != null){
			list.add(alternateCall);
		}

		if(answerCall != null){
			list.add(answerCall);
		}

		if(callBackCallRelated != null){
			list.add(callBackCallRelated);
		}
		
		if(clearConnection != null){
			list.add(clearConnection);
		}
		
		if(conferenceCall != null){
			list.add(conferenceCall);
		}
		
		if(consultationCall != null){
			list.add(consultationCall);
		}
		
		if(deflectCall != null){
			list.add(deflectCall);
		}

		if(holdCall != null){
			list.add(holdCall);
		}
		
		if(joinCall != null){
			list.add(joinCall);
		}
		
		if(makeCall != null){
			list.add(makeCall);
		}
		
		if(reconnectCall != null){
			list.add(reconnectCall);
		}
		
		if(retrieveCall != null){
			list.add(retrieveCall);
		}
		
		if(singleStepTransfer != null){
			list.add(singleStepTransfer);
		}
		
		if(transferCall != null){
			list.add(transferCall);
		}
		
		// callBack is checked last, after transferCall, matching its place as the final element of
		// the schema sequence.
		if(callBack != null){
			list.add(callBack);
		}
		
		// The result is never null, and an object with no service set yields an empty list.
		return list;
	}
}
