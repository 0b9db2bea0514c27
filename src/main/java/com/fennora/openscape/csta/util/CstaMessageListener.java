/*
 * Listener marker interface with no methods, extending EventListener.
 */
package com.fennora.openscape.csta.util;

import java.util.EventListener;

public interface CstaMessageListener extends EventListener {

}
