/*
 * Builds outgoing CSTA XML request documents. Each public static method takes plain call, device,
 * routing or session values, fills in the matching request object from the csta.xml model classes,
 * and serializes it with Simple XML into a StringBuffer. Every public method follows the same
 * path: a fresh StringWriter and Persister built on the shared static format, population of the
 * request object, and, where needed, a CstaExtensions → CstaPrivateData → CstaPrivate chain for
 * vendor-specific fields, then one write call. Any serialization failure is logged and rethrown as
 * a CstaException with cause OperationFailure. The only shared state is the static format settings
 * and the logger, so the builders need no call order, and both monitor-start builders hand
 * event-filter construction to BuildRequestedMonitorFilter.
 */
package com.fennora.openscape.csta.system;

import com.fennora.openscape.csta.callcontrol.CstaDeviceID;
import com.fennora.openscape.csta.util.CstaAutoOriginate;
import com.fennora.openscape.csta.util.CstaDeviceCategory;
import com.fennora.openscape.csta.util.CstaErrorCause;
import com.fennora.openscape.csta.util.CstaException;
import com.fennora.openscape.csta.util.CstaFilterEvent;
import com.fennora.openscape.csta.util.CstaFilterEventList;
import com.fennora.openscape.csta.util.CstaFlowDirection;
import com.fennora.openscape.csta.util.CstaForwardingType;
import com.fennora.openscape.csta.util.CstaJoinCallParticipationType;
import com.fennora.openscape.csta.util.CstaSystemStatusValue;
import com.fennora.openscape.csta.xml.CstaAcceptCall;
import com.fennora.openscape.csta.xml.CstaAlternateCall;
import com.fennora.openscape.csta.xml.CstaAnswerCall;
import com.fennora.openscape.csta.xml.CstaApplicationInfo;
import com.fennora.openscape.csta.xml.CstaAssociateData;
import com.fennora.openscape.csta.xml.CstaCallAssociated;
import com.fennora.openscape.csta.xml.CstaCallControl;
import com.fennora.openscape.csta.xml.CstaCallDevice;
import com.fennora.openscape.csta.xml.CstaCallLogDelete;
import com.fennora.openscape.csta.xml.CstaCallLogDeleteList;
import com.fennora.openscape.csta.xml.CstaCallLogSnapshot;
import com.fennora.openscape.csta.xml.CstaChangeConnectionInformation;
import com.fennora.openscape.csta.xml.CstaClearConnection;
import com.fennora.openscape.csta.xml.CstaConferenceCall;
import com.fennora.openscape.csta.xml.CstaConnection;
import com.fennora.openscape.csta.xml.CstaConsultationCall;
import com.fennora.openscape.csta.xml.CstaDeflectCall;
import com.fennora.openscape.csta.xml.CstaExtensions;
import com.fennora.openscape.csta.xml.CstaGetConfigurationData;
import com.fennora.openscape.csta.xml.CstaGetDoNotDisturb;
import com.fennora.openscape.csta.xml.CstaGetForwarding;
import com.fennora.openscape.csta.xml.CstaGetLogicalDeviceInformation;
import com.fennora.openscape.csta.xml.CstaGetLogicalDeviceInformationNID;
import com.fennora.openscape.csta.xml.CstaGetMessageWaitingIndicator;
import com.fennora.openscape.csta.xml.CstaGetSwitchingFunctionDevices;
import com.fennora.openscape.csta.xml.CstaHoldCall;
import com.fennora.openscape.csta.xml.CstaJoinCall;
import com.fennora.openscape.csta.xml.CstaLogicalDeviceFeature;
import com.fennora.openscape.csta.xml.CstaMaintenance;
import com.fennora.openscape.csta.xml.CstaMakeCall;
import com.fennora.openscape.csta.xml.CstaMediaAttachment;
import com.fennora.openscape.csta.xml.CstaMediaCallCharacteristics;
import com.fennora.openscape.csta.xml.CstaMediaClass;
import com.fennora.openscape.csta.xml.CstaMonitorObject;
import com.fennora.openscape.csta.xml.CstaMonitorObjectNID;
import com.fennora.openscape.csta.xml.CstaMonitorStart;
import com.fennora.openscape.csta.xml.CstaMonitorStartNID;
import com.fennora.openscape.csta.xml.CstaMonitorStop;
import com.fennora.openscape.csta.xml.CstaPhysicalDeviceFeature;
import com.fennora.openscape.csta.xml.CstaPrivate;
import com.fennora.openscape.csta.xml.CstaPrivateData;
import com.fennora.openscape.csta.xml.CstaReRoute;
import com.fennora.openscape.csta.xml.CstaRequestSystemStatus;
import com.fennora.openscape.csta.xml.CstaRequestTypes;
import com.fennora.openscape.csta.xml.CstaRequestedConnectionInfo;
import com.fennora.openscape.csta.xml.CstaRequestedMonitorFilter;
import com.fennora.openscape.csta.xml.CstaRequestedProtocolVersions;
import com.fennora.openscape.csta.xml.CstaResetApplicationSessionTimer;
import com.fennora.openscape.csta.xml.CstaRetrieveCall;
import com.fennora.openscape.csta.xml.CstaRouteEnd;
import com.fennora.openscape.csta.xml.CstaRouteRegister;
import com.fennora.openscape.csta.xml.CstaRouteRegisterCancel;
import com.fennora.openscape.csta.xml.CstaRouteReject;
import com.fennora.openscape.csta.xml.CstaRouteSelect;
import com.fennora.openscape.csta.xml.CstaSessionEndReason;
import com.fennora.openscape.csta.xml.CstaSetDoNotDisturb;
import com.fennora.openscape.csta.xml.CstaSetForwarding;
import com.fennora.openscape.csta.xml.CstaSetMessageWaitingIndicator;
import com.fennora.openscape.csta.xml.CstaSingleStepTransferCall;
import com.fennora.openscape.csta.xml.CstaSnapshotCall;
import com.fennora.openscape.csta.xml.CstaSnapshotDevice;
import com.fennora.openscape.csta.xml.CstaStartApplicationSession;
import com.fennora.openscape.csta.xml.CstaStopApplicationSession;
import com.fennora.openscape.csta.xml.CstaSystemRegister;
import com.fennora.openscape.csta.xml.CstaSystemStatus;
import com.fennora.openscape.csta.xml.CstaSystemStatusResponse;
import com.fennora.openscape.csta.xml.CstaTransferCall;
import com.fennora.openscape.csta.xml.CstaVoice;

import java.io.StringWriter;

import org.apache.log4j.Logger;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.Format;

/**
 * A stateless holder of static encoders; it is never instantiated for its own data, and each call
 * returns a new document that shares nothing with earlier results.
 */
public class CstaXmlHandler {



    
    
    
    /**
     * XML declaration handed to the Format below; Simple XML writes it ahead of the root element,
     * so every document this class returns starts with this exact declaration text.
     */
    private static String prolog = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
    private static int indent = 0;
    /**
     * Single Format shared by every Persister created in this class, combining the indent of 0
     * with the prolog above; changing either field here changes the layout of all outgoing
     * requests at once, while each method still builds its own Persister per call rather than
     * holding one.
     */
    private static Format format = new Format(indent, prolog);
    /**
     * Debug lines in the builders trace the values that were set, and error lines record each
     * serialization failure together with the exception before it is wrapped in a CstaException.
     */
    public static Logger logger = Logger.getLogger(CstaXmlHandler.class);




    /**
     * Encodes a system status message carrying the given status value; the enum is stored
     * unchanged on CstaSystemStatus, so its XML form is decided by how that class maps the field.
     */
    public static StringBuffer SystemStatus(CstaSystemStatusValue status) throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);

        CstaSystemStatus resp = new CstaSystemStatus();
        resp.setSystemStatus(status);            
        
        try {
            // Persister.write declares a checked Exception, so the broad catch turns any mapping
            // or writer problem into one CstaException type for callers, keeping the original as
            // its cause and logging it first; the same wrapping is repeated in every builder
            // below.
            serializer.write(resp, sw);
        } catch (Exception e) {
            logger.error("Error encoding SystemStatus",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding SystemStatus", e);
        }
        
        // StringWriter.getBuffer returns the writer's own backing StringBuffer without copying it,
        // so the caller receives the full document, prolog included; the writer is local and
        // unreachable after return, so the buffer belongs to the caller alone.
        return sw.getBuffer();
    }        
    
    /**
     * Encodes a status response with no fields set at all; the document holds only what
     * CstaSystemStatusResponse writes for a freshly constructed instance.
     */
    public static StringBuffer SystemStatusResponse() throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);

        CstaSystemStatusResponse resp = new CstaSystemStatusResponse();
        
        try {
            serializer.write(resp, sw);
        } catch (Exception e) {
            logger.error("Error encoding SystemStatusResponse",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding SystemStatusResponse", e);
        }
        
        return sw.getBuffer();
    }
    
    public static StringBuffer SystemRegister() throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);

        // All four request-type flags are passed as the string "true" rather than booleans, so
        // every flag CstaRequestTypes models is switched on; which element each argument fills
        // depends on that constructor's parameter order.
        CstaRequestTypes requestTypes = new CstaRequestTypes ("true", "true", "true", "true");
        CstaSystemRegister systemRegister = new CstaSystemRegister (requestTypes);

        try {
            serializer.write(systemRegister, sw);
        } catch (Exception e) {
            logger.error("Error encoding SystemRegister",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding SystemRegister", e);
        }
        return sw.getBuffer();
    }
    
    /**
     * Builds a device monitor start for a device ID sent as a bare string, with the monitor type
     * fixed to "device". filter must not be null, because size() is called on it without a check;
     * pass an empty list to request no filtering.
     */
    public static StringBuffer MonitorStart(String deviceID, boolean silmTag, CstaFilterEventList filter) throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);

        CstaMonitorStart monitorStart = new CstaMonitorStart();
        CstaMonitorObject mObj = new CstaMonitorObject();
        mObj.setDeviceObject(deviceID);
        monitorStart.setMonitorObject(mObj);
        monitorStart.setMonitorType ("device");
        
        // When silmTag is true, a private-data extension is attached whose only populated field,
        // silm, is set to an empty string; with false, no extensions object is set on the request
        // at all.
        if (silmTag) {
            CstaPrivate cstaPrivate = new CstaPrivate();    
            cstaPrivate.setSilm("");
            
            CstaPrivateData privateData = new CstaPrivateData();
            privateData.setCstaPrivate(cstaPrivate);
            
            CstaExtensions ext = new CstaExtensions();
            ext.setPrivateData(privateData);
            
            monitorStart.setExtensions(ext);
        }

        
        // Only the first entry is compared with CSTA_FILTER_EVENT_NONE: a list [NONE, HELD] sends
        // no filter at all, while [HELD, NONE] goes on to BuildRequestedMonitorFilter, whose
        // default branch ignores the NONE entry and yields a call-control filter with held set.
        if ((filter.size() != 0) && (filter.get(0) != CstaFilterEvent.CSTA_FILTER_EVENT_NONE))
        {
        	logger.debug("There are " + filter.size() + " events to filter.");
        	// BuildRequestedMonitorFilter never returns null, so once this branch is taken a
        	// requested filter is always attached, even when none of the listed events maps to a
        	// category.
        	CstaRequestedMonitorFilter cstaRequestedMonitorFilter = BuildRequestedMonitorFilter(filter);
            monitorStart.setRequestedMonitorFilter (cstaRequestedMonitorFilter);
        }
        else
        	logger.debug("No events to filter.");
        
        try {
            serializer.write(monitorStart, sw);
        } catch (Exception e) {
            logger.error("Error encoding MonitorStart",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding MonitorStart", e);
        }
        return sw.getBuffer();
    }
    
    /**
     * Same request as MonitorStart, except the device is wrapped in a CstaCallDevice tagged
     * "deviceNumber" inside the NID monitor object instead of sent as a bare string. The silm
     * extension, the non-null filter precondition and the first-entry NONE rule are identical, and
     * failures are logged and reported under the MonitorStart name.
     */
    public static StringBuffer MonitorStartNID(String deviceID, boolean silmTag, CstaFilterEventList filter) throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);

        CstaMonitorStartNID monitorStart = new CstaMonitorStartNID();
        CstaMonitorObjectNID mObj = new CstaMonitorObjectNID();
        CstaCallDevice deviceObject =new CstaCallDevice();
        deviceObject.setTypeOfNumber("deviceNumber");
        deviceObject.setText(deviceID);	
        
        // These two debug lines read back the values just set, giving a trace of the wrapped
        // device before it is serialized.
        logger.debug("TypeOfNumber"+deviceObject.getTypeOfNumber());
        
        logger.debug("text"+deviceObject.getText());

        mObj.setDeviceObject(deviceObject);
        monitorStart.setMonitorObject(mObj);
        monitorStart.setMonitorType ("device");
        
        // Same silm extension as in MonitorStart: built only when silmTag is true, holding just an
        // empty silm value.
        if (silmTag) {
            CstaPrivate cstaPrivate = new CstaPrivate();    
            cstaPrivate.setSilm("");
            
            CstaPrivateData privateData = new CstaPrivateData();
            privateData.setCstaPrivate(cstaPrivate);
            
            CstaExtensions ext = new CstaExtensions();
            ext.setPrivateData(privateData);
            
            monitorStart.setExtensions(ext);
        }

        
        // Same rule as MonitorStart: an empty list or a leading NONE entry skips the filter, and
        // any other list is grouped by BuildRequestedMonitorFilter.
        if ((filter.size() != 0) && (filter.get(0) != CstaFilterEvent.CSTA_FILTER_EVENT_NONE))
        {
        	logger.debug("There are " + filter.size() + " events to filter.");
        	CstaRequestedMonitorFilter cstaRequestedMonitorFilter = BuildRequestedMonitorFilter(filter);
            monitorStart.setRequestedMonitorFilter (cstaRequestedMonitorFilter);
        }
        else
        	logger.debug("No events to filter.");
        
        try {
            serializer.write(monitorStart, sw);
        } catch (Exception e) {
            logger.error("Error encoding MonitorStart",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding MonitorStart", e);
        }
        return sw.getBuffer();
    }
    
    /**
     * Encodes a monitor stop for the given cross-reference ID, placed in the request unchanged;
     * nothing checks that the ID is non-empty or was ever issued.
     */
    public static StringBuffer MonitorStop(String monitorCrossRefID) throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
    
        CstaMonitorStop monitorStop =  new CstaMonitorStop();
        monitorStop.setMonitorCrossRefID(monitorCrossRefID);
            
            
        try {
            serializer.write(monitorStop, sw);
        } catch (Exception e) {
            logger.error("Error encoding MonitorStop",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding MonitorStop", e);
        }
        
        return sw.getBuffer();
    }
    
    /**
     * Builds a make-call request. The calling and called numbers are both wrapped as
     * CstaCallDevice with type of number "dialingNumber", and autoOriginate is copied as given.
     * appCallbackID and appCallbackName must be non-null, because isEmpty() is called on both; an
     * empty string means the value is not supplied.
     */
    public static StringBuffer MakeCall(String calling, String called, CstaAutoOriginate autoOriginate, boolean voice, boolean image, boolean im, String appCallbackID, String appCallbackName) throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
        
        CstaMakeCall mkCall = new CstaMakeCall();
        mkCall.setAutoOriginate(autoOriginate);
        // The three media booleans go to CstaMediaClass in voice, image, im order, and the result
        // is wrapped in CstaMediaCallCharacteristics; ConsultationCall builds its media
        // characteristics the same way.
        mkCall.setMediaCallCharacteristics(new CstaMediaCallCharacteristics(new CstaMediaClass(voice,image,im)));
        
        CstaCallDevice callDev = new CstaCallDevice();
        callDev.setTypeOfNumber("dialingNumber");
        callDev.setText(calling);
        
	        
        logger.debug("TypeOfNumber"+callDev.getTypeOfNumber());
	        
        logger.debug("text"+callDev.getText());
        
        mkCall.setCallingDevice(callDev);
        
        CstaCallDevice calledDev = new CstaCallDevice();
        calledDev.setTypeOfNumber("dialingNumber");
        calledDev.setText(called);
        mkCall.setCalledDirectoryNumber(calledDev);
        
        // The extension is created only when at least one callback value is non-empty, and each
        // field is set only if its own value is non-empty: an ID of "" with a name of "Desk" fills
        // just the name, while two empty strings attach no extensions object at all.
        if(!appCallbackID.isEmpty() || ! appCallbackName.isEmpty()){
            CstaPrivate priv = new CstaPrivate();
            if(!appCallbackID.isEmpty())
            	priv.setAppCallbackID(appCallbackID);
            
            if(!appCallbackName.isEmpty())
            	priv.setAppCallbackName(appCallbackName);
            CstaPrivateData data = new CstaPrivateData();
            data.setCstaPrivate(priv);
            CstaExtensions ext = new CstaExtensions();
            ext.setPrivateData(data);
            mkCall.setExtensions(ext);
        }
        
        try {
            serializer.write(mkCall,sw);
        } catch (Exception e) {
            logger.error("Error encoding MakeCall",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding MakeCall", e);
        }

        return sw.getBuffer();
    }


    /**
     * Diverts the connection given by callID and deviceID to the destination ons. ond must be
     * non-null, because its length is read; autoAnswer has no effect on the request that is built.
     */
    public static StringBuffer DeflectCall(String callID, String deviceID,String ons,String ond,boolean autoAnswer) throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);

	String divTo=ons; 
        
        // An ond suffix is appended after a semicolon only when ond is non-empty: ons "4001" with
        // ond "7" gives the destination "4001;ond=7", while an empty ond leaves "4001" alone.
        if(ond.length() > 0)
	     divTo = ons + ";ond=" + ond;
    
        CstaDeflectCall defl = new CstaDeflectCall();
        defl.setCallToBeDiverted(new CstaConnection(callID, deviceID));
        defl.setNewDestination(divTo);

        try {
            serializer.write(defl,sw);
        } catch (Exception e) {
            logger.error("Error encoding DeflectCall",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding DeflectCall", e);
        }
        
        return sw.getBuffer();
    }

    /**
     * Answers the call at the connection formed from callID and deviceID; that pair is wrapped in
     * a new CstaConnection, the same form the hold, retrieve, clear, accept and snapshot builders
     * use for a single connection.
     */
    public static StringBuffer AnswerCall(String callID, String deviceID) throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
    
        CstaAnswerCall ans = new CstaAnswerCall();
        ans.setCallToBeAnswered(new CstaConnection(callID,deviceID));
        
        try {
            serializer.write(ans,sw);
        } catch (Exception e) {
            logger.error("Error encoding AnswerCall",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding AnswerCall", e);
        }
        
        return sw.getBuffer();
    }
    
    /**
     * Puts the given connection on hold; the same callID and deviceID pair identifies it later to
     * RetrieveCall, AlternateCall, TransferCall or ConferenceCall as the held call.
     */
    public static StringBuffer HoldCall(String callID, String deviceID) throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
    
        CstaHoldCall hold = new CstaHoldCall();
        hold.setCallToBeHeld(new CstaConnection(callID,deviceID));
        
    
        try {
            serializer.write(hold,sw);
        } catch (Exception e) {
            logger.error("Error encoding HoldCall",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding HoldCall", e);
        }
        
        return sw.getBuffer();
    }
    
    /**
     * Retrieves the held connection given by callID and deviceID; nothing checks that the
     * connection is actually on hold before the request is built.
     */
    public static StringBuffer RetrieveCall(String callID, String deviceID) throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
    
        CstaRetrieveCall retrieve = new CstaRetrieveCall();
        retrieve.setCallToBeRetrieved(new CstaConnection(callID,deviceID));
        
        try {
            serializer.write(retrieve,sw);
        } catch (Exception e) {
            logger.error("Error encoding RetrieveCall",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding RetrieveCall", e);
        }
        
        return sw.getBuffer();
    }
        
    /**
     * Clears only the single connection named by callID and deviceID, not the whole call.
     */
    public static StringBuffer ClearConnection(String callID, String deviceID) throws CstaException  {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
    
        CstaClearConnection clear = new CstaClearConnection();
        clear.setConnectionToBeCleared(new CstaConnection(callID,deviceID));
        
        
        // String concatenation logs the connection through CstaConnection's toString, so this
        // trace appears before serialization is attempted and is still written if the write then
        // fails.
        logger.debug("ClearConnection, Conn: " + clear.getConnectionToBeCleared());
        try {
            serializer.write(clear,sw);
        } catch (Exception e) {
            logger.error("Error encoding ClearConnection",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding ClearConnection", e);
        }
        
        return sw.getBuffer();
    }
    
    /**
     * Requests the list of switching function devices, optionally narrowed by device category and
     * by one device; both narrowing arguments may be left out.
     */
    public static StringBuffer GetSwitchingFunctionDevices(CstaDeviceID deviceId, CstaDeviceCategory category) throws CstaException  {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
        
        CstaGetSwitchingFunctionDevices switchingFunctionDevices = new CstaGetSwitchingFunctionDevices();
        // Only two categories are mapped, to "networkInterface" and "groupHunt"; any other
        // category, including null, leaves the requested category unset on the request object.
        if ( category == CstaDeviceCategory.CSTA_DEVICE_CATEGORY_NETWORK_INTERFACE )
        	switchingFunctionDevices.setRequestedDeviceCategory("networkInterface");
        else if ( category == CstaDeviceCategory.CSTA_DEVICE_CATEGORY_GROUP_HUNT )
        	switchingFunctionDevices.setRequestedDeviceCategory("groupHunt");
        // A null deviceId is accepted here and simply leaves the requested device unset; otherwise
        // the device is sent in its toString form.
        if (deviceId != null)
        	switchingFunctionDevices.setRequestedDeviceID(deviceId.toString());
    
        try {
            serializer.write(switchingFunctionDevices,sw);
        } catch (Exception e) {
            logger.error("Error encoding GetSwitchingFunctionDevices",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding GetSwitchingFunctionDevices", e);
        }
        
        return sw.getBuffer();
    }
    
    /**
     * Unlike GetSwitchingFunctionDevices, deviceId is required: toString() is called without a
     * null check, so a null argument raises a NullPointerException before any XML is written and
     * it is not wrapped in a CstaException.
     */
    public static StringBuffer GetLogicalDeviceInformation(CstaDeviceID deviceId) throws CstaException  {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
        
        CstaGetLogicalDeviceInformation logicalDeviceInformation = new CstaGetLogicalDeviceInformation();
        logicalDeviceInformation.setDevice(deviceId.toString());
    
        try {
            serializer.write(logicalDeviceInformation,sw);
        } catch (Exception e) {
            logger.error("Error encoding GetLogicalDeviceInformation",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding GetLogicalDeviceInformation", e);
        }
        
        return sw.getBuffer();
    }

    /**
     * Same query as GetLogicalDeviceInformation, but the device travels as a CstaCallDevice tagged
     * "deviceNumber", the form the NID monitor start also uses; deviceId must still be non-null,
     * and failures are logged under the non-NID name.
     */
    public static StringBuffer GetLogicalDeviceInformationNID(CstaDeviceID deviceId) throws CstaException  {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
        
        CstaGetLogicalDeviceInformationNID logicalDeviceInformation = new CstaGetLogicalDeviceInformationNID();
        CstaCallDevice callDev = new CstaCallDevice();
        callDev.setTypeOfNumber("deviceNumber");
        callDev.setText(deviceId.toString());        
        logicalDeviceInformation.setDevice(callDev);
    
        try {
            serializer.write(logicalDeviceInformation,sw);
        } catch (Exception e) {
            logger.error("Error encoding GetLogicalDeviceInformation",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding GetLogicalDeviceInformation", e);
        }
        
        return sw.getBuffer();
    }

    /**
     * Copies the five identity values straight into the request with no checks, so empty or null
     * strings reach the serializer unchanged, and the result for those depends on how
     * CstaGetConfigurationData maps its fields.
     */
    public static StringBuffer GetConfigurationData(String ons, String cellDeviceGNF, String cellCarrier, String deviceModel, String deviceOS) throws CstaException  {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
        
        CstaGetConfigurationData configurationData = new CstaGetConfigurationData();
        configurationData.setOns(ons);  
        configurationData.setCellDeviceGNF(cellDeviceGNF);
        configurationData.setCellCarrier(cellCarrier);
        configurationData.setDeviceModel(deviceModel);
        configurationData.setDeviceOS(deviceOS);
        
        try {
            serializer.write(configurationData,sw);
        } catch (Exception e) {
            logger.error("Error encoding GetConfigurationData",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding GetConfigurationData", e);
        }
        
        return sw.getBuffer();
    }

    
    /**
     * Accepts the call at the given connection. appCallbackName must be non-null because its
     * length is read; an empty name adds no extension.
     */
    public static StringBuffer AcceptCall(String callID, String deviceID,String appCallbackName) throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
    
        CstaAcceptCall accept = new CstaAcceptCall();
        accept.setCallToBeAccepted(new CstaConnection(callID,deviceID));
        
        // With a non-empty name, the extension carries only the callback name; unlike MakeCall, no
        // callback ID can be passed here.
        if (appCallbackName.length()>0){
        
            CstaPrivate cstaPrivate = new CstaPrivate();
            cstaPrivate.setAppCallbackName(appCallbackName);
            CstaPrivateData privateData = new CstaPrivateData();
            privateData.setCstaPrivate(cstaPrivate);
            
            CstaExtensions ext = new CstaExtensions();
            ext.setPrivateData(privateData);
            
            accept.setExtensions(ext);
        }
        
        try {
            serializer.write(accept,sw);
        } catch (Exception e) {
            logger.error("Error encoding AcceptCall",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding AcceptCall", e);
        }
        
        return sw.getBuffer();
    }
    
    /**
     * Starts a consultation call from the existing connection to consultedDevice. consultOptions
     * is passed through as a plain string without checks, and the media class is built from voice,
     * image and im in the same order as MakeCall.
     */
    public static StringBuffer ConsultationCall(String callID, String deviceID, String consultedDevice, String consultOptions,
            boolean voice,boolean image,boolean im) throws CstaException 
    {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
    
        CstaConsultationCall consult = new CstaConsultationCall();
        consult.setExistingCall(new CstaConnection(callID, deviceID));
        consult.setConsultedDevice(consultedDevice);
        consult.setMediaCallCharacteristics(new CstaMediaCallCharacteristics(new CstaMediaClass(voice,image,im)));
        consult.setConsultOptions(consultOptions);

        
        try {
            serializer.write(consult,sw);
        } catch (Exception e) {
            logger.error("Error encoding ConsultationCall",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding ConsultationCall", e);
        }
        
        return sw.getBuffer();
    }
    
    /**
     * Joins joiningDevice to the active call at the given connection; the participation type and
     * autoOriginate enums are copied unchanged, so their XML values come from how those enums are
     * mapped in CstaJoinCall.
     */
    public static StringBuffer JoinCall(String callID, String deviceID, String joiningDevice, CstaJoinCallParticipationType type, 
    		CstaAutoOriginate autoOriginate) throws CstaException 
    {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
    
        CstaJoinCall join = new CstaJoinCall();
        join.setActiveCall(new CstaConnection(callID, deviceID));
        join.setJoiningDevice(joiningDevice);
        join.setParticipationType(type);
        join.setAutoOriginate(autoOriginate);
        
        try {
            serializer.write(join,sw);
        } catch (Exception e) {
            logger.error("Error encoding JoinCall",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding JoinCall", e);
        }
        
        return sw.getBuffer();
    }

    /**
     * Argument order sets the roles: the first pair becomes the held call and the second the
     * active call, so swapping the pairs swaps which call is retrieved and which is put on hold.
     */
    public static StringBuffer AlternateCall(String heldCallID, String heldDeviceID, String activeCallID, String activeDeviceID) throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
    
        CstaAlternateCall alter = new CstaAlternateCall();
        alter.setHeldCall(new CstaConnection(heldCallID, heldDeviceID));
        alter.setActiveCall(new CstaConnection(activeCallID, activeDeviceID));
        
        try {
            serializer.write(alter,sw);
        } catch (Exception e) {
            logger.error("Error encoding AlternateCall",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding AlternateCall", e);
        }
        
        return sw.getBuffer();
    }
    
    /**
     * Sets do-not-disturb on or off for the device in serviceID. DNDResume is an optional private
     * value, and a negative number means it is not supplied.
     */
    public static StringBuffer SetDoNotDisturb(String serviceID, boolean doNotDisturbOn,int DNDResume) throws CstaException {
    
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
        
        CstaSetDoNotDisturb dnd = new CstaSetDoNotDisturb();
        dnd.setDevice(serviceID);
        dnd.setDoNotDisturbOn(doNotDisturbOn);
    
        // Zero counts as a real value here: DNDResume 0 adds the extension with 0, while -1
        // attaches no extensions object. SetMessageWaitingIndicator and the session builders use
        // greater than zero instead.
        if (DNDResume >= 0) {
            CstaPrivate priv = new CstaPrivate();
            priv.setDNDResume(DNDResume);
            CstaPrivateData data = new CstaPrivateData();
            data.setCstaPrivate(priv);
            
            CstaExtensions ext = new CstaExtensions();
            ext.setPrivateData(data);
            dnd.setExtensions(ext);
        }
        
        try {
            serializer.write(dnd,sw);
        } catch (Exception e) {
            logger.error("Error encoding SetDoNotDisturb",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding SetDoNotDisturb", e);
        }
        
        return sw.getBuffer();
    }
    
    /**
     * Queries the current do-not-disturb state for serviceID; the device string is the only field
     * set.
     */
    public static StringBuffer GetDoNotDisturb(String serviceID) throws CstaException {
        
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
        
        CstaGetDoNotDisturb dnd = new CstaGetDoNotDisturb();
        dnd.setDevice(serviceID);
        
        try {
            serializer.write(dnd,sw);
        } catch (Exception e) {
            logger.error("Error encoding GetDoNotDisturb",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding GetDoNotDisturb", e);
        }
        
        return sw.getBuffer();
    }

    /**
     * Every forwarding field is set unconditionally, including forwardDN and ringCount; no
     * sentinel omits ringCount the way the DND and message-waiting builders omit their optional
     * numbers, and a null forwardDN is passed to the serializer as it is.
     */
    public static StringBuffer SetForwarding(String serviceID,CstaForwardingType forwardingType,boolean activateForward,String forwardDN,int ringCount) throws CstaException {
        
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
        
        CstaSetForwarding fwd = new CstaSetForwarding();
        fwd.setDevice(serviceID);
        fwd.setForwardingType(forwardingType);
        fwd.setActivateForward(activateForward);
        fwd.setForwardDN(forwardDN);
        fwd.setRingCount(ringCount);
    
        try {
            serializer.write(fwd,sw);
        } catch (Exception e) {
            logger.error("Error encoding SetForwarding",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding SetForwarding", e);
        }
        
        return sw.getBuffer();
    }

    /**
     * Queries forwarding settings for serviceID; only the device field is filled.
     */
    public static StringBuffer GetForwarding(String serviceID) throws CstaException {
        
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
        
        CstaGetForwarding fwd = new CstaGetForwarding();
        fwd.setDevice(serviceID);
    
        try {
            serializer.write(fwd,sw);
        } catch (Exception e) {
            logger.error("Error encoding GetForwarding",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding GetForwarding", e);
        }
        
        return sw.getBuffer();
    }
    
    /**
     * Snapshots a whole device: the snapshot object is the device string itself, not a connection,
     * which is the difference from SnapshotCall.
     */
    public static StringBuffer SnapshotDevice(String serviceID) throws CstaException {
    
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
        
        CstaSnapshotDevice snap = new CstaSnapshotDevice();
        snap.setSnapshotObject(serviceID);
        
        try {
            serializer.write(snap,sw);
        } catch (Exception e) {
            logger.error("Error encoding SnapshotDevice",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding SnapshotDevice", e);
        }
        
        return sw.getBuffer();
    }

    /**
     * Snapshots one call through the connection formed from callID and deviceID; the snapshot
     * object is a CstaConnection rather than a device string.
     */
    public static StringBuffer SnapshotCall(String callID,String deviceID,boolean silmTag) throws CstaException {
    
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
        
        CstaSnapshotCall snap = new CstaSnapshotCall();
        snap.setSnapshotObject(new CstaConnection(callID,deviceID));
        
        // Same silm-only private extension as the monitor builders, attached only when silmTag is
        // true.
        if (silmTag) {
            CstaPrivate cstaPrivate = new CstaPrivate();    
            cstaPrivate.setSilm("");
            CstaPrivateData privateData = new CstaPrivateData();
            privateData.setCstaPrivate(cstaPrivate);
            CstaExtensions ext = new CstaExtensions();
            ext.setPrivateData(privateData);
            snap.setExtensions(ext);
        }
        
        try {
            serializer.write(snap,sw);
        } catch (Exception e) {
            logger.error("Error encoding SnapshotCall",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding SnapshotCall", e);
        }
        
        return sw.getBuffer();
    }
    
    
    /**
     * Requests system status for the given registration ID, copied unchanged; failures are logged
     * under the lowercase "systemStatus" name.
     */
    public static StringBuffer RequestSystemStatus(String sysStatRegisterID) throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
    
        CstaRequestSystemStatus request = new CstaRequestSystemStatus();
        request.setSysStatRegisterID(sysStatRegisterID);
            
        try {
            serializer.write(request,sw);
        } catch (Exception e) {
            logger.error("Error encoding systemStatus",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding systemStatus", e);
        }
        
        return sw.getBuffer();
    }
    
    /**
     * Transfers by joining the held and active calls: the first ID pair becomes the held call and
     * the second the active call, the same order as AlternateCall and ConferenceCall.
     */
    public static StringBuffer TransferCall(String heldCallID, String heldDeviceID, String activeCallID, String activeDeviceID) throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
        
        CstaTransferCall transfer =  new CstaTransferCall();
        transfer.setHeldCall(new CstaConnection(heldCallID,heldDeviceID));
        transfer.setActiveCall(new CstaConnection(activeCallID,activeDeviceID));
        
    
        try {
            serializer.write(transfer,sw);
        } catch (Exception e) {
            logger.error("Error encoding TransferCall",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding TransferCall", e);
        }
        
        return sw.getBuffer();
    }
    
    /**
     * Transfers the active connection to destDN in one step. ond and transferToVMorAutoAns must
     * both be non-null, because their lengths are read and the second is compared with fixed
     * strings.
     */
    public static StringBuffer SingleStepTransfer(String callID, String deviceID, String destDN, String ond, String transferToVMorAutoAns) throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
        
        String xferTo=destDN; 
        
        // The ond suffix is formed as in DeflectCall: destDN "4001" with ond "12" becomes
        // "4001;ond=12", and an empty ond leaves destDN as it is.
        if(ond.length() >0)
    	    xferTo = destDN + ";ond=" + ond;

        
        CstaSingleStepTransferCall sst = new CstaSingleStepTransferCall();
        sst.setActiveCall(new CstaConnection(callID, deviceID));
        sst.setTransferredTo(xferTo);
        
        // Taken together the three tests pass only for the exact, case-sensitive value
        // "transferToVM": that value adds a transfer-target extension, while "Auto-Answer", an
        // empty string or any other text attaches no extensions object.
        if((transferToVMorAutoAns.length() > 0) && ( transferToVMorAutoAns.compareTo("Auto-Answer") !=0 ) && ( transferToVMorAutoAns.compareTo("transferToVM") ==0 ))
        {
            CstaPrivate priv = new CstaPrivate();
            priv.setTransferTarget(transferToVMorAutoAns);
            CstaPrivateData data = new CstaPrivateData();
            data.setCstaPrivate(priv);            
            
            CstaExtensions ext = new CstaExtensions();
            ext.setPrivateData(data);
            sst.setExtensions(ext);
        
        }
        
        try {
            serializer.write(sst,sw);
        } catch (Exception e) {
            logger.error("Error encoding SingleStepTransfer",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding SingleStepTransfer", e);
        }
        
        return sw.getBuffer();
    }
    
    /**
     * Merges the held and active calls into a conference, with the held pair first and the active
     * pair second, matching TransferCall.
     */
    public static StringBuffer ConferenceCall(String heldCallID, String heldDeviceID, String activeCallID, String activeDeviceID) throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
    
        
        CstaConferenceCall conference =  new CstaConferenceCall();
        conference.setHeldCall(new CstaConnection(heldCallID,heldDeviceID));
        conference.setActiveCall(new CstaConnection(activeCallID,activeDeviceID));
        
            
        try {
            serializer.write(conference,sw);
        } catch (Exception e) {
            logger.error("Error encoding ConferenceCall",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding ConferenceCall", e);
        }
        
        return sw.getBuffer();
    }

    /**
     * Registers as routing server for routingDevice, which is wrapped as a CstaCallDevice tagged
     * "dialingNumber"; the debug lines after it read the stored values back.
     */
    public static StringBuffer RouteRegister(String routingDevice) throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
        
        CstaRouteRegister routeRegister = new CstaRouteRegister();
        CstaCallDevice routeDev = new CstaCallDevice();
        routeDev.setTypeOfNumber("dialingNumber");
        routeDev.setText(routingDevice);
        
        logger.debug("TypeOfNumber"+routeDev.getTypeOfNumber());
        
        logger.debug("text"+routeDev.getText());
        
        routeRegister.setRouteingDevice(routeDev);
    
        try {
            serializer.write(routeRegister,sw);
        } catch (Exception e) {
            logger.error("Error encoding RouteRegister",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding RouteRegister", e);
        }
        return sw.getBuffer();
    }
    
    /**
     * Cancels a route registration by its request ID, copied unchanged into the request.
     */
    public static StringBuffer RouteRegisterCancel(String reqId) throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
    
        CstaRouteRegisterCancel routeRegisterCancel = new CstaRouteRegisterCancel();
        routeRegisterCancel.setRouteRegisterReqID(reqId);
        
        try {
            serializer.write(routeRegisterCancel,sw);
        } catch (Exception e) {
            logger.error("Error encoding RouteRegisterCancel",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding RouteRegisterCancel", e);
        }
        return sw.getBuffer();
    }
    
    /**
     * Asks for another route on the routing dialogue named by the registration request ID and the
     * cross-reference identifier; RouteSelect, RouteEnd and RouteReject address a dialogue with
     * the same two values.
     */
    public static StringBuffer ReRoute(String routeRegisterReqID,String crossRefIdentifier) throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
    
        CstaReRoute reRoute = new CstaReRoute();
        reRoute.setCrossRefIdentifier(crossRefIdentifier);
        reRoute.setRouteRegisterReqID(routeRegisterReqID);
    
        try {
            serializer.write(reRoute,sw);
        } catch (Exception e) {
            logger.error("Error encoding reRoute",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding reRoute", e);
        }
        return sw.getBuffer();
    }
    
    /**
     * Answers a route request with the chosen destination, naming the dialogue by registration
     * request ID and cross-reference identifier; failures here are logged and reported under the
     * routeEnd name.
     */
    public static StringBuffer RouteSelect(String routeRegisterReqID,String crossRefIdentifier,String routeSelected,int timeToAnswer,boolean requestedSupressionIndicator) throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
    
        CstaRouteSelect routeSelect = new CstaRouteSelect();
        routeSelect.setCrossRefIdentifier(crossRefIdentifier);
        routeSelect.setRouteRegisterReqID(routeRegisterReqID);
        CstaCallDevice device= new CstaCallDevice();
        // Fields are assigned directly instead of through setters, giving the same "dialingNumber"
        // device the other builders create with setTypeOfNumber and setText.
        device.text = routeSelected;
        device.typeOfNumber = "dialingNumber";
        routeSelect.setRouteSelected(device);
        // Unlike the other builders, this private extension is unconditional: timeToAnswer and the
        // suppression flag are always sent, even when timeToAnswer is 0 and the flag is false.
        CstaPrivate priv = new CstaPrivate();
        priv.setTimeToAnswer(timeToAnswer);
        priv.setRequestedSupressionIndicator(requestedSupressionIndicator);
        CstaPrivateData data = new CstaPrivateData();
        data.setCstaPrivate(priv);
        
        CstaExtensions ext = new CstaExtensions();
        ext.setPrivateData(data);
        routeSelect.setExtensions(ext);
    
        try {
            serializer.write(routeSelect,sw);
        } catch (Exception e) {
            logger.error("Error encoding routeEnd",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding routeEnd", e);
        }
        return sw.getBuffer();
    } 
	
    /**
     * Ends the routing dialogue named by the two identifiers; no other field is set.
     */
    public static StringBuffer RouteEnd(String routeRegisterReqID,String crossRefIdentifier) throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
    

        
        CstaRouteEnd routeEnd = new CstaRouteEnd();
        routeEnd.setCrossRefIdentifier(crossRefIdentifier);
        routeEnd.setRouteRegisterReqID(routeRegisterReqID);
    
        try {
            serializer.write(routeEnd,sw);
        } catch (Exception e) {
            logger.error("Error encoding routeEnd",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding routeEnd", e);
        }

        return sw.getBuffer();
    }
   
    /**
     * Rejects routing for the dialogue named by the two identifiers; it is built exactly like
     * RouteEnd apart from the request class.
     */
    public static StringBuffer RouteReject(String routeRegisterReqID,String crossRefIdentifier) throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);                
        
        CstaRouteReject routeReject = new CstaRouteReject();
        routeReject.setCrossRefIdentifier(crossRefIdentifier);
        routeReject.setRouteRegisterReqID(routeRegisterReqID);
 
    
        try {
            serializer.write(routeReject,sw);
        } catch (Exception e) {
            logger.error("Error encoding routeReject",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding routeReject", e);
        }

        return sw.getBuffer();
    }

    /**
     * Turns the message-waiting indicator on or off for the device fqnDn; the message count is
     * optional private data.
     */
    public static StringBuffer SetMessageWaitingIndicator(String fqnDn,boolean messageWaitingOn,int numberOfWaitingMessages) throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
    
        CstaSetMessageWaitingIndicator req = new CstaSetMessageWaitingIndicator();
        req.setDevice(fqnDn);
        req.setMessageWaitingOn(messageWaitingOn);
            
        // Only a positive count is sent: 3 adds an extension carrying 3, while 0 or any negative
        // value attaches no extensions object, so a count of zero cannot be sent explicitly.
        if (numberOfWaitingMessages > 0) {
            CstaPrivate priv = new CstaPrivate();
            priv.setNumberOfWaitingMessages(numberOfWaitingMessages);
            CstaPrivateData data = new CstaPrivateData();
            data.setCstaPrivate(priv);
            
            CstaExtensions ext = new CstaExtensions();
            ext.setPrivateData(data);
            req.setExtensions(ext);
        }
        
        try {
            serializer.write(req,sw);
        } catch (Exception e) {
            logger.error("Error encoding SetMessageWaitingIndicator",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding SetMessageWaitingIndicator", e);
        }
        
        return sw.getBuffer();
    }
    
    /**
     * Queries the message-waiting indicator for fqnDn; only the device field is set.
     */
    public static StringBuffer GetMessageWaitingIndicator(String fqnDn) throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
    
        CstaGetMessageWaitingIndicator req = new CstaGetMessageWaitingIndicator();
        req.setDevice(fqnDn);
            
        
        try {
            serializer.write(req,sw);
        } catch (Exception e) {
            logger.error("Error encoding GetMessageWaitingIndicator",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding GetMessageWaitingIndicator", e);
        }
        
        return sw.getBuffer();
    }

	/**
	 * Attaches the deviceInfo string to the existing call at the given connection; the value is
	 * logged at debug level before it is stored, and it is not checked.
	 */
	public static StringBuffer AssociateData(String callID, String deviceID, String deviceInfo) throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
        
        CstaAssociateData associateData = new CstaAssociateData();
        associateData.setExistingCall(new CstaConnection(callID, deviceID));
        
        logger.debug("DeviceInfo=" + deviceInfo);
        associateData.setDeviceInfo(deviceInfo);
        
        try {
            serializer.write(associateData,sw);
        } catch (Exception e) {
            logger.error("Error encoding AssociateData",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding AssociateData", e);
        }
        
        return sw.getBuffer();
    }

	
	/**
	 * Changes media details on the given connection; flow direction and the media session string
	 * are logged and then passed unchanged into the requested connection info.
	 */
	public static StringBuffer ChangeConnectionInformation(String callID, String deviceID, CstaFlowDirection flowDirection, String mediaSessionInfo) throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
        
        CstaChangeConnectionInformation changeConnectionInfo = new CstaChangeConnectionInformation();
        changeConnectionInfo.setConnectionToBeChanged(new CstaConnection(callID, deviceID));
        
        logger.debug("flowDirection=" + flowDirection + "; mediaSessionInfo=" + mediaSessionInfo);
        // CstaRequestedConnectionInfo receives the flow direction, the session string and a fixed
        // third argument of 1, which is the same for every call to this builder.
        changeConnectionInfo.setRequestedConnectionInfo(new CstaRequestedConnectionInfo(flowDirection, mediaSessionInfo, 1));
        
        try {
            serializer.write(changeConnectionInfo,sw);
        } catch (Exception e) {
            logger.error("Error encoding ChangeConnectionInformation",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding ChangeConnectionInformation", e);
        }
        
        return sw.getBuffer();
    }

	
	
	/**
	 * Opens an application session: the application ID and one requested protocol version are each
	 * wrapped in their own element, and the session duration is always sent as given.
	 */
	public static StringBuffer StartApplicationSession(String applicationID, String protocolVersion, int sessionDuration, int heartBeatTimer) throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
    
        CstaStartApplicationSession startSession = new CstaStartApplicationSession();
        
        CstaApplicationInfo applicationInfo = new CstaApplicationInfo();
        applicationInfo.setApplicationID(applicationID);
        startSession.setApplicationInfo(applicationInfo);
        
        CstaRequestedProtocolVersions requestedProtocolVersions = new CstaRequestedProtocolVersions();
        requestedProtocolVersions.setProtocolVersion(protocolVersion);
        startSession.setRequestedProtocolVersions(requestedProtocolVersions);
        
        // sessionDuration is copied without a range check, so 0 or a negative value reaches the
        // request unchanged.
        startSession.setRequestedSessionDuration(sessionDuration);
        
        // The heartbeat timer is optional and sent only when positive: 60 adds a requested-HBT
        // extension carrying 60, while 0 or less attaches no extensions object.
        // ResetApplicationSessionTimer uses the same rule.
        if (heartBeatTimer > 0) {
            CstaPrivate priv = new CstaPrivate();
            priv.setRequestedHBT(heartBeatTimer);
            CstaPrivateData data = new CstaPrivateData();
            data.setCstaPrivate(priv);
            
            CstaExtensions ext = new CstaExtensions();
            ext.setPrivateData(data);
            startSession.setExtensions(ext);
        }
            
        try {
            serializer.write(startSession,sw);
        } catch (Exception e) {
            logger.error("Error encoding StartApplicationSession",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding StartApplicationSession", e);
        }
        
        return sw.getBuffer();
    }
	
	/**
	 * Renews the timers of an existing session named by sessionID: the duration is always sent,
	 * and the heartbeat timer only when it is greater than zero, as in StartApplicationSession.
	 */
	public static StringBuffer ResetApplicationSessionTimer(String sessionID, int sessionDuration, int heartBeatTimer) throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
        
        CstaResetApplicationSessionTimer resetSession = new CstaResetApplicationSessionTimer();
        resetSession.setSessionID(sessionID);
        resetSession.setRequestedSessionDuration(sessionDuration);
        
        if (heartBeatTimer > 0) {
            CstaPrivate priv = new CstaPrivate();
            priv.setRequestedHBT(heartBeatTimer);
            CstaPrivateData data = new CstaPrivateData();
            data.setCstaPrivate(priv);
            CstaExtensions ext = new CstaExtensions();
            ext.setPrivateData(data);
            resetSession.setExtensions(ext);            
        }
        
        try {
            serializer.write(resetSession,sw);
        } catch (Exception e) {
            logger.error("Error encoding ResetApplicationSessionTimer",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding ResetApplicationSessionTimer", e);
        }
        
        return sw.getBuffer();
    }
    
	
	/**
	 * Ends the session named by sessionID. Both end-reason strings go into one
	 * CstaSessionEndReason, and both are set even when empty or null, so how they appear depends
	 * on that class's mapping.
	 */
	public static StringBuffer StopApplicationSession(String sessionID, String definedEndReason, String appEndReason) throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
        
        CstaStopApplicationSession stopSession = new CstaStopApplicationSession();
        
        stopSession.setSessionID(sessionID);

        CstaSessionEndReason sessionEndReason = new CstaSessionEndReason();
        sessionEndReason.setDefinedEndReason(definedEndReason);
        sessionEndReason.setAppEndReason(appEndReason);
        stopSession.setSessionEndReason(sessionEndReason);
        
        try {
            serializer.write(stopSession,sw);
        } catch (Exception e) {
            logger.error("Error encoding StopApplicationSession",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding StopApplicationSession", e);
        }
        
        return sw.getBuffer();
    }
	
	/**
	 * Asks for the call log of the given subscriber; the subscriber string is the only field set.
	 */
	public static StringBuffer CallLogSnapshot(String subscriber) throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
        
        CstaCallLogSnapshot callLogSnapshot = new CstaCallLogSnapshot();
        
        callLogSnapshot.setSubscriber(subscriber);

        try {
            serializer.write(callLogSnapshot,sw);
        } catch (Exception e) {
            logger.error("Error encoding CallLogSnapshot",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding CallLogSnapshot", e);
        }
        
        return sw.getBuffer();
    }
	
	/**
	 * Deletes call-log entries for the subscriber; logList names the entries to remove.
	 */
	public static StringBuffer CallLogDelete(String subscriber, CstaCallLogDeleteList logList) throws CstaException {
        StringWriter sw = new StringWriter();
        Serializer serializer = new Persister(format);
        
        CstaCallLogDelete callLogDelete = new CstaCallLogDelete();
        
        callLogDelete.setSubscriber(subscriber);
        
        // A null list leaves the call-log list unset, so the request names only the subscriber; a
        // non-null list is attached as it is, even when empty.
        if (logList != null)
        	callLogDelete.setCallLogList(logList);
        
        try {
            serializer.write(callLogDelete,sw);
        } catch (Exception e) {
            logger.error("Error encoding CallLogDelete",e);
            throw new CstaException(CstaErrorCause.OperationFailure, "Error encoding CallLogDelete", e);
        }
        
        return sw.getBuffer();
    }
    
	
    /**
     * Groups a flat list of filter events into the seven CSTA event categories: call associated,
     * call control, media attachment, physical device feature, logical device feature, maintenance
     * and voice. Each recognized event sets its flag to the string "true" on its category object
     * and raises that category's counter, and after the loop only categories with a non-zero
     * counter are attached to the returned filter.
     */
    private static CstaRequestedMonitorFilter BuildRequestedMonitorFilter(CstaFilterEventList filter)
    {
    	// The counters only serve as "used" markers, checked for greater than zero; a duplicate
    	// event raises the count again but sets the same flag a second time, so duplicates change
    	// nothing in the output.
    	int callControlCount = 0;
		int callAssociatedCount = 0;
		int mediaAttachmentCount = 0;
		int physicalDeviceFeatureCount = 0;
		int logicalDeviceFeatureCount = 0;
		int maintenanceCount = 0;
		int voiceCount = 0;
		
		// All seven category objects are created up front; any whose counter stays at zero is
		// dropped with its default state and never reaches the filter.
		CstaCallControl callControl = new CstaCallControl();
		CstaCallAssociated callAssociated = new CstaCallAssociated();
		CstaMediaAttachment mediaAttachment = new CstaMediaAttachment();
		CstaPhysicalDeviceFeature physicalDeviceFeature = new CstaPhysicalDeviceFeature();
		CstaLogicalDeviceFeature logicalDeviceFeature = new CstaLogicalDeviceFeature();
		CstaMaintenance maintenance = new CstaMaintenance();
		CstaVoice voice = new CstaVoice();
		
    	// Walks every entry, the first included; the callers' CSTA_FILTER_EVENT_NONE check only
    	// decides whether this method runs at all and plays no part inside it.
    	for (int i = 0; i < filter.size(); i ++)
    	{
    		// The flags are strings, not booleans, and only ever set to "true"; a flag that no
    		// event touches keeps whatever default its category class gives it.
    		switch (filter.get(i))
    		{
    		case CSTA_FILTER_EVENT_CALL_INFORMATION:				  // CallAssociatedType
    			callAssociated.setCallInformation("true");
    			callAssociatedCount ++;
    			break;
    		case CSTA_FILTER_EVENT_CHARGING:	
    			callAssociated.setCharging("true");
    			callAssociatedCount ++;
    			break;
    		case CSTA_FILTER_EVENT_DIGITS_GENERATED:
    			callAssociated.setDigitsGenerated("true");
    			callAssociatedCount ++;
    			break;
    		case CSTA_FILTER_EVENT_SERVICE_COMPLETION_FAILURE:
    			callAssociated.setServiceCompletionFailure("true");
    			callAssociatedCount ++;
    			break;
    		case CSTA_FILTER_EVENT_TELEPHONY_TONES_GENERATED:
    			callAssociated.setTelephonyTonesGenerated("true");
    			callAssociatedCount ++;
    			break;
    		// Call-control events make up the largest group; each one maps to exactly one setter
    		// on the same callControl object, so listing several of them yields one callControl
    		// element with several flags set.
    		case CSTA_FILTER_EVENT_BRIDGED:						  // CallControlType
    			callControl.setBridged("true");
    			callControlCount ++;
    			break;
    		case CSTA_FILTER_EVENT_CALL_CLEARED:
    			callControl.setCallCleared("true");
    			callControlCount ++;
    			break;
    		case CSTA_FILTER_EVENT_CONFERENCED:
    			callControl.setConferenced("true");
    			callControlCount ++;
    			break;
    		case CSTA_FILTER_EVENT_CONNECTION_CLEARED:
    			callControl.setConnectionCleared("true");
    			callControlCount ++;
    			break;
    		case CSTA_FILTER_EVENT_DELIVERED:
    			callControl.setDelivered("true");
    			callControlCount ++;
    			break;
    		case CSTA_FILTER_EVENT_DIGITS_DIALED:
    			callControl.setDigitsDialed("true");
    			callControlCount ++;
    			break;
    		case CSTA_FILTER_EVENT_DIVERTED:
    			callControl.setDiverted("true");
    			callControlCount ++;
    			break;
    		case CSTA_FILTER_EVENT_ESTABLISHED:
    			callControl.setEstablished("true");
    			callControlCount ++;
    			break;
    		case CSTA_FILTER_EVENT_FAILED:
    			callControl.setFailed("true");
    			callControlCount ++;
    			break;
    		case CSTA_FILTER_EVENT_HELD:
    			callControl.setHeld("true");
    			callControlCount ++;
    			break;
    		case CSTA_FILTER_EVENT_NETWORK_CAPABILITIES_CHANGED:
    			callControl.setNetworkCapabilitiesChanged("true");
    			callControlCount ++;
    			break;
    		case CSTA_FILTER_EVENT_NETWORK_REACHED:
    			callControl.setNetworkReached("true");
    			callControlCount ++;
    			break;
    		case CSTA_FILTER_EVENT_OFFERED:
    			callControl.setOffered("true");
    			callControlCount ++;
    			break;
    		case CSTA_FILTER_EVENT_ORIGINATED:
    			callControl.setOriginated("true");
    			callControlCount ++;
    			break;
    		case CSTA_FILTER_EVENT_QUEUED:
    			callControl.setQueued("true");
    			callControlCount ++;
    			break;
    		case CSTA_FILTER_EVENT_RETRIEVED:
    			callControl.setRetrieved("true");
    			callControlCount ++;
    			break;
    		case CSTA_FILTER_EVENT_SERVICE_INITIATED:
    			callControl.setServiceInitiated("true");
    			callControlCount ++;
    			break;
    		case CSTA_FILTER_EVENT_TRANSFERRED:
    			callControl.setTransferred("true");
    			callControlCount ++;
    			break;
    		// The media attachment group has only two events, attached and detached, sharing the
    		// one mediaAttachment object.
    		case CSTA_FILTER_EVENT_MEDIA_ATTACHED:				  // MediaAttachmentType
    			mediaAttachment.setMediaAttached("true");
    			mediaAttachmentCount ++;
    			break;
    		case CSTA_FILTER_EVENT_MEDIA_DETACHED:
    			mediaAttachment.setMediaDetached("true");
    			mediaAttachmentCount ++;
    			break;
    		case CSTA_FILTER_EVENT_BUTTON_INFORMATION:			// PhysicalDeviceFeatureType
    			physicalDeviceFeature.setButtonInformation("true");
    			physicalDeviceFeatureCount ++;
    			break;
    		case CSTA_FILTER_EVENT_BUTTON_PRESS:
    			physicalDeviceFeature.setButtonPress("true");
    			physicalDeviceFeatureCount ++;
    			break;
    		case CSTA_FILTER_EVENT_DISPLAY_UPDATED:
    			physicalDeviceFeature.setDisplayUpdated("true");
    			physicalDeviceFeatureCount ++;
    			break;
    		case CSTA_FILTER_EVENT_HOOKSWITCH:
    			physicalDeviceFeature.setHookswitch("true");
    			physicalDeviceFeatureCount ++;
    			break;
    		case CSTA_FILTER_EVENT_LAMP_MODE:
    			physicalDeviceFeature.setLampMode("true");
    			physicalDeviceFeatureCount ++;
    			break;
    		case CSTA_FILTER_EVENT_MESSAGE_WAITING:
    			physicalDeviceFeature.setMessageWaiting("true");
    			physicalDeviceFeatureCount ++;
    			break;
    		case CSTA_FILTER_EVENT_MICROPHONE_GAIN:
    			physicalDeviceFeature.setMicrophoneGain("true");
    			physicalDeviceFeatureCount ++;
    			break;
    		case CSTA_FILTER_EVENT_MICROPHONE_MUTE:
    			physicalDeviceFeature.setMicrophoneMute("true");
    			physicalDeviceFeatureCount ++;
    			break;
    		case CSTA_FILTER_EVENT_RINGER_STATUS:
    			physicalDeviceFeature.setRingerStatus("true");
    			physicalDeviceFeatureCount ++;
    			break;
    		case CSTA_FILTER_EVENT_SPEAKER_MUTE:
    			physicalDeviceFeature.setSpeakerMute("true");
    			physicalDeviceFeatureCount ++;
    			break;
    		case CSTA_FILTER_EVENT_SPEAKER_VOLUME:
    			physicalDeviceFeature.setSpeakerVolume("true");
    			physicalDeviceFeatureCount ++;
    			break;
    		// Logical device events cover agent states and feature settings such as do-not-disturb
    		// and forwarding; all of them land on the single logicalDeviceFeature object.
    		case CSTA_FILTER_EVENT_AGENT_BUSY:					  // LogicalDeviceFeatureType
    			logicalDeviceFeature.setAgentBusy("true");
    			logicalDeviceFeatureCount ++;
    			break;
    		case CSTA_FILTER_EVENT_AGENT_LOGGED_ON:			
    			logicalDeviceFeature.setAgentLoggedOn("true");
    			logicalDeviceFeatureCount ++;
    			break;
    		case CSTA_FILTER_EVENT_AGENT_LOGGED_OFF:
    			logicalDeviceFeature.setAgentLoggedOff("true");
    			logicalDeviceFeatureCount ++;
    			break;
    		case CSTA_FILTER_EVENT_AGENT_NOT_READY:
    			logicalDeviceFeature.setAgentNotReady("true");
    			logicalDeviceFeatureCount ++;
    			break;
    		case CSTA_FILTER_EVENT_AGENT_READY:
    			logicalDeviceFeature.setAgentReady("true");
    			logicalDeviceFeatureCount ++;
    			break;
    		case CSTA_FILTER_EVENT_AGENT_WORKING_AFTER_CALL:
    			logicalDeviceFeature.setAgentWorkingAfterCall("true");
    			logicalDeviceFeatureCount ++;
    			break;
    		case CSTA_FILTER_EVENT_AUTO_ANSWER:
    			logicalDeviceFeature.setAutoAnswer("true");
    			logicalDeviceFeatureCount ++;
    			break;
    		case CSTA_FILTER_EVENT_AUTO_WORK_MODE:
    			logicalDeviceFeature.setAutoWorkMode("true");
    			logicalDeviceFeatureCount ++;
    			break;
    		case CSTA_FILTER_EVENT_CALLBACK:
    			logicalDeviceFeature.setCallBack("true");
    			logicalDeviceFeatureCount ++;
    			break;
    		case CSTA_FILTER_EVENT_CALL_BACK_MESSAGE:
    			logicalDeviceFeature.setCallBackMessage("true");
    			logicalDeviceFeatureCount ++;
    			break;
    		case CSTA_FILTER_EVENT_CALLER_ID_STATUS:
    			logicalDeviceFeature.setCallerIDStatus("true");
    			logicalDeviceFeatureCount ++;
    			break;
    		case CSTA_FILTER_EVENT_DO_NOT_DISTURB:
    			logicalDeviceFeature.setDoNotDisturb("true");
    			logicalDeviceFeatureCount ++;
    			break;
    		case CSTA_FILTER_EVENT_FORWARDING:
    			logicalDeviceFeature.setForwarding("true");
    			logicalDeviceFeatureCount ++;
    			break;
    		case CSTA_FILTER_EVENT_ROUTEING_MODE:
    			logicalDeviceFeature.setRouteingMode("true");
    			logicalDeviceFeatureCount ++;
    			break;
    		// Maintenance events describe service state changes of the monitored device and share
    		// the maintenance object and counter.
    		case CSTA_FILTER_EVENT_BACK_IN_SERVICE:				  // MaintenanceType
    			maintenance.setBackInService("true");
    			maintenanceCount ++;
    			break;
    		case CSTA_FILTER_EVENT_DEVICE_CAPABILITY_CHANGED:
    			maintenance.setDeviceCapabilityChanged("true");
    			maintenanceCount ++;
    			break;
    		case CSTA_FILTER_EVENT_OUT_OF_SERVICE:
    			maintenance.setOutOfService("true");
    			maintenanceCount ++;
    			break;
    		case CSTA_FILTER_EVENT_PARTIALLY_IN_SERVICE:
    			maintenance.setPartiallyInService("true");
    			maintenanceCount ++;
    			break;
    		// Voice events form the last group and all set flags on the single voice object.
    		case CSTA_FILTER_EVENT_BOOKMARK_REACHED:			  // VoiceType
    			voice.setBookmarkReached("true");
    			voiceCount ++;
    			break;
    		case CSTA_FILTER_EVENT_COMPLETED:
    			voice.setCompleted("true");
    			voiceCount ++;
    			break;
    		case CSTA_FILTER_EVENT_DTMF_DETECTED:
    			voice.setDtmfDetected("true");
    			voiceCount ++;
    			break;
    		case CSTA_FILTER_EVENT_EMPTIED:
    			voice.setEmptied("true");
    			voiceCount ++;
    			break;
    		case CSTA_FILTER_EVENT_INTERRUPTION_DETECTED:
    			voice.setInterruptionDetected("true");
    			voiceCount ++;
    			break;
    		case CSTA_FILTER_EVENT_NOT_RECOGNIZED:
    			voice.setNotRecognized("true");
    			voiceCount ++;
    			break;
    		case CSTA_FILTER_EVENT_PLAY:
    			voice.setPlay("true");
    			voiceCount ++;
    			break;
    		case CSTA_FILTER_EVENT_RECOGNIZED:
    			voice.setRecognized("true");
    			voiceCount ++;
    			break;
    		case CSTA_FILTER_EVENT_RECORD:
    			voice.setRecord("true");
    			voiceCount ++;
    			break;
    		case CSTA_FILTER_EVENT_REVIEW:
    			voice.setReview("true");
    			voiceCount ++;
    			break;
    		case CSTA_FILTER_EVENT_STARTED:
    			voice.setStarted("true");
    			voiceCount ++;
    			break;
    		case CSTA_FILTER_EVENT_SILENCE_TIMEOUT_EXPIRED:
    			voice.setSilenceTimeoutExpired("true");
    			voiceCount ++;
    			break;
    		case CSTA_FILTER_EVENT_SPEECH_DETECTED:
    			voice.setSpeechDetected("true");
    			voiceCount ++;
    			break;
    		case CSTA_FILTER_EVENT_STOP:
    			voice.setStop("true");
    			voiceCount ++;
    			break;
    		case CSTA_FILTER_EVENT_SUSPEND_PLAY:
    			voice.setSuspendPlay("true");
    			voiceCount ++;
    			break;
    		case CSTA_FILTER_EVENT_SUSPEND_RECORD:
    			voice.setSuspendRecord("true");
    			voiceCount ++;
    			break;
    		case CSTA_FILTER_EVENT_VOICE_ATTRIBUTES_CHANGED:
    			voice.setVoiceAttributesChanged("true");
    			voiceCount ++;
    			break;
    		case CSTA_FILTER_EVENT_VOICE_ERROR_OCCURRED:
    			voice.setVoiceErrorOccurred("true");
    			voiceCount ++;
    			break;
    		// Events with no case here, such as CSTA_FILTER_EVENT_NONE after the first position,
    		// change nothing; a list made only of such entries leaves all seven counters at zero.
    		default:
    			break;
    		}
    	}
    	
    	// The filter object is created whether or not any category was used, so this method never
    	// returns null.
    	CstaRequestedMonitorFilter cstaRequestedMonitorFilter = new CstaRequestedMonitorFilter();
    	// Example: [HELD, DELIVERED, HOOKSWITCH, HELD] gives callControlCount 3 and
    	// physicalDeviceFeatureCount 1, so the filter gets callControl with held and delivered set
    	// plus physicalDeviceFeature with hookswitch set, and the other five categories stay
    	// unset. When every counter is zero, none of the setters inside run.
    	if ((callAssociatedCount > 0) || (callControlCount > 0) || (mediaAttachmentCount > 0) || (physicalDeviceFeatureCount > 0) ||
    			(logicalDeviceFeatureCount > 0) || (maintenanceCount > 0) || (voiceCount > 0) )
    	{
    		if (callAssociatedCount > 0)
    			cstaRequestedMonitorFilter.setCallAssociated(callAssociated);
    		if (callControlCount > 0)
    			cstaRequestedMonitorFilter.setCallControl(callControl);
    		if (mediaAttachmentCount > 0)
    			cstaRequestedMonitorFilter.setMediaAttachment(mediaAttachment);
    		if (physicalDeviceFeatureCount > 0)
    			cstaRequestedMonitorFilter.setPhysicalDeviceFeature(physicalDeviceFeature);
    		if (logicalDeviceFeatureCount > 0)
    			cstaRequestedMonitorFilter.setLogicalDeviceFeature(logicalDeviceFeature);
    		if (maintenanceCount > 0)
    			cstaRequestedMonitorFilter.setMaintenance(maintenance);
    		if (voiceCount > 0)
    			cstaRequestedMonitorFilter.setVoice(voice);
    	
    	}
    	// With no category used, this is a freshly constructed filter with no category set, and
    	// the callers still attach it to the monitor start request.
    	return cstaRequestedMonitorFilter;
    }
}
