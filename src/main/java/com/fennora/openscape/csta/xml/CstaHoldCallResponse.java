/*
 * Maps the HoldCallResponse element, which carries no fields here.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Root;

@Root(name = "HoldCallResponse")
public class CstaHoldCallResponse {
}
