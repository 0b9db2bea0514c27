package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
*
* This class represents the CSTA RouteEnd XML.
*
* </pre>
*/

@Root(name = "RouteEnd")
@NamespaceList({
// Declares the xsi and xsd prefixes on the root and makes the call-control schema the default
// namespace for the child elements.
@Namespace(reference = "http://www.w3.org/2001/XMLSchema-instance", prefix = "xsi"),
@Namespace(reference = "http://www.w3.org/2001/XMLSchema", prefix = "xsd"),
@Namespace(reference = "http://www.ecma-international.org/standards/ecma-323/csta/ed4") })
public class CstaRouteEnd
{
	// Required, so the message cannot be written until crossRefIdentifier is set; all other
	// elements are optional.
	@Element(name = "crossRefIdentifier")
	private String crossRefIdentifier;
	// Left out of the XML when null; shared with RouteRequest and RouteSelect to tie a route
	// dialogue together.
	@Element(name = "routeRegisterReqID", required = false)
	private String routeRegisterReqID;
	// Optional error value; null means none is sent.
	@Element(name = "errorValue", required = false)
	private CstaCSTAErrorCode errorValue;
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
	 * @return the extensions
	 */
	public CstaExtensions getExtensions()
	{
		return extensions;
	}
	
	/**
	 * @return the errorValue
	 */
	public CstaCSTAErrorCode getErrorValue()
	{
		return errorValue;
	}

	/**
	 * @param errorValue the errorValue to set
	 */
	public void setErrorValue(CstaCSTAErrorCode errorValue)
	{
		this.errorValue = errorValue;
	}

	/**
	 * @param extensions the extensions to set
	 */
	public void setExtensions(CstaExtensions extensions)
	{
		this.extensions = extensions;
	}
	

}
