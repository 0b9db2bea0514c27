/*
 * Holds a set of optional boolean flags read from XML by the Simple XML framework, one for each
 * voice service. toString renders only the flags that are true. An element that is absent leaves
 * its flag false, so only elements that parse to true mark a service.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;

public class CstaVoiceServices {

	/**
	 * Primitive booleans default to false, so a missing element and an element that reads false
	 * cannot be told apart.
	 */
	@Element(name = "activate", required = false)
	private boolean activate;

	@Element(name = "clear", required = false)
	private boolean clear;

	@Element(name = "deactivate", required = false)
	private boolean deactivate;

	@Element(name = "concatenateMessage", required = false)
	private boolean concatenateMessage;

	@Element(name = "deleteMessage", required = false)
	private boolean deleteMessage;

	@Element(name = "playMessage", required = false)
	private boolean playMessage;

	@Element(name = "queryVoiceAttribute", required = false)
	private boolean queryVoiceAttribute;

	@Element(name = "recordMessage", required = false)
	private boolean recordMessage;

	@Element(name = "reposition", required = false)
	private boolean reposition;

	@Element(name = "resume", required = false)
	private boolean resume;

	@Element(name = "review", required = false)
	private boolean review;

	@Element(name = "setVoiceAttribute", required = false)
	private boolean setVoiceAttribute;

	@Element(name = "stop", required = false)
	private boolean stop;

	@Element(name = "suspend", required = false)
	private boolean suspend;

	@Element(name = "synthesizeMessage", required = false)
	private boolean synthesizeMessage;

	@Override
	public String toString()
	{
		// Appends " name," for each true flag in declaration order. For example, with playMessage
		// and stop set the result is "CstaVoiceServices [ playMessage, stop,]", keeping the
		// trailing comma.
		String printStr = "CstaVoiceServices [";
		if (activate) {
			printStr += " activate,";
		}
		if (clear) {
			printStr += " clear,";
		}
		if (deactivate) {
			printStr += " deactivate,";
		}
		if (concatenateMessage) {
			printStr += " concatenateMessage,";
		}
		if (deleteMessage) {
			printStr += " deleteMessage,";
		}
		if (playMessage) {
			printStr += " playMessage,";
		}
		if (queryVoiceAttribute) {
			printStr += " queryVoiceAttribute,";
		}
		if (recordMessage) {
			printStr += " recordMessage,";
		}
		if (reposition) {
			printStr += " reposition,";
		}
		if (resume) {
			printStr += " resume,";
		}
		if (review) {
			printStr += " review,";
		}
		if (setVoiceAttribute) {
			printStr += " setVoiceAttribute,";
		}
		if (stop) {
			printStr += " stop,";
		}
		if (suspend) {
			printStr += " suspend,";
		}
		if (synthesizeMessage) {
			printStr += " synthesizeMessage,";
		}
		// If no flag was true, the string is now exactly the prefix followed by "]", which is what
		// the check below matches.
		printStr += "]";

		// no service flagged
		if (printStr.compareTo("CstaVoiceServices []") == 0) {
			// Returns null rather than a string when no service is set, so callers that print or
			// concatenate the result must handle null.
			return null;
		}
		else {
			return printStr;
		}
	}
}
