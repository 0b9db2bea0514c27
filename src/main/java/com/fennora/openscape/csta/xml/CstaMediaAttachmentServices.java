/*
 * Reads two optional flags, attachMediaService and detachMediaService, and reports them through
 * toString.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;

public class CstaMediaAttachmentServices {
    
    @Element(required = false, name = "attachMediaService")
    private boolean attachMediaService;
    
    @Element(required = false, name = "detachMediaService")
    private boolean detachMediaService;
    
    /**
     * Appends " name," for each true flag. With only detachMediaService set, the result is
     * "CstaMediaAttachmentServices [ detachMediaService,]"; with both false, null is returned
     * instead of an empty bracket pair.
     */
    public String toString() {
        String printStr = "CstaMediaAttachmentServices [";
        
        if ( attachMediaService == true ) {
          printStr = printStr + " attachMediaService,";
        }
        
        if ( detachMediaService == true ) {
          printStr = printStr + " detachMediaService,";
        }
        
       printStr = printStr + "]";
        
        if ( printStr.compareTo("CstaMediaAttachmentServices []") == 0 ) {
          return null;
        }
        else {
          return printStr;
        }     
      }

    
}
