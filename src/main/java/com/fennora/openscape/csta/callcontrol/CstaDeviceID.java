/*
 * Parses and rebuilds a device identifier string that is either a plain dn or the form N<dn>
 * followed by ";name=value" attributes and an optional trailing ";<sip:uri>". toString writes a
 * parsed value back in the same shape, with the attributes in a fixed order.
 */
package com.fennora.openscape.csta.callcontrol;

public class CstaDeviceID {
	public String fqnDn = "";
	public String fqnOnd = "";
	public String nid = "";
	public String uid = "";
	public String keyId = "";
	public String sipUri;

	public CstaDeviceID () {
	}

	public CstaDeviceID(String XMLString) {
		sipUri = "";
		// Null or empty input leaves every field as the empty string, sipUri included.
		if (XMLString == null || XMLString.length() < 1) {
			return;
		}
		// Example: "N<100>;nid=7;<sip:a@b>" gives fqnDn "100", nid "7" and sipUri "a@b"; the sip
		// part has no '=', so the attribute loop skips it, and unknown names are ignored.
		if (XMLString.startsWith("N")) {
			// extract dn and other attributes out
			String [] list = XMLString.split(";");
			int size = list.length;
			if (size < 1) {
				return;
			}
			int pos1 = list[0].indexOf('<');
			int pos2 = list[0].indexOf('>');
			// dn without the surrounding brackets
			this.fqnDn = list[0].substring(pos1+1, pos2);

			String attrName;
			String attrValue;
			for (int i=1; i<size; i++) {
				int pos3 = list[i].indexOf('=');
				if (pos3 == -1) {
					continue;
				}
				attrName = list[i].substring(0, pos3);
				attrValue = list[i].substring(pos3+1);
				if (attrName.equals("ond")) {
					this.fqnOnd = attrValue;
				} else if (attrName.equals("nid")) {
					this.nid = attrValue;
				} else if (attrName.equals("uid")) {
					this.uid = attrValue;
				} else if (attrName.equals("keyId")) {
					this.keyId = attrValue;
				}
			}
			// process the sipUri
			if (list[size-1].startsWith("<sip:")) {
				sipUri = list[size-1].substring(5, list[size-1].length()-1);
			}
		} else {
			this.fqnDn = XMLString;
		}
		
		return;
	}

	@Override
	public String toString() {
		String strOND = "";
		if (this.fqnOnd!=null && this.fqnOnd.length() > 0) {
			strOND = ";ond=" + this.fqnOnd;
		}
		String strUID = "";
		if (this.uid!=null && this.uid.length() > 0) {
			strUID = ";uid=" + this.uid;
		}
		String strNID = "";
		if (this.nid!=null && this.nid.length() > 0) {
			strNID = ";nid=" + this.nid;
		}
		String strKeyId = "";
		if (this.keyId!=null && this.keyId.length() > 0) {
			strKeyId = ";keyId=" + this.keyId;
		}
		String strSipUri = "";
		if (this.sipUri!=null && this.sipUri.length() > 0) {
			strSipUri = ";<sip:" + this.sipUri + ">";
		}
		// With no attributes and no sip URI, the plain dn is returned, so "100" round-trips
		// unchanged rather than becoming "N<100>".
		if (this.fqnOnd.length()==0 && this.uid.length()==0 && this.nid.length()==0 && this.keyId.length() == 0 && strSipUri.length() == 0) {
			return this.fqnDn;
		}
		// brackets around the dn, consistent with the parameter in the XML string
		return "N<" + this.fqnDn + ">" + strOND + strUID + strNID + strKeyId + strSipUri;
	}

}
