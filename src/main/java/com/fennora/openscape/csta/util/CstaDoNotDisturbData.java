/*
 * Holds do-not-disturb state; a new instance starts with the status off and the resume value at
 * -1, and the setters store any value given.
 */
package com.fennora.openscape.csta.util;

public class CstaDoNotDisturbData {
	private boolean dndStatus;
	private int dndResume;
	
	public CstaDoNotDisturbData() {
		this.dndStatus = false;
		this.dndResume = -1;
	}

	public boolean getDoNotDisturbStatus() {
		return dndStatus;
	}

	public void setDoNotDisturbStatus(boolean dndStatus) {
		this.dndStatus = dndStatus;
	}
	
	public int getDoNotDisturbResume() {
		return dndResume;
	}

	public void setDoNotDisturbResume(int dndResume) {
		this.dndResume = dndResume;
	}
}
