/*
 * Binds the QueuedEvent element in the ECMA-323 edition 4 namespace. Seven elements are required,
 * so reading fails if the event lacks any of monitorCrossRefID, queuedConnection, queue,
 * callingDevice, calledDevice, localConnectionInfo or cause. The other four elements may be
 * absent, and their fields then read as null. servicesPermitted is the only field with a setter;
 * the rest are reachable only through getters.
 */
package com.fennora.openscape.csta.xml;

import com.fennora.openscape.csta.util.CstaCause;
import com.fennora.openscape.csta.util.CstaLocalConnectionInfo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * strict=false lets the reader skip children that have no field here, and the namespace annotation
 * sets the default namespace for the element.
 */
@Root(name = "QueuedEvent", strict=false)
@Namespace(reference = "http://www.ecma-international.org/standards/ecma-323/csta/ed4")
public class CstaQueuedEvent {

    @Element(name = "monitorCrossRefID")
    private String monitorCrossRefID;

    @Element(name = "queuedConnection")
    private CstaConnection queuedConnection;

    @Element(name = "queue")
    private CstaDevice queue;

    @Element(name = "callingDevice")
    private CstaDevice callingDevice;

    @Element(name = "calledDevice")
    private CstaDevice calledDevice;

    @Element(name = "lastRedirectionDevice", required = false)
    private CstaDevice lastRedirectionDevice;

    @Element(name = "localConnectionInfo")
    private CstaLocalConnectionInfo localConnectionInfo;

    @Element(name = "cause")
    private CstaCause cause;

    @Element(name = "servicesPermitted", required = false)
    private CstaServicesPermitted servicesPermitted;

    @Element(name = "associatedCalledDevice", required = false)
    private CstaDevice associatedCalledDevice;

    @Element(name = "associatedCallingDevice", required = false)
    private CstaDevice associatedCallingDevice;

    public String getMonitorCrossRefID() {
        return monitorCrossRefID;
    }

    public CstaConnection getQueuedConnection() {
        return queuedConnection;
    }

    public CstaDevice getQueue() {
        return queue;
    }

    public CstaDevice getCallingDevice() {
        return callingDevice;
    }

    public CstaDevice getCalledDevice() {
        return calledDevice;
    }

    public CstaDevice getLastRedirectionDevice() {
        return lastRedirectionDevice;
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
     * servicesPermitted can be replaced after parsing; passing null leaves the element out when
     * the event is written.
     */
    public void setServicesPermitted(CstaServicesPermitted servicesPermitted) {
        this.servicesPermitted = servicesPermitted;
    }

    public CstaDevice getAssociatedCalledDevice() {
        return associatedCalledDevice;
    }

    public CstaDevice getAssociatedCallingDevice() {
        return associatedCallingDevice;
    }

}
