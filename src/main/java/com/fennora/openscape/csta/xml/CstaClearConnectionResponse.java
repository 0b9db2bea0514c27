/*
 * Maps the empty ClearConnectionResponse element, which carries no data.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Root;

@Root(name = "ClearConnectionResponse")
public class CstaClearConnectionResponse {

    public CstaClearConnectionResponse() {
    }

}
