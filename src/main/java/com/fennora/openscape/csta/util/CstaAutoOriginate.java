/*
 * Two values for whether automatic call origination prompts first.
 */
package com.fennora.openscape.csta.util;

public enum CstaAutoOriginate {
	doNotPrompt,
	prompt
}
