package com.fennora.openscape.csta.provider;

/**
 * CSTA Event Indicator Enum<br/>
 * <p>
 * Indicate Event Type when a CSTA Event is dispatched, including:
 * <ul>
 * <li>ConnectionStatusChanged</li>
 * <li>ConnectionNumberChanged</li>
 * <li>LogicalDeviceChanged</li>
 * <li>PhysicalDeviceChanged</li>
 * <li>HeartbeatFailure</li>
 * <li>RoutingService</li>
 * <li>Monitor</li>
 * <li>ApplicationSession</li>
 * <li>NetworkFailure</li>
 * </ul>
 * </p>
 * @see CstaEventObject
 */
public enum CstaEventIndicator {
	ConnectionStatusChanged,
	ConnectionNumberChanged,
	LogicalDeviceChanged,
	PhysicalDeviceChanged,
	HeartbeatFailure,
	RoutingService,
	Monitor,
	ApplicationSession,
	NetworkFailure,
}
