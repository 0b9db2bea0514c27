/*
 * Maps one cLE record of a call log: its identity (record ID, call ID, record type), optional
 * times and duration, the devices involved, the call's result and characteristics, and an optional
 * conference list. With strict = false, Simple XML skips child elements this class does not
 * declare instead of failing, so extra server fields do not break reading. Getters and setters
 * only pass values through.
 */
package com.fennora.openscape.csta.xml;

import com.fennora.openscape.csta.util.CstaCallLogCharacteristics;
import com.fennora.openscape.csta.util.CstaCallLogRecordType;
import com.fennora.openscape.csta.util.CstaCallLogResult;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "cLE", strict = false)
public class CstaCallLogEntry {

    /**
     * rID, cID and rTp are required, so an entry missing any of them makes the read fail.
     */
    @Element(name = "rID")
    private String recordID;

    @Element(name = "cID")
    private String callID;

    @Element(name = "rTp")
    private CstaCallLogRecordType recordType;

    /**
     * The three time values are primitive ints, so an absent element reads as 0 and a caller
     * cannot tell a missing value from a real zero.
     */
    @Element(name = "cTm", required = false)
    private int createTime;
    @Element(name = "sTm", required = false)
    private int startTime;
    @Element(name = "cDr", required = false)
    private int callDuration;
    /**
     * Device elements are optional strings; absent ones stay null.
     */
    @Element(name = "clDv", required = false)
    private String callingDevice;
    @Element(name = "cldDv", required = false)
    private String calledDevice;
    @Element(name = "aDv", required = false)
    private String answeringDevice;
    @Element(name = "tDv", required = false)
    private String triggeringDevice;
    @Element(name = "rTDv", required = false)
    private String redirectedToDevice;
    /**
     * Result and characteristics are optional and stay null when their elements are missing.
     */
    @Element(name = "res", required = false)
    private CstaCallLogResult result;
    @Element(name = "char", required = false)
    private CstaCallLogCharacteristics characteristics;
    /**
     * Conference list, set only if the server sends cfL and otherwise null.
     */
    @Element(name = "cfL", required = false)
    private CstaCallLogConfList confList;

    /**
     * No-argument constructor; Simple XML fills the annotated fields after construction.
     */
    public CstaCallLogEntry() {
    }

    public String getRecordID() {
	return recordID;
    }

    public void setRecordID(final String recordID) {
	this.recordID = recordID;
    }

    public String getCallID() {
	return callID;
    }

    public void setCallID(final String callID) {
	this.callID = callID;
    }

    public CstaCallLogRecordType getRecordType() {
	return recordType;
    }

    public void setRecordType(final CstaCallLogRecordType recordType) {
	this.recordType = recordType;
    }

    /**
     * Returns 0 when cTm was absent on read; the class does no unit conversion, so the value is
     * whatever the server sent.
     */
    public int getCreateTime() {
	return createTime;
    }

    public void setCreateTime(final int createTime) {
	this.createTime = createTime;
    }

    public int getStartTime() {
	return startTime;
    }

    public void setStartTime(final int startTime) {
	this.startTime = startTime;
    }

    /**
     * Like the times, this is 0 when cDr was missing.
     */
    public int getCallDuration() {
	return callDuration;
    }

    public void setCallDuration(final int callDuration) {
	this.callDuration = callDuration;
    }

    public String getCallingDevice() {
	return callingDevice;
    }

    public void setCallingDevice(final String callingDevice) {
	this.callingDevice = callingDevice;
    }

    public String getCalledDevice() {
	return calledDevice;
    }

    public void setCalledDevice(final String calledDevice) {
	this.calledDevice = calledDevice;
    }

    public String getAnsweringDevice() {
	return answeringDevice;
    }

    public void setAnsweringDevice(final String answeringDevice) {
	this.answeringDevice = answeringDevice;
    }

    public String getTriggeringDevice() {
	return triggeringDevice;
    }

    public void setTriggeringDevice(final String triggeringDevice) {
	this.triggeringDevice = triggeringDevice;
    }

    public String getRedirectedToDevice() {
	return redirectedToDevice;
    }

    public void setRedirectedToDevice(final String redirectedToDevice) {
	this.redirectedToDevice = redirectedToDevice;
    }

    public CstaCallLogResult getResult() {
	return result;
    }

    public void setResult(final CstaCallLogResult result) {
	this.result = result;
    }

    public CstaCallLogCharacteristics getCharacteristics() {
	return characteristics;
    }

    public void setCharacteristics(
	    final CstaCallLogCharacteristics characteristics) {
	this.characteristics = characteristics;
    }

    public CstaCallLogConfList getConfList() {
	return confList;
    }

    public void setConfList(final CstaCallLogConfList confList) {
	this.confList = confList;
    }

}
