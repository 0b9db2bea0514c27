/*
 * Contract each transport module fulfils: initialise with a link, send a message and get its reply
 * or send one way, register the system listener, and disconnect.
 */
package com.fennora.openscape.csta.transport;

import com.fennora.openscape.csta.system.CstaSystem;
import com.fennora.openscape.csta.util.CstaException;

/**
 * This interface must be implemented by every transport module.
 */
public interface CstaNetworkLayer
{
    boolean init(CstaLink link) throws CstaException;
    
    boolean disconnectOSV();

    StringBuffer Send(StringBuffer cstaMsg) throws CstaException;

    void SendOneWay(StringBuffer cstaMsg) throws CstaException;
  
    void setLinkListener(CstaSystem systemHandler);

}
