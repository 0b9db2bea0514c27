/*
 * Sends CSTA requests as XML over a transport and turns the XML that comes back into typed
 * objects. setUpNetwork has to run first: it stores the CstaSystem listener, gets networkModule
 * from CstaTransportFactory, registers the listener with it and calls init with this link, and
 * every request method relies on networkModule being set. Each request method builds its XML with
 * CstaXmlHandler, passes it to networkModule.Send and hands the reply text and a CstaEventType to
 * parseResponse. parseResponse filters out error, negative and timeout replies before choosing the
 * class to deserialize with Simple XML. DemarshallEvent sorts inbound messages by substring and
 * calls the matching handler on the stored CstaSystem.
 */
package com.fennora.openscape.csta.transport;

import com.fennora.openscape.csta.callcontrol.CstaDeviceID;
import com.fennora.openscape.csta.callcontrol.CstaDeviceIdentifier;
import com.fennora.openscape.csta.provider.CstaEventType;
import com.fennora.openscape.csta.system.CstaSystem;
import com.fennora.openscape.csta.system.CstaXmlHandler;
import com.fennora.openscape.csta.util.CstaAutoOriginate;
import com.fennora.openscape.csta.util.CstaConfiguration;
import com.fennora.openscape.csta.util.CstaDeviceCategory;
import com.fennora.openscape.csta.util.CstaErrorCause;
import com.fennora.openscape.csta.util.CstaException;
import com.fennora.openscape.csta.util.CstaFilterEventList;
import com.fennora.openscape.csta.util.CstaFlowDirection;
import com.fennora.openscape.csta.util.CstaForwardingType;
import com.fennora.openscape.csta.util.CstaJoinCallParticipationType;
import com.fennora.openscape.csta.util.CstaSystemStatusValue;
import com.fennora.openscape.csta.xml.CstaAcceptCallResponse;
import com.fennora.openscape.csta.xml.CstaAlternateCallResponse;
import com.fennora.openscape.csta.xml.CstaAnswerCallResponse;
import com.fennora.openscape.csta.xml.CstaApplicationSessionTerminated;
import com.fennora.openscape.csta.xml.CstaAssociateDataResponse;
import com.fennora.openscape.csta.xml.CstaBackInServiceEvent;
import com.fennora.openscape.csta.xml.CstaCSTAErrorCode;
import com.fennora.openscape.csta.xml.CstaCallInformationEvent;
import com.fennora.openscape.csta.xml.CstaCallLogDeleteList;
import com.fennora.openscape.csta.xml.CstaCallLogDeleteResponse;
import com.fennora.openscape.csta.xml.CstaCallLogEvent;
import com.fennora.openscape.csta.xml.CstaCallLogSnapshotResponse;
import com.fennora.openscape.csta.xml.CstaChangeConnectionInformationResponse;
import com.fennora.openscape.csta.xml.CstaClearConnectionResponse;
import com.fennora.openscape.csta.xml.CstaConferenceCallResponse;
import com.fennora.openscape.csta.xml.CstaConferencedEvent;
import com.fennora.openscape.csta.xml.CstaConnectionClearedEvent;
import com.fennora.openscape.csta.xml.CstaConsultationCallResponse;
import com.fennora.openscape.csta.xml.CstaDeflectCallResponse;
import com.fennora.openscape.csta.xml.CstaDeliveredEvent;
import com.fennora.openscape.csta.xml.CstaDivertedEvent;
import com.fennora.openscape.csta.xml.CstaDoNotDisturbEvent;
import com.fennora.openscape.csta.xml.CstaErrorCode;
import com.fennora.openscape.csta.xml.CstaEstablishedEvent;
import com.fennora.openscape.csta.xml.CstaFailedEvent;
import com.fennora.openscape.csta.xml.CstaForwardingEvent;
import com.fennora.openscape.csta.xml.CstaGetConfigurationDataResponse;
import com.fennora.openscape.csta.xml.CstaGetDoNotDisturbResponse;
import com.fennora.openscape.csta.xml.CstaGetForwardingResponse;
import com.fennora.openscape.csta.xml.CstaGetLogicalDeviceInformationResponse;
import com.fennora.openscape.csta.xml.CstaGetMessageWaitingIndicatorResponse;
import com.fennora.openscape.csta.xml.CstaGetSwitchingFunctionDevicesResponse;
import com.fennora.openscape.csta.xml.CstaHeldEvent;
import com.fennora.openscape.csta.xml.CstaHoldCallResponse;
import com.fennora.openscape.csta.xml.CstaInternalServiceErrorCode;
import com.fennora.openscape.csta.xml.CstaJoinCallResponse;
import com.fennora.openscape.csta.xml.CstaMakeCallResponse;
import com.fennora.openscape.csta.xml.CstaMessageWaitingEvent;
import com.fennora.openscape.csta.xml.CstaMonitorStartResponse;
import com.fennora.openscape.csta.xml.CstaMonitorStop;
import com.fennora.openscape.csta.xml.CstaMonitorStopResponse;
import com.fennora.openscape.csta.xml.CstaNetworkReachedEvent;
import com.fennora.openscape.csta.xml.CstaOfferedEvent;
import com.fennora.openscape.csta.xml.CstaOriginatedEvent;
import com.fennora.openscape.csta.xml.CstaOutOfServiceEvent;
import com.fennora.openscape.csta.xml.CstaQueuedEvent;
import com.fennora.openscape.csta.xml.CstaReRoute;
import com.fennora.openscape.csta.xml.CstaRequestSystemStatusResponse;
import com.fennora.openscape.csta.xml.CstaResetApplicationSessionTimerNegResponse;
import com.fennora.openscape.csta.xml.CstaResetApplicationSessionTimerPosResponse;
import com.fennora.openscape.csta.xml.CstaRetrieveCallResponse;
import com.fennora.openscape.csta.xml.CstaRetrievedEvent;
import com.fennora.openscape.csta.xml.CstaRouteEnd;
import com.fennora.openscape.csta.xml.CstaRouteRegisterCancelResponse;
import com.fennora.openscape.csta.xml.CstaRouteRegisterResponse;
import com.fennora.openscape.csta.xml.CstaRouteRequest;
import com.fennora.openscape.csta.xml.CstaServiceInitiatedEvent;
import com.fennora.openscape.csta.xml.CstaSetDoNotDisturbResponse;
import com.fennora.openscape.csta.xml.CstaSetForwardingResponse;
import com.fennora.openscape.csta.xml.CstaSetMessageWaitingIndicatorResponse;
import com.fennora.openscape.csta.xml.CstaSingleStepTransferCallResponse;
import com.fennora.openscape.csta.xml.CstaSnapshotCallResponse;
import com.fennora.openscape.csta.xml.CstaSnapshotDeviceResponse;
import com.fennora.openscape.csta.xml.CstaStartApplicationSessionNegResponse;
import com.fennora.openscape.csta.xml.CstaStartApplicationSessionResponse;
import com.fennora.openscape.csta.xml.CstaStopApplicationSessionNegResponse;
import com.fennora.openscape.csta.xml.CstaStopApplicationSessionPosResponse;
import com.fennora.openscape.csta.xml.CstaSwitchingFunctionDevices;
import com.fennora.openscape.csta.xml.CstaSystemRegisterResponse;
import com.fennora.openscape.csta.xml.CstaSystemStatusResponse;
import com.fennora.openscape.csta.xml.CstaTransferCallResponse;
import com.fennora.openscape.csta.xml.CstaTransferedEvent;

import java.io.StringReader;

import org.apache.log4j.Logger;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.strategy.Strategy;

/**
 * Apart from networkModule and cstaListener it keeps no state, so each request method is an
 * independent send-and-parse round trip; only DemarshallEvent is synchronized.
 */
public class CstaLink {
	/**
	 * Stays null until setUpNetwork assigns it, so calling any request method, setLinkListener or
	 * tearDownNetwork before then ends in a NullPointerException. Because it is public it can also
	 * be replaced from outside, which changes the transport for every later call.
	 */
	public CstaNetworkLayer networkModule;
	/**
	 * Receives every message DemarshallEvent parses, and the defined error of an
	 * application-session negative response found by parseResponse. If it is still null when such
	 * a message arrives, the handler call throws a NullPointerException.
	 */
	private CstaSystem cstaListener;
	/**
	 * Shared by all instances. Request tracing goes out at debug level, reply parse failures at
	 * error level and unsupported inbound messages at warn level.
	 */
	public static Logger logger = Logger.getLogger(CstaLink.class);

	/**
	 * Only replaces the reference here; the transport keeps whatever listener setLinkListener gave
	 * it, so the two can differ if this is called on its own.
	 */
	public void setCstaListener(CstaSystem cstaListener) {
		this.cstaListener = cstaListener;
	}

	/**
	 * Forwards straight to networkModule, so it must come after the transport has been created, as
	 * setUpNetwork does.
	 */
	public void setLinkListener(CstaSystem linkListener) {
		networkModule.setLinkListener(linkListener);
	}

	/**
	 * @param cfg
	 *            - CSTA configuration parameters
	 * @param listener
	 *            - reference to the CstaSystem instance (where Application
	 *            should have registered for callbacks)
	 * @return - whether the network Init was successfull
	 * 
	 * @throws CstaException
	 */
	public boolean setUpNetwork(CstaConfiguration cfg, CstaSystem listener)
			throws CstaException {
		// The listener is stored before the transport exists, so the link already has its handler
		// target by the time networkModule.init is handed this link.
		this.setCstaListener(listener);

		// create network instance depending on configured transport mechanism
		this.networkModule = CstaTransportFactory.getTransportLink(cfg);
		// register the listener with the network module
		this.setLinkListener(listener);

		// Returns init's result unchanged. A CstaException from the factory or from init
		// propagates; if init throws, networkModule already points to the new transport.
		return networkModule.init(this);
	}

	/**
	 * @return - whether the CSTA connection was removed successfully.
	 * @throws CstaException
	 */
	public boolean tearDownNetwork() throws CstaException {
		// The result is always true. A failed disconnect shows up only as a CstaException from
		// disconnectOSV, and networkModule is not cleared afterwards.
		networkModule.disconnectOSV();
		return true;
	}

	/**
	 * Every request method follows the same round trip: build the request XML, send it, and let
	 * parseResponse pick the reply class from the CstaEventType. deviceID is turned into text with
	 * toString before sending, so a null deviceID throws a NullPointerException and nothing is
	 * sent.
	 */
	public CstaAcceptCallResponse AcceptCall(String callID,
			CstaDeviceID deviceID, String appCallbackName)
			throws CstaException {
		logger.debug("Sending AcceptCall Request");
		// Send returns the raw reply text. An error body, a negative response or a reply that is
		// exactly Timeout is turned into a CstaException by parseResponse instead of being
		// returned here.
		StringBuffer response = networkModule
				.Send(CstaXmlHandler.AcceptCall(callID, deviceID.toString(),
						appCallbackName));
		// The cast holds because ACCEPTCALL makes parseResponse read a CstaAcceptCallResponse;
		// passing a different CstaEventType here would produce a ClassCastException rather than a
		// parse error.
		CstaAcceptCallResponse acceptCallResp = (CstaAcceptCallResponse) parseResponse(
				response, CstaEventType.ACCEPTCALL);
		return acceptCallResp;
	}

	/**
	 * Both device IDs go through toString, so neither may be null; the held pair is passed to the
	 * builder ahead of the active pair, in the order received.
	 */
	public CstaAlternateCallResponse AlternateCall(String heldCallID,
			CstaDeviceID heldDeviceID, String activeCallID,
			CstaDeviceID activeDeviceID) throws CstaException {
		logger.debug("Sending AlternateCall Request");
		StringBuffer response = networkModule.Send(CstaXmlHandler.AlternateCall(
				heldCallID, heldDeviceID.toString(), activeCallID,
				activeDeviceID.toString()));
		CstaAlternateCallResponse alternateResp = (CstaAlternateCallResponse) parseResponse(
				response, CstaEventType.ALTERNATECALL);
		return alternateResp;
	}

	/**
	 * Only the returned CstaAnswerCallResponse confirms the request here; events about the call
	 * reach the listener through DemarshallEvent instead.
	 */
	public CstaAnswerCallResponse AnswerCall(String callID, CstaDeviceID deviceID)
			throws CstaException {
		logger.debug("Sending AnswerCall Request");
		StringBuffer response = networkModule.Send(CstaXmlHandler.AnswerCall(
				callID, deviceID.toString()));
		CstaAnswerCallResponse answerCallResp = (CstaAnswerCallResponse) parseResponse(
				response, CstaEventType.ANSWERCALL);
		return answerCallResp;
	}

	/**
	 * Failures never come back as a null return, because parseResponse throws a CstaException
	 * whenever it has no object to return.
	 */
	public CstaClearConnectionResponse ClearConnection(String callID,
			CstaDeviceID deviceID) throws CstaException {
		logger.debug("Sending ClearConnection Request");
		StringBuffer response = networkModule.Send(CstaXmlHandler.ClearConnection(
				callID, deviceID.toString()));

		CstaClearConnectionResponse cstaResp = (CstaClearConnectionResponse) parseResponse(
				response, CstaEventType.CLEARCONNECTION);
		return cstaResp;
	}

	/**
	 * Unlike most request methods this one logs nothing, and it passes deviceID and category to
	 * CstaXmlHandler as objects instead of calling toString first.
	 */
	public CstaGetSwitchingFunctionDevicesResponse
		GetSwitchingFunctionDevices(CstaDeviceID deviceID, CstaDeviceCategory category)
														throws CstaException{
		// DemarshallEvent ignores any message that contains both SwitchingFunctionDevices and
		// Response, so replies of this kind become objects only through this parseResponse call.
		StringBuffer response = networkModule.Send(CstaXmlHandler.GetSwitchingFunctionDevices(deviceID,category));

		CstaGetSwitchingFunctionDevicesResponse getSwitchingDevicesResp = (CstaGetSwitchingFunctionDevicesResponse)
															parseResponse(response, CstaEventType.GETSWITCHINGFUNCTIONDEVICES);
		return getSwitchingDevicesResp;

	}

	/**
	 * This method and GetLogicalDeviceInformationNID build different request XML but read the
	 * reply into the same CstaGetLogicalDeviceInformationResponse class under the same
	 * CstaEventType.
	 */
	public CstaGetLogicalDeviceInformationResponse GetLogicalDeviceInformation(CstaDeviceID deviceID)
															throws CstaException{
		StringBuffer response = networkModule.Send(CstaXmlHandler.GetLogicalDeviceInformation(deviceID));

		CstaGetLogicalDeviceInformationResponse deviceIDResp = (CstaGetLogicalDeviceInformationResponse)
														parseResponse(response, CstaEventType.GETLOGICALDEVICEINFORMATION);
		return deviceIDResp;
	}

	public CstaGetLogicalDeviceInformationResponse GetLogicalDeviceInformationNID(CstaDeviceID deviceID)
															throws CstaException{
		StringBuffer response = networkModule.Send(CstaXmlHandler.GetLogicalDeviceInformationNID(deviceID));

		CstaGetLogicalDeviceInformationResponse deviceIDResp = (CstaGetLogicalDeviceInformationResponse)
														parseResponse(response, CstaEventType.GETLOGICALDEVICEINFORMATION);
		return deviceIDResp;	}

	/**
	 * All five strings go to the XML builder unchanged. This reply is the one type that
	 * parseResponse reads with an annotation-aware Persister instead of the plain one.
	 */
	public CstaGetConfigurationDataResponse GetConfigurationData(String ons, String cellDeviceGNF,
			String cellCarrier, String deviceModel, String deviceOS) throws CstaException {

		StringBuffer response = networkModule.Send(CstaXmlHandler.GetConfigurationData(ons, cellDeviceGNF, cellCarrier, deviceModel, deviceOS));
		CstaGetConfigurationDataResponse cstaConfigDeviceResp = (CstaGetConfigurationDataResponse)
				parseResponse(response, CstaEventType.GETCONFIGURATIONDATA);
		return cstaConfigDeviceResp;
	}

	/**
	 * voice, image and im are forwarded unchanged together with consultOptions and the consulted
	 * device; the reply is read as a CstaConsultationCallResponse.
	 */
	public CstaConsultationCallResponse ConsultationCall(String callID, CstaDeviceID deviceID,
														String consultedDevice, String consultOptions,
														boolean voice, boolean image, boolean im)
													   throws CstaException {
		logger.debug("Sending ConsultationCall Request");
		StringBuffer response = networkModule.Send(CstaXmlHandler.ConsultationCall(callID, deviceID.toString(),
						consultedDevice, consultOptions, voice, image, im));

		CstaConsultationCallResponse consultResp = (CstaConsultationCallResponse) parseResponse(response, CstaEventType.CONSULTATIONCALL);
		return consultResp;
	}

	/**
	 * ons, ond and autoAnswer go to CstaXmlHandler.DeflectCall as received; only callID and the
	 * text of deviceID identify the call being deflected.
	 */
	public CstaDeflectCallResponse DeflectCall(String callID, CstaDeviceID deviceID,
														String ons, String ond, boolean autoAnswer)
													   throws CstaException {
		logger.debug("Sending DeflectCall Request");
		StringBuffer response = networkModule.Send(CstaXmlHandler.DeflectCall(callID, deviceID.toString(), ons, ond, autoAnswer));

		CstaDeflectCallResponse deflectResp = (CstaDeflectCallResponse) parseResponse(response, CstaEventType.DEFLECTCALL);
		return deflectResp;
	}


	/**
	 * Sends the same two identifiers as RetrieveCall, but each method parses its own response
	 * type.
	 */
	public CstaHoldCallResponse HoldCall(String callID, CstaDeviceID deviceID)
			throws CstaException {
		logger.debug("Sending HoldCall Request");
		StringBuffer response = networkModule.Send(CstaXmlHandler.HoldCall(
				callID, deviceID.toString()));
		CstaHoldCallResponse holdResp = (CstaHoldCallResponse) parseResponse(
				response, CstaEventType.HOLDCALL);
		return holdResp;
	}

	/**
	 * type and autoOriginate are passed through as objects, whereas deviceID is sent as its text.
	 */
	public CstaJoinCallResponse JoinCall(String callID, CstaDeviceID deviceID,
										 String joiningDevice, CstaJoinCallParticipationType type,
										 CstaAutoOriginate autoOriginate)
										 		throws CstaException {
		logger.debug("Sending JoinCall Request");
		StringBuffer response = networkModule.Send(CstaXmlHandler.JoinCall(callID, deviceID.toString(),
				joiningDevice, type, autoOriginate));

		CstaJoinCallResponse joinResp = (CstaJoinCallResponse) parseResponse(response, CstaEventType.JOINCALL);
		return joinResp;
	}

	/**
	 * calling and called are plain strings rather than CstaDeviceID, so no toString conversion
	 * happens and a null goes on to CstaXmlHandler as it is.
	 */
	public CstaMakeCallResponse MakeCall (String calling, String called, CstaAutoOriginate autoOriginate,
							 boolean voice, boolean image, boolean im, String appCallbackID, 
							 String appCallbackName) throws CstaException {
		logger.debug("Sending MakeCall Request");
		StringBuffer response = networkModule.Send(CstaXmlHandler.MakeCall(calling, called, autoOriginate, voice,
				image, im, appCallbackID, appCallbackName));

		CstaMakeCallResponse makeCallResp = (CstaMakeCallResponse) parseResponse(response, CstaEventType.MAKECALL);
		return makeCallResp;
	}

	public CstaMonitorStartResponse MonitorStart(String serviceID, boolean silmTag, boolean NID, 
								CstaFilterEventList filter)
								throws CstaException {
		logger.debug("Sending MonitorStart Request");
		StringBuffer response;
		// NID only chooses between the MonitorStartNID and MonitorStart builders. silmTag and
		// filter go to whichever is chosen, and both replies are read under MONITORSTART.
		if (NID)
			response = networkModule.Send(CstaXmlHandler.MonitorStartNID(serviceID, silmTag,filter));
		else
			response = networkModule.Send(CstaXmlHandler.MonitorStart(serviceID, silmTag,
				filter));

		CstaMonitorStartResponse monitorStartResp = (CstaMonitorStartResponse) parseResponse(
				response, CstaEventType.MONITORSTART);
		return monitorStartResp;
	}

	/**
	 * monitorCrossRefID is sent unchanged. An inbound MonitorStop message without Event in it is
	 * handled separately by DemarshallEvent and does not pass through here.
	 */
	public CstaMonitorStopResponse MonitorStop(String monitorCrossRefID)
			throws CstaException {
		logger.debug("Sending MonitorStop Request");
		StringBuffer response = networkModule.Send(CstaXmlHandler.MonitorStop(monitorCrossRefID));

		CstaMonitorStopResponse monitorStopResp = (CstaMonitorStopResponse) parseResponse(
				response, CstaEventType.MONITORSTOP);
		return monitorStopResp;
	}

	public CstaRetrieveCallResponse RetrieveCall(String callID,
			CstaDeviceID deviceID) throws CstaException {
		logger.debug("Sending RetrieveCall Request");
		StringBuffer response = networkModule.Send(CstaXmlHandler.RetrieveCall(
				callID, deviceID.toString()));

		CstaRetrieveCallResponse retrieveResp = (CstaRetrieveCallResponse)
				parseResponse(response, CstaEventType.RETRIEVECALL);
		return retrieveResp;
	}

	/**
	 * doNotDisturbOn and DNDResume are forwarded unchanged; GetDoNotDisturb reads the state back
	 * with a serviceID in the same way.
	 */
	public CstaSetDoNotDisturbResponse SetDoNotDisturb(String serviceID,
			boolean doNotDisturbOn, int DNDResume) throws CstaException {
		logger.debug("Sending SetDoNotDisturb Request");
		StringBuffer response = networkModule.Send(CstaXmlHandler.SetDoNotDisturb(
				serviceID, doNotDisturbOn, DNDResume));
		CstaSetDoNotDisturbResponse setDNDResp = (CstaSetDoNotDisturbResponse)
				parseResponse(response, CstaEventType.SETDONOTDISTURB);
		return setDNDResp;
	}

	public CstaGetDoNotDisturbResponse GetDoNotDisturb (String serviceID) throws CstaException {
		logger.debug("Sending GetDoNotDisturb Request");
		StringBuffer response = networkModule.Send(CstaXmlHandler.GetDoNotDisturb(serviceID));
		CstaGetDoNotDisturbResponse getDNDResp = (CstaGetDoNotDisturbResponse)
				parseResponse(response, CstaEventType.GETDONOTDISTURB);
		return getDNDResp;
	}

	/**
	 * forwardDN and ringCount are passed to the builder even when activateForward is false; this
	 * method does not drop them.
	 */
	public CstaSetForwardingResponse SetForwarding(String serviceID, CstaForwardingType forwardingType,
			boolean activateForward, String forwardDN, int ringCount) throws CstaException {
		logger.debug("Sending SetForwarding Request");
		StringBuffer response = networkModule.Send(CstaXmlHandler.SetForwarding
				(serviceID, forwardingType,activateForward, forwardDN, ringCount));
		CstaSetForwardingResponse setForwardResp = (CstaSetForwardingResponse)
				parseResponse(response, CstaEventType.SETFORWARDING);
		return setForwardResp;
	}

	public CstaGetForwardingResponse GetForwarding (String serviceID) throws CstaException {
		logger.debug("Sending GetForwarding Request");
		StringBuffer response = networkModule.Send(CstaXmlHandler.GetForwarding(serviceID));
		CstaGetForwardingResponse getForwardResp = (CstaGetForwardingResponse)
				parseResponse(response, CstaEventType.GETFORWARDING);
		return getForwardResp;
	}

	/**
	 * Needs only a serviceID, whereas SnapshotCall also takes a call ID and device; each is parsed
	 * under its own CstaEventType.
	 */
	public CstaSnapshotDeviceResponse SnapshotDevice(String serviceID)
			throws CstaException {
		logger.debug("Sending SnapshotDevice Request");
		StringBuffer response = networkModule.Send(CstaXmlHandler.SnapshotDevice(serviceID));

		CstaSnapshotDeviceResponse snapDeviceResp = (CstaSnapshotDeviceResponse)
				parseResponse(response, CstaEventType.SNAPSHOTDEVICE);
		return snapDeviceResp;
	}

	/**
	 * Takes no arguments; the whole request content comes from CstaXmlHandler.SystemRegister.
	 */
	public CstaSystemRegisterResponse SystemRegister() throws CstaException {
		logger.debug("Sending SystemRegister Request");
		StringBuffer response = networkModule.Send(CstaXmlHandler.SystemRegister());

		CstaSystemRegisterResponse sysRegResp = (CstaSystemRegisterResponse)
				parseResponse(response, CstaEventType.SYSTEMREGISTER);
		return sysRegResp;
	}

	public CstaSnapshotCallResponse SnapshotCall(String callID, CstaDeviceID deviceID, boolean silmTag)
			throws CstaException{
		logger.debug("Sending SnapshotCall Request");
		StringBuffer response = networkModule.Send(CstaXmlHandler.SnapshotCall(callID, deviceID.toString(), silmTag));

		CstaSnapshotCallResponse snapCallResp = (CstaSnapshotCallResponse) parseResponse(response, CstaEventType.SNAPSHOTCALL);
		return snapCallResp;
	}

	public CstaRequestSystemStatusResponse RequestSystemStatus(String sysStatRegisterID)
			throws CstaException{
		logger.debug("Sending RequestSystemStatus Request");
		StringBuffer response = networkModule.Send(CstaXmlHandler.RequestSystemStatus(sysStatRegisterID));

		CstaRequestSystemStatusResponse reqStatusResp = (CstaRequestSystemStatusResponse) parseResponse(response, CstaEventType.REQUESTSYSTEMSTATUS);
		return reqStatusResp;
	}

	/**
	 * Follows the same request-and-reply path as RequestSystemStatus, but with the SystemStatus
	 * builder and the CstaSystemStatusResponse reply class.
	 */
	public CstaSystemStatusResponse SystemStatus(CstaSystemStatusValue status)
			throws CstaException{
		logger.debug("Sending SystemStatus Request");
		StringBuffer response = networkModule.Send(CstaXmlHandler.SystemStatus(status));

		CstaSystemStatusResponse sysStatusResp = (CstaSystemStatusResponse) parseResponse(response, CstaEventType.SYSTEMSTATUS);
		return sysStatusResp;
	}

	/**
	 * TransferCall and ConferenceCall take the same four arguments in the same held-then-active
	 * order and differ only in the XML builder and the CstaEventType used to parse the reply.
	 */
	public CstaTransferCallResponse TransferCall(String heldCallID,
			CstaDeviceID heldDeviceID, String activeCallID,
			CstaDeviceID activeDeviceID) throws CstaException {
		logger.debug("Sending TransferCall Request");
		StringBuffer response = networkModule.Send(CstaXmlHandler.TransferCall(
				heldCallID, heldDeviceID.toString(), activeCallID,
				activeDeviceID.toString()));

		CstaTransferCallResponse transferResp = (CstaTransferCallResponse) parseResponse(
				response, CstaEventType.TRANSFERCALL);
		return transferResp;
	}

	public CstaConferenceCallResponse ConferenceCall(String heldCallID,
			CstaDeviceID heldDeviceID, String activeCallID,
			CstaDeviceID activeDeviceID) throws CstaException {
		logger.debug("Sending ConferenceCall Request");
		StringBuffer response = networkModule.Send(CstaXmlHandler.ConferenceCall(
				heldCallID, heldDeviceID.toString(), activeCallID,
				activeDeviceID.toString()));

		CstaConferenceCallResponse conferenceResp = (CstaConferenceCallResponse)
				parseResponse(response, CstaEventType.CONFERENCECALL);
		return conferenceResp;
	}


	/**
	 * transferToVMorAutoAns is a String, not a boolean, and is passed to the builder unchanged
	 * along with destDN and ond.
	 */
	public CstaSingleStepTransferCallResponse SingleStepTransferCall(String callID,CstaDeviceID deviceID,
																	 String destDN,
			  														 String ond, String transferToVMorAutoAns)
			  														   throws CstaException {
		logger.debug("Sending SingleSetpTransferCall Request");
		StringBuffer response = networkModule.Send(CstaXmlHandler.SingleStepTransfer(callID,deviceID.toString(),
				destDN,ond, transferToVMorAutoAns));

		CstaSingleStepTransferCallResponse singleStepResp = (CstaSingleStepTransferCallResponse)
				parseResponse(response, CstaEventType.SINGLESTEPTRANSFER);

		return singleStepResp;
		
	}


	/**
	 * RouteRegister and RouteRegisterCancel are full round trips. The routeRegisterReqID that the
	 * one-way route methods below need is an argument to them, not something this link keeps.
	 */
	public CstaRouteRegisterResponse RouteRegister(String serviceID)
			throws CstaException{
		logger.debug("Sending RouteRegister Request");
		StringBuffer response = networkModule.Send(CstaXmlHandler.RouteRegister(serviceID));

		CstaRouteRegisterResponse routeRegResp = (CstaRouteRegisterResponse) parseResponse(response, CstaEventType.ROUTEREGISTER);
		return routeRegResp;
	}

	public CstaRouteRegisterCancelResponse RouteRegisterCancel(String routeRegisterReqID)
			throws CstaException{
		logger.debug("Sending RouteRegisterCancel Request");
		StringBuffer response = networkModule.Send(CstaXmlHandler.RouteRegisterCancel(routeRegisterReqID));

		CstaRouteRegisterCancelResponse routeRegResp = (CstaRouteRegisterCancelResponse)
				parseResponse(response, CstaEventType.ROUTEREGISTERCANCEL);
		return routeRegResp;
	}

	/**
	 * SendOneWay expects no reply, so nothing is parsed and the result is always true. A refused
	 * selection is not reported through this method, and a send failure appears only as a
	 * CstaException.
	 */
	public boolean RouteSelect(String routeRegisterReqID, String crossRefIdentifier,
									String routeSelected, int timeToAnswer,
									boolean requestSupressionIndicator) throws CstaException{
		logger.debug("Sending RouteSelect Request");
		this.networkModule.SendOneWay(CstaXmlHandler.RouteSelect(routeRegisterReqID, crossRefIdentifier,
														routeSelected, timeToAnswer, requestSupressionIndicator));
		return true;
	}

	/**
	 * Same one-way pattern as RouteSelect. Inbound RouteEnd messages from the switch are handled
	 * in DemarshallEvent instead.
	 */
	public boolean RouteEnd(String routeRegisterReqID, String crossRefIdentifier) throws CstaException{
		logger.debug("Sending RouteEnd Request");
		this.networkModule.SendOneWay(CstaXmlHandler.RouteEnd(routeRegisterReqID, crossRefIdentifier));
		return true;
	}

	/**
	 * Same one-way pattern; only the two identifiers are sent, and true is returned
	 * unconditionally.
	 */
	public boolean RouteReject(String routeRegisterReqID, String crossRefIdentifier) throws CstaException{
		logger.debug("Sending RouteReject Request");
		this.networkModule.SendOneWay(CstaXmlHandler.RouteReject(routeRegisterReqID, crossRefIdentifier));
		return true;
	}



	/**
	 * numberOfWaitingMessages is forwarded with the flag whatever its value; fqnDn alone
	 * identifies the target.
	 */
	public CstaSetMessageWaitingIndicatorResponse SetMessageWaitingIndicator(String fqnDn,
			boolean messageWaitingOn, int numberOfWaitingMessages) throws CstaException{
		logger.debug("Sending SetMessageWaitingIndicator Request");
		StringBuffer response = networkModule.Send
				(CstaXmlHandler.SetMessageWaitingIndicator(fqnDn, messageWaitingOn, numberOfWaitingMessages));
		
		CstaSetMessageWaitingIndicatorResponse mwiResp = (CstaSetMessageWaitingIndicatorResponse)
				parseResponse(response, CstaEventType.SETMESSAGEWAITINGINDICATOR);
		return mwiResp;
	}

	public CstaGetMessageWaitingIndicatorResponse GetMessageWaitingIndicator(String fqnDn)
			throws CstaException{
		logger.debug("Sending GetMessageWaitingIndicator Request");
		StringBuffer response = networkModule.Send(
				CstaXmlHandler.GetMessageWaitingIndicator(fqnDn));
		
		CstaGetMessageWaitingIndicatorResponse mwiResp = (CstaGetMessageWaitingIndicatorResponse)
				parseResponse(response, CstaEventType.GETMESSAGEWAITINGINDICATOR);
		return mwiResp;
	}

	public CstaAssociateDataResponse AssociateData(String callID, CstaDeviceID deviceID,
														 CstaDeviceIdentifier deviceInfo) throws CstaException {

		logger.debug("Sending AssociateData Request");
		// A null deviceInfo is sent as an empty string, while a null deviceID still throws because
		// its toString is called.
		StringBuffer response = networkModule.Send(CstaXmlHandler.AssociateData(callID, deviceID.toString(), deviceInfo == null ? "" : deviceInfo.toString()));


		CstaAssociateDataResponse cstaResp = (CstaAssociateDataResponse)
				parseResponse(response, CstaEventType.ASSOCIATEDATA);
		return cstaResp;
	}

	/**
	 * flowDirection and mediaSessionInfo are passed through as received; deviceID is sent as its
	 * text.
	 */
	public CstaChangeConnectionInformationResponse ChangeConnectionInformation
				(String callID, CstaDeviceID deviceID, CstaFlowDirection flowDirection,
					String mediaSessionInfo) throws CstaException {

		logger.debug("Sending ChangeConnectionInformation Request");
		StringBuffer response = networkModule.Send(CstaXmlHandler.ChangeConnectionInformation(callID,
												deviceID.toString(),flowDirection, mediaSessionInfo));
		CstaChangeConnectionInformationResponse cstaResp = (CstaChangeConnectionInformationResponse)
				parseResponse(response, CstaEventType.CHANGECONNECTIONINFORMATION);
		return cstaResp;
	}

	/**
	 * On a negative reply, parseResponse first tells the listener the defined error and then
	 * throws a CstaException with cause ApplicationSession, so the caller gets no response object.
	 */
	public CstaStartApplicationSessionResponse StartApplicationSession(String applicationID, String protocolVersion,
																 int sessionDuration, int heartBeatTimer)
																      throws CstaException {
		logger.debug("Sending StartApplicationSession Request");
		StringBuffer response = networkModule.Send(CstaXmlHandler.StartApplicationSession(applicationID, protocolVersion,
																					sessionDuration, heartBeatTimer));
		CstaStartApplicationSessionResponse cstaResp = (CstaStartApplicationSessionResponse)
				parseResponse(response, CstaEventType.STARTAPPLICATIONSESSION);
		return cstaResp;
	}


	/**
	 * Only the positive reply is returned. The negative variant goes through the same
	 * notify-then-throw path as StartApplicationSession.
	 */
	public CstaResetApplicationSessionTimerPosResponse ResetApplicationSessionTimer(
														String sessionID, int sessionDuration, int heartBeatTimer)
																throws CstaException {
		logger.debug("Sending ResetApplicationSessionTimer Request");
		StringBuffer response = networkModule.Send(CstaXmlHandler.ResetApplicationSessionTimer(sessionID,
				sessionDuration, heartBeatTimer));
		CstaResetApplicationSessionTimerPosResponse cstaResp = (CstaResetApplicationSessionTimerPosResponse)
				parseResponse(response, CstaEventType.RESETAPPLICATIONSESSIONTIMER);
		return cstaResp;
	}

	/**
	 * definedEndReason and appEndReason are forwarded as given. As with the other session calls, a
	 * negative reply ends in a CstaException.
	 */
	public CstaStopApplicationSessionPosResponse StopApplicationSession
					(String sessionID, String definedEndReason, String appEndReason)
														throws CstaException {
		logger.debug("Sending StopApplicationSession Request");
		StringBuffer response = networkModule.Send(CstaXmlHandler.StopApplicationSession(sessionID, definedEndReason, appEndReason));
		CstaStopApplicationSessionPosResponse cstaResp = (CstaStopApplicationSessionPosResponse)
				parseResponse(response, CstaEventType.STOPAPPLICATIONSESSION);
		return cstaResp;
	}	
	
	/**
	 * Returns Object because parseResponse yields either a CstaCallLogSnapshotResponse or a
	 * CstaInternalServiceErrorCode, and the latter comes back as a normal value; callers have to
	 * test the type.
	 */
	public Object CallLogSnapshot(String subscriber) throws CstaException {
		
		logger.debug("Sending CallLogSnapshot Request");
		StringBuffer response = networkModule.Send(CstaXmlHandler.CallLogSnapshot(subscriber));
		Object cstaResp = parseResponse(response, CstaEventType.CALLLOGSNAPSHOT);	
		return cstaResp;
	}
	
	/**
	 * As with CallLogSnapshot, the result is a CstaCallLogDeleteResponse or a
	 * CstaInternalServiceErrorCode, returned as a value and not as an exception.
	 */
	public Object CallLogDelete(String subscriber, CstaCallLogDeleteList logList) throws CstaException {
		logger.debug("Sending CallLogDelete Request");
		StringBuffer response = networkModule.Send(CstaXmlHandler.CallLogDelete(subscriber,logList));
		Object cstaResp = parseResponse(response, CstaEventType.CALLLOGDELETE);
		return cstaResp;
	}

	/**
	 * Synchronized on the link, so messages delivered from several threads are handled one after
	 * another, and each listener handler runs while the lock is held. A failed parse throws a
	 * CstaException and the handler is not called.
	 */
	public synchronized void DemarshallEvent(String msgBody) throws CstaException {
		// Element text that is exactly lowercase null is rewritten to NULL before parsing, so such
		// values reach the handlers in upper case.
		msgBody=msgBody.replaceAll(">null<", ">NULL<");
		StringReader xmlReader = new StringReader(msgBody);
		// A new Persister and reader are made for each message, and each branch reads from the
		// reader at most once.
		Serializer serializer = new Persister();
		
		// Dispatch is by substring over the whole body, tested in order, and the first match wins.
		// Any body containing Event, even only inside a value, enters this block. Names that are
		// not matched there are logged as unsupported events and are not tried against the later
		// RouteRequest, MonitorStop or CLE branches.
		if (msgBody.contains("Event")) {
			// None of the event names tested below is contained in another, so the order of these
			// tests matters only when a body mentions several event names.
			if(msgBody.contains("OfferedEvent")) {
				// Offered Event
				CstaOfferedEvent offeredEvent = null;

				try {
					offeredEvent = serializer
							.read(CstaOfferedEvent.class, xmlReader);
					
				} catch (Exception ex) {
					// Failures are logged only at debug level; the exception message joins the
					// event name with the parser exception's text.
					logger.debug("Fail in parsing OfferedEvent", ex);
					throw new CstaException(CstaErrorCause.DemarshallingError,
							"OfferedEvent" + ex);
				}
				// The handler call sits outside the try, so an exception it throws is not wrapped
				// as a demarshalling error.
				this.cstaListener.handleOfferedEvent(offeredEvent);
			} else if(msgBody.contains("DeliveredEvent")) {
				// Delivered Event
				CstaDeliveredEvent deliveredEvent = null;

				try {
					deliveredEvent = serializer
							.read(CstaDeliveredEvent.class, xmlReader);
					
				} catch (Exception ex) {
					logger.debug("Fail in parsing DeliveredEvent", ex);
					throw new CstaException(CstaErrorCause.DemarshallingError,
							"DeliveredEvent" + ex);
				}
				this.cstaListener.handleDeliveredEvent(deliveredEvent);
			} else if(msgBody.contains("EstablishedEvent")) {
				// Established Event
				CstaEstablishedEvent establishedEvent = null;

				try {
					establishedEvent = serializer
							.read(CstaEstablishedEvent.class, xmlReader);
					
				} catch (Exception ex) {
					logger.debug("Fail in parsing EstablishedEvent", ex);
					throw new CstaException(CstaErrorCause.DemarshallingError,
							"EstablishedEvent" + ex);
				}
				this.cstaListener.handleEstablishedEvent(establishedEvent);
			} else if(msgBody.contains("HeldEvent")) {
				// Held Event
				CstaHeldEvent heldEvent = null;

				try {
					heldEvent = serializer.read(
							CstaHeldEvent.class, xmlReader);

				} catch (Exception ex) {
					logger.debug("Fail in parsing HeldEvent", ex);
					throw new CstaException(CstaErrorCause.DemarshallingError,
							"HeldEvent" + ex);
				}
				this.cstaListener.handleHeldEvent(heldEvent);
			} else if(msgBody.contains("RetrievedEvent")) {
				// Retrieved Event
				CstaRetrievedEvent retrievedEvent = null;

				try {
					retrievedEvent = serializer.read(
							CstaRetrievedEvent.class, xmlReader);

				} catch (Exception ex) {
					logger.debug("Fail in parsing RetrievedEvent", ex);
					throw new CstaException(CstaErrorCause.DemarshallingError,
							"RetrievedEvent" + ex);
				}
				this.cstaListener.handleRetrievedEvent(retrievedEvent);
			} else if(msgBody.contains("ConnectionClearedEvent")) {
				// ConnectionCleared Event
				CstaConnectionClearedEvent connectionClearedEvent = null;

				try {
					connectionClearedEvent = serializer
							.read(CstaConnectionClearedEvent.class, xmlReader);

				} catch (Exception ex) {
					logger.debug("Fail in parsing ConnectionClearedEvent", ex);
					throw new CstaException(CstaErrorCause.DemarshallingError,
							"ConnectionClearedEvent" + ex);
				}
				this.cstaListener
						.handleConnectionClearedEvent(connectionClearedEvent);
			} else if(msgBody.contains("DivertedEvent")) {
				// Diverted Event
				CstaDivertedEvent divertedEvent = null;

				try {
					divertedEvent = serializer.read(
							CstaDivertedEvent.class, xmlReader);

				} catch (Exception ex) {
					logger.debug("Fail in parsing DivertedEvent", ex);
					throw new CstaException(CstaErrorCause.DemarshallingError,
							"DivertedEvent" + ex);
				}
				this.cstaListener.handleDivertedEvent(divertedEvent);
			} else if(msgBody.contains("ServiceInitiatedEvent")) {
				// ServiceInitiated Event
				CstaServiceInitiatedEvent serviceInitiatedEvent = null;

				try {
					serviceInitiatedEvent = serializer
							.read(CstaServiceInitiatedEvent.class, xmlReader);

				} catch (Exception ex) {
					logger.debug("Fail in parsing ServiceInitiatedEvent", ex);
					throw new CstaException(CstaErrorCause.DemarshallingError,
							"ServiceInitiatedEvent" + ex);
				}
				this.cstaListener
						.handleServiceInitiatedEvent(serviceInitiatedEvent);
			} else if(msgBody.contains("OriginatedEvent")) {
				// Originated Event
				CstaOriginatedEvent originatedEvent = null;

				try {
					originatedEvent = serializer.read(
							CstaOriginatedEvent.class, xmlReader);

				} catch (Exception ex) {
					logger.debug("Fail in parsing OriginatedEvent", ex);
					throw new CstaException(CstaErrorCause.DemarshallingError,
							"OriginatedEvent" + ex);
				}
				this.cstaListener.handleOriginatedEvent(originatedEvent);
			} else if (msgBody.contains("FailedEvent")) {
				// FailedEvent
				CstaFailedEvent failedEvent = null;

				try {
					failedEvent = serializer.read(
							CstaFailedEvent.class, xmlReader);

				} catch (Exception ex) {
					logger.debug("Fail in parsing FailedEvent", ex);
					throw new CstaException(CstaErrorCause.DemarshallingError,
							"FailedEvent" + ex);
				}
				this.cstaListener.handleFailedEvent(failedEvent);
			} else if(msgBody.contains("NetworkReachedEvent")) {
				// NetworkReached Event
				CstaNetworkReachedEvent networkReachedEvent = null;

				try {
					networkReachedEvent = serializer
							.read(CstaNetworkReachedEvent.class, xmlReader);

				} catch (Exception ex) {
					logger.debug("Fail in parsing NetworkReachedEvent", ex);
					throw new CstaException(CstaErrorCause.DemarshallingError,
							"NetworkReachedEvent" + ex);
				}
				this.cstaListener
						.handleNetworkReachedEvent(networkReachedEvent);
			} else if(msgBody.contains("QueuedEvent")) {
				// Queued Event
				CstaQueuedEvent queuedEvent = null;

				try {
					queuedEvent = serializer.read(
							CstaQueuedEvent.class, xmlReader);

				} catch (Exception ex) {
					logger.debug("Fail in parsing QueuedEvent", ex);
					throw new CstaException(CstaErrorCause.DemarshallingError,
							"QueuedEvent" + ex);
				}
				this.cstaListener.handleQueuedEvent(queuedEvent);
			} else if(msgBody.contains("TransferedEvent")) {
				// Transfered Event
				CstaTransferedEvent transferredEvent = null;

				try {
					transferredEvent = serializer.read(
							CstaTransferedEvent.class, xmlReader);

				} catch (Exception ex) {
					logger.debug("Fail in parsing TransferedEvent", ex);
					throw new CstaException(CstaErrorCause.DemarshallingError,
							"TransferedEvent" + ex);
				}
				this.cstaListener.handleTransferedEvent(transferredEvent);
			} else if(msgBody.contains("ConferencedEvent")) {
				// Conferenced Event
				CstaConferencedEvent conferencedEvent = null;

				try {
					conferencedEvent = serializer.read(
							CstaConferencedEvent.class, xmlReader);

				} catch (Exception ex) {
					logger.debug("Fail in parsing ConferencedEvent", ex);
					throw new CstaException(CstaErrorCause.DemarshallingError,
							"ConferencedEvent" + ex);
				}
				this.cstaListener.handleConferencedEvent(conferencedEvent);
			} else if(msgBody.contains("ForwardingEvent")) {
				// Forwarding Event
				CstaForwardingEvent forwardingEvent = null;

				try {
					forwardingEvent = serializer.read(
							CstaForwardingEvent.class, xmlReader);

				} catch (Exception ex) {
					logger.debug("Fail in parsing ForwardingEvent", ex);
					throw new CstaException(CstaErrorCause.DemarshallingError,
							"ForwardingEvent" + ex);
				}
				this.cstaListener.handleForwardingEvent(forwardingEvent);
			} else if(msgBody.contains("OutOfServiceEvent")) {
				// OutOfService Event
				CstaOutOfServiceEvent outOfServEvent = null;

				try {
					outOfServEvent = serializer.read(
							CstaOutOfServiceEvent.class, xmlReader);

				} catch (Exception ex) {
					logger.debug("Fail in parsing OutOfServiceEvent", ex);
					throw new CstaException(CstaErrorCause.DemarshallingError,
							"OutOfServiceEvent" + ex);
				}
				this.cstaListener.handleOutOfServiceEvent(outOfServEvent);
			} else if(msgBody.contains("BackInServiceEvent")) {
				// BackInService Event
				CstaBackInServiceEvent backInServEvent = null;

				try {
					backInServEvent = serializer.read(
							CstaBackInServiceEvent.class, xmlReader);

				} catch (Exception ex) {
					logger.debug("Fail in parsing BackInServiceEvent", ex);
					throw new CstaException(CstaErrorCause.DemarshallingError,
							"BackInServiceEvent" + ex);
				}
				this.cstaListener.handleBackInServiceEvent(backInServEvent);
			} else if (msgBody.contains("MessageWaitingEvent")) {
				CstaMessageWaitingEvent mwe = null;
				try {
					mwe = serializer.read(CstaMessageWaitingEvent.class, xmlReader);
				} catch (Exception ex) {
					logger.debug("Fail in parsing MessageWaitingEvent", ex);
					throw new CstaException(CstaErrorCause.DemarshallingError,
							"MessageWaitingEvent" + ex);
				}
				this.cstaListener.handleMessageWaitingEvent(mwe);
			} else if(msgBody.contains("CallInformationEvent")) {
				CstaCallInformationEvent callInfo = null;
				try {
					callInfo = serializer.read(CstaCallInformationEvent.class,xmlReader);
				} catch (Exception ex) {
					logger.debug("Fail in parsing CallInformationEvent", ex);
					throw new CstaException(CstaErrorCause.DemarshallingError,
							"CallInformationEvent" + ex);
				}
				this.cstaListener.handleCallInformationEvent(callInfo);
			} else if(msgBody.contains("DoNotDisturbEvent")) {
				CstaDoNotDisturbEvent dnd = null;
				try {
					dnd = serializer.read(CstaDoNotDisturbEvent.class,xmlReader);
				} catch (Exception ex) {
					logger.debug("Fail in parsing DoNotDisturbEvent", ex);
					throw new CstaException(CstaErrorCause.DemarshallingError,
							"DoNotDisturbEvent" + ex);
				}
				this.cstaListener.handleDoNotDisturbEvent(dnd);
			}
			else{
				// Unknown events are logged with the full body and otherwise ignored; no exception
				// is thrown.
				logger.warn("Not supported CSTA Event: "+msgBody);
			}
		} else if((msgBody.contains("RouteRequest"))){
			// RouteRequest
			CstaRouteRequest cstaRouteRequest = null;
			// RouteRequest is tested before ReRoute and RouteEnd, so a body containing several of
			// these names is read as the first one found.
			try {
				cstaRouteRequest = serializer.read(CstaRouteRequest.class, xmlReader);
			} catch (Exception ex) {
				logger.debug("Fail in parsing RouteRequest", ex);
				throw new CstaException(CstaErrorCause.DemarshallingError,
						"RouteRequest" + ex);
			}
			this.cstaListener.handleRouteRequest(cstaRouteRequest);
		} else if((msgBody.contains("ReRoute"))){
			// ReRoute
			CstaReRoute cstaReRoute = null;
			try {
				cstaReRoute = serializer.read(CstaReRoute.class, xmlReader);
			} catch (Exception ex) {
				logger.debug("Fail in parsing ReRoute", ex);
				throw new CstaException(CstaErrorCause.DemarshallingError,
						"ReRoute" + ex);
			}
			this.cstaListener.handleReRoute(cstaReRoute);
		} else if((msgBody.contains("RouteEnd"))){
			// RouteEnd
			CstaRouteEnd cstaRouteEnd = null;
			try {
				cstaRouteEnd = serializer.read(CstaRouteEnd.class, xmlReader);
			} catch (Exception ex) {
				logger.debug("Fail in parsing RouteEnd", ex);
				throw new CstaException(CstaErrorCause.DemarshallingError,
						"RouteEnd" + ex);
			}
			this.cstaListener.handleRouteEnd(cstaRouteEnd);
		} else if((msgBody.contains("MonitorStop"))){
			// MonitorStop
			CstaMonitorStop mStop = null;
			try {
				mStop = serializer.read(CstaMonitorStop.class, xmlReader);
			} catch (Exception ex) {
				logger.debug("Fail in parsing MonitorStop", ex);
				throw new CstaException(CstaErrorCause.DemarshallingError,
						"MonitorStop" + ex);
			}
			this.cstaListener.handleMonitorStop(mStop);
		} else if((msgBody.contains("ApplicationSessionTerminated"))){
			// Application Session Terminated (ASNT)
			CstaApplicationSessionTerminated sessionTerm = null;
			try {
				// The parsed message is passed to handleApplicationSessionTerminated; nothing on
				// this link changes.
				sessionTerm = serializer.read(CstaApplicationSessionTerminated.class, xmlReader);
			} catch (Exception ex) {
				logger.debug("Fail in parsing ApplicationSessionTerminated", ex);
				throw new CstaException(CstaErrorCause.DemarshallingError,
						"ApplicationSessionTerminated" + ex);
			}
			this.cstaListener.handleApplicationSessionTerminated(sessionTerm);
		}  else if (msgBody.contains("SwitchingFunctionDevices")) {
			// A message that contains Response here is dropped without any log entry, unlike the
			// unsupported cases, which log at warn level.
			if(!msgBody.contains("Response")) {
				// unsolicited SwitchingFunctionDevices message, responses are handled in parseResponse
				CstaSwitchingFunctionDevices switchingFunctionDevices = null;
				try {
					switchingFunctionDevices = serializer.read(CstaSwitchingFunctionDevices.class, xmlReader);
				} catch (Exception ex) {
					logger.debug("Fail in parsing switchingFunctionDevices", ex);
					throw new CstaException(CstaErrorCause.DemarshallingError,
							"switchingFunctionDevices" + ex);
				}
				this.cstaListener.handleSwitchingFunctionDevices(switchingFunctionDevices);
			}
		} else if(msgBody.contains("CLE")) {
			// CLE is the last test before the fallback, so a call-log message reaches this branch
			// only if its body contains none of the earlier names, such as Event.
			CstaCallLogEvent callLogEvent = null;			
			try {
				callLogEvent = serializer.read(CstaCallLogEvent.class, xmlReader);
				
			} catch (Exception ex) {
				logger.debug("Fail in parsing CallLogEvent", ex);
				throw new CstaException(CstaErrorCause.DemarshallingError,
						"CallLogEvent" + ex);
			}
			this.cstaListener.handleCallLogEvent(callLogEvent);
		}else {
			// Anything unmatched is logged and ignored, so an unrecognised message never raises an
			// exception.
			logger.warn("Not supported CSTA message: "+msgBody);
		}
		return;
	}

	/**
	 * Only bodies without the word Response are examined, and of those only the ones containing
	 * CSTAErrorCode or ErrorValue are parsed into a CstaCSTAErrorCode. Everything else, including
	 * negative responses and the text Timeout, yields null and is left to parseResponse. A body
	 * that matches but fails to parse becomes a CstaException with cause OperationFailure.
	 */
	public CstaCSTAErrorCode isCstaErrorResponse(StringBuffer resp) throws CstaException {
		CstaCSTAErrorCode errorCode = null;
		String msg = resp.toString();
		// For example, a NegResponse body contains Response and is skipped at once, while an error
		// body without Response in it goes on to the keyword test.
		if (!msg.contains("Response")) {
			if (msg.contains("CSTAErrorCode") || msg.contains("ErrorValue")) {
				StringReader xmlReader = new StringReader(msg);
				Serializer serializer = new Persister();

				try {
					errorCode = serializer.read(
								CstaCSTAErrorCode.class, xmlReader);
				} catch (Exception ex) {
					logger.error("Error in parsing CstaCSTAErrorCode", ex);
					throw new CstaException(CstaErrorCause.OperationFailure,
							"Error in parsing CstaCSTAErrorCode", ex);
				}
			}
		}
		return errorCode;
	}

	/**
	 * Does nothing for null. For any other value it always throws OperationFailure, reporting the
	 * first of operation, resource availability and state incompatibility that is set. If
	 * operation and stateIncompatibility are both set, only the operation value appears in the
	 * message.
	 */
	public void ThrowCstaError(CstaCSTAErrorCode errorCode) throws CstaException {
		// Make user app aware that this was an error return
		if (errorCode != null) {
			if (errorCode.getOperation() != null)
				throw new CstaException(CstaErrorCause.OperationFailure,
						"operation: " + errorCode.getOperation());
			else if (errorCode.getSystemResourceAvailibility() != null)
				throw new CstaException(CstaErrorCause.OperationFailure,
						"resourceAvailibility: "
								+ errorCode.getSystemResourceAvailibility());
			else if (errorCode.getStateIncompatibility() != null)
				throw new CstaException(CstaErrorCause.OperationFailure,
						"stateIncompatibility: "
								+ errorCode.getStateIncompatibility());
			else
				throw new CstaException(CstaErrorCause.OperationFailure,
						"Unknown Error");
		}
	}

	/**
	 * Works in a fixed order: CSTA error body, then negative application-session response, then
	 * the exact text Timeout, and only then the type-driven read. It never returns null, because
	 * every path that leaves resp empty ends in a CstaException.
	 */
	public Object parseResponse(StringBuffer response, CstaEventType type)
			throws CstaException {

		// check for Error Response
		CstaCSTAErrorCode errorCode = isCstaErrorResponse(response);
		Object resp = null;
		// Switch cases set name before their read, but the call-log cases set it only after a
		// successful read. name therefore stays Unknown Response for the negative branch, for
		// unmatched types and for failed call-log reads.
		String name = "Unknown Response";

		// ThrowCstaError always throws for a non-null code, so the else branch runs only for
		// non-error bodies.
		if (errorCode != null)
			ThrowCstaError(errorCode);
		else {
			// check for Application Session Neg Response
			if (response.toString().contains("NegResponse")) {
				logger.error("1Error in parsing CstaCSTAErrorCode");
				String msg = response.toString();
				StringReader xmlReader = new StringReader(msg);
				Serializer serializer = new Persister();

				CstaErrorCode error = null;
				try {
					// The three names are tested in order and none contains another, so at most
					// one read happens.
					if (msg.contains("StartApplicationSessionNegResponse")) {
						CstaStartApplicationSessionNegResponse negResp =
								serializer.read(
								CstaStartApplicationSessionNegResponse.class,
								xmlReader);
						error = negResp.getErrorCode();
					}
					else if (msg.contains("StopApplicationSessionNegResponse")) {
						logger.error("Error in parsing CstaCSTAErrorCode");
						CstaStopApplicationSessionNegResponse negResp =
								serializer.read(
								CstaStopApplicationSessionNegResponse.class,
								xmlReader);
						error = negResp.getErrorCode();
					}
					else if (msg.contains("ResetApplicationSessionTimerNegResponse")) {
						CstaResetApplicationSessionTimerNegResponse negResp =
								serializer.read(
								CstaResetApplicationSessionTimerNegResponse.class,
								xmlReader);
						error = negResp.getErrorCode();
					}
				} catch (Exception ex) {
					logger.error("Error in parsing CstaCSTAErrorCode", ex);
					throw new CstaException(CstaErrorCause.OperationFailure,
							"Error in parsing CstaCSTAErrorCode", ex);
				}
				if (error != null) {
					// The listener call comes before the throw, so it happens even when the caller
					// swallows the exception; if the listener is null, this line throws a
					// NullPointerException instead.
					this.cstaListener.handleApplicationSessionNegResponse(error
							.getDefinedError());
					throw new CstaException(CstaErrorCause.ApplicationSession,
							"definedError: " + error.getDefinedError());
				}
				throw new CstaException(CstaErrorCause.DemarshallingError, "Could not parse " + name);
			} 
			else if (response.toString().equals("Timeout")) {
				throw new CstaException(CstaErrorCause.NetworkFailure,"Timeout waiting for response");
			}
			// got a positive response
			else {
				StringReader xmlReader = new StringReader(response.toString());
				Serializer serializer = new Persister();

				try {
					// The caller's type alone chooses the class. Any type without a case falls to
					// default, leaves resp null and ends in Could not parse Unknown Response.
					switch (type) {
					case MONITORSTART:
						// Setting name before reading means a parse failure caught below reports
						// the expected response name.
						name = "MonitorStartResponse";
						resp = serializer.read(CstaMonitorStartResponse.class,
								xmlReader);
						break;
						
					case MONITORSTOP:
						name = "MonitorStopResponse";
						resp = serializer.read(CstaMonitorStopResponse.class,
								xmlReader);
						
						break;
						
					case ACCEPTCALL:
						name = "AcceptCallResponse";
						resp = serializer.read(CstaAcceptCallResponse.class,
								xmlReader);
						break;
						
					case ALTERNATECALL:
						name = "AlternateCallResponse";
						resp = serializer.read(CstaAlternateCallResponse.class,
								xmlReader);						
						break;
					case ANSWERCALL:
						name = "AnswerCallResponse";
						resp = serializer.read(CstaAnswerCallResponse.class,
								xmlReader);
						break;
						
					case CLEARCONNECTION:
						name = "ClearConnectionResponse";
						resp = serializer.read(CstaClearConnectionResponse.class,
								xmlReader);	
						break;
						
					case CONFERENCECALL:
						name = "ConferenceCallResponse";
						resp = serializer.read(CstaConferenceCallResponse.class,
								xmlReader);						
						break;
					case CONSULTATIONCALL:
						name = "ConsultationCallResponse";
						resp = serializer.read(CstaConsultationCallResponse.class,
								xmlReader);						
						break;
					case DEFLECTCALL:
						name = "DeflectCallResponse";
						resp = serializer.read(CstaDeflectCallResponse.class,
								xmlReader);						
						break;
					case GETDONOTDISTURB:
						name = "GetDoNotDisturbResponse";
						resp = serializer.read(CstaGetDoNotDisturbResponse.class,
								xmlReader);
						break;
					case GETFORWARDING:
						name = "GetForwardingResponse";
						resp = serializer.read(CstaGetForwardingResponse.class,
								xmlReader);
						break;
					case HOLDCALL:
						name = "HoldCallResponse";
						resp = serializer.read(CstaHoldCallResponse.class,
								xmlReader);						
												
						break;
					case JOINCALL:
						name = "JoinCallResponse";
						resp = serializer.read(CstaJoinCallResponse.class,
								xmlReader);
						break;
					case MAKECALL:
						name = "MakeCallResponse";
						resp = serializer.read(CstaMakeCallResponse.class,
								xmlReader);	
						break;
					case RETRIEVECALL:
						name = "RetrieveCallResponse";
						resp = serializer.read(CstaRetrieveCallResponse.class,
								xmlReader);	
						break;
					case SETDONOTDISTURB:
						name = "SetDoNotDisturbResponse";
						resp = serializer.read(CstaSetDoNotDisturbResponse.class,
								xmlReader);					
						break;
					case SETFORWARDING:
						name = "SetForwardingResponse";
						resp = serializer.read(CstaSetForwardingResponse.class,
								xmlReader);					
						break;
					case SINGLESTEPTRANSFER:
						name = "SingleSetpTransferCallResponse";
						resp = serializer.read(CstaSingleStepTransferCallResponse.class,
								xmlReader);
						break;
					case SNAPSHOTCALL:
						name = "SnapshotCallResponse";
						resp = serializer.read(CstaSnapshotCallResponse.class,
								xmlReader);						
						break;
					case SNAPSHOTDEVICE:
						name = "SnapshotDeviceResponse";
						resp = serializer.read(CstaSnapshotDeviceResponse.class,
								xmlReader);						
						break;
					case TRANSFERCALL:
						name = "TransferCallResponse";
						resp = serializer.read(CstaTransferCallResponse.class,
								xmlReader);							
						break;
					case SETMESSAGEWAITINGINDICATOR:
						name = "SetMessageWaitingIndicatorResponse";
						resp = serializer.read(CstaSetMessageWaitingIndicatorResponse.class,
								xmlReader);							
						break;
					case GETMESSAGEWAITINGINDICATOR:
						name = "GetMessageWaitingIndicatorResponse";
						resp = serializer.read(CstaGetMessageWaitingIndicatorResponse.class,
								xmlReader);							
						break;
					case ROUTEREGISTER:
						name = "RouteRegisterResponse";
						resp = serializer.read(CstaRouteRegisterResponse.class,
								xmlReader);							
						break;
					case ROUTEREGISTERCANCEL:
						name = "RouteRegisterCancelResponse";
						resp = serializer.read(CstaRouteRegisterCancelResponse.class,
								xmlReader);							
						break;
					case REQUESTSYSTEMSTATUS:
						name = "RequestSystemStatusResponse";
						resp = serializer.read(CstaRequestSystemStatusResponse.class,
								xmlReader);							
						break;
					case SYSTEMREGISTER:
						name = "SystemRegisterResponse";
						resp = serializer.read(CstaSystemRegisterResponse.class,
								xmlReader);							
						break;
					case SYSTEMSTATUS:
						name = "SystemStatusResponse";
						resp = serializer.read(CstaSystemStatusResponse.class,
								xmlReader);							
						break;
					case ASSOCIATEDATA:
						name = "AssociateDataResponse";
						resp = serializer.read(CstaAssociateDataResponse.class,
								xmlReader);							
						break;
					case CHANGECONNECTIONINFORMATION:
						name = "ChangeConnectionInformationResponse";
						resp = serializer.read(CstaChangeConnectionInformationResponse.class,
								xmlReader);							
						break;
					case STARTAPPLICATIONSESSION:
						name = "StartApplicationSessionResponse";
						resp = serializer.read(CstaStartApplicationSessionResponse.class,
								xmlReader);
						break;
					case RESETAPPLICATIONSESSIONTIMER:
						name = "ResetApplicationSessionTimerPosResponse";
						resp = serializer.read(CstaResetApplicationSessionTimerPosResponse.class,
								xmlReader);
						break;
					case STOPAPPLICATIONSESSION:
						name = "StopApplicationSessionPosResponse";
						resp = serializer.read(CstaStopApplicationSessionPosResponse.class,
								xmlReader);
						break;
					case GETSWITCHINGFUNCTIONDEVICES:
						name = "GetSwitchingFunctionDevicesResponse";
						resp = serializer.read(CstaGetSwitchingFunctionDevicesResponse.class,
								xmlReader);
						break;
					case GETLOGICALDEVICEINFORMATION:
						name = "GetLogicalDeviceInformationResponse";
						resp = serializer.read(CstaGetLogicalDeviceInformationResponse.class,
								xmlReader);
						break;
					case GETCONFIGURATIONDATA:
						name = "GetConfigurationDataResponse";
						
						// Only this case uses AnnotationStrategy, which lets Simple XML apply
						// @Convert converters declared on the response classes; the plain
						// Persister used elsewhere does not apply them.
						Strategy strategy = new AnnotationStrategy();
						Serializer annotationSerializer = new Persister(strategy);
						
						resp = annotationSerializer.read(CstaGetConfigurationDataResponse.class, xmlReader);
						break;
					case CALLLOGSNAPSHOT:
						// May return CLSR or ISEC


						try {
							// CLSR anywhere in the body selects the snapshot reply. Any other body
							// is read as CstaInternalServiceErrorCode, which the caller receives
							// as an ordinary result.
							if (response.toString().contains("CLSR")) {
								resp = serializer.read(CstaCallLogSnapshotResponse.class,xmlReader );
								name = "CallLogSnapshotResponse";
							} else {
								logger.info("Not a CallLogSnapshotResponse. Will read ISEC");
								resp = serializer.read(CstaInternalServiceErrorCode.class,xmlReader);
								name = "ISEC";
							}
						} catch (Exception e) {
							// The inner catch swallows the failure, so resp stays null. Because
							// name is set only after a successful read, the final check then
							// throws Could not parse Unknown Response instead of the outer
							// demarshall message.
							logger.error("Server reply is neither a CLSR nor an ISEC");
						}
						break;
					case CALLLOGDELETE:
						try {
							// Same pattern, with CLDR selecting the delete reply; a failed read is
							// likewise reported only by the final null check.
							if (response.toString().contains("CLDR")) {
								resp = serializer.read(CstaCallLogDeleteResponse.class,xmlReader );
								name = "CstaCallLogDeleteResponse";
							} else {
								logger.info("Not a CstaCallLogDeleteResponse. Will read ISEC");
								resp = serializer.read(CstaInternalServiceErrorCode.class,xmlReader);
								name = "ISEC";
							}
						} catch (Exception e) {
							logger.error("Server reply is neither a CLDR nor an ISEC");
						}
						break;
					// Reached for any CstaEventType value without its own case; resp stays null.
					default:
						break;
					}

				} catch (Exception ex) {
					// The read failure is logged with its cause, but the thrown CstaException
					// carries only the name and not the parser exception.
					logger.error("Error in parsing " + name,
							ex);
					throw new CstaException(CstaErrorCause.DemarshallingError,
							"Could not demarshall " + name);
				}
			}

		}
		// Catches the paths that produced no object without throwing: the default case and the
		// swallowed call-log failures.
		if (resp == null) {
			logger.error("Error in parsing " + name);
			throw new CstaException(CstaErrorCause.DemarshallingError,
					"Could not parse " + name);
		}

		return resp;
	}
}
