package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
*
* This class represents the CSTA RouteRequest XML.
*
* </pre>
*/
@Root(name = "RouteRequest", strict = false)
@NamespaceList({
// Like the event classes, this root is not strict, so child elements not modelled here, such as
// routedCall, are skipped.
@Namespace(reference = "http://www.w3.org/2001/XMLSchema-instance", prefix = "xsi"),
@Namespace(reference = "http://www.w3.org/2001/XMLSchema", prefix = "xsd"),
@Namespace(reference = "http://www.ecma-international.org/standards/ecma-323/csta/ed4") })
public class CstaRouteRequest
{
	// crossRefIdentifier and currentRoute are the two required elements; either being null makes
	// serialization fail.
	@Element(name = "crossRefIdentifier")
	private String crossRefIdentifier;
	@Element(name = "routeRegisterReqID", required = false)
	private String routeRegisterReqID;
	// Typed as CstaDevice, whereas RouteSelect carries its chosen route as CstaCallDevice.
	@Element(name = "currentRoute")
	private CstaDevice currentRoute;
	@Element(name = "callingDevice", required = false)
	private CstaDevice callingDevice;
	// The element name keeps the "routeing" spelling used in the XML; renaming the field is fine
	// but the name value must stay.
	@Element(name = "routeingDevice", required = false)
	private CstaDevice routeingDevice;
	// Optional devices; each is omitted from the XML when null.
	@Element(name = "associatedCallingDevice", required = false)
	private CstaDevice associatedCallingDevice;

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
	 * @return the currentRoute
	 */
	public CstaDevice getCurrentRoute()
	{
		return currentRoute;
	}

	/**
	 * @param currentRoute the currentRoute to set
	 */
	public void setCurrentRoute(CstaDevice currentRoute)
	{
		this.currentRoute = currentRoute;
	}

	/**
	 * @return the callingDevice
	 */
	public CstaDevice getCallingDevice()
	{
		return callingDevice;
	}

	/**
	 * @param callingDevice the callingDevice to set
	 */
	public void setCallingDevice(CstaDevice callingDevice)
	{
		this.callingDevice = callingDevice;
	}

	/**
	 * @return the routeingDevice
	 */
	public CstaDevice getRouteingDevice()
	{
		return routeingDevice;
	}

	/**
	 * @param routeingDevice the routeingDevice to set
	 */
	public void setRouteingDevice(CstaDevice routeingDevice)
	{
		this.routeingDevice = routeingDevice;
	}

	/**
	 * @return the associatedCallingDevice
	 */
	public CstaDevice getAssociatedCallingDevice()
	{
		return associatedCallingDevice;
	}

	/**
	 * @param associatedCallingDevice the associatedCallingDevice to set
	 */
	public void setAssociatedCallingDevice(CstaDevice associatedCallingDevice)
	{
		this.associatedCallingDevice = associatedCallingDevice;
	}
	

}
