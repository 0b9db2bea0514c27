/*
 * Groups optional sets of permitted services, each read by Simple XML from its own child element
 * and left null when that element is absent. The root is not strict, so unknown children are
 * ignored. toString stitches the groups into a multi-line summary by calling each group's own
 * toString. It skips any group whose toString returns null, as CstaRouteingServices does when none
 * of its flags is set.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
*
* This class holds Services permitted
*
* </pre>
*/

@Root(name="servicesPermitted", strict=false)
public class CstaServicesPermitted
{
	/**
	 * Every group here is optional; a null field means the element was absent, and toString leaves
	 * that group out.
	 */
	@Element(name = "callControlServices", required = false)
	private CstaCallControlServices callControlServices;
	@Element(name = "callAssociatedServices", required = false)
	private CstaCallAssociatedServices callAssociatedServices;
	@Element(name = "mediaAttachmentServices", required = false)
	private CstaMediaAttachmentServices mediaAttachmentServices;
	@Element(name = "routeingServices", required = false)
	private CstaRouteingServices routeingServices;
	@Element(name = "voiceServices", required = false)
	private CstaVoiceServices voiceServices;

	/**
	 * @return the callControlServices
	 */
	public CstaCallControlServices getCallControlServices()
	{
		return callControlServices;
	}
	
	/**
	 * @param callControlServices the callControlServices to set
	 */
	public void setCallControlServices(CstaCallControlServices callControlServices)
	{
		this.callControlServices = callControlServices;
	}

	/**
	 * @return the callAssociatedServices
	 */
	public CstaCallAssociatedServices getCallAssociatedServices()
	{
		return callAssociatedServices;
	}
	
	/**
	 * @param callAssociatedServices the callAssociatedServices to set
	 */
	public void setCallAssociatedServices(CstaCallAssociatedServices callAssociatedServices)
	{
		this.callAssociatedServices = callAssociatedServices;
	}

	/**
	 * @return the mediaAttachmentServices
	 */
	public CstaMediaAttachmentServices getMediaAttachmentServices()
	{
		return mediaAttachmentServices;
	}

	/**
	 * @param mediaAttachmentServices the mediaAttachmentServices to set
	 */
	public void setMediaAttachmentServices(CstaMediaAttachmentServices mediaAttachmentServices)
	{
		this.mediaAttachmentServices = mediaAttachmentServices;
	}
	
	/**
	 * @return the routeingServices
	 */
	public CstaRouteingServices getRouteingServices()
	{
		return routeingServices;
	}
	
	/**
	 * @param routeingServices the routeingServices to set
	 */
	public void setRouteingServices(CstaRouteingServices routeingServices)
	{
		this.routeingServices = routeingServices;
	}
	
	/**
	 * @return the voiceServices
	 */
	public CstaVoiceServices getVoiceServices()
	{
		return voiceServices;
	}
	
	/**
	 * @param voiceServices the voiceServices to set
	 */
	public void setVoiceServices(CstaVoiceServices voiceServices)
	{
		this.voiceServices = voiceServices;
	}

	@Override
   public String toString() 
   {

	   // The header is always added, so the result is never null; with no printable group it is
	   // just this header and its newline.
	   String printStr = ("CstaServicesPermitted:\n");
	   
	   // The second test matters because concatenating a group whose toString returns null would
	   // insert the text "null". Each printed group therefore has its toString called twice, once
	   // for the test and once by the concatenation.
	   if((callControlServices != null) && (callControlServices.toString() != null)) printStr += callControlServices + "\n";
	   if((callAssociatedServices != null) && (callAssociatedServices.toString() != null)) printStr += callAssociatedServices + "\n";
	   if((mediaAttachmentServices != null) && (mediaAttachmentServices.toString() != null)) printStr += mediaAttachmentServices + "\n";
	   // Example: with only routeingServices present and routeEnd set, the output is the header
	   // line, then "CstaRouteingServices [ routeEnd,]" and a newline.
	   if((routeingServices != null) && (routeingServices.toString() != null)) printStr += routeingServices + "\n";
	   // voiceServices is appended without a trailing newline, unlike the four groups before it.
	   if((voiceServices != null) && (voiceServices.toString() != null)) printStr += voiceServices;

		   return printStr;
   }

}
