/*
 * Maps the AlternateCallResponse root element to a class that carries no data.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Root;

@Root(name = "AlternateCallResponse")
public class CstaAlternateCallResponse {
}
