package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Root;

/**
 * associatedGroupList of GetLogicalDeviceInformationResponse; nothing reads its content
 */
@Root(name="associatedGroupList", strict=false)
public class CstaAssociatedGroupList {
}
