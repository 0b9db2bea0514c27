/*
 * Forwarding conditions: immediate, busy, no answer and DND, each also split into internal and
 * external variants.
 */
package com.fennora.openscape.csta.util;

public enum CstaForwardingType {
	forwardImmediate,
    forwardBusy,
    forwardNoAns,
    forwardDND,
    forwardBusyInt,
    forwardBusyExt,
    forwardNoAnsInt,
    forwardNoAnsExt,
    forwardImmInt,
    forwardImmExt,
    forwardDNDInt,
    forwardDNDExt
}
