/*
 * Maps the RetrievedEvent element of the ecma-323 ed4 namespace onto fields through Simple XML,
 * which fills them when the event is read. The root is not strict, so child elements with no field
 * here are skipped instead of failing the read. The getters then hand out the parsed values.
 */
package com.fennora.openscape.csta.xml;

import com.fennora.openscape.csta.util.CstaCause;
import com.fennora.openscape.csta.util.CstaLocalConnectionInfo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
*
* This class holds Retrieved event information 
*
* </pre>
*/
@Root(name="RetrievedEvent", strict=false)
@Namespace(reference="http://www.ecma-international.org/standards/ecma-323/csta/ed4")
public class CstaRetrievedEvent
{

	/**
	 * This and the next four elements lack required=false, so Simple XML rejects a RetrievedEvent
	 * missing any of them rather than leaving the field null.
	 */
	@Element(name = "monitorCrossRefID")
	private String monitorCrossRefID;
	@Element(name = "retrievedConnection")
	private CstaConnection retrievedConnection;
	@Element(name = "retrievingDevice")
	private CstaDevice retrievingDevice;
	@Element(name = "localConnectionInfo")
	private CstaLocalConnectionInfo localConnectionInfo;
	@Element(name = "cause")
	private CstaCause cause;
	/**
	 * Optional, like extensions below: the field stays null when the event omits it, so callers
	 * must check before use.
	 */
	@Element(name = "servicesPermitted", required = false)
	private CstaServicesPermitted servicesPermitted;
	@Element(name = "extensions", required = false)
	private CstaExtensions extensions;

	/**
	 * @return the monitorCrossRefID
	 */
	public String getMonitorCrossRefID()
	{
		return monitorCrossRefID;
	}

	/**
	 * @return the retrievedConnection
	 */
	public CstaConnection getRetrievedConnection()
	{
		return retrievedConnection;
	}

	/**
	 * @return the retrievingDevice
	 */
	public CstaDevice getRetrievingDevice()
	{
		return retrievingDevice;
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
	 * The only setter here, so servicesPermitted can be replaced after parsing; every other field
	 * is filled only by the deserializer.
	 */
	public void setServicesPermitted(CstaServicesPermitted servicesPermitted)
	{
		this.servicesPermitted = servicesPermitted;
	}

	/**
	 * @return the extensions
	 */
	public CstaExtensions getExtensions()
	{
		return extensions;
	}
}
