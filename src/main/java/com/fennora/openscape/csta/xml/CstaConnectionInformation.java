/*
 * Maps a connectionInformation element carrying a required flowDirection; other child elements are
 * ignored because strict = false.
 */
package com.fennora.openscape.csta.xml;

import com.fennora.openscape.csta.util.CstaFlowDirection;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "connectionInformation", strict = false)
public class CstaConnectionInformation {

    /**
     * A missing flowDirection makes reading fail despite the lenient root.
     */
    @Element(name = "flowDirection")
    private CstaFlowDirection flowDirection;

    public CstaConnectionInformation() {
    }

    public CstaFlowDirection getFlowDirection() {
	return flowDirection;
    }

    public void setFlowDirection(final CstaFlowDirection flowDirection) {
	this.flowDirection = flowDirection;
    }

}
