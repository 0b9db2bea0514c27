/*
 * Checks the device feature services against the server that standIn runs: forwarding,
 * do-not-disturb, message waiting, device information, switching function device lists,
 * configuration data, call log and service state. Each test starts with device 1001 added and
 * monitored. Every Set call is followed by awaitEvent for the matching event before the cached
 * getters on CstaLogicalDevice or CstaPhysicalDevice are read. The upper-case Get calls query the
 * server, and GetForwarding replaces the cached list. The last(request) helper finds the newest
 * recorded request of one kind, so its XML can be inspected.
 */
package com.fennora.openscape.csta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fennora.openscape.csta.callcontrol.CstaConnection;
import com.fennora.openscape.csta.callcontrol.CstaDevice;
import com.fennora.openscape.csta.callcontrol.CstaDeviceID;
import com.fennora.openscape.csta.callcontrol.CstaLogicalDevice;
import com.fennora.openscape.csta.callcontrol.CstaMonitor;
import com.fennora.openscape.csta.callcontrol.CstaPhysicalDevice;
import com.fennora.openscape.csta.provider.CstaEventType;
import com.fennora.openscape.csta.util.CstaCallLogResponseWithErrorCode;
import com.fennora.openscape.csta.util.CstaDeviceCategory;
import com.fennora.openscape.csta.util.CstaForwardingData;
import com.fennora.openscape.csta.util.CstaForwardingType;
import com.fennora.openscape.csta.util.CstaISEC;
import com.fennora.openscape.csta.xml.CstaCallLogDeleteList;
import com.fennora.openscape.csta.xml.CstaCallLogEntry;
import com.fennora.openscape.csta.xml.CstaCallLogEvent;
import com.fennora.openscape.csta.xml.CstaGetConfigurationDataResponse;
import com.fennora.openscape.csta.xml.CstaSwitchingFunctionDevices;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Forwarding, do-not-disturb, message waiting, device queries, call log and in service. */
class DeviceFeatureJobsTest extends StandInTest {
	/**
	 * Device 1001 and its monitor, built afresh before each test by monitorOne.
	 */
	private CstaDevice a;
	private CstaMonitor ma;

	@BeforeEach
	void monitorOne() throws Exception {
		// Monitoring 1001 before each test lets the feature and service events for it reach the
		// client, and the tests await those events.
		a = provider.addDevice("1001");
		ma = provider.MonitorStart(a);
	}

	@Test
	void forwarding() throws Exception {
		CstaLogicalDevice logical = new CstaLogicalDevice(a);
		assertEquals(0, logical.GetForwarding().size(), "no entries is an empty list");

		assertTrue(logical.SetForwarding(CstaForwardingType.forwardBusy, true, "1002"));
		awaitEvent(CstaEventType.FORWARDING, "1001");
		// The longer form also sends a ring count, 3 here, which the recorded SetForwarding XML
		// must contain.
		assertTrue(logical.SetForwarding(CstaForwardingType.forwardNoAns, true, "1003", 3, 0));
		awaitEvent(CstaEventType.FORWARDING, "1001");
		assertTrue(last("SetForwarding").contains("<ringCount>3</ringCount>"));
		assertEquals("1003", logical.getForwardingDataByType(CstaForwardingType.forwardNoAns).getForwardDn());

		List<CstaForwardingData> list = logical.GetForwarding();
		// One entry per active type, with forwardBusy at index 0 and marked on.
		assertEquals(2, list.size());
		assertEquals(CstaForwardingType.forwardBusy, list.get(0).getForwardingType());
		assertTrue(list.get(0).isForwardStatus());

		// the same type again replaces the entry; switching it off removes it
		logical.SetForwarding(CstaForwardingType.forwardBusy, true, "1004");
		awaitEvent(CstaEventType.FORWARDING, "1001");
		assertEquals("1004", logical.getForwardingDataByType(CstaForwardingType.forwardBusy).getForwardDn());
		logical.SetForwarding(CstaForwardingType.forwardBusy, false, "");
		awaitEvent(CstaEventType.FORWARDING, "1001");
		CstaForwardingData off = logical.getForwardingDataByType(CstaForwardingType.forwardBusy);
		// Either removing the entry or keeping it with status false counts as off, because the
		// cache may hold it until the next GetForwarding.
		assertTrue(off == null || !off.isForwardStatus(), "switched off");
		// the server's list replaces the cached one
		assertEquals(1, logical.GetForwarding().size());
		// After the refresh only forwardNoAns remains, so busy is gone from the cache and the
		// cached list has 1 entry.
		assertNull(logical.getForwardingDataByType(CstaForwardingType.forwardBusy));
		assertEquals(1, logical.getForwardingDataList().size());
	}

	@Test
	void doNotDisturb() throws Exception {
		CstaLogicalDevice logical = new CstaLogicalDevice(a);
		// GetDoNotDisturb asks the server, which reports off before anything was set.
		assertFalse(logical.GetDoNotDisturb());
		assertTrue(logical.SetDoNotDisturb(true));
		awaitEvent(CstaEventType.DONOTDISTURB, "1001");
		assertTrue(logical.getDoNotDisturbStatus());
		// The two-argument form adds a resume value, 30, which the following event carries into
		// the cached data and the server query repeats.
		assertTrue(logical.SetDoNotDisturb(true, 30));
		awaitEvent(CstaEventType.DONOTDISTURB, "1001");
		assertEquals(30, logical.getDoNotDisturbData().getDoNotDisturbResume());
		assertTrue(logical.GetDoNotDisturb());
		assertEquals(30, logical.GetDoNotDisturbData().getDoNotDisturbResume());
		logical.SetDoNotDisturb(false);
		awaitEvent(CstaEventType.DONOTDISTURB, "1001");
		assertFalse(logical.getDoNotDisturbStatus());
		// Switching off resets the resume value to -1, so -1 marks no resume time.
		assertEquals(-1, logical.getDoNotDisturbData().getDoNotDisturbResume());
	}

	@Test
	void messageWaiting() throws Exception {
		CstaPhysicalDevice physical = new CstaPhysicalDevice(a);
		assertFalse(physical.GetMessageWaitingIndicator());
		assertTrue(physical.SetMessageWaitingIndicator(true, 4));
		awaitEvent(CstaEventType.MESSAGEWAITING, "1001");
		// The cached flag and the server query GetMessageWaitingIndicator must both report on
		// after the event.
		assertTrue(physical.getMessageWaitingIndicatorStatus());
		assertTrue(physical.GetMessageWaitingIndicator());
		assertTrue(physical.SetMessageWaitingIndicator(false));
		awaitEvent(CstaEventType.MESSAGEWAITING, "1001");
		assertFalse(physical.getMessageWaitingIndicatorStatus());
	}

	@Test
	void logicalDeviceInformation() throws Exception {
		// The category arrives as the string station, and hasPhysicalElement as the string "true",
		// not a boolean.
		assertEquals("station", provider.CstaGetLogicalDeviceInformation(new CstaDeviceID("1001")).getDeviceCategory());
		assertEquals("true", provider.CstaGetLogicalDeviceInformation(new CstaDeviceID("1001")).getHasPhysicalElement());
		// The NID form for an outside number gets networkInterface and sends
		// typeOfNumber="deviceNumber".
		assertEquals("networkInterface", provider.CstaGetLogicalDeviceInformationNID(new CstaDeviceID("5550100")).getDeviceCategory());
		assertTrue(last("GetLogicalDeviceInformation").contains("typeOfNumber=\"deviceNumber\""));
	}

	@Test
	void switchingFunctionDevices() throws Exception {
		// With no device and no category, the server sends the list in segments of one device
		// each, 1001 to 1004, and lastSegment is "true" only on the fourth; the loop awaits them
		// in that order.
		assertTrue(provider.CstaGetSwitchingFunctionDevices(null, null));
		for (String dn : Arrays.asList("1001", "1002", "1003", "1004")) {
			CstaSwitchingFunctionDevices segment = (CstaSwitchingFunctionDevices)
					awaitEvent(CstaEventType.SWITCHINGFUNCTIONDEVICES, null).currentObject;
			assertEquals(dn, segment.getDeviceList().getDevices().get(0).getDeviceID());
			assertEquals(dn.equals("1004") ? "true" : "false", segment.getLastSegment());
		}
		// Naming 1003 makes the next segment report 1003 first.
		assertTrue(provider.CstaGetSwitchingFunctionDevices(new CstaDeviceID("1003"), null));
		assertEquals("1003", ((CstaSwitchingFunctionDevices) awaitEvent(CstaEventType.SWITCHINGFUNCTIONDEVICES, null)
				.currentObject).getDeviceList().getDevices().get(0).getDeviceID());
		// The category form sends its value as groupHunt in the request.
		assertTrue(provider.CstaGetSwitchingFunctionDevices(CstaDeviceCategory.CSTA_DEVICE_CATEGORY_GROUP_HUNT));
		assertTrue(last("GetSwitchingFunctionDevices").contains(">groupHunt<"));
	}

	@Test
	void configurationData() throws Exception {
		// Turning message waiting on first makes the configuration data report messageWaitingOn as
		// true.
		new CstaPhysicalDevice(a).SetMessageWaitingIndicator(true);
		CstaGetConfigurationDataResponse data = provider.CstaGetConfigurationData("1001", "+15615550199", "carrier", "model", "os");
		// The first two arguments come back as the desk FQN and the cell device number.
		assertEquals("1001", data.getDeskFQN());
		assertEquals("+15615550199", data.getCellDeviceGNF2());
		assertTrue(data.getMessageWaitingOn());
		assertEquals("127.0.0.1", data.getServer().getNode1IPv4());
	}

	@Test
	void callLog() throws Exception {
		provider.MonitorStart(provider.addDevice("1002"));
		// 1002 is monitored so its DELIVERED can be awaited before each call from 1001 is cleared.
		CstaConnection call = a.MakeCall("1002");
		awaitEvent(CstaEventType.DELIVERED, "1002");
		call.ClearConnection();
		// Clearing the call makes the server push a call log event with exactly that one entry.
		CstaCallLogEvent added = (CstaCallLogEvent) awaitEvent(CstaEventType.CALLLOGEVENT, null).currentObject;
		assertEquals(1, added.getCallLogList().getCallLogEntry().size());
		CstaConnection second = a.MakeCall("1002");
		awaitEvent(CstaEventType.DELIVERED, "1002");
		second.ClearConnection();

		// The snapshot returns a result at once, while the log comes later as a CALLLOGEVENT, so
		// the loop skips events for other subscribers, or with fewer than two entries, until the
		// full log for 1001 arrives.
		CstaCallLogResponseWithErrorCode snapshot = a.CallLogSnapshot();
		assertTrue(snapshot.getResult());
		CstaCallLogEvent log = null;
		while (log == null || !log.getSubscriber().equals("1001") || log.getCallLogList().getCallLogEntry().size() < 2) {
			log = (CstaCallLogEvent) awaitEvent(CstaEventType.CALLLOGEVENT, null).currentObject;
		}
		CstaCallLogEntry entry = log.getCallLogList().getCallLogEntry().get(0);
		// Entry 0 is the first call, matched by its call ID.
		assertEquals(call.callID, entry.getCallID());
		assertEquals("1002", entry.getCalledDevice());

		// two record IDs in one request
		CstaCallLogDeleteList delete = new CstaCallLogDeleteList();
		delete.setRecordID(Arrays.asList(entry.getRecordID(), log.getCallLogList().getCallLogEntry().get(1).getRecordID()));
		// The first delete succeeds; repeating it with the same record IDs gets invalidRecordID
		// because they no longer exist.
		assertTrue(a.CallLogDelete(delete).getResult());
		assertEquals(CstaISEC.invalidRecordID, a.CallLogDelete(delete).getError_code());
		// A number the server has no subscriber for yields subscriberNotFound in the error code
		// rather than an exception.
		assertEquals(CstaISEC.subscriberNotFound, provider.addDevice("5550100").CallLogSnapshot().getError_code());
	}

	@Test
	void inService() throws Exception {
		// standIn.service switches the server's service state for 1001, and the resulting
		// OUTOFSERVICE and BACKINSERVICE events set isInService.
		standIn.service("1001", false);
		awaitEvent(CstaEventType.OUTOFSERVICE, "1001");
		assertFalse(a.isInService());
		standIn.service("1001", true);
		awaitEvent(CstaEventType.BACKINSERVICE, "1001");
		assertTrue(a.isInService());
	}

	/**
	 * Searches from the newest recorded request backwards for one containing "<" plus the name; it
	 * returns "" when none matches, so a contains check on the result fails.
	 */
	private String last(String request) {
		for (int i = standIn.received.size() - 1; i >= 0; i--) {
			if (standIn.received.get(i).contains("<" + request)) {
				return standIn.received.get(i);
			}
		}
		return "";
	}
}
