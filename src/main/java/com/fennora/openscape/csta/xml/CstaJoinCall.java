/*
 * Request body for the CSTA JoinCall service, built through the setters and serialized as a
 * JoinCall element. The root declares the xsi and xsd prefixes and makes the ECMA-323 edition 4
 * CSTA namespace the default. All four elements are required, so each setter must be given a
 * non-null value before serializing or the write fails.
 */
package com.fennora.openscape.csta.xml;

import com.fennora.openscape.csta.util.CstaAutoOriginate;
import com.fennora.openscape.csta.util.CstaJoinCallParticipationType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name = "JoinCall")
@NamespaceList({
@Namespace(reference = "http://www.w3.org/2001/XMLSchema-instance", prefix = "xsi"),
@Namespace(reference = "http://www.w3.org/2001/XMLSchema", prefix = "xsd"),
@Namespace(reference = "http://www.ecma-international.org/standards/ecma-323/csta/ed4")
})
public class CstaJoinCall {

    // The existing call that the joining device is added to, held as a CstaConnection.
    @Element(name = "activeCall")
    private CstaConnection activeCall;

    // The joining device is plain text, unlike activeCall, which is written as a nested element.
    @Element(name = "joiningDevice")
    private String joiningDevice;

    @Element(name = "autoOriginate")
    private CstaAutoOriginate autoOriginate;

    @Element(name = "participationType")
    private CstaJoinCallParticipationType participationType;

    public CstaConnection getActiveCall() {
        return activeCall;
    }

    public void setActiveCall(CstaConnection activeCall) {
        this.activeCall = activeCall;
    }

    public String getJoiningDevice() {
        return joiningDevice;
    }

    public void setJoiningDevice(String joiningDevice) {
        this.joiningDevice = joiningDevice;
    }

    public CstaAutoOriginate getAutoOriginate() {
        return autoOriginate;
    }

    public void setAutoOriginate(CstaAutoOriginate autoOriginate) {
        this.autoOriginate = autoOriginate;
    }

    public CstaJoinCallParticipationType getParticipationType() {
        return participationType;
    }

    public void setParticipationType(CstaJoinCallParticipationType participationType) {
        this.participationType = participationType;
    }
}
