/*
 * Parses the GetMessageWaitingIndicator reply. messageWaitingOn is required, so a reply without it
 * fails to parse, and the field is public, so it can also be read or written directly.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetMessageWaitingIndicatorResponse")
public class CstaGetMessageWaitingIndicatorResponse {

    @Element(name = "messageWaitingOn")
    public boolean messageWaitingOn;

    public boolean isMessageWaitingOn() {
        return messageWaitingOn;
    }

    public void setMessageWaitingOn(boolean messageWaitingOn) {
        this.messageWaitingOn = messageWaitingOn;
    }
}
