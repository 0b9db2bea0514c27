package com.fennora.openscape.csta.xml;

import com.fennora.openscape.csta.util.CstaCause;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * <PRE>
	
 *	&lsaquo;xs:element name="DeviceCapsChangedEvent" substitutionGroup="DeviceEvent"&rsaquo;
      	&lsaquo;xs:complexType&rsaquo;
      		&lsaquo;xs:sequence&rsaquo;
               	&lsaquo;xs:element ref="monitorCrossRefID"&rsaquo;
               	&lsaquo;xs:element ref="device"&rsaquo;
               	&lsaquo;xs:element ref="cause"&rsaquo;
      		&lsaquo;/xs:sequence&rsaquo;
      	&lsaquo;/xs:complexType&rsaquo;
    &lsaquo;/xs:element&rsaquo;
 </PRE>
 *
 */
@Root(name="DeviceCapsChangedEvent", strict=false)
@Namespace(reference="http://www.ecma-international.org/standards/ecma-323/csta/ed4")
public class CstaDeviceCapsChangedEvent
{
	/**
	 * All three elements are required, so reading a DeviceCapsChangedEvent fails if any of them is
	 * missing.
	 */
	@Element(name="monitorCrossRefID")
	private String monitorCrossRefID;
	/**
	 * device is mapped to CstaDevice, and cause to CstaCause from the util package.
	 */
	@Element(name="device")
	private CstaDevice device;
	/**
	 * strict=false on the class lets extra elements in the event be ignored instead of failing the
	 * read.
	 */
	@Element(name="cause")
	private CstaCause cause;
	/**
	 * @return the monitorCrossRefID
	 */
	public String getMonitorCrossRefID()
	{
		return monitorCrossRefID;
	}
	/**
	 * @param monitorCrossRefID the monitorCrossRefID to set
	 */
	public void setMonitorCrossRefID(String monitorCrossRefID)
	{
		this.monitorCrossRefID = monitorCrossRefID;
	}
	/**
	 * @return the device
	 */
	public CstaDevice getDevice()
	{
		return device;
	}
	/**
	 * @param device the device to set
	 */
	public void setDevice(CstaDevice device)
	{
		this.device = device;
	}
	/**
	 * @return the cause
	 */
	public CstaCause getCause()
	{
		return cause;
	}
	/**
	 * @param cause the cause to set
	 */
	public void setCause(CstaCause cause)
	{
		this.cause = cause;
	}
	
	
}
