/*
 * Wraps the optional mediaClass element inside mediaCallCharacteristics, the form the MakeCall
 * request uses.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "mediaCallCharacteristics", strict = false)
public class CstaMediaCallCharacteristics {
    
  @Element(required = false, name = "mediaClass")
  private CstaMediaClass mediaClass;

  public CstaMediaCallCharacteristics(CstaMediaClass mediaClass) {
    this.mediaClass = mediaClass;
  }

  public CstaMediaClass getMediaClass() {
    return mediaClass;
  }

  /**
   * The empty constructor lets the reader create the object before filling it; mediaClass then
   * stays null when its element is absent.
   */
  public CstaMediaCallCharacteristics() {
  }
  

    
}
