package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
*
* This class represents the CSTA SetDoNotDisturb XML.
*
* </pre>
*/
@Root(name = "SetDoNotDisturb")
@NamespaceList({
@Namespace(reference = "http://www.w3.org/2001/XMLSchema-instance", prefix = "xsi"),
@Namespace(reference = "http://www.w3.org/2001/XMLSchema", prefix = "xsd"),
@Namespace(reference = "http://www.ecma-international.org/standards/ecma-323/csta/ed4") })
public class CstaSetDoNotDisturb
{
	// device is required; the flag is a primitive, so an unset instance sends doNotDisturbOn false
	// and turns the feature off.
	@Element(name = "device")
	private String device;
	@Element(name = "doNotDisturbOn")
	private boolean doNotDisturbOn;
	// Optional extensions, left out of the XML when null.
	@Element(name = "extensions", required = false)
	private CstaExtensions extensions;
	
	/**
	 * @return the device
	 */
	public String getDevice()
	{
		return device;
	}
	
	/**
	 * @param device the device to set
	 */
	public void setDevice(String device) 
	{
		this.device = device;
	}
	
	/**
	 * @return the doNotDisturbOn
	 */
	public boolean isDoNotDisturbOn()
	{
		return doNotDisturbOn;
	}
	
	/**
	 * @param doNotDisturbOn the doNotDisturbOn to set
	 */
	public void setDoNotDisturbOn(boolean doNotDisturbOn) 
	{
		this.doNotDisturbOn = doNotDisturbOn;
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
