package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Root;

/**
*
* This class represents the CSTA SetForwardingResponse XML.
*
* </pre>
*/
@Root(name = "SetForwardingResponse")

public class CstaSetForwardingResponse 
{

}
