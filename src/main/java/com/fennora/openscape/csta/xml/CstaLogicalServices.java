/*
 * Maps a logicalServList XML element onto one boolean flag per logical service, each read by the
 * Simple XML framework from an optional child element of the same name. There are no accessors, so
 * toString is the only way the flags are exposed. It walks the flags in declaration order and
 * returns either a bracketed list of the set ones, or null when none is set.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = false makes the reader skip child elements that have no matching field instead of
 * failing the read.
 */
@Root(name = "logicalServList", strict = false)
public class CstaLogicalServices {

	/**
	 * Each flag is optional, so a missing element leaves the Java default of false rather than
	 * raising an error.
	 */
	@Element(required = false, name = "callBackNonCallRel")
	private boolean callBackNonCallRel;
	@Element(required = false, name = "callBackMsgNonCallRel")
	private boolean callBackMsgNonCallRel;
	@Element(required = false, name = "cancelCallBack")
	private boolean cancelCallBack;
	@Element(required = false, name = "cancelCallBackMsg")
	private boolean cancelCallBackMsg;
	@Element(required = false, name = "getAgentState")
	private boolean getAgentState;
	@Element(required = false, name = "getAutoAnswer")
	private boolean getAutoAnswer;
	@Element(required = false, name = "getAutoWorkMode")
	private boolean getAutoWorkMode;

	@Element(required = false, name = "getCallerIDStatus")
	private boolean getCallerIDStatus;
	@Element(required = false, name = "getDoNotDisturb")
	private boolean getDoNotDisturb;
	@Element(required = false, name = "getForwarding")
	private boolean getForwarding;
	@Element(required = false, name = "getLastNumberDialed")
	private boolean getLastNumberDialed;
	@Element(required = false, name = "getRouteingMode")
	private boolean getRouteingMode;
	@Element(required = false, name = "setAgentState")
	private boolean setAgentState;
	@Element(required = false, name = "setAutoAnswer")
	private boolean setAutoAnswer;

	@Element(required = false, name = "setAutoWorkMode")
	private boolean setAutoWorkMode;
	@Element(required = false, name = "setCallerIDStatus")
	private boolean setCallerIDStatus;
	@Element(required = false, name = "setDoNotDisturb")
	private boolean setDoNotDisturb;
	@Element(required = false, name = "setForwarding")
	private boolean setForwarding;
	@Element(required = false, name = "setRouteingMode")
	private boolean setRouteingMode;

	public CstaLogicalServices() {
	}
	
	/**
	 * Builds the text by appending " name," for each true flag in field order, so the last entry
	 * keeps its trailing comma.
	 */
	public String toString() {
	    // This prefix must match the literal compared at the end, otherwise the no-flag case would
	    // stop returning null.
	    String printStr = "CstaCallAssociatedServices [";
	    
    if ( callBackNonCallRel == true ) {
      printStr = printStr + " callBackNonCallRel,";
    }
    
    if ( callBackMsgNonCallRel == true ) {
      printStr = printStr + " callBackMsgNonCallRel,";
    }
    
    if ( cancelCallBack == true ) {
      printStr = printStr + " cancelCallBack,";
    }
    
    if ( cancelCallBackMsg == true ) {
      printStr = printStr + " cancelCallBackMsg,";
    }
    
    if ( getAgentState == true ) {
      printStr = printStr + " getAgentState,";
    }
    
    if ( getAutoAnswer == true ) {
      printStr = printStr + " getAutoAnswer,";
    }
    
    if ( getAutoWorkMode == true ) {
      printStr = printStr + " getAutoWorkMode,";
    }
    
    if ( getCallerIDStatus == true ) {
      printStr = printStr + " getCallerIDStatus,";
    }
    
    if ( getDoNotDisturb == true ) {
      printStr = printStr + " getDoNotDisturb,";
    }
    
    if ( getForwarding == true ) {
      printStr = printStr + " getForwarding,";
    }
    
    if ( getLastNumberDialed == true ) {
      printStr = printStr + " getLastNumberDialed,";
    }
    
    if ( getRouteingMode == true ) {
      printStr = printStr + " getRouteingMode,";
    }
    
    if ( setAgentState == true ) {
      printStr = printStr + " setAgentState,";
    }
    
    if ( setAutoAnswer == true ) {
      printStr = printStr + " setAutoAnswer,";
    }
    
    if ( setAutoWorkMode == true ) {
      printStr = printStr + " setAutoWorkMode,";
    }
    
    if ( setCallerIDStatus == true ) {
      printStr = printStr + " setCallerIDStatus,";
    }
    
    if ( setDoNotDisturb == true ) {
      printStr = printStr + " setDoNotDisturb,";
    }
    
    if ( setForwarding == true ) {
      printStr = printStr + " setForwarding,";
    }
    
    if ( setRouteingMode == true ) {
      printStr = printStr + " setRouteingMode,";
    }
    
   printStr = printStr + "]";
    
    // With only getForwarding and setForwarding set, the result is "CstaCallAssociatedServices [
    // getForwarding, setForwarding,]". With no flag set, the string is just the prefix plus "]"
    // and null is returned, so callers must handle null rather than an empty list.
    if ( printStr.compareTo("CstaCallAssociatedServices []") == 0 ) {
      return null;
    }
    else {
      return printStr;
    }
	  
  
	  
	}
}
