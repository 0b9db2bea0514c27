/*
 * Media service types as plain constants with no fields. Declaration order fixes ordinal() and the
 * order of values(), so inserting or moving a constant shifts every later ordinal; anything that
 * stores or compares ordinals, rather than names from name() or valueOf(), would then read
 * different values.
 */
package com.fennora.openscape.csta.util;

public enum CstaMediaServiceType {
	cstaVoiceUnit,
	dataModem,
	digitalDataIsochronousIeee1394,
	digitalDataIsochronousGeoport,
	digitalDataIsochronousIeeeAtm,
	digitalDataIsochronousIeeeIsdn,
	digitalDataApi,
	ectfS100MediaServicesDefault,
	ectfS100MediaServicesAppServices,
	cstaIVRScript1,
	cstaIVRScript2,
	cstaIVRScript3,
	cstaIVRScript4,
	cstaIVRScript5,
	cstaIVRScript6,
	cstaIVRScript7,
	cstaIVRScript8,
	cstaIVRScript9,
	cstaIVRScript10,
	liveSoundCaptureAnalog,
	liveSoundTransmitAnalog,
	liveSoundCaptureIeee1394,
	liveSoundTransmitIeee1394,
	liveSoundCaptureTransmitGeoport,
	liveSoundCaptureTransmitAtm,
	liveSoundCaptureTransmitISDN,
	soundCaptureTransmitADPCM,
	soundCaptureTransmitApi,
	usb,
	sfSpecific1,
	sfSpecific2,
	sfSpecific3,
	sfSpecific4,
	sfSpecific5,
	sfSpecific6,
	sfSpecific7,
	sfSpecific8,
	sfSpecific9,
	sfSpecific10;
}
