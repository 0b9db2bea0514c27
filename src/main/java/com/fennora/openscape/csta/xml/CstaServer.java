package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;

/**
*
* This class holds Server information
*
* </pre>
*/

public class CstaServer
{
	/**
	 * Only node1IPv4 is required; the node1 IPv6 and all node2 addresses may be null.
	 */
	@Element(name = "node1IPv4")
	String node1IPv4;
	@Element(name = "node1IPv6", required=false)
	String node1IPv6;
	@Element(name = "node2IPv4", required=false)
	String node2IPv4;
	@Element(name = "node2IPv6", required=false)
	String node2IPv6;
	
	/**
	 * @return the node1IPv4
	 */
	public String getNode1IPv4()
	{
		return node1IPv4;
	}
	/**
	 * @return the node1IPv6
	 */
	public String getNode1IPv6()
	{
		return node1IPv6;
	}
	/**
	 * @return the node2IPv4
	 */
	public String getNode2IPv4()
	{
		return node2IPv4;
	}
	/**
	 * @return the node2IPv6
	 */
	public String getNode2IPv6()
	{
		return node2IPv6;
	}
}
