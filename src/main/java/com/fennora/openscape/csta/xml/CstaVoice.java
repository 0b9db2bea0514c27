/*
 * Maps the voice element of a CSTA XML message onto plain fields using the Simple XML framework.
 * When reading, the framework fills each field from the child element of the same name, and when
 * serializing it writes the field back out. Every child is optional, so any subset of the eighteen
 * children can appear, and an absent one leaves its field null. The getters and setters are plain
 * pass-throughs with no checks, so callers read a field and take null to mean the element was not
 * present.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * With strict = false, parsing still succeeds when the element carries children or attributes that
 * are not mapped here; they are skipped instead of raising an error.
 */
@Root(name = "voice", strict = false)
public class CstaVoice {

	/**
	 * Each field is a String that holds the element's text content. Because required = false, a
	 * missing element is not an error and the field keeps its default of null.
	 */
	@Element(name = "bookmarkReached", required = false)
	private String bookmarkReached;

	@Element(name = "completed", required = false)
	private String completed;

	@Element(name = "dtmfDetected", required = false)
	private String dtmfDetected;

	@Element(name = "emptied", required = false)
	private String emptied;

	@Element(name = "interruptionDetected", required = false)
	private String interruptionDetected;

	@Element(name = "notRecognized", required = false)
	private String notRecognized;

	@Element(name = "play", required = false)
	private String play;

	@Element(name = "recognized", required = false)
	private String recognized;

	@Element(name = "record", required = false)
	private String record;

	@Element(name = "review", required = false)
	private String review;

	@Element(name = "started", required = false)
	private String started;

	@Element(name = "silenceTimeoutExpired", required = false)
	private String silenceTimeoutExpired;

	@Element(name = "speechDetected", required = false)
	private String speechDetected;

	@Element(name = "stop", required = false)
	private String stop;

	@Element(name = "suspendPlay", required = false)
	private String suspendPlay;

	@Element(name = "suspendRecord", required = false)
	private String suspendRecord;

	@Element(name = "voiceAttributesChanged", required = false)
	private String voiceAttributesChanged;

	@Element(name = "voiceErrorOccurred", required = false)
	private String voiceErrorOccurred;

	/**
	 * Returns the text as parsed, or null when the element was absent or never set; no trimming or
	 * conversion is done here.
	 */
	public String getBookmarkReached() {
		return bookmarkReached;
	}

	/**
	 * Stores the value as given, null included, with no validation; the same holds for every
	 * setter below.
	 */
	public void setBookmarkReached(String bookmarkReached) {
		this.bookmarkReached = bookmarkReached;
	}

	public String getCompleted() {
		return completed;
	}

	public void setCompleted(String completed) {
		this.completed = completed;
	}

	public String getDtmfDetected() {
		return dtmfDetected;
	}

	public void setDtmfDetected(String dtmfDetected) {
		this.dtmfDetected = dtmfDetected;
	}

	public String getEmptied() {
		return emptied;
	}

	public void setEmptied(String emptied) {
		this.emptied = emptied;
	}

	public String getInterruptionDetected() {
		return interruptionDetected;
	}

	public void setInterruptionDetected(String interruptionDetected) {
		this.interruptionDetected = interruptionDetected;
	}

	public String getNotRecognized() {
		return notRecognized;
	}

	public void setNotRecognized(String notRecognized) {
		this.notRecognized = notRecognized;
	}

	public String getPlay() {
		return play;
	}

	public void setPlay(String play) {
		this.play = play;
	}

	public String getRecognized() {
		return recognized;
	}

	public void setRecognized(String recognized) {
		this.recognized = recognized;
	}

	public String getRecord() {
		return record;
	}

	public void setRecord(String record) {
		this.record = record;
	}

	public String getReview() {
		return review;
	}

	public void setReview(String review) {
		this.review = review;
	}

	public String getStarted() {
		return started;
	}

	public void setStarted(String started) {
		this.started = started;
	}

	public String getSilenceTimeoutExpired() {
		return silenceTimeoutExpired;
	}

	public void setSilenceTimeoutExpired(String silenceTimeoutExpired) {
		this.silenceTimeoutExpired = silenceTimeoutExpired;
	}

	public String getSpeechDetected() {
		return speechDetected;
	}

	public void setSpeechDetected(String speechDetected) {
		this.speechDetected = speechDetected;
	}

	public String getStop() {
		return stop;
	}

	public void setStop(String stop) {
		this.stop = stop;
	}

	public String getSuspendPlay() {
		return suspendPlay;
	}

	public void setSuspendPlay(String suspendPlay) {
		this.suspendPlay = suspendPlay;
	}

	public String getSuspendRecord() {
		return suspendRecord;
	}

	public void setSuspendRecord(String suspendRecord) {
		this.suspendRecord = suspendRecord;
	}

	public String getVoiceAttributesChanged() {
		return voiceAttributesChanged;
	}

	public void setVoiceAttributesChanged(String voiceAttributesChanged) {
		this.voiceAttributesChanged = voiceAttributesChanged;
	}

	public String getVoiceErrorOccurred() {
		return voiceErrorOccurred;
	}

	/**
	 * Like the other accessors, this only stores the string, so interpreting the error text is
	 * left to the caller.
	 */
	public void setVoiceErrorOccurred(String voiceErrorOccurred) {
		this.voiceErrorOccurred = voiceErrorOccurred;
	}
}
