/*
 * Holds one flag per routeing service, read from optional boolean child elements; an absent
 * element leaves its flag false. CstaServicesPermitted prints this group through toString and uses
 * the null result for an empty set to leave the group out.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;

/**
*
* This class holds Routeing Service
*
* </pre>
*/
public class CstaRouteingServices
{
	@Element(name = "routeRegister", required = false)
	private boolean routeRegister;
	@Element(name = "routeRegisterCancel", required = false)
	private boolean routeRegisterCancel;
	@Element(name = "routeRegisterAbort", required = false)
	private boolean routeRegisterAbort;
	@Element(name = "reRoute", required = false)
	private boolean reRoute;
	@Element(name = "routeEnd", required = false)
	private boolean routeEnd;
	@Element(name = "routeReject", required = false)
	private boolean routeReject;
	@Element(name = "routeRequest", required = false)
	private boolean routeRequest;
	@Element(name = "routeSelect", required = false)
	private boolean routeSelect;
	@Element(name = "routeUsed", required = false)
	private boolean routeUsed;
	
	/**
	 * Appends " name," for each true flag in field order, so with routeRegister and routeUsed set
	 * the result is "CstaRouteingServices [ routeRegister, routeUsed,]".
	 */
	@Override
	   public String toString() 
	   {

		   String printStr = ("CstaRouteingServices [");
		   
		   if (routeRegister)printStr += " routeRegister,";
		   if (routeRegisterCancel)printStr += " routeRegisterCancel,";
		   if (routeRegisterAbort)printStr += " routeRegisterAbort,";
		   if (reRoute)printStr += " reRoute,";
		   if (routeEnd)printStr += " routeEnd,";
		   if (routeReject)printStr += " routeReject,";
		   if (routeRequest)printStr += " routeRequest,";
		   if (routeSelect)printStr += " routeSelect,";
		   if (routeUsed)printStr += " routeUsed,";		   
		   // The bracket is closed before the comparison, so an object with no flag set matches
		   // the empty form exactly and returns null.
		   printStr += "]";
		   
		   // no service set: nothing to print
		   if(printStr.compareTo("CstaRouteingServices []") == 0)return null;
		   else
			   return printStr;
	   }
}
