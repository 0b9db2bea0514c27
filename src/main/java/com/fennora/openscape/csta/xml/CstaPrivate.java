/*
 * Binds the private element of CSTA private data to optional fields spread over two XML
 * namespaces. Most fields use the scx prefix; timeToAnswer, requestedSupressionIndicator,
 * reRouteReason and routeEndReason use priv, and actualHBT has no namespace annotation. Reading
 * ignores unknown children because the root is not strict, and any absent element leaves its field
 * null. Numeric and boolean values are held in wrapper types so that absence can be represented,
 * but several accessors take or return primitives. Setters with primitive parameters always store
 * a non-null value, so a field once set is always written out.
 */
package com.fennora.openscape.csta.xml;

import com.fennora.openscape.csta.util.CstaReRouteReason;
import com.fennora.openscape.csta.util.CstaRouteEndReason;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * The root name is private; CstaPrivateData holds an instance of this class under its privateData
 * root.
 */
@Root(name = "private", strict=false)
public class CstaPrivate {

    /**
     * Each scx element repeats the same reference and prefix, so a new field in this group needs
     * both annotations to be written with the scx prefix.
     */
    @Element(name = "xsm-CrossRefID", required = false)
    @Namespace(reference = "http://www.siemens.com/schema/csta", prefix = "scx")
    private String xsmCrossRefID;

    @Element(name = "deflectTarget", required = false)
    @Namespace(reference = "http://www.siemens.com/schema/csta", prefix = "scx")
    private String deflectTarget;

    @Element(name = "transferTarget", required = false)
    @Namespace(reference = "http://www.siemens.com/schema/csta", prefix = "scx")
    private String transferTarget;

    @Element(name = "appCallbackID", required = false)
    @Namespace(reference = "http://www.siemens.com/schema/csta", prefix = "scx")
    private String appCallbackID;

    @Element(name = "appCallbackName", required = false)
    @Namespace(reference = "http://www.siemens.com/schema/csta", prefix = "scx")
    private String appCallbackName;

    /**
     * The XML name SILM is upper case while the field is silm; matching follows the annotation
     * name exactly.
     */
    @Element(name = "SILM", required = false)
    @Namespace(reference = "http://www.siemens.com/schema/csta", prefix = "scx")
    private String silm;

    /**
     * timeToAnswer and the three fields after it are in the priv namespace rather than scx; the
     * prefix differs per field, so an annotation copied from a neighbour must keep the right one.
     */
    @Element(name = "timeToAnswer", required = false)
    @Namespace(reference = "http://www.obj-sys.com/CSTAPrivateData", prefix = "priv")
    private Integer timeToAnswer;

    @Element(name = "requestedSupressionIndicator", required = false)
    @Namespace(reference = "http://www.obj-sys.com/CSTAPrivateData", prefix = "priv")
    private Boolean requestedSupressionIndicator;

    /**
     * When reRouteReason is absent the field stays null and getReRouteReason returns null.
     */
    @Element(name = "reRouteReason", required = false)
    @Namespace(reference = "http://www.obj-sys.com/CSTAPrivateData", prefix = "priv")
    private CstaReRouteReason reRouteReason;

    @Element(name = "routeEndReason", required = false)
    @Namespace(reference = "http://www.obj-sys.com/CSTAPrivateData", prefix = "priv")
    private CstaRouteEndReason routeEndReason;

    /**
     * numberOfWaitingMessages is back in the scx namespace after the four priv fields.
     */
    @Element(name = "numberOfWaitingMessages", required = false)
    @Namespace(reference = "http://www.siemens.com/schema/csta", prefix = "scx")
    private Integer numberOfWaitingMessages;

    @Element(name = "relatedCLD", required = false)
    @Namespace(reference = "http://www.siemens.com/schema/csta", prefix = "scx")
    private String relatedCLD;

    @Element(name = "devType", required = false)
    @Namespace(reference = "http://www.siemens.com/schema/csta", prefix = "scx")
    private String devType;

    @Element(name = "busGroupID", required = false)
    @Namespace(reference = "http://www.siemens.com/schema/csta", prefix = "scx")
    private String busGroupID;

    @Element(name = "timeZoneLocation", required = false)
    @Namespace(reference = "http://www.siemens.com/schema/csta", prefix = "scx")
    private String timeZoneLocation;

    @Element(name = "cidSuppressionActive", required = false)
    @Namespace(reference = "http://www.siemens.com/schema/csta", prefix = "scx")
    private String cidSuppressionActive;

    /**
     * The XML name altCidList differs from the field name; the annotation name is what binds the
     * element.
     */
    @Element(name = "altCidList", required = false)
    @Namespace(reference = "http://www.siemens.com/schema/csta", prefix = "scx")
    private CstaAlternateCIDList alternateCIDList;

    @Element(name = "endPointProfileName", required = false)
    @Namespace(reference = "http://www.siemens.com/schema/csta", prefix = "scx")
    private String endPointProfileName;

    @Element(name = "endPointProfileNumberPlan", required = false)
    @Namespace(reference = "http://www.siemens.com/schema/csta", prefix = "scx")
    private String endPointProfileNumberPlan;

    @Element(name = "endPointName", required = false)
    @Namespace(reference = "http://www.siemens.com/schema/csta", prefix = "scx")
    private String endPointName;

    @Element(name = "endPointType", required = false)
    @Namespace(reference = "http://www.siemens.com/schema/csta", prefix = "scx")
    private String endPointType;

    @Element(name = "nameProviderActive", required = false)
    @Namespace(reference = "http://www.siemens.com/schema/csta", prefix = "scx")
    private String nameProviderActive;

    @Element(name = "requestedHBT", required = false)
    @Namespace(reference = "http://www.siemens.com/schema/csta", prefix = "scx")
    private Integer requestedHBT;

    /**
     * Unlike its neighbours this element has no namespace annotation, so it is not written with
     * the scx prefix.
     */
    @Element(name = "actualHBT", required = false)
    private Integer actualHBT;

    @Element(name = "DNDResume", required = false)
    @Namespace(reference = "http://www.siemens.com/schema/csta", prefix = "scx")
    private Integer DNDResume;

    public String getXsmCrossRefID() {
        return xsmCrossRefID;
    }

    public void setXsmCrossRefID(String xsmCrossRefID) {
        this.xsmCrossRefID = xsmCrossRefID;
    }

    public String getDeflectTarget() {
        return deflectTarget;
    }

    public void setDeflectTarget(String deflectTarget) {
        this.deflectTarget = deflectTarget;
    }

    public String getTransferTarget() {
        return transferTarget;
    }

    public void setTransferTarget(String transferTarget) {
        this.transferTarget = transferTarget;
    }

    public String getAppCallbackID() {
        return appCallbackID;
    }

    public void setAppCallbackID(String appCallbackID) {
        this.appCallbackID = appCallbackID;
    }

    public String getAppCallbackName() {
        return appCallbackName;
    }

    public void setAppCallbackName(String appCallbackName) {
        this.appCallbackName = appCallbackName;
    }

    public String getSilm() {
        return silm;
    }

    public void setSilm(String silm) {
        this.silm = silm;
    }

    /**
     * The int parameter is boxed, so after this call the field is never null and the element is
     * included on write.
     */
    public void setTimeToAnswer(int timeToAnswer) {
        this.timeToAnswer = timeToAnswer;
    }

    public void setRequestedSupressionIndicator(boolean requestedSupressionIndicator) {
        this.requestedSupressionIndicator = requestedSupressionIndicator;
    }

    /**
     * Unboxes the Integer field, so calling this when timeToAnswer was neither read nor set throws
     * NullPointerException.
     */
    public int getTimeToAnswer() {
        return timeToAnswer;
    }

    /**
     * Unboxes the Boolean field, so a null value throws NullPointerException rather than returning
     * false.
     */
    public boolean isRequestedSupressionIndicator() {
        return requestedSupressionIndicator;
    }

    public CstaReRouteReason getReRouteReason() {
        return reRouteReason;
    }

    public void setReRouteReason(CstaReRouteReason reRouteReason) {
        this.reRouteReason = reRouteReason;
    }

    public CstaRouteEndReason getRouteEndReason() {
        return routeEndReason;
    }

    public void setRouteEndReason(CstaRouteEndReason routeEndReason) {
        this.routeEndReason = routeEndReason;
    }

    /**
     * Returns a primitive, so a caller cannot test here whether the element was present; a null
     * field throws NullPointerException instead of yielding 0.
     */
    public int getNumberOfWaitingMessages() {
        return numberOfWaitingMessages;
    }

    public void setNumberOfWaitingMessages(int numberOfWaitingMessages) {
        this.numberOfWaitingMessages = numberOfWaitingMessages;
    }

    public String getRelatedCLD() {
        return relatedCLD;
    }

    public void setRelatedCLD(String relatedCLD) {
        this.relatedCLD = relatedCLD;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public String getBusGroupID() {
        return busGroupID;
    }

    public void setBusGroupID(String busGroupID) {
        this.busGroupID = busGroupID;
    }

    public String getTimeZoneLocation() {
        return timeZoneLocation;
    }

    public void setTimeZoneLocation(String timeZoneLocation) {
        this.timeZoneLocation = timeZoneLocation;
    }

    public String getCidSuppressionActive() {
        return cidSuppressionActive;
    }

    public void setCidSuppressionActive(String cidSuppressionActive) {
        this.cidSuppressionActive = cidSuppressionActive;
    }

    public CstaAlternateCIDList getAlternateCIDList() {
        return alternateCIDList;
    }

    public void setAlternateCIDList(CstaAlternateCIDList alternateCIDList) {
        this.alternateCIDList = alternateCIDList;
    }

    public String getEndPointProfileName() {
        return endPointProfileName;
    }

    public void setEndPointProfileName(String endPointProfileName) {
        this.endPointProfileName = endPointProfileName;
    }

    public String getEndPointProfileNumberPlan() {
        return endPointProfileNumberPlan;
    }

    public void setEndPointProfileNumberPlan(String endPointProfileNumberPlan) {
        this.endPointProfileNumberPlan = endPointProfileNumberPlan;
    }

    public String getEndPointName() {
        return endPointName;
    }

    public void setEndPointName(String endPointName) {
        this.endPointName = endPointName;
    }

    public String getEndPointType() {
        return endPointType;
    }

    public void setEndPointType(String endPointType) {
        this.endPointType = endPointType;
    }

    public String getNameProviderActive() {
        return nameProviderActive;
    }

    public void setNameProviderActive(String nameProviderActive) {
        this.nameProviderActive = nameProviderActive;
    }

    /**
     * Same unboxing rule as getTimeToAnswer: requestedHBT must have been read or set before this
     * call.
     */
    public int getRequestedHBT() {
        return requestedHBT;
    }

    public void setRequestedHBT(int requestedHBT) {
        this.requestedHBT = requestedHBT;
    }
    
    /**
     * Returns the Integer itself, so a null result means the actualHBT element was absent and
     * never set.
     */
    public Integer getActualHBT() {
        return actualHBT;
    }

    /**
     * Takes an int, so this setter cannot clear the field back to null once a value is stored.
     */
    public void setActualHBT(int actualHBT) {
        this.actualHBT = actualHBT;
    }

    /**
     * Like getActualHBT this returns the wrapper, so callers can test for null before use.
     */
    public Integer getDNDResume() {
        return DNDResume;
    }

    public void setDNDResume(int DNDResume) {
        this.DNDResume = DNDResume;
    }
}
