/*
 * Two CSTA device categories: group hunt and network interface.
 */
package com.fennora.openscape.csta.util;

public enum CstaDeviceCategory {
	CSTA_DEVICE_CATEGORY_GROUP_HUNT,
	CSTA_DEVICE_CATEGORY_NETWORK_INTERFACE
}
