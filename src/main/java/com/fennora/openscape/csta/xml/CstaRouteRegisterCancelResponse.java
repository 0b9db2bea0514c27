package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Root;

/**
 * Response to RouteRegisterCancel; it has no fields
 */
@Root(name="RouteRegisterCancelResponse", strict=false)
public class CstaRouteRegisterCancelResponse {
}
