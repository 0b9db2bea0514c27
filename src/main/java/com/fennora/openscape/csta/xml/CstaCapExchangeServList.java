package com.fennora.openscape.csta.xml;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

/**
 *	
 *defines which information (and corresponding service) is provided by the server (as response to a possible
 *getSupportedServices request). Defines which of the following services are supported.<BR/><BR/>
 *
 * Defined in ECMA-323 Edition 5 as <BR/>
 *<BR/>
 * <PRE>
 *	&lsaquo;xs:complexType name="CapExchangeServList"&rsaquo;
 *		&lsaquo;xs:sequence&rsaquo;
 *			&lsaquo;xs:element name="getSwitchingFunctionCaps" type="ServiceLevel" minOccurs="0" maxOccurs="1"/&rsaquo;
 *			&lsaquo;xs:element name="getCSTAFeatures" type="ServiceLevel" minOccurs="0" maxOccurs="1"/&rsaquo;
 *			&lsaquo;xs:element name="getLogicalDeviceInformation" type="ServiceLevel" minOccurs="0" maxOccurs="1"/&rsaquo;
 *			&lsaquo;xs:element name="getSwitchingFunctionDevices" type="ServiceLevel" minOccurs="0" maxOccurs="1"/&rsaquo;
 *			&lsaquo;xs:element name="switchingFunctionDevices" type="ServiceLevel" minOccurs="0" maxOccurs="1"/&rsaquo;
 *		&lsaquo;/xs:sequence&rsaquo;
 *	&lsaquo;/xs:complexType&rsaquo;
 * 
 * NOTE: ServiceLevel is missing as complextype.
 * </PRE>
 * 
 */
@Root(name="capExchangeServList", strict=false)
public class CstaCapExchangeServList
{
	/**
	 * Simple XML needs a no-argument constructor to build the object while reading. strict=false
	 * lets unknown elements be ignored.
	 */
	public CstaCapExchangeServList(){}
	
	/**
	 * Each entry is an optional element converted by CstaConverter. It is null when the server did
	 * not report that service.
	 */
	@Convert(CstaConverter.class)
	@Element(required = false)
	private String getSwitchingFunctionCaps;
	@Convert(CstaConverter.class)
	@Element(required = false)
	private String getCSTAFeatures;
	@Convert(CstaConverter.class)
	@Element(required = false)
	private String getLogicalDeviceInformation;
	@Convert(CstaConverter.class)
	@Element(required = false)
	private String getSwitchingFunctionDevices;
	/**
	 * The field is named switchingFunctionDevices, and the getter getSwitchingFunctionDevices
	 * returns it. getGetSwitchingFunctionDevices is a different getter for the field with the
	 * "get" prefix.
	 */
	@Convert(CstaConverter.class)
	@Element(required = false)
	private String switchingFunctionDevices;
	/**
	 * @return the getSwitchingFunctionCaps
	 */
	public String getGetSwitchingFunctionCaps()
	{
		return getSwitchingFunctionCaps;
	}
	/**
	 * @param getSwitchingFunctionCaps the getSwitchingFunctionCaps to set
	 */
	public void setGetSwitchingFunctionCaps(String getSwitchingFunctionCaps)
	{
		this.getSwitchingFunctionCaps = getSwitchingFunctionCaps;
	}
	/**
	 * @return the getCSTAFeatures
	 */
	public String getGetCSTAFeatures()
	{
		return getCSTAFeatures;
	}
	/**
	 * @param getCSTAFeatures the getCSTAFeatures to set
	 */
	public void setGetCSTAFeatures(String getCSTAFeatures)
	{
		this.getCSTAFeatures = getCSTAFeatures;
	}
	/**
	 * @return the getLogicalDeviceInformation
	 */
	public String getGetLogicalDeviceInformation()
	{
		return getLogicalDeviceInformation;
	}
	/**
	 * @param getLogicalDeviceInformation the getLogicalDeviceInformation to set
	 */
	public void setGetLogicalDeviceInformation(String getLogicalDeviceInformation)
	{
		this.getLogicalDeviceInformation = getLogicalDeviceInformation;
	}
	/**
	 * @return the getSwitchingFunctionDevices
	 */
	public String getGetSwitchingFunctionDevices()
	{
		return getSwitchingFunctionDevices;
	}
	/**
	 * @param getSwitchingFunctionDevices the getSwitchingFunctionDevices to set
	 */
	public void setGetSwitchingFunctionDevices(String getSwitchingFunctionDevices)
	{
		this.getSwitchingFunctionDevices = getSwitchingFunctionDevices;
	}
	/**
	 * @return the switchingFunctionDevices
	 */
	public String getSwitchingFunctionDevices()
	{
		return switchingFunctionDevices;
	}
	/**
	 * @param switchingFunctionDevices the switchingFunctionDevices to set
	 */
	public void setSwitchingFunctionDevices(String switchingFunctionDevices)
	{
		this.switchingFunctionDevices = switchingFunctionDevices;
	}
	
	/**
	 * Builds a new list of only the services present, in declaration order. It is empty, never
	 * null, when none are present.
	 */
	public List<String> toList(){
		List<String> list = new ArrayList<String>();

		// Null fields are skipped so the list never holds null entries.
		if(getSwitchingFunctionCaps != null){
			list.add(getSwitchingFunctionCaps);
		}
		
		if(getCSTAFeatures != null){
			list.add(getCSTAFeatures);
		}
		
		if(getLogicalDeviceInformation != null){
			list.add(getLogicalDeviceInformation);
		}
		
		if(getSwitchingFunctionDevices != null){
			list.add(getSwitchingFunctionDevices);
		}
		
		if(switchingFunctionDevices != null){
			list.add(switchingFunctionDevices);
		}
		
		return list;
	}
	
}
