/*
 * Empty SetMessageWaitingIndicatorResponse reply; the root is strict, so any child element fails
 * the read.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Root;

@Root(name = "SetMessageWaitingIndicatorResponse")
public class CstaSetMessageWaitingIndicatorResponse {}
