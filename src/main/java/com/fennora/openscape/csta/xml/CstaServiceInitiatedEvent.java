/*
 * Maps the ServiceInitiatedEvent element of the ecma-323 ed4 namespace onto fields through Simple
 * XML. The root is not strict, so children with no field here, an extensions element among them,
 * are skipped on reading. Five elements must be present and two may be absent, and only
 * servicesPermitted can be changed after parsing.
 */
package com.fennora.openscape.csta.xml;

import com.fennora.openscape.csta.util.CstaCause;
import com.fennora.openscape.csta.util.CstaLocalConnectionInfo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
*
* This class holds Service Initiated event information 
*
* </pre>
*/
@Root(name="ServiceInitiatedEvent", strict=false)
@Namespace(reference="http://www.ecma-international.org/standards/ecma-323/csta/ed4")
public class CstaServiceInitiatedEvent
{

	/**
	 * Required, as are the next four fields: Simple XML fails the read when any of them is missing
	 * rather than leaving it null.
	 */
	@Element(name = "monitorCrossRefID")
	private String monitorCrossRefID;
	@Element(name = "initiatedConnection")
	private CstaConnection initiatedConnection;
	@Element(name = "initiatingDevice")
	private CstaDevice initiatingDevice;
	@Element(name = "localConnectionInfo")
	private CstaLocalConnectionInfo localConnectionInfo;
	@Element(name = "cause")
	private CstaCause cause;
	/**
	 * Optional, like associatedCallingDevice below; both stay null when the event omits them, so
	 * callers must check before use.
	 */
	@Element(name = "servicesPermitted", required = false)
	private CstaServicesPermitted servicesPermitted;
	@Element(name = "associatedCallingDevice", required = false)
	private CstaDevice associatedCallingDevice;
	/**
	 * @return the monitorCrossRefID
	 */
	public String getMonitorCrossRefID()
	{
		return monitorCrossRefID;
	}
	/**
	 * @return the initiatedConnection
	 */
	public CstaConnection getServiceInitiatedConnection()
	{
		// The getter's name differs from the field, but the value comes from the
		// initiatedConnection element.
		return initiatedConnection;
	}
	/**
	 * @return the initiatingDevice
	 */
	public CstaDevice getInitiatingDevice()
	{
		return initiatingDevice;
	}
	/**
	 * @return the localConnectionInfo
	 */
	public CstaLocalConnectionInfo getLocalConnectionInfo()
	{
		return localConnectionInfo;
	}
	/**
	 * @return the cause
	 */
	public CstaCause getCause()
	{
		return cause;
	}
	/**
	 * @return the servicesPermitted
	 */
	public CstaServicesPermitted getServicesPermitted()
	{
		return servicesPermitted;
	}
	
	/**
	 * Lets servicesPermitted be replaced after parsing; the other fields have no setters and are
	 * filled only by the deserializer.
	 */
	public void setServicesPermitted(CstaServicesPermitted servicesPermitted)
	{
		this.servicesPermitted = servicesPermitted;
	}
	
	/**
	 * @return the associatedCallingDevice
	 */
	public CstaDevice getAssociatedCallingDevice()
	{
		return associatedCallingDevice;
	}
}
