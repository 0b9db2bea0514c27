/*
 * Maps the callCharacteristics element onto four boolean flags, each read from an optional child
 * and left false when that child is missing, so false means either not set or not sent. Unknown
 * children are skipped because the root is not strict, and the is/set pairs read and write the
 * flags directly.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "callCharacteristics", strict = false)
public class CstaCallCharacteristics {

	@Element(name = "acdCall", required = false)
	private boolean acdCall;

	@Element(name = "priorityCall", required = false)
	private boolean priorityCall;

	@Element(name = "directAgent", required = false)
	private boolean directAgent;

	@Element(name = "sensitiveCall", required = false)
	private boolean sensitiveCall;

	public boolean isPriorityCall() {
		return priorityCall;
	}

	public void setPriorityCall(boolean priorityCall) {
		this.priorityCall = priorityCall;
	}

	public boolean isSensitiveCall() {
		return sensitiveCall;
	}

	public void setSensitiveCall(boolean sensitiveCall) {
		this.sensitiveCall = sensitiveCall;
	}

	public boolean isDirectAgent() {
		return directAgent;
	}

	public void setDirectAgent(boolean directAgent) {
		this.directAgent = directAgent;
	}

	public boolean isAcdCall() {
		return acdCall;
	}

	public void setAcdCall(boolean acdCall) {
		this.acdCall = acdCall;
	}

}
