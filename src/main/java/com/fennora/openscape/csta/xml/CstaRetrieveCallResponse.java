package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Root;

/**
*
* This class holds response to RetrieveCall
*
* </pre>
*/

@Root(name="RetrieveCallResponse")
public class CstaRetrieveCallResponse
{
}
