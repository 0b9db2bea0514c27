/*
 * Checks, without any connection, the parsing rules that server input must meet. CstaMessage
 * splits a frame into a four-digit invoke ID and an XML body and classifies it. CstaDeviceID
 * parses the N<…> device form into fields. CstaLink.parseResponse turns CSTAErrorCode replies into
 * a CstaException. Each case feeds a literal string and compares the parsed fields.
 */
package com.fennora.openscape.csta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fennora.openscape.csta.callcontrol.CstaDeviceID;
import com.fennora.openscape.csta.events.CstaMessage;
import com.fennora.openscape.csta.provider.CstaEventType;
import com.fennora.openscape.csta.transport.CstaLink;
import com.fennora.openscape.csta.util.CstaErrorCause;
import com.fennora.openscape.csta.util.CstaException;
import com.fennora.openscape.csta.util.CstaMessageType;

import org.junit.jupiter.api.Test;

/** The rules that a server's input can break: framing, device IDs, error replies. */
class MessageRulesTest {

	@Test
	void invokeIdsAndMessageTypes() {
		// Invoke IDs are zero-padded to four digits: 7 becomes 0007, 42 becomes 0042, and 9999
		// stays as is.
		assertEquals("0007", CstaMessage.invokeId2String(7));
		assertEquals("0042", CstaMessage.invokeId2String(42));
		assertEquals("9999", CstaMessage.invokeId2String(9999));
		// Text that is not a plain unsigned number, letters or a minus sign alike, maps to -1
		// instead of throwing.
		assertEquals(-1, CstaMessage.invokeIdStr2Int("abcd"));
		assertEquals(-1, CstaMessage.invokeIdStr2Int("-001"));

		// ID 9999 marks an event, as do event tags under other IDs. MonitorStartResponse and
		// CSTAErrorCode are responses. SystemStatus under 0000 is a request coming from the
		// server.
		assertEquals(CstaMessageType.EVENT, new CstaMessage("9999<MonitorStop/>").msgType);
		assertEquals(CstaMessageType.EVENT, new CstaMessage("0005<DeliveredEvent/>").msgType);
		assertEquals(CstaMessageType.EVENT, new CstaMessage("0000<SwitchingFunctionDevices/>").msgType);
		assertEquals(CstaMessageType.RESPONSE, new CstaMessage("0005<MonitorStartResponse/>").msgType);
		assertEquals(CstaMessageType.RESPONSE, new CstaMessage("0000<CSTAErrorCode/>").msgType);
		assertEquals(CstaMessageType.REQUEST, new CstaMessage("0000<SystemStatus/>").msgType);
		// A prefix that is not four digits gives UNKNOWN with an empty body, while leading spaces
		// before a valid ID are skipped.
		CstaMessage bad = new CstaMessage("x12<MakeCall/>");
		assertEquals(CstaMessageType.UNKNOWN, bad.msgType);
		assertEquals("", bad.msgBody);
		assertEquals("<MakeCall/>", new CstaMessage("  0012<MakeCall/>").msgBody);
	}

	@Test
	void deviceIdsInTheirNForm() {
		// The number sits in angle brackets and is followed by an optional display name, then
		// semicolon parameters, then a SIP URI in angle brackets; each parameter fills its own
		// field, and the name is dropped.
		CstaDeviceID id = new CstaDeviceID("N<+15615551001>Jane;ond=4711;nid=net1;uid=u7;keyId=3;<sip:jane@example.org>");
		assertEquals("+15615551001", id.fqnDn);
		assertEquals("4711", id.fqnOnd);
		assertEquals("net1", id.nid);
		assertEquals("u7", id.uid);
		assertEquals("3", id.keyId);
		assertEquals("jane@example.org", id.sipUri);
		// toString rebuilds the N form without the display name and with uid before nid, so the
		// text does not round-trip exactly.
		assertEquals("N<+15615551001>;ond=4711;uid=u7;nid=net1;keyId=3;<sip:jane@example.org>", id.toString());

		CstaDeviceID plain = new CstaDeviceID("1001");
		assertEquals("1001", plain.fqnDn);
		assertEquals("1001", plain.toString());
		// A plain number is kept as fqnDn and printed unchanged, and empty input gives an empty
		// fqnDn.
		assertEquals("", new CstaDeviceID("").fqnDn);
	}

	@Test
	void errorRepliesBecomeCstaExceptions() throws Exception {
		CstaLink link = new CstaLink();
		String ns = " xmlns=\"http://www.ecma-international.org/standards/ecma-323/csta/ed4\"";
		// Operation and state errors become a CstaException whose message is "category: value"
		// taken from the element name and its text.
		CstaException op = assertThrows(CstaException.class, () -> link.parseResponse(
				new StringBuffer("<CSTAErrorCode" + ns + "><operation>invalidCallID</operation></CSTAErrorCode>"),
				CstaEventType.ANSWERCALL));
		assertEquals(CstaErrorCause.OperationFailure, op.getErrorCause());
		assertEquals("operation: invalidCallID", op.getErrorMessage());
		CstaException state = assertThrows(CstaException.class, () -> link.parseResponse(
				new StringBuffer("<CSTAErrorCode" + ns + "><stateIncompatibility>invalidObjectState</stateIncompatibility></CSTAErrorCode>"),
				CstaEventType.HOLDCALL));
		assertEquals("stateIncompatibility: invalidObjectState", state.getErrorMessage());
		CstaException resource = assertThrows(CstaException.class, () -> link.parseResponse(new StringBuffer("<CSTAErrorCode"
				+ ns + "><systemResourceAvailability>resourceBusy</systemResourceAvailability></CSTAErrorCode>"), CstaEventType.MAKECALL));
		// The systemResourceAvailability element is reported under the label resourceAvailibility.
		assertEquals("resourceAvailibility: resourceBusy", resource.getErrorMessage());
		CstaException unspecified = assertThrows(CstaException.class, () -> link.parseResponse(
				new StringBuffer("<CSTAErrorCode" + ns + "><unspecified>generic</unspecified></CSTAErrorCode>"), CstaEventType.MAKECALL));
		// An unspecified error gets the fixed message Unknown Error.
		assertEquals("Unknown Error", unspecified.getErrorMessage());
		// The bare text Timeout in place of a reply maps to NetworkFailure.
		CstaException timeout = assertThrows(CstaException.class, () -> link.parseResponse(
				new StringBuffer("Timeout"), CstaEventType.HOLDCALL));
		assertEquals(CstaErrorCause.NetworkFailure, timeout.getErrorCause());
		// A normal response yields null, so a null result means no error.
		assertNull(link.isCstaErrorResponse(new StringBuffer("<AnswerCallResponse" + ns + "/>")));
	}
}
