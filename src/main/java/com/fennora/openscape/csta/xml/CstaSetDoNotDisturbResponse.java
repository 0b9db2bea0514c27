package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Root;

/**
*
* This class represents the CSTA SetDoNotDisturbResponse XML.
*
* </pre>
*/
@Root(name = "SetDoNotDisturbResponse")

public class CstaSetDoNotDisturbResponse 
{

}
