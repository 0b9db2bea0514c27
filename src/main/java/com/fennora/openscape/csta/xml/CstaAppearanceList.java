package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Root;

/**
 * appearanceList of GetLogicalDeviceInformationResponse; nothing reads its content
 */
@Root(name="appearanceList", strict=false)
public class CstaAppearanceList {
}
