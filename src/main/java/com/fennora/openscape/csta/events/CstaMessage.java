/*
 * Holds one CSTA message as a type, a numeric invoke id and a text body, and can build itself from
 * a raw string whose first four characters are the invoke id. The parsing constructor decodes that
 * prefix, marks the message UNKNOWN when the id falls outside 0 to 9999, and otherwise classifies
 * the rest as event, response or request from the id and keywords in the body. invokeId2String
 * builds that four-digit prefix from an id.
 */
package com.fennora.openscape.csta.events;

import com.fennora.openscape.csta.util.CstaMessageType;

/**
 * CSTA Message Class<br/>
 * For Internal Use
 */
public class CstaMessage {

	public CstaMessageType 	msgType;
	public int 				invokeId;
	public String 			msgBody;
	
	public CstaMessage(){
		
	}
	
	public CstaMessage(CstaMessageType msgType, int invID, String msgBody) {
		this.msgType = msgType;
		this.invokeId = invID;
		this.msgBody = msgBody;
	}
	
	public CstaMessage(String currentMsg) {
		this.msgType = CstaMessageType.EVENT;
		this.invokeId = 0;
		this.msgBody = "";
		
		currentMsg = currentMsg.trim();
		// The trimmed string must hold at least four characters or substring throws; a string such
		// as "0012<...>" yields id 12.
		String invokeIdStr = currentMsg.substring(0, 4);
		this.invokeId = invokeIdStr2Int(invokeIdStr);
		
		if(!isValidInvokeId(invokeId)) {
			this.msgType = CstaMessageType.UNKNOWN;
			return;
		}
		
		String body = currentMsg.substring(4);
		
		// The event tests run first, so a body containing "Event" is an event even when its id is
		// 1 to 9998; id 0 with none of the marker words falls through to REQUEST.
		if(invokeId==9999 || body.contains("Event") || (body.contains("SwitchingFunctionDevices") && !body.contains("Response"))) {
			this.msgType = CstaMessageType.EVENT;
		} else if((invokeId>0 && invokeId<9999) || body.contains("Response") || body.contains("CSTAErrorCode")) { 
			this.msgType = CstaMessageType.RESPONSE;
		} else {
			this.msgType = CstaMessageType.REQUEST;
		}
		
		this.msgBody = body;
	}

	public CstaMessageType getMsgType() {
		return msgType;
	}

	public void setMsgType(CstaMessageType msgType) {
		this.msgType = msgType;
	}

	public int getInvokeId() {
		return invokeId;
	}

	public void setInvokeId(int invID) {
		this.invokeId = invID;
	}

	public String getMsgBody() {
		return msgBody;
	}

	public void setMsgBody(String msgBody) {
		this.msgBody = msgBody;
	}
	
    /**
     * Pads to four digits: 7 gives "0007" and 42 gives "0042", while four or more digits come back
     * unchanged.
     */
    public static String invokeId2String(int id) {
    	String invokeIdStr = Integer.toString(id);
        if (invokeIdStr.length() == 1) {
        	invokeIdStr = "000" + invokeIdStr;
        }
        if (invokeIdStr.length() == 2) {
        	invokeIdStr = "00" + invokeIdStr; 
        } else if (invokeIdStr.length() == 3) {
            invokeIdStr = "0" + invokeIdStr;
        }
        return invokeIdStr;
    }
    
    /**
     * Returns -1 for text that is not an integer or lies outside 0 to 9999, which isValidInvokeId
     * then rejects.
     */
    public static int invokeIdStr2Int(String idStr) {
    	int invokeId=-1;
    	try {
    		invokeId = Integer.parseInt(idStr);
    	} catch (NumberFormatException nfe)
    	{
    		invokeId = -1;
    	}
    	
    	if(invokeId<0 || invokeId>9999) {
    		invokeId = -1;
    	}
    	
    	return invokeId;
    }
    
    public static boolean isValidInvokeId(int id) {
    	if(id<0 || id>9999) {
    		return false;
    	} else {
    		return true;
    	}
    }
}
