/*
 * Holds the mediaAttached and mediaDetached children of a mediaAttachment element as raw strings,
 * filled by the Simple XML reader or through the setters.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = false ignores unknown children. Both fields are optional, so either getter returns null
 * when its element was absent from the input.
 */
@Root(name = "mediaAttachment", strict = false)
public class CstaMediaAttachment {
    
    @Element(required = false, name = "mediaAttached")
    private String mediaAttached;
    @Element(required = false, name = "mediaDetached")
    private String mediaDetached;
    
    
    /**
     * @return the mediaAttached
     */
    public String getMediaAttached() {
      return mediaAttached;
    }


    /**
     * @param mediaAttached the mediaAttached to set
     */
    public void setMediaAttached(String mediaAttached) {
      this.mediaAttached = mediaAttached;
    }


    /**
     * @return the mediaDetached
     */
    public String getMediaDetached() {
      return mediaDetached;
    }


    /**
     * @param mediaDetached the mediaDetached to set
     */
    public void setMediaDetached(String mediaDetached) {
      this.mediaDetached = mediaDetached;
    }

    
}
