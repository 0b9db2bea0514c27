/*
 * Binds the ReRoute request, whose root declares the xsi and xsd prefixes and the ECMA-323 edition
 * 4 default namespace. crossRefIdentifier is required, while routeRegisterReqID and extensions are
 * optional and omitted when null.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * This root has no strict=false, so Simple's default strict mode applies and an unknown child
 * element makes reading fail.
 */
@Root(name = "ReRoute")
@NamespaceList(value = {
        @Namespace(reference = "http://www.w3.org/2001/XMLSchema-instance", prefix="xsi"),
        @Namespace(reference = "http://www.w3.org/2001/XMLSchema", prefix="xsd"),
        @Namespace(reference = "http://www.ecma-international.org/standards/ecma-323/csta/ed4")
})
public class CstaReRoute {

    // Must be set before writing, because a null value in this required element makes
    // serialization fail.
    @Element(name = "crossRefIdentifier")
    private String crossRefIdentifier;

    @Element(name = "routeRegisterReqID", required = false)
    private String routeRegisterReqID;

    @Element(name = "extensions", required = false)
    private CstaExtensions extensions;

    public String getCrossRefIdentifier() {
        return crossRefIdentifier;
    }

    public void setCrossRefIdentifier(String crossRefIdentifier) {
        this.crossRefIdentifier = crossRefIdentifier;
    }

    public String getRouteRegisterReqID() {
        return routeRegisterReqID;
    }

    public void setRouteRegisterReqID(String routeRegisterReqID) {
        this.routeRegisterReqID = routeRegisterReqID;
    }

    public CstaExtensions getExtensions() {
        return extensions;
    }

    public void setExtensions(CstaExtensions extensions) {
        this.extensions = extensions;
    }

}
