/*
 * Maps a DeflectCallResponse root that has no mapped fields.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Root;

@Root(name="DeflectCallResponse")
public class CstaDeflectCallResponse {
	

	
}
