/*
 * Call log media characteristic: either voice only or with video.
 */
package com.fennora.openscape.csta.util;

public enum CstaCallLogCharacteristics {

		voiceOnly,
		video
}
