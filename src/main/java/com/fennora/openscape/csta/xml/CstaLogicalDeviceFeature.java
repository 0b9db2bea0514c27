/*
 * Records which logical device features a device reports, such as agent states, auto answer,
 * callback, caller ID status, do not disturb, forwarding and routeing mode. Each feature is an
 * optional element kept as its raw text, so a missing element leaves null and no value is
 * validated or converted. Unknown elements are ignored, so features outside this list parse
 * without error. Getters and setters pass values straight through and share no state between
 * fields.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "physicalDeviceFeature", strict = false)
public class CstaLogicalDeviceFeature {

    /**
     * The six agent fields cover the agent state features (busy, logged on, logged off, not ready,
     * ready and working after call); each is null unless its element appears in the parsed XML.
     */
    @Element(name = "agentBusy", required = false)
    private String agentBusy;

    @Element(name = "agentLoggedOn", required = false)
    private String agentLoggedOn;

    @Element(name = "agentLoggedOff", required = false)
    private String agentLoggedOff;

    @Element(name = "agentNotReady", required = false)
    private String agentNotReady;

    @Element(name = "agentReady", required = false)
    private String agentReady;

    @Element(name = "agentWorkingAfterCall", required = false)
    private String agentWorkingAfterCall;

    /**
     * autoAnswer and autoWorkMode are separate elements, so the presence of one says nothing about
     * the other.
     */
    @Element(name = "autoAnswer", required = false)
    private String autoAnswer;

    @Element(name = "autoWorkMode", required = false)
    private String autoWorkMode;

    /**
     * callBack and callBackMessage map to two distinct elements and are read independently.
     */
    @Element(name = "callBack", required = false)
    private String callBack;

    @Element(name = "callBackMessage", required = false)
    private String callBackMessage;

    @Element(name = "callerIDStatus", required = false)
    private String callerIDStatus;

    @Element(name = "doNotDisturb", required = false)
    private String doNotDisturb;

    /**
     * Text of the forwarding element; null when the device does not report it.
     */
    @Element(name = "forwarding", required = false)
    private String forwarding;

    /**
     * The annotation name, not the Java field name, decides the mapping, so renaming the field
     * alone does not change the routeingMode element that is read.
     */
    @Element(name = "routeingMode", required = false)
    private String routeingMode;

    /**
     * Getters return the stored text unchanged, so callers compare or parse it themselves.
     */
    public String getAgentBusy() {
        return agentBusy;
    }

    public void setAgentBusy(String agentBusy) {
        this.agentBusy = agentBusy;
    }

    public String getAgentLoggedOn() {
        return agentLoggedOn;
    }

    public void setAgentLoggedOn(String agentLoggedOn) {
        this.agentLoggedOn = agentLoggedOn;
    }

    public String getAgentLoggedOff() {
        return agentLoggedOff;
    }

    public void setAgentLoggedOff(String agentLoggedOff) {
        this.agentLoggedOff = agentLoggedOff;
    }

    public String getAgentNotReady() {
        return agentNotReady;
    }

    public void setAgentNotReady(String agentNotReady) {
        this.agentNotReady = agentNotReady;
    }

    public String getAgentReady() {
        return agentReady;
    }

    public void setAgentReady(String agentReady) {
        this.agentReady = agentReady;
    }

    public String getAgentWorkingAfterCall() {
        return agentWorkingAfterCall;
    }

    public void setAgentWorkingAfterCall(String agentWorkingAfterCall) {
        this.agentWorkingAfterCall = agentWorkingAfterCall;
    }

    public String getAutoAnswer() {
        return autoAnswer;
    }

    public void setAutoAnswer(String autoAnswer) {
        this.autoAnswer = autoAnswer;
    }

    public String getAutoWorkMode() {
        return autoWorkMode;
    }

    public void setAutoWorkMode(String autoWorkMode) {
        this.autoWorkMode = autoWorkMode;
    }

    public String getCallBack() {
        return callBack;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

    public String getCallBackMessage() {
        return callBackMessage;
    }

    public void setCallBackMessage(String callBackMessage) {
        this.callBackMessage = callBackMessage;
    }

    public String getCallerIDStatus() {
        return callerIDStatus;
    }

    public void setCallerIDStatus(String callerIDStatus) {
        this.callerIDStatus = callerIDStatus;
    }

    public String getDoNotDisturb() {
        return doNotDisturb;
    }

    public void setDoNotDisturb(String doNotDisturb) {
        this.doNotDisturb = doNotDisturb;
    }

    public String getForwarding() {
        return forwarding;
    }

    public void setForwarding(String forwarding) {
        this.forwarding = forwarding;
    }

    public String getRouteingMode() {
        return routeingMode;
    }

    public void setRouteingMode(String routeingMode) {
        this.routeingMode = routeingMode;
    }
}
