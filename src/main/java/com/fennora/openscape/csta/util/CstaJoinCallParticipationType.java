package com.fennora.openscape.csta.util;

/* This values are used in join call command */
public enum CstaJoinCallParticipationType {
	/**
	 * Participation modes that a join call request can use.
	 */
	none,       
	active,
	silent 
	}
