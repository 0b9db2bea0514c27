package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
*
* This class represents the CSTA RouteSelect XML.
*
* </pre>
*/

@Root(name = "RouteSelect")
@NamespaceList({
@Namespace(reference = "http://www.w3.org/2001/XMLSchema-instance", prefix = "xsi"),
@Namespace(reference = "http://www.w3.org/2001/XMLSchema", prefix = "xsd"),
@Namespace(reference = "http://www.ecma-international.org/standards/ecma-323/csta/ed4") })
public class CstaRouteSelect
{
	// Only crossRefIdentifier is required; it should carry the same value as the RouteRequest
	// being answered.
	@Element(name = "crossRefIdentifier")
	private String crossRefIdentifier;
	@Element(name = "routeRegisterReqID", required = false)
	private String routeRegisterReqID;
	// Optional, so a RouteSelect with no selected route can still be written; the element is left
	// out when null.
	@Element(name = "routeSelected", required = false)
	private CstaCallDevice routeSelected;
	// Extensions are optional and omitted when null.
	@Element(name = "extensions", required = false)
	private CstaExtensions extensions;

	/**
	 * @return the crossRefIdentifier
	 */
	public String getCrossRefIdentifier()
	{
		return crossRefIdentifier;
	}

	/**
	 * @param crossRefIdentifier the crossRefIdentifier to set
	 */
	public void setCrossRefIdentifier(String crossRefIdentifier)
	{
		this.crossRefIdentifier = crossRefIdentifier;
	}

	/**
	 * @return the routeRegisterReqID
	 */
	public String getRouteRegisterReqID()
	{
		return routeRegisterReqID;
	}

	/**
	 * @param routeRegisterReqID the routeRegisterReqID to set
	 */
	public void setRouteRegisterReqID(String routeRegisterReqID)
	{
		this.routeRegisterReqID = routeRegisterReqID;
	}
	
	/**
	 * @return the routeSelected
	 */
	public CstaCallDevice getRouteSelected()
	{
		return routeSelected;
	}

	/**
	 * @param routeSelected the routeSelected to set
	 */
	public void setRouteSelected(CstaCallDevice routeSelected)
	{
		this.routeSelected = routeSelected;
	}

	/**
	 * @return the extensions
	 */
	public CstaExtensions getExtensions()
	{
		return extensions;
	}

	/**
	 * @param extensions the extensions to set
	 */
	public void setExtensions(CstaExtensions extensions)
	{
		this.extensions = extensions;
	}

}
