/*
 * Carries three optional elements for a requested connection: a flow direction, a channel count
 * and a media session text.
 */
package com.fennora.openscape.csta.xml;

import com.fennora.openscape.csta.util.CstaFlowDirection;

import org.simpleframework.xml.Element;

public class CstaRequestedConnectionInfo {

    /**
     * flowDirection, optional
     */
    @Element(name = "flowDirection", required = false)
    private CstaFlowDirection flowDirection;

    /**
     * numberOfChannels, optional
     */
    @Element(name = "numberOfChannels", required = false)
    private int numberOfChannels;

    @Element(name = "mediaSessionInfo", required = false)
    private String mediaSessionInfo;

    /**
     * The no-argument constructor leaves flowDirection and mediaSessionInfo null and
     * numberOfChannels at 0.
     */
    public CstaRequestedConnectionInfo() {
    }

    /**
     * The parameter order puts mediaSessionInfo before numberOfChannels, unlike the field order,
     * so positional arguments must follow this signature.
     */
    public CstaRequestedConnectionInfo(CstaFlowDirection flowDirection, String mediaSessionInfo,
                                       int numberOfChannels) {
        this.flowDirection = flowDirection;
        this.numberOfChannels = numberOfChannels;
        this.mediaSessionInfo = mediaSessionInfo;
    }

    public CstaFlowDirection getFlowDirection() {
        return flowDirection;
    }

    public void setFlowDirection(CstaFlowDirection flowDirection) {
        this.flowDirection = flowDirection;
    }

    public void setNumberOfChannels(int numberOfChannels) {
        this.numberOfChannels = numberOfChannels;
    }

    /**
     * Returns 0 both when the element was absent and when it was explicitly zero, since the field
     * is a primitive int; for the same reason it is always written.
     */
    public int getNumberOfChannels() {
        return this.numberOfChannels;
    }

    public String getMediaSessionInfo() {
        return mediaSessionInfo;
    }

    public void setMediaSessionInfo(String mediaSessionInfo) {
        this.mediaSessionInfo = mediaSessionInfo;
    }
}
