/*
 * Carries one dispatched CSTA event: its type, an indicator, whichever device name, call ids,
 * connection, routing ids or session data the event has, and the object it came from. Each
 * constructor fills a different subset, and the fields it leaves out hold null. toString prints
 * only the identifiers that are set. The fields are public and mutable, so listeners read them
 * directly.
 */
package com.fennora.openscape.csta.provider;

import com.fennora.openscape.csta.callcontrol.CstaConnection;

import java.util.EventObject;

/**
 * CSTA Event Object Class<br/>
 * Encapsulate the information contained in Event objects in CSTA messages.
 */
public class CstaEventObject extends EventObject {
	
	/**
	 * EventObject keeps its source transient, so the source passed to super is not written when an
	 * event is serialized.
	 */
	private static final long serialVersionUID = 8207253696383213555L;
	
	public CstaEventType		evtType;
	public CstaEventIndicator 	evtInd;
	public String				fqnDn;
	public String				callID;
	public String				primaryOldCallID;
	public String				secondaryOldCallID;
	public CstaConnection		evtConnection;
	/**
	 * Set from the o argument by every constructor except the session one, which leaves it null.
	 */
	public Object				currentObject;
	public String				routeRegisterReqId;
	public String 				routeCrossRefIdentifier;
	public String 				applicationSessionID;
	public String 				sessionTermReason;
  
	/**
	 * Sets only the type and the payload, leaving the indicator and all identifiers null.
	 */
	public CstaEventObject(Object source, Object o, CstaEventType evtType) {
		super(source);
		this.evtType = evtType;
		evtInd = null;
		fqnDn = null;
		callID = null;
		primaryOldCallID = null;
		secondaryOldCallID = null;
		evtConnection = null;
		this.currentObject = o;
		this.routeCrossRefIdentifier = null;
		this.routeRegisterReqId = null;		
	}

	public CstaEventObject(Object source, Object o, CstaEventType evtType, CstaEventIndicator evtInd, String fqnDn) {
		super(source);
		this.evtType = evtType;
		this.evtInd = evtInd;
		this.fqnDn = fqnDn;
		callID = null;
		primaryOldCallID = null;
		secondaryOldCallID = null;
		evtConnection = null;
		this.currentObject = o;
		this.routeCrossRefIdentifier = null;
		this.routeRegisterReqId = null;		
	}

	public CstaEventObject(Object source, Object o, CstaEventType evtType, CstaEventIndicator evtInd, String fqnDn,
			String callID, CstaConnection evtConnection) {
		super(source);
		this.evtType = evtType;
		this.evtInd = evtInd;
		this.fqnDn = fqnDn;
		this.callID = callID;
		primaryOldCallID = null;
		secondaryOldCallID = null;
		this.evtConnection = evtConnection;
		this.currentObject = o;
		this.routeCrossRefIdentifier = null;
		this.routeRegisterReqId = null;		
	}

	public CstaEventObject(Object source, Object o, CstaEventType evtType, CstaEventIndicator evtInd, String fqnDn,
			String callID, String primaryOldCallID, String secondaryOldCallID, CstaConnection evtConnection) {
		super(source);
		this.evtType = evtType;
		this.evtInd = evtInd;
		this.fqnDn = fqnDn;
		this.callID = callID;
		this.primaryOldCallID = primaryOldCallID;
		this.secondaryOldCallID = secondaryOldCallID;
		this.evtConnection = evtConnection;
		this.currentObject = o;
		this.routeCrossRefIdentifier = null;
		this.routeRegisterReqId = null;		
	}
	
	/**
	 * Its parameter list differs from the call constructor only in the type of the last argument,
	 * so a literal null there is ambiguous and needs a cast to String or CstaConnection.
	 */
	public CstaEventObject(Object source, Object o, CstaEventType evtType, CstaEventIndicator evtInd, String fqnDn, String routeRegisterReqId, String routeCrossRefIdentifier) {
		super(source);
		this.evtType = evtType;
		this.evtInd = evtInd;
		this.fqnDn = fqnDn;
		callID = null;
		primaryOldCallID = null;
		secondaryOldCallID = null;
		evtConnection = null;
		this.currentObject = o;
		this.routeCrossRefIdentifier = routeCrossRefIdentifier;
		this.routeRegisterReqId = routeRegisterReqId;		
	}

	/**
	 * Sets only the type, the indicator and the two session values, so fqnDn, the call ids, the
	 * connection, the route ids and currentObject all stay null.
	 */
	public CstaEventObject(Object source, Object o, CstaEventType evtType, CstaEventIndicator evtInd, String applicationSessionID, String sessionTermReason) {      
		super(source);
		this.evtType = evtType;
		this.evtInd = evtInd;
		this.applicationSessionID = applicationSessionID;
		this.sessionTermReason = sessionTermReason;		
	}
	
	@Override
	public String toString() {
		// Always begins with the type and the indicator, and an unset indicator prints as "null".
		String printStr = "evtType="+evtType + "\n"+ "evtInd=" +evtInd;

		// fqnDn is printed whenever it is non-null, even when it is empty.
		if(fqnDn!=null) {
			printStr += "\n"+"FQN="+fqnDn;
		}
		// These ids are printed only when longer than one character, so a one-character id such as
		// "0" is left out.
		if(callID != null && callID.length() > 1) {
			printStr += "\n"+"callID="+callID;
		}
		if(primaryOldCallID != null && primaryOldCallID.length() > 1) {
			printStr += "\n"+"primaryOldCallID="+primaryOldCallID;
		}
		if(secondaryOldCallID != null && secondaryOldCallID.length() > 1) {
			printStr += "\n"+"secondaryOldCallID="+secondaryOldCallID;
		}
		if(routeRegisterReqId != null && routeRegisterReqId.length() > 1) {
			printStr += "\n"+"routeRegisterReqId="+routeRegisterReqId;
		}
		if(routeCrossRefIdentifier != null && routeCrossRefIdentifier.length() > 1) {
			printStr += "\n"+"routeCrossRefIdentifier="+routeCrossRefIdentifier;
		}
		// applicationSessionID, sessionTermReason, evtConnection and currentObject never appear in
		// this text.
		return printStr;
	}
}
