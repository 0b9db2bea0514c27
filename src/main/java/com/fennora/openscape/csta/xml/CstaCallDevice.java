/*
 * Maps an element whose text goes into text and whose typeOfNumber attribute, required by the
 * annotation's default, goes into typeOfNumber; both fields are public and also have get/set
 * pairs.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Text;

public class CstaCallDevice {
	
	@Attribute(name = "typeOfNumber")
	public String typeOfNumber;
	
	@Text
	public String text;

	public String getTypeOfNumber() {
		return typeOfNumber;
	}

	public void setTypeOfNumber(String typeOfNumber) {
		this.typeOfNumber = typeOfNumber;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

}
