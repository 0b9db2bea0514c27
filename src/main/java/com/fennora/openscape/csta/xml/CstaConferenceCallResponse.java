/*
 * Maps a ConferenceCallResponse; its required conferenceCall child gives the resulting connection
 * as a CstaConnection, and reading fails if it is absent.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ConferenceCallResponse")
public class CstaConferenceCallResponse {

    @Element(name = "conferenceCall")
    private CstaConnection conferenceCall;

    public CstaConferenceCallResponse() {
    }

    public CstaConnection getConferenceCall() {
	return conferenceCall;
    }

}
