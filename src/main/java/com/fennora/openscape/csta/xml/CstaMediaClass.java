package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;

/**
 * An absent flag element reads as false, so false cannot be told apart from a missing element.
 */
public class CstaMediaClass {
    
    @Element(required = false, name = "voice")
    private boolean voice;
    @Element(required = false, name = "image")
    private boolean image;
    @Element(required = false, name = "im")
    private boolean im;

    public CstaMediaClass() {
    }

    /**
     * Sets all three flags at once, for example new CstaMediaClass(true, false, false) for voice
     * only.
     */
    public CstaMediaClass(boolean voice, boolean image, boolean im) {
      this.voice = voice;
      this.image = image;
      this.im = im;
    }
    /**
     * @return the voice
     */
    public boolean getVoice() {
      return voice;
    }
    /**
     * @param voice the voice to set
     */
    public void setVoice(boolean voice) {
      this.voice = voice;
    }
    /**
     * @return the image
     */
    public boolean getImage() {
      return image;
    }
    /**
     * @param image the image to set
     */
    public void setImage(boolean image) {
      this.image = image;
    }
    /**
     * @return the im
     */
    public boolean getIm() {
      return im;
    }
    /**
     * @param im the im to set
     */
    public void setIm(boolean im) {
      this.im = im;
    }   

    
}
