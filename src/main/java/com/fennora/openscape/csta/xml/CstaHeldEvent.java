/*
 * Maps the CSTA HeldEvent notification, qualified with the ECMA-323 edition 4 CSTA namespace, to
 * an object whose values come from parsing. Unknown elements are skipped, but monitorCrossRefID,
 * heldConnection, holdingDevice, localConnectionInfo and cause must all be present or parsing
 * fails. The cause and local connection state use types from the util package, while
 * servicesPermitted and extensions are optional and may be null.
 */
package com.fennora.openscape.csta.xml;

import com.fennora.openscape.csta.util.CstaCause;
import com.fennora.openscape.csta.util.CstaLocalConnectionInfo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "HeldEvent", strict = false)
@Namespace(reference = "http://www.ecma-international.org/standards/ecma-323/csta/ed4")
public class CstaHeldEvent {

    /**
     * Cross reference of the monitor that produced this event; required.
     */
    @Element(name = "monitorCrossRefID")
    private String monitorCrossRefID;

    @Element(name = "heldConnection")
    private CstaConnection heldConnection;

    @Element(name = "holdingDevice")
    private CstaDevice holdingDevice;

    @Element(name = "localConnectionInfo")
    private CstaLocalConnectionInfo localConnectionInfo;

    @Element(name = "cause")
    private CstaCause cause;

    @Element(name = "servicesPermitted", required = false)
    private CstaServicesPermitted servicesPermitted;

    @Element(name = "extensions", required = false)
    private CstaExtensions extensions;

    public String getMonitorCrossRefID() {
        return monitorCrossRefID;
    }

    public CstaConnection getHeldConnection() {
        return heldConnection;
    }

    public CstaDevice getHoldingDevice() {
        return holdingDevice;
    }

    public CstaLocalConnectionInfo getLocalConnectionInfo() {
        return localConnectionInfo;
    }

    public CstaCause getCause() {
        return cause;
    }

    public CstaServicesPermitted getServicesPermitted() {
        return servicesPermitted;
    }

    /**
     * The only setter in this class, so the permitted services can be replaced after parsing.
     */
    public void setServicesPermitted(CstaServicesPermitted servicesPermitted) {
        this.servicesPermitted = servicesPermitted;
    }

    public CstaExtensions getExtensions() {
        return extensions;
    }
}
