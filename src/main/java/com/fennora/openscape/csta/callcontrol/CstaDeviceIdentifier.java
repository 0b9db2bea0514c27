/*
 * Converts CSTA device identifier strings to and from fields. parseString splits either a plain
 * number or the N<fqnDn>displayName;key=value;...;<sip:uri> form into fqnDn, displayName and the
 * inherited ond, uid, nid, keyId and sipUri fields, and toString rebuilds that same layout. Both
 * constructors either go through parseString or set the fields to empty strings directly.
 */
package com.fennora.openscape.csta.callcontrol;

/**
 * <p>CSTA deviceIdentifier class</p>
 * 
 * <p>A deviceIdentifier is either a plain fqnDn or has the following pattern:
 *  <p>N&lt;fqnDn&gt;displayName;displayNumber=..;ond=fqnOnd;uid=..;nid=..;keyId=..;&lt;sip:sipUri&gt;</p>
 * </p>
 *
 */
public class CstaDeviceIdentifier extends CstaDeviceID {

    /**
     * Text after the closing '>' of the N<...> segment; it is empty for a plain number.
     */
    public String displayName;
    public String displayNumber;

    @Override
    public String toString() {
        // Each optional part stays empty and becomes ";name=value" only when its field has text,
        // so absent values leave no empty key in the output.
        String strOND = "";
        String strDisplayNumber = "";
        String strUID = "";
        String strNID = "";
        String strKeyId = "";
        String strSipUri = "";

        if (fqnOnd != null && fqnOnd.length() > 0)
            strOND = ";ond=" + fqnOnd;

        if (displayNumber != null && displayNumber.length() > 0)
            strDisplayNumber = ";displayNumber=" + displayNumber;

        if (uid != null && uid.length() > 0)
            strUID = ";uid=" + uid;

        if (nid != null && nid.length() > 0)
            strNID = ";nid=" + nid;

        if (keyId != null && keyId.length() > 0)
            strKeyId = ";keyId=" + keyId;

        if (sipUri != null && sipUri.length() > 0)
            strSipUri = ";<sip:" + sipUri + ">";

        // When nothing beyond fqnDn is set, the short plain form is returned: fqnDn "+1555100"
        // with everything else empty yields "+1555100" rather than "N<+1555100>".
        if (fqnOnd.length() == 0 && displayName.length() == 0 && displayNumber.length() == 0 && uid.length() == 0 && nid.length() == 0 && keyId.length() == 0 && strSipUri.length() == 0)
            return fqnDn;

        // With fqnDn "+1555100", displayName "Desk" and uid "7", the result is
        // "N<+1555100>Desk;uid=7".
        return "N<" + fqnDn + ">" + displayName + strDisplayNumber + strOND + strUID + strNID + strKeyId + strSipUri;
    }

    public CstaDeviceIdentifier(String deviceIdentifier) {
        parseString(deviceIdentifier);
    }

    public CstaDeviceIdentifier(com.fennora.openscape.csta.xml.CstaDevice cstaDevice) {
        // Takes the first non-null source in the order deviceIdentifier, deviceID, numberDialed.
        // The restricted, notKnown and notRequired markers instead become fixed fqnDn words, with
        // the remaining listed fields empty.
        if (cstaDevice.getDeviceIdentifier() != null)
            parseString(cstaDevice.getDeviceIdentifier());
        else if (cstaDevice.getDeviceID() != null)
            parseString(cstaDevice.getDeviceID());
        else if (cstaDevice.getNumberDialed() != null)
            parseString(cstaDevice.getNumberDialed());
        else if (cstaDevice.getRestricted() != null) {
            this.fqnDn = "restricted";
            this.displayName = "";
            this.displayNumber = "";
            this.fqnOnd = "";
            this.uid = "";
            this.nid = "";
            this.keyId = "";
        } else if (cstaDevice.getNotKnown() != null) {
            this.fqnDn = "notKnown";
            this.displayName = "";
            this.displayNumber = "";
            this.fqnOnd = "";
            this.uid = "";
            this.nid = "";
            this.keyId = "";
        } else if (cstaDevice.getNotRequired() != null) {
            this.fqnDn = "notRequired";
            this.displayName = "";
            this.displayNumber = "";
            this.fqnOnd = "";
            this.uid = "";
            this.nid = "";
            this.keyId = "";
        } else {
            this.fqnDn = "";
            this.displayName = "";
            this.displayNumber = "";
            this.fqnOnd = "";
            this.uid = "";
            this.nid = "";
            this.keyId = "";
        }
    }

    private void parseString(String deviceIdentifier) {
        // Every field is cleared first, so keys missing from the input read as empty instead of
        // keeping values from an earlier parse. An empty input returns right after this with all
        // fields empty.
        this.fqnDn = "";
        this.displayName = "";
        this.displayNumber = "";
        this.fqnOnd = "";
        this.uid = "";
        this.nid = "";
        this.keyId = "";
        this.sipUri = "";

        if (deviceIdentifier.length() < 1)
            return;

        int pos1;
        int pos2;
        String[] list;
        int pos3;
        int size;
        String strName;
        String strValue;

        // Only strings starting with "N" are parsed as the structured form; anything else is
        // stored whole as fqnDn.
        if (deviceIdentifier.startsWith("N")) {
            list = deviceIdentifier.split(";");
            size = list.length;
            if (size < 1)
                return;
            pos1 = list[0].indexOf('<');
            pos2 = list[0].indexOf('>');
            // The text between the first '<' and the first '>' of the first segment is the number,
            // and the rest of that segment is the display name;
            // "N<+1555100>Desk;ond=+1555200;<sip:100@host>" gives fqnDn "+1555100", displayName
            // "Desk", fqnOnd "+1555200" and sipUri "100@host".
            this.fqnDn = list[0].substring(pos1 + 1, pos2);
            this.displayName = list[0].substring(pos2 + 1);
            for (int i = 1; i < size; i++) {
                pos3 = list[i].indexOf('=');
                // Segments without '=' and segments with unrecognised keys are skipped.
                if (pos3 != -1) {
                    strName = list[i].substring(0, pos3);
                    strValue = list[i].substring(pos3 + 1);
                    if (strName.equals("ond"))
                        this.fqnOnd = strValue;
                    else if (strName.equals("displayNumber"))
                        this.displayNumber = strValue;
                    else if (strName.equals("nid"))
                        this.nid = strValue;
                    else if (strName.equals("uid"))
                        this.uid = strValue;
                    else if (strName.equals("keyId"))
                        this.keyId = strValue;
                }
            }

            // The SIP URI, if any, is the last part: <sip:...>
            if (list[size - 1].startsWith("<sip:"))
                sipUri = list[size - 1].substring(5, list[size - 1].length() - 1);
        } else
            this.fqnDn = deviceIdentifier;
    }
}
