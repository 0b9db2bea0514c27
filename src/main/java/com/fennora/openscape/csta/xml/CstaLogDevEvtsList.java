/*
 * Reads the logDevEvtsList element into three optional event groups (call control, call associated
 * and logical) and ignores unknown children. The fields have no accessors and are set only by the
 * parser.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "logDevEvtsList", strict = false)
public class CstaLogDevEvtsList {

    @Element(name = "callControlEvtsList", required = false)
    private CstaCallControl callControlEvtsList;

    @Element(name = "callAssociatedEvtsList", required = false)
    private CstaCallAssociated callAssociatedEvtsList;

    @Element(name = "logicalEvtsList", required = false)
    private CstaLogicalDeviceFeature logicalEvtsList;

}
