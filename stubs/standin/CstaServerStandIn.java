/*
 * Stand-in for the CSTA server (a telephone switch), for tests and the README's example only.
 * It keeps the state that requests create, answers each request from that state and sends the
 * events that a request causes, in ECMA-323's element names. It is no switch: no media, no
 * persistence, only the services that the library uses.
 */
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class CstaServerStandIn {
    public static final String NS = "http://www.ecma-international.org/standards/ecma-323/csta/ed4";

    /** Where replies and events go: a TCP or TLS client, or the SOAP client's listener. */
    public interface Peer {
        void send(int invokeId, String xml);

        void close();
    }

    static class Device {
        final String dn;
        final Map<String, String> forwarding = new LinkedHashMap<>();
        boolean doNotDisturb;
        /** The do-not-disturb resume value that came with the request; 0 for none. */
        int doNotDisturbResume;
        boolean messageWaiting;
        int waitingMessages;
        final List<String[]> callLog = new ArrayList<>();

        Device(String dn) {
            this.dn = dn;
        }
    }

    static class Monitor {
        final String xref;
        final String dn;
        final Peer peer;

        Monitor(String xref, String dn, Peer peer) {
            this.xref = xref;
            this.dn = dn;
            this.peer = peer;
        }
    }

    static class Call {
        final String id;
        final String calling;
        String called;
        /** Connections by device, with their local state. */
        final Map<String, String> connections = new LinkedHashMap<>();
        boolean offered;

        Call(String id, String calling, String called) {
            this.id = id;
            this.calling = calling;
            this.called = called;
        }

        /**
         * The devices whose connection is not in the null state: a device that left the call keeps
         * its null connection, for snapshots, until the call ends.
         */
        Set<String> live() {
            Set<String> live = new LinkedHashSet<>();
            connections.forEach((dn, state) -> {
                if (!state.equals("null")) {
                    live.add(dn);
                }
            });
            return live;
        }
    }

    static class Route {
        final String registerId;
        final String dn;
        final Peer peer;

        Route(String registerId, String dn, Peer peer) {
            this.registerId = registerId;
            this.dn = dn;
            this.peer = peer;
        }
    }

    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, Monitor> monitors = new LinkedHashMap<>();
    private final Map<String, Call> calls = new LinkedHashMap<>();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    /** Route dialogs: crossRefIdentifier to {call ID, calling device, routeRegisterReqID}. */
    private final Map<String, String[]> dialogs = new LinkedHashMap<>();
    private final List<Peer> peers = new CopyOnWriteArrayList<>();
    private final AtomicInteger ids = new AtomicInteger(100);
    /** The address that the stand-in gives as its own, in GetConfigurationData. */
    private final String host;
    /** Every request as it came in, for tests to look at. */
    public final List<String> received = new CopyOnWriteArrayList<>();

    public CstaServerStandIn(List<String> dns) {
        this(dns, "127.0.0.1");
    }

    public CstaServerStandIn(List<String> dns, String host) {
        this.host = host;
        for (String dn : dns) {
            devices.put(dn, new Device(dn));
        }
    }

    void addClient(Peer peer) {
        peers.add(peer);
    }

    synchronized void removeClient(Peer peer) {
        peers.remove(peer);
        monitors.values().removeIf(m -> m.peer == peer);
        routes.values().removeIf(r -> r.peer == peer);
    }

    /** Closes every client link, as a switch that goes down does. */
    public void dropClients() {
        for (Peer peer : peers) {
            peer.close();
        }
    }

    private String newId() {
        return Integer.toString(ids.incrementAndGet());
    }

    // ------------------------------------------------------------------ XML helpers

    static String ns(String name, String body) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><" + name + " xmlns=\"" + NS + "\">" + body + "</" + name + ">";
    }

    static String el(String name, Object text) {
        String s = String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<" + name + ">" + s + "</" + name + ">";
    }

    static String wrap(String name, String body) {
        return "<" + name + ">" + body + "</" + name + ">";
    }

    static String conn(String name, String callId, String dn) {
        return wrap(name, el("callID", callId) + el("deviceID", dn));
    }

    static String dev(String name, String dn) {
        return wrap(name, dn == null ? "<notRequired/>" : el("deviceIdentifier", dn));
    }

    static String error(String operationError) {
        return ns("CSTAErrorCode", el("operation", operationError));
    }

    static String stateError(String error) {
        return ns("CSTAErrorCode", el("stateIncompatibility", error));
    }

    static Element parse(String xml) {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml))).getDocumentElement();
        } catch (Exception e) {
            throw new IllegalArgumentException("not XML: " + xml, e);
        }
    }

    /** The first descendant element of that name, with any prefix (private data has one), or null. */
    static Element child(Element e, String name) {
        if (e == null) {
            return null;
        }
        NodeList list = e.getElementsByTagName("*");
        for (int i = 0; i < list.getLength(); i++) {
            String n = list.item(i).getNodeName();
            if (n.equals(name) || n.endsWith(":" + name)) {
                return (Element) list.item(i);
            }
        }
        return null;
    }

    /** The text of the first descendant element of that name, or null. */
    static String text(Element e, String name) {
        Element c = child(e, name);
        return c == null ? null : c.getTextContent().trim();
    }

    static String serialize(Node node) {
        try {
            StringWriter w = new StringWriter();
            javax.xml.transform.Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            t.transform(new DOMSource(node), new StreamResult(w));
            return w.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The element's children, written out again. */
    static String inner(Element e) {
        StringBuilder sb = new StringBuilder();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                sb.append(serialize(n).replace(" xmlns=\"" + NS + "\"", ""));
            }
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ events

    /** Sends an event to every monitor of the device. */
    private void event(String dn, String name, String body) {
        for (Monitor m : new ArrayList<>(monitors.values())) {
            if (m.dn.equals(dn)) {
                m.peer.send(9999, ns(name, el("monitorCrossRefID", m.xref) + body));
            }
        }
    }

    /** Sends a message that carries no cross reference to every client that monitors the device. */
    private void sendToMonitoringClients(String dn, String name, String body) {
        Set<Peer> told = new LinkedHashSet<>();
        for (Monitor m : monitors.values()) {
            if (m.dn.equals(dn) && told.add(m.peer)) {
                m.peer.send(9999, ns(name, body));
            }
        }
    }

    /**
     * Sends a call event to the monitors of every device of the call and of the extra devices,
     * each with the local state of its own device's connection.
     */
    private void callEvent(Call call, String name, String body, String cause, String... extra) {
        Set<String> involved = call.live();
        involved.addAll(Arrays.asList(extra));
        for (String dn : involved) {
            String state = call.connections.get(dn);
            event(dn, name, body + el("localConnectionInfo", state == null ? "null" : state) + el("cause", cause));
        }
    }

    // ------------------------------------------------------------------ requests

    /**
     * Serves one request; returns the reply, or null for a one-way request.
     */
    public synchronized String handle(Peer peer, String xml) {
        received.add(xml);
        try {
            return serve(peer, parse(xml));
        } catch (RuntimeException e) {
            return error("generic");
        }
    }

    private String serve(Peer peer, Element r) {
        String name = r.getNodeName();
        switch (name) {
            case "SystemRegister":
                return ns("SystemRegisterResponse", el("sysStatRegisterID", newId()));
            case "RequestSystemStatus":
                return ns("RequestSystemStatusResponse", el("systemStatus", "normal"));
            case "SystemStatus":
                return ns("SystemStatusResponse", "");
            case "MonitorStart":
                return monitorStart(peer, r);
            case "MonitorStop": {
                Monitor m = monitors.remove(text(r, "monitorCrossRefID"));
                return m == null ? error("invalidCrossRefID") : ns("MonitorStopResponse", "");
            }
            case "MakeCall":
                return makeCall(r);
            case "AnswerCall":
            case "HoldCall":
            case "RetrieveCall":
            case "ClearConnection":
            case "DeflectCall":
            case "AcceptCall":
            case "SingleStepTransferCall":
            case "JoinCall":
            case "AssociateData":
            case "ChangeConnectionInformation":
            case "ConsultationCall":
                return connectionRequest(name, r);
            case "AlternateCall":
            case "TransferCall":
            case "ConferenceCall":
                return twoCallRequest(name, r);
            case "SetDoNotDisturb": {
                Device d = devices.get(text(r, "device"));
                if (d == null) {
                    return error("invalidDeviceID");
                }
                d.doNotDisturb = Boolean.parseBoolean(text(r, "doNotDisturbOn"));
                String resume = text(r, "DNDResume");
                d.doNotDisturbResume = d.doNotDisturb && resume != null ? Integer.parseInt(resume) : 0;
                after(() -> event(d.dn, "DoNotDisturbEvent", doNotDisturb(d)));
                return ns("SetDoNotDisturbResponse", "");
            }
            case "SetForwarding": {
                Device d = devices.get(text(r, "device"));
                if (d == null) {
                    return error("invalidDeviceID");
                }
                String type = text(r, "forwardingType");
                boolean on = Boolean.parseBoolean(text(r, "activateForward"));
                String to = text(r, "forwardDN");
                if (on && (to == null || to.isEmpty())) {
                    return error("invalidForwardingDestination");
                }
                if (on) {
                    d.forwarding.put(type, to);
                } else {
                    d.forwarding.remove(type);
                }
                after(() -> event(d.dn, "ForwardingEvent", dev("device", d.dn) + el("forwardingType", type)
                        + el("forwardStatus", on) + (on ? el("forwardTo", to) : "")));
                return ns("SetForwardingResponse", "");
            }
            case "GetForwarding":
            case "GetDoNotDisturb":
            case "SetMessageWaitingIndicator":
            case "GetMessageWaitingIndicator":
            case "GetConfigurationData":
            case "CallLogSnapshot":
            case "CallLogDelete":
                return deviceRequest(name, r);
            case "GetLogicalDeviceInformation": {
                String dn = text(r, "device");
                return ns("GetLogicalDeviceInformationResponse",
                        el("deviceCategory", devices.containsKey(dn) ? "station" : "networkInterface")
                        + el("hasPhysicalElement", devices.containsKey(dn)));
            }
            case "GetSwitchingFunctionDevices":
                return switchingFunctionDevices(peer, text(r, "requestedDeviceID"), text(r, "requestedDeviceCategory"));
            case "RouteRegister": {
                String dn = text(r, "routeingDevice");
                if (!devices.containsKey(dn)) {
                    return error("invalidDeviceID");
                }
                Route route = new Route(newId(), dn, peer);
                routes.put(route.registerId, route);
                return ns("RouteRegisterResponse", el("routeRegisterReqID", route.registerId));
            }
            case "RouteRegisterCancel":
                return routes.remove(text(r, "routeRegisterReqID")) == null ? error("invalidCrossRefID")
                        : ns("RouteRegisterCancelResponse", "");
            case "RouteSelect":
            case "RouteReject":
            case "RouteEnd":
                routeAnswer(name, r);
                return null;
            case "StartApplicationSession":
                return startSession(peer, r);
            case "ResetApplicationSessionTimer": {
                Session session = sessions.get(text(r, "sessionID"));
                if (session == null) {
                    return ns("ResetApplicationSessionTimerNegResponse", wrap("errorCode", el("definedError", "invalidSessionID")));
                }
                session.schedule(Integer.parseInt(text(r, "requestedSessionDuration")));
                return ns("ResetApplicationSessionTimerPosResponse", el("actualSessionDuration", session.duration)
                        + actualHeartbeat(r));
            }
            case "StopApplicationSession": {
                Session session = sessions.remove(text(r, "sessionID"));
                if (session == null) {
                    return ns("StopApplicationSessionNegResponse", wrap("errorCode", el("definedError", "invalidSessionID")));
                }
                session.timer.cancel();
                return ns("StopApplicationSessionPosResponse", "");
            }
            case "SnapshotDevice":
                return snapshotDevice(text(r, "snapshotObject"));
            case "SnapshotCall": {
                Call call = calls.get(text(r, "callID"));
                if (call == null) {
                    return error("invalidCallID");
                }
                StringBuilder info = new StringBuilder();
                call.connections.forEach((dn, state) -> info.append(wrap("snapshotCallResponseInfo",
                        dev("deviceOnCall", dn) + conn("callIdentifier", call.id, dn) + el("localConnectionInfo", state))));
                return ns("SnapshotCallResponse", wrap("crossRefIDorSnapshotData", wrap("snapshotData", info.toString()))
                        + dev("callingDevice", call.calling) + dev("calledDevice", call.called));
            }
            default:
                return error("requestIncompatibleWithObject");
        }
    }

    private String monitorStart(Peer peer, Element r) {
        String dn = text(r, "deviceObject");
        if (!devices.containsKey(dn)) {
            return error("invalidMonitorObject");
        }
        Monitor m = new Monitor(newId(), dn, peer);
        monitors.put(m.xref, m);
        String filter = "";
        Element requested = child(r, "requestedMonitorFilter");
        if (requested != null) {
            StringBuilder actual = new StringBuilder();
            for (String group : new String[] {"callControl", "callAssociated", "mediaAttachment",
                    "physicalDeviceFeature", "logicalDeviceFeature", "maintenance", "voice"}) {
                // the groups that were requested are reported
                Element g = child(requested, group);
                actual.append(g == null ? "" : wrap(group, inner(g)));
            }
            filter = wrap("actualMonitorFilter", actual.toString());
        }
        return ns("MonitorStartResponse", el("monitorCrossRefID", m.xref) + filter);
    }

    private String makeCall(Element r) {
        String calling = text(r, "callingDevice");
        String called = text(r, "calledDirectoryNumber");
        if (!devices.containsKey(calling)) {
            return error("invalidCallingDevice");
        }
        if (called == null || called.isEmpty()) {
            return error("invalidCalledDevice");
        }
        Call call = new Call(newId(), calling, called);
        calls.put(call.id, call);
        call.connections.put(calling, "initiated");
        String reply = ns("MakeCallResponse", conn("callingDevice", call.id, calling));
        after(() -> originate(call, "makeCall"));
        return reply;
    }

    /** A new call leaves its calling device: ServiceInitiated, Originated, then on to the called device. */
    private void originate(Call call, String cause) {
        callEvent(call, "ServiceInitiatedEvent", conn("initiatedConnection", call.id, call.calling)
                + dev("initiatingDevice", call.calling), cause);
        call.connections.put(call.calling, "connected");
        callEvent(call, "OriginatedEvent", conn("originatedConnection", call.id, call.calling)
                + dev("callingDevice", call.calling) + dev("calledDevice", call.called), cause);
        reach(call, call.called, null);
    }

    /**
     * A request on one connection: the first element that holds a callID and a deviceID names it.
     */
    private String connectionRequest(String name, Element r) {
        Element first = (Element) r.getElementsByTagName("callID").item(0).getParentNode();
        String callId = text(first, "callID");
        String dn = text(first, "deviceID");
        Call call = calls.get(callId);
        if (callId.isEmpty()) {
            // a device without a call ID names its connected call
            call = calls.values().stream().filter(k -> "connected".equals(k.connections.get(dn))).findFirst().orElse(null);
        }
        if (call == null) {
            return error("invalidCallID");
        }
        return connectionRequest(name, r, call, dn);
    }

    private String connectionRequest(String name, Element r, Call call, String dn) {
        String callId = call.id;
        String state = call.connections.get(dn);
        if (state == null) {
            return error("invalidConnectionID");
        }
        String connection = conn("connection", callId, dn);
        switch (name) {
            case "AnswerCall":
                if (!state.equals("alerting")) {
                    return stateError("invalidObjectState");
                }
                call.connections.put(dn, "connected");
                after(() -> callEvent(call, "EstablishedEvent", conn("establishedConnection", callId, dn)
                        + dev("answeringDevice", dn) + dev("callingDevice", call.calling)
                        + dev("calledDevice", call.called) + dev("lastRedirectionDevice", null), "newCall"));
                return ns("AnswerCallResponse", "");
            case "HoldCall":
                if (!state.equals("connected")) {
                    return stateError("invalidObjectState");
                }
                hold(call, dn);
                return ns("HoldCallResponse", "");
            case "RetrieveCall":
                if (!state.equals("hold")) {
                    return stateError("invalidObjectState");
                }
                retrieve(call, dn);
                return ns("RetrieveCallResponse", "");
            case "ClearConnection":
                after(() -> clear(call, dn));
                return ns("ClearConnectionResponse", "");
            case "DeflectCall": {
                String destination = text(r, "newDestination");
                if (!state.equals("alerting")) {
                    return stateError("invalidObjectState");
                }
                after(() -> divert(call, dn, destination));
                return ns("DeflectCallResponse", "");
            }
            case "AcceptCall":
                if (!call.offered) {
                    return stateError("invalidObjectState");
                }
                call.offered = false;
                after(() -> callEvent(call, "DeliveredEvent", connection + dev("alertingDevice", dn)
                        + dev("callingDevice", call.calling) + dev("calledDevice", dn)
                        + dev("lastRedirectionDevice", null), "newCall"));
                return ns("AcceptCallResponse", "");
            case "SingleStepTransferCall": {
                String to = text(r, "transferredTo").split(";")[0];
                Call moved = new Call(newId(), call.calling.equals(dn) ? to : call.calling, to);
                call.live().forEach(d -> {
                    if (!d.equals(dn)) {
                        moved.connections.put(d, call.connections.get(d));
                    }
                });
                calls.remove(callId);
                calls.put(moved.id, moved);
                after(() -> {
                    transferred(call, null, dn, to, moved);
                    reach(moved, to, dn);
                });
                return ns("SingleStepTransferCallResponse", conn("transferredCall", moved.id, to));
            }
            case "JoinCall": {
                String joining = text(r, "joiningDevice");
                call.connections.put(joining, "connected");
                after(() -> callEvent(call, "ConferencedEvent", conn("primaryOldCall", callId, dn)
                        + dev("conferencingDevice", joining) + dev("addedParty", joining)
                        + connectionList("conferenceConnections", call), "joinCall"));
                return ns("JoinCallResponse", conn("conferencedCall", callId, joining));
            }
            case "AssociateData": {
                String info = text(r, "deviceInfo");
                after(() -> callEvent(call, "CallInformationEvent", connection + dev("device", dn)
                        + el("deviceInfo", info == null ? "" : info), "normal"));
                return ns("AssociateDataResponse", "");
            }
            case "ChangeConnectionInformation":
                return ns("ChangeConnectionInformationResponse",
                        wrap("actualConnectionInfo", inner(child(r, "requestedConnectionInfo"))));
            default: {
                // ConsultationCall: the existing call is held, and a new call goes to the consulted device
                String consulted = text(r, "consultedDevice");
                if (!state.equals("connected")) {
                    return stateError("invalidObjectState");
                }
                hold(call, dn);
                Call consult = new Call(newId(), dn, consulted);
                calls.put(consult.id, consult);
                consult.connections.put(dn, "initiated");
                after(() -> originate(consult, "consultation"));
                return ns("ConsultationCallResponse", conn("initiatedCall", consult.id, dn));
            }
        }
    }

    /** AlternateCall, TransferCall, ConferenceCall: a held and an active connection of one device. */
    private String twoCallRequest(String name, Element r) {
        Element heldConn = child(r, "heldCall");
        Element activeConn = child(r, "activeCall");
        Call held = calls.get(text(heldConn, "callID"));
        Call active = calls.get(text(activeConn, "callID"));
        String dn = text(heldConn, "deviceID");
        if (held == null || active == null) {
            return error("invalidCallID");
        }
        if (!"hold".equals(held.connections.get(dn)) || !active.connections.containsKey(dn)) {
            return stateError("invalidObjectState");
        }
        if (name.equals("AlternateCall")) {
            hold(active, dn);
            retrieve(held, dn);
            return ns("AlternateCallResponse", "");
        }
        // the resulting call keeps the active call's ID
        Call joined = new Call(active.id, held.calling, active.called);
        calls.remove(held.id);
        calls.remove(active.id);
        calls.put(joined.id, joined);
        held.live().forEach(d -> joined.connections.put(d, held.connections.get(d)));
        active.live().forEach(d -> {
            if (!d.equals(dn)) {
                String st = active.connections.get(d);
                joined.connections.put(d, st);
            }
        });
        String added = active.called;
        if (name.equals("TransferCall")) {
            joined.connections.remove(dn);
            after(() -> transferred(held, active, dn, added, joined));
            return ns("TransferCallResponse", conn("transferredCall", joined.id, added));
        }
        joined.connections.put(dn, "connected");
        after(() -> callEvent(joined, "ConferencedEvent", conn("primaryOldCall", held.id, dn)
                + conn("secondaryOldCall", active.id, dn) + dev("conferencingDevice", dn) + dev("addedParty", added)
                + connectionList("conferenceConnections", joined), "conference"));
        return ns("ConferenceCallResponse", conn("conferenceCall", joined.id, dn));
    }

    /** The call leaves the device for the destination: Diverted, and the device's connection ends. */
    private void divert(Call call, String dn, String destination) {
        callEvent(call, "DivertedEvent", conn("connection", call.id, dn) + dev("divertingDevice", dn)
                + dev("newDestination", destination) + dev("callingDevice", call.calling)
                + dev("calledDevice", dn), "redirected");
        call.connections.put(dn, "null");
        event(dn, "ConnectionClearedEvent", conn("droppedConnection", call.id, dn) + dev("releasingDevice", dn)
                + el("localConnectionInfo", "null") + el("cause", "redirected"));
        reach(call, destination, dn);
    }

    /** Transferred at the transferring device and every party of the resulting call. */
    private void transferred(Call primary, Call secondary, String transferring, String to, Call result) {
        callEvent(result, "TransferedEvent", conn("primaryOldCall", primary.id, transferring)
                + (secondary == null ? "" : conn("secondaryOldCall", secondary.id, transferring))
                + dev("transferringDevice", transferring) + dev("transferredToDevice", to)
                + connectionList("transferredConnections", result),
                secondary == null ? "singleStepTransfer" : "transfer", transferring);
    }

    private static String connectionList(String name, Call call) {
        StringBuilder sb = new StringBuilder();
        for (String d : call.live()) {
            sb.append(wrap("connectionListItem", conn("newConnection", call.id, d) + dev("endpoint", d)));
        }
        return wrap(name, sb.toString());
    }

    private void hold(Call call, String dn) {
        call.connections.put(dn, "hold");
        after(() -> callEvent(call, "HeldEvent", conn("heldConnection", call.id, dn) + dev("holdingDevice", dn), "normal"));
    }

    private void retrieve(Call call, String dn) {
        call.connections.put(dn, "connected");
        after(() -> callEvent(call, "RetrievedEvent", conn("retrievedConnection", call.id, dn)
                + dev("retrievingDevice", dn), "normal"));
    }

    /** The device leaves the call; a call with one party left ends. */
    private void clear(Call call, String dn) {
        if (!call.live().contains(dn)) {
            return;
        }
        call.connections.put(dn, "null");
        callEvent(call, "ConnectionClearedEvent", conn("droppedConnection", call.id, dn)
                + dev("releasingDevice", dn), "normalClearing", dn);
        logCall(call, dn);
        if (call.live().size() == 1) {
            clear(call, call.live().iterator().next());
        }
        if (call.live().isEmpty()) {
            calls.remove(call.id);
        }
    }

    /** A call log entry for a switch device that leaves a call, sent to its monitors as a CLE. */
    private void logCall(Call call, String dn) {
        Device d = devices.get(dn);
        if (d == null) {
            return;
        }
        boolean outgoing = dn.equals(call.calling);
        String partner = outgoing ? call.called : call.calling;
        String[] entry = {newId(), call.id, outgoing ? "outgoing" : "incoming", outgoing ? dn : partner, outgoing ? partner : dn};
        d.callLog.add(entry);
        sendToMonitoringClients(dn, "CLE", el("sub", dn) + callLogList(java.util.Collections.singletonList(entry)));
    }

    private static String callLogList(List<String[]> entries) {
        StringBuilder sb = new StringBuilder();
        for (String[] e : entries) {
            sb.append(wrap("cLE", el("rID", e[0]) + el("cID", e[1]) + el("rTp", e[2]) + el("clDv", e[3]) + el("cldDv", e[4])));
        }
        return "<cLL e=\"" + entries.size() + "\">" + sb + "</cLL>";
    }

    /** Requests on one device of the switch, named by device, subscriber or ons. */
    private String deviceRequest(String name, Element r) {
        String dn = text(r, "device");
        dn = dn != null ? dn : text(r, "subscriber");
        dn = dn != null ? dn : text(r, "ons");
        Device d = devices.get(dn);
        if (d == null) {
            return name.startsWith("CallLog") ? ns("ISEC", el("code", "subscriberNotFound")) : error("invalidDeviceID");
        }
        switch (name) {
            case "GetForwarding": {
                StringBuilder list = new StringBuilder();
                d.forwarding.forEach((type, to) -> list.append(wrap("forwardListItem",
                        el("forwardingType", type) + el("forwardStatus", true) + el("forwardDN", to))));
                return ns("GetForwardingResponse", d.forwarding.isEmpty() ? "" : wrap("forwardingList", list.toString()));
            }
            case "GetDoNotDisturb":
                return ns("GetDoNotDisturbResponse", doNotDisturb(d).substring(dev("device", d.dn).length()));
            case "SetMessageWaitingIndicator": {
                d.messageWaiting = Boolean.parseBoolean(text(r, "messageWaitingOn"));
                String count = text(r, "numberOfWaitingMessages");
                d.waitingMessages = !d.messageWaiting ? 0 : count == null ? 1 : Integer.parseInt(count);
                after(() -> event(d.dn, "MessageWaitingEvent", dev("targetDevice", d.dn) + el("messageWaitingOn", d.messageWaiting)
                        + privateData(el("numberOfWaitingMessages", d.waitingMessages))));
                return ns("SetMessageWaitingIndicatorResponse", "");
            }
            case "GetMessageWaitingIndicator":
                return ns("GetMessageWaitingIndicatorResponse", el("messageWaitingOn", d.messageWaiting));
            case "GetConfigurationData":
                return ns("GetConfigurationDataResponse", el("deskFQN", d.dn) + el("osmoServiceID", d.dn)
                        + el("osmoFQN", text(r, "cellDeviceGNF")) + el("cellDeviceGNF2", text(r, "cellDeviceGNF"))
                        + el("messageWaitingOn", d.messageWaiting) + wrap("server", el("node1IPv4", host)));
            case "CallLogSnapshot":
                after(() -> sendToMonitoringClients(d.dn, "CLE", el("sub", d.dn) + callLogList(d.callLog)));
                return ns("CLSR", "");
            default: {
                // CallLogDelete: the listed record IDs, or the whole log without a list
                Element list = child(r, "callLogDeleteList");
                List<String> listed = new ArrayList<>();
                NodeList strings = list == null ? null : list.getElementsByTagName("string");
                for (int i = 0; strings != null && i < strings.getLength(); i++) {
                    listed.add(strings.item(i).getTextContent().trim());
                }
                List<String[]> deleted = new ArrayList<>();
                for (String[] e : d.callLog) {
                    if (list == null || listed.contains(e[0])) {
                        deleted.add(e);
                    }
                }
                if (list != null && deleted.isEmpty()) {
                    return ns("ISEC", el("code", "invalidRecordID"));
                }
                d.callLog.removeAll(deleted);
                StringBuilder ids = new StringBuilder();
                deleted.forEach(e -> ids.append(el("string", e[0])));
                after(() -> sendToMonitoringClients(d.dn, "CLE", el("sub", d.dn) + wrap("cLDL", wrap("cLDL", wrap("rID", ids.toString())))));
                return ns("CLDR", "");
            }
        }
    }

    private static String doNotDisturb(Device d) {
        return dev("device", d.dn) + el("doNotDisturbOn", d.doNotDisturb) + (d.doNotDisturbResume <= 0 ? ""
                : privateData(el("DNDResume", d.doNotDisturbResume)));
    }

    /** The switch's devices, as filtered, one SwitchingFunctionDevices segment each. */
    private String switchingFunctionDevices(Peer peer, String deviceId, String category) {
        String xref = newId();
        List<String> listed = new ArrayList<>();
        for (String dn : devices.keySet()) {
            // all of the switch's devices are stations: a network interface or hunt group filter lists none
            if (category == null && (deviceId == null || deviceId.equals(dn))) {
                listed.add(dn);
            }
        }
        after(() -> {
            for (int i = 0; i < listed.size(); i++) {
                peer.send(9999, ns("SwitchingFunctionDevices", el("serviceCrossRefID", xref) + el("segmentID", i + 1)
                        + el("lastSegment", i == listed.size() - 1)
                        + wrap("deviceList", wrap("device", el("deviceID", listed.get(i))))));
            }
        });
        return ns("GetSwitchingFunctionDevicesResponse", el("serviceCrossRefID", xref));
    }

    /**
     * RouteSelect, RouteReject or RouteEnd from the routeing application (one way): a selected
     * destination outside the switch is refused with a ReRoute, else the call goes on to it; a
     * rejected or ended dialog fails the call. Every end is confirmed with a RouteEnd.
     */
    private void routeAnswer(String name, Element r) {
        String xref = text(r, "crossRefIdentifier");
        String[] dialog = dialogs.get(xref);
        Route route = dialog == null ? null : routes.get(dialog[2]);
        Call call = dialog == null ? null : calls.get(dialog[0]);
        if (route == null || call == null) {
            return;
        }
        String routeing = dialog[1];
        String ids = el("crossRefIdentifier", xref) + el("routeRegisterReqID", route.registerId);
        if (name.equals("RouteSelect")) {
            String selected = text(r, "routeSelected");
            if (!devices.containsKey(selected)) {
                after(() -> route.peer.send(9999, ns("ReRoute", ids + privateData(el("reRouteReason", "normalUnspecified")))));
                return;
            }
            dialogs.remove(xref);
            after(() -> {
                divert(call, routeing, selected);
                route.peer.send(9999, ns("RouteEnd", ids + "<errorValue/>" + privateData(el("routeEndReason", "normalUnspecified"))));
            });
            return;
        }
        dialogs.remove(xref);
        after(() -> {
            call.connections.put(routeing, "fail");
            callEvent(call, "FailedEvent", conn("failedConnection", call.id, routeing) + dev("failingDevice", routeing)
                    + dev("callingDevice", call.calling) + dev("calledDevice", routeing), "callCancelled");
            route.peer.send(9999, ns("RouteEnd", ids + "<errorValue/>" + privateData(el("routeEndReason", "callCancelled"))));
        });
    }

    private static String privateData(String body) {
        return wrap("extensions", wrap("privateData", wrap("private", body)));
    }

    /** An application session: its ID and duration, and the timer that ends it. */
    class Session {
        final String id = newId();
        final Peer peer;
        int duration;
        java.util.Timer timer = new java.util.Timer(true);

        Session(Peer peer) {
            this.peer = peer;
        }

        void schedule(int seconds) {
            timer.cancel();
            timer = new java.util.Timer(true);
            duration = seconds;
            timer.schedule(new java.util.TimerTask() {
                @Override
                public void run() {
                    synchronized (CstaServerStandIn.this) {
                        if (sessions.remove(id) != null) {
                            peer.send(9999, ns("ApplicationSessionTerminated", el("sessionID", id)
                                    + wrap("sessionTermReason", el("definedTermReason", "sessionTimerExpired"))));
                        }
                    }
                }
            }, seconds * 1000L);
        }
    }

    private final Map<String, Session> sessions = new LinkedHashMap<>();

    private String startSession(Peer peer, Element r) {
        String version = text(r, "protocolVersion");
        if (text(r, "applicationID") == null || version == null) {
            return ns("StartApplicationSessionNegResponse", wrap("errorCode", el("definedError", "invalidApplicationInfo")));
        }
        Session session = new Session(peer);
        sessions.put(session.id, session);
        session.schedule(Integer.parseInt(text(r, "requestedSessionDuration")));
        return ns("StartApplicationSessionPosResponse", el("sessionID", session.id) + el("actualProtocolVersion", version)
                + el("actualSessionDuration", session.duration) + actualHeartbeat(r));
    }

    /** The heartbeat timer that the request asks for, granted as it is. */
    private static String actualHeartbeat(Element r) {
        String requested = text(r, "requestedHBT");
        return requested == null ? "" : privateData(el("actualHBT", requested));
    }

    /** The device goes out of service or comes back. */
    public synchronized void service(String dn, boolean inService) {
        event(dn, inService ? "BackInServiceEvent" : "OutOfServiceEvent", dev("device", dn));
    }

    private String snapshotDevice(String dn) {
        if (!devices.containsKey(dn)) {
            return error("invalidDeviceID");
        }
        StringBuilder info = new StringBuilder();
        for (Call call : calls.values()) {
            String state = call.connections.get(dn);
            if (state != null) {
                info.append(wrap("snapshotDeviceResponseInfo", conn("connectionIdentifier", call.id, dn)
                        + wrap("localCallState", wrap("compoundCallState", el("localConnectionState", state)))));
            }
        }
        return ns("SnapshotDeviceResponse", wrap("crossRefIDorSnapshotData", wrap("snapshotData", info.toString())));
    }

    /** A call from outside the switch is offered to the device. */
    public synchronized void incoming(String from, String dn) {
        Call call = new Call(newId(), from, dn);
        calls.put(call.id, call);
        call.connections.put(from, "connected");
        call.connections.put(dn, "alerting");
        call.offered = true;
        callEvent(call, "OfferedEvent", conn("offeredConnection", call.id, dn) + dev("offeredDevice", dn)
                + dev("callingDevice", from) + dev("calledDevice", dn), "newCall");
    }

    /** Work that follows a reply: run once the reply is on its way. */
    private final List<Runnable> pending = new ArrayList<>();

    private void after(Runnable work) {
        pending.add(work);
    }

    /** Runs the events that the last request caused; the front ends call it after the reply. */
    public synchronized void flush() {
        while (!pending.isEmpty()) {
            pending.remove(0).run();
        }
    }

    /**
     * The call goes on to the destination: do-not-disturb fails it, immediate forwarding diverts
     * it, a route registration queues it and asks the registrant, a number outside the switch
     * reaches the network, else the destination alerts.
     */
    private void reach(Call call, String to, String redirectedFrom) {
        call.called = to;
        Device d = devices.get(to);
        Route route = routeOf(to);
        String calling = call.calling;
        String cause = redirectedFrom == null ? "newCall" : "redirected";
        if (d == null) {
            call.connections.put(to, "connected");
            callEvent(call, "NetworkReachedEvent", conn("outboundConnection", call.id, to)
                    + dev("networkInterfaceUsed", to) + dev("callingDevice", calling) + dev("calledDevice", to)
                    + dev("lastRedirectionDevice", redirectedFrom), "normal");
        } else if (d.doNotDisturb) {
            call.connections.put(to, "fail");
            callEvent(call, "FailedEvent", conn("failedConnection", call.id, to) + dev("failingDevice", to)
                    + dev("callingDevice", calling) + dev("calledDevice", to), "doNotDisturb");
        } else if (d.forwarding.containsKey("forwardImmediate")) {
            String destination = d.forwarding.get("forwardImmediate");
            callEvent(call, "DivertedEvent", conn("connection", call.id, to) + dev("divertingDevice", to)
                    + dev("newDestination", destination) + dev("callingDevice", calling)
                    + dev("calledDevice", to), "callForwardImmediate", to);
            reach(call, destination, to);
        } else if (route != null) {
            call.connections.put(to, "queued");
            callEvent(call, "QueuedEvent", conn("queuedConnection", call.id, to) + dev("queue", to)
                    + dev("callingDevice", calling) + dev("calledDevice", to)
                    + dev("lastRedirectionDevice", redirectedFrom), "newCall");
            String xref = newId();
            dialogs.put(xref, new String[] {call.id, to, route.registerId});
            route.peer.send(9999, ns("RouteRequest", el("crossRefIdentifier", xref)
                    + el("routeRegisterReqID", route.registerId) + dev("currentRoute", to)
                    + dev("callingDevice", calling) + conn("routedCall", call.id, to) + dev("routeingDevice", to)));
        } else {
            call.connections.put(to, "alerting");
            callEvent(call, "DeliveredEvent", conn("connection", call.id, to) + dev("alertingDevice", to)
                    + dev("callingDevice", calling) + dev("calledDevice", to)
                    + dev("lastRedirectionDevice", redirectedFrom), cause);
        }
    }

    private Route routeOf(String dn) {
        for (Route r : routes.values()) {
            if (r.dn.equals(dn)) {
                return r;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ switch-side happenings

    /** The switch ends the device's monitors. */
    public synchronized void stopMonitor(String dn) {
        for (Monitor m : new ArrayList<>(monitors.values())) {
            if (m.dn.equals(dn)) {
                monitors.remove(m.xref);
                m.peer.send(9999, ns("MonitorStop", el("monitorCrossRefID", m.xref)));
            }
        }
    }

    /** One command line from the switch's console; false for an unknown command. */
    public boolean command(String line) {
        String[] w = line.trim().split("\\s+");
        if (w.length == 2 && w[0].equals("stopmonitor")) {
            stopMonitor(w[1]);
            return true;
        }
        if (w.length == 2 && (w[0].equals("outofservice") || w[0].equals("backinservice"))) {
            service(w[1], w[0].equals("backinservice"));
            return true;
        }
        if (w.length == 3 && w[0].equals("incoming")) {
            incoming(w[1], w[2]);
            return true;
        }
        return false;
    }

    public static void main(String[] args) throws Exception {
        int tcpPort = 0;
        int tlsPort = -1;
        int soapPort = -1;
        String soapPath = "";
        String soapListener = null;
        String[] stores = new String[4];
        List<String> dns = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--tcp-port":
                    tcpPort = Integer.parseInt(args[++i]);
                    break;
                case "--dns":
                    dns.addAll(Arrays.asList(args[++i].split(",")));
                    break;
                case "--soap-port":
                    soapPort = Integer.parseInt(args[++i]);
                    break;
                case "--soap-path":
                    soapPath = args[++i];
                    break;
                case "--soap-listener":
                    soapListener = args[++i];
                    break;
                case "--tls-port":
                    tlsPort = Integer.parseInt(args[++i]);
                    break;
                case "--keystore":
                    stores[0] = args[++i];
                    break;
                case "--keystore-password":
                    stores[1] = args[++i];
                    break;
                case "--truststore":
                    stores[2] = args[++i];
                    break;
                case "--truststore-password":
                    stores[3] = args[++i];
                    break;
                default:
                    System.err.println("usage: --dns DN,DN,... [--tcp-port PORT] [--tls-port PORT --keystore FILE"
                            + " --keystore-password PW --truststore FILE --truststore-password PW]"
                            + " [--soap-port PORT --soap-path PATH --soap-listener http://HOST:PORT/]");
                    System.exit(2);
            }
        }
        CstaServerStandIn standIn = new CstaServerStandIn(dns);
        FrameListener tcp = FrameListener.tcp(standIn, tcpPort);
        System.out.println("CSTA server stand-in: TCP on 127.0.0.1:" + tcp.getPort() + ", devices " + dns);
        if (tlsPort >= 0) {
            FrameListener tls = FrameListener.tls(standIn, tlsPort, stores[0], stores[1], stores[2], stores[3]);
            System.out.println("TLS on 127.0.0.1:" + tls.getPort());
        }
        if (soapPort >= 0) {
            SoapListener soap = new SoapListener(standIn, soapPort, soapPath, soapListener);
            System.out.println("SOAP on http://127.0.0.1:" + soap.getPort() + "/" + soapPath + ", events to " + soapListener);
        }
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null; ) {
            System.out.println(standIn.command(line) ? "done" : "unknown command: " + line);
        }
        Thread.currentThread().join();
    }
}
