/*
 * Parses the JoinCall reply, whose single required conferencedCall element identifies the
 * resulting call connection.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "JoinCallResponse")
public class CstaJoinCallResponse {

    @Element(name = "conferencedCall")
    private CstaConnection conferencedCall;

    public CstaConnection getConferencedCall() {
        return conferencedCall;
    }
}
