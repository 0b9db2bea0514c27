package com.fennora.openscape.csta.xml;

import com.fennora.openscape.csta.util.CstaForwardingType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
*
* This class represents the CSTA SetForwarding XML.
*
* </pre>
*/
@Root(name = "SetForwarding")
@NamespaceList({
@Namespace(reference = "http://www.w3.org/2001/XMLSchema-instance", prefix = "xsi"),
@Namespace(reference = "http://www.w3.org/2001/XMLSchema", prefix = "xsd"),
@Namespace(reference = "http://www.ecma-international.org/standards/ecma-323/csta/ed4") })
public class CstaSetForwarding
{
	// These public fields bypass the setters, and every element is required, so a null device,
	// forwardingType or forwardDN makes serialization fail.
	@Element(name = "device")
	public String device;
	@Element(name = "forwardingType")
	public CstaForwardingType forwardingType;
	@Element(name = "activateForward")
	public boolean activateForward;
	// Required even when activateForward is false, so some value must be set to deactivate
	// forwarding.
	@Element(name = "forwardDN")
	public String forwardDN;
	
	// Always written; left unset it goes out as 0.
	@Element(name = "ringCount")
	public int ringCount;
	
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
	 * @return the forwardingType
	 */
	public CstaForwardingType getForwardingType()
	{
		return forwardingType;
	}
	
	/**
	 * @param forwardingType the forwardingType to set
	 */
	public void setForwardingType(CstaForwardingType forwardingType) 
	{
		this.forwardingType = forwardingType;
	}
	
	/**
	 * @return the activateForward
	 */
	public boolean isActivateForward()
	{
		return activateForward;
	}
	
	/**
	 * @param activateForward the activateForward to set
	 */
	public void setActivateForward(boolean activateForward) 
	{
		this.activateForward = activateForward;
	}
	
	/**
	 * @return the forwardDN
	 */
	public String getForwardDN()
	{
		return forwardDN;
	}
	
	/**
	 * @param forwardDN the forwardDN to set
	 */
	public void setForwardDN(String forwardDN) 
	{
		this.forwardDN = forwardDN;
	}
	
	/**
	 * @return the ringCount
	 */
	public int getRingCount()
	{
		return ringCount;
	}
	
	/**
	 * @param ringCount the ringCount to set
	 */
	public void setRingCount(int ringCount) 
	{
		this.ringCount = ringCount;
	}
}
