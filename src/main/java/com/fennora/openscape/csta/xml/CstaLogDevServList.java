/*
 * Reads the logDevServList element into three optional service groups (call control, call
 * associated and logical) and ignores unknown children. The fields have no accessors and are set
 * only by the parser.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "logDevServList", strict = false)
public class CstaLogDevServList {

    @Element(name = "callControlServList", required = false)
    private CstaCallControlServices callControlServList;

    @Element(name = "callAssociatedServList", required = false)
    private CstaCallAssociatedServices callAssociatedServList;

    @Element(name = "logicalServList", required = false)
    private CstaLogicalServices logicalServList;

}
