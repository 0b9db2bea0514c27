/*
 * Maps a ConsultationCall request onto XML through Simple XML annotations. The root element is
 * ConsultationCall, with the ecma-323 ed4 namespace as the default and the xsi and xsd prefixes
 * also declared. Callers fill all four fields through the setters before serializing.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * ConsultationCall Request Object
 */
@Root(name="ConsultationCall")
@NamespaceList({@Namespace(reference="http://www.w3.org/2001/XMLSchema-instance",prefix="xsi"),
		@Namespace(reference="http://www.w3.org/2001/XMLSchema",prefix="xsd"),
		@Namespace(reference="http://www.ecma-international.org/standards/ecma-323/csta/ed4")})
public class CstaConsultationCall {

	// Every element here leaves required at its Simple XML default of true, so each field must be
	// set before writing the request.
	@Element(name="existingCall")
	private CstaConnection existingCall;
	
	@Element(name="consultedDevice")
	private String consultedDevice;
	
	// The nested CstaMediaCallCharacteristics object is written as a child element named
	// mediaCallCharacteristics.
	@Element(name="mediaCallCharacteristics")
	private CstaMediaCallCharacteristics mediaCallCharacteristics;
	
	// consultOptions is written as plain element text.
	@Element(name="consultOptions")
	private String consultOptions;

	public CstaConnection getExistingCall() {
		return existingCall;
	}

	public void setExistingCall(CstaConnection existingCall) {
		this.existingCall = existingCall;
	}

	public String getConsultedDevice() {
		return consultedDevice;
	}

	public void setConsultedDevice(String consultedDevice) {
		this.consultedDevice = consultedDevice;
	}

	public CstaMediaCallCharacteristics getMediaCallCharacteristics() {
		return mediaCallCharacteristics;
	}

	public void setMediaCallCharacteristics(CstaMediaCallCharacteristics mediaCallCharacteristics) {
		this.mediaCallCharacteristics = mediaCallCharacteristics;
	}

	public String getConsultOptions() {
		return consultOptions;
	}

	public void setConsultOptions(String consultOptions) {
		this.consultOptions = consultOptions;
	}
	
	
	
}
