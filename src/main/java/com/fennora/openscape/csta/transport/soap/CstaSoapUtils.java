/*
 * Converts between CSTA XML text, DOM documents and SOAP messages for the SOAP transport. Outgoing
 * text is parsed into a Document, an empty SOAPMessage is created, and the Document is copied into
 * its body. Reply nodes are serialized back to text. Parsers, transformers and SOAP message
 * factories are held per thread in ThreadLocals, built lazily from static factories that the
 * static block configures once, so concurrent senders never share one instance. Failures are
 * either logged and turned into null or partial text (parse, xmlToString, nodeString) or rethrown
 * as CstaException with a cause such as SOAPException, NetworkFailure or Configuration.
 */
package com.fennora.openscape.csta.transport.soap;

import com.fennora.openscape.csta.util.CstaErrorCause;
import com.fennora.openscape.csta.util.CstaException;
import com.sun.xml.messaging.saaj.util.ByteInputStream;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class CstaSoapUtils {

    public static Logger logger = Logger.getLogger(CstaSoapUtils.class);

    // factory for DOM Document Builder objects
    public static DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
    public static TransformerFactory transformerFactory;
    public static MessageFactory msgFactory;

    private static ThreadLocal<DocumentBuilder> localDOMBuilder;
    private static ThreadLocal<Transformer> localTransformer;
    private static ThreadLocal<MessageFactory> localSOAPMessageFactory;

    static {
        // Namespace awareness makes parsed elements carry their namespace URIs, which they keep
        // when they are imported into the namespaced SOAP body.
        domFactory.setNamespaceAware(true);
        // keep the parser from resolving external entities and DTDs
        try {
            domFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            domFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        }
        catch (ParserConfigurationException ex) {
            // A parser that rejects one of these features only gets this log entry; the factory
            // keeps whatever features it accepted and class loading goes on.
            logger.error("Could not disable external entities", ex);
        }
        domFactory.setXIncludeAware(false);
        transformerFactory = TransformerFactory.newInstance();
        // Each thread gets its own DocumentBuilder on its first get(), because a builder is not
        // meant for concurrent use. initialValue is synchronized, so only one thread at a time
        // calls the shared factory. A null returned on failure becomes that thread's stored value,
        // so later get() calls on the same thread return null without retrying.
        localDOMBuilder = new ThreadLocal<DocumentBuilder>() {

            @Override
            protected synchronized DocumentBuilder initialValue() {
                try {
                    return domFactory.newDocumentBuilder();
                }
                catch (ParserConfigurationException ex) {
                    logger.error("Could not initialize DocumentBuilder. A JAXP parser was not located",ex);
                    return null;
                }
            }
        };
        // Per-thread Transformer, built the same way as the builder above; a failed creation is
        // stored as null for that thread.
        localTransformer = new ThreadLocal<Transformer>() {

            @Override
            protected synchronized Transformer initialValue() {
                try {
                    return transformerFactory.newTransformer();
                } catch (Exception ex) {
                    logger.error("Failed to get a transformer", ex);
                    return null;
                }
            }
        };

        // Per-thread SOAP MessageFactory; both createSOAPMsg variants take their factory from
        // here.
        localSOAPMessageFactory = new ThreadLocal<MessageFactory>() {

            @Override
            protected synchronized MessageFactory initialValue() {
                try {
                    return MessageFactory.newInstance();
                } catch (SOAPException ex) {
                    logger.error("Could not initialize SOAP Message Factory",ex);
                    return null;
                }
            }
        };
    }

    /**
     * Parses an InputSource using the thread's
     * <code>DocumentBuilder</code>.
     * 
     * @param stream
     *            stream of XML
     * @return created Document, or null if parsing failed
     */
    public static Document parse(InputSource stream) {
        try {
            DocumentBuilder builder = localDOMBuilder.get();
            // A null builder means creation failed for this thread; the CstaException thrown here
            // is caught just below, so callers only ever see null.
            if (builder == null) {
                throw new CstaException(CstaErrorCause.Configuration,
                    "Init DocumentBuilder error.");
            }
            // reset returns the reused builder to its factory settings before each parse.
            builder.reset();
            return builder.parse(stream);
        }
        catch (Exception ex) {
            logger.error("Parser stream error. " + ex.getMessage());
            return null;
        }
    }

    /**
     * Serializes any Source through the thread's Transformer. A TransformerException is only
     * logged, and whatever was written so far, possibly empty text, is returned.
     */
    public static String xmlToString(Source src) {
        StringWriter stringWriter = new StringWriter();
        Result result = new StreamResult(stringWriter);
        Transformer transformer = localTransformer.get();
        // reset clears output properties left behind by nodeString, such as the omitted XML
        // declaration, so this output uses the default settings.
        transformer.reset();
        try {
            transformer.transform(src, result);
        }
        catch (TransformerException ex) {
            logger.error("Transformer Exception", ex);
        }
        return stringWriter.getBuffer().toString();
    }

    /**
     * Serializes one DOM node without an XML declaration, so the text can be returned as a CSTA
     * message. The SOAP send path uses it for a fault's first detail element and for the reply's
     * first body child.
     */
    public static String nodeString(Node node) {
        StringWriter sw = new StringWriter();
        Transformer t = localTransformer.get();
        t.reset();
        t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        try {
            t.transform(new DOMSource(node),
                new StreamResult(sw));
        }
        catch (TransformerException te) {
            logger.error("nodeToString Transformer Exception", te);
        }
        return sw.toString();
    }

    /**
     * Creates a SOAP message from the given MIME headers and input
     * stream
     * 
     * @param headers
     *            the MIME headers of the message
     * @param in
     *            the stream containing the message
     * @return the SOAP message
     * @throws CstaException
     *             if the message cannot be created or read
     */
    public static SOAPMessage createSOAPMsg(MimeHeaders headers,
        ByteInputStream in) throws CstaException {
        SOAPMessage message;
        MessageFactory msgFactory = localSOAPMessageFactory.get();
        try {
            message = msgFactory.createMessage(headers, in);
        }
        catch (SOAPException e) {
            logger.error("SOAP Exception", e);
            throw new CstaException(CstaErrorCause.SOAPException,
                "Could not create SOAP message", e);
        }
        catch (IOException e) {
            // The stream here holds an HTTP response, so a read failure is reported as
            // NetworkFailure rather than SOAPException.
            throw new CstaException(
                CstaErrorCause.NetworkFailure,
                "Could not parse HTTP response", e);
        }
        return message;
    }

    /**
     * Convert a String into an XML Document Object
     * 
     * @param xml
     *            the XML text
     * @return the parsed Document
     * @throws CstaException
     *             if the text cannot be parsed
     */
    public static Document convertStringXML(String xml) throws CstaException {

        InputSource is = new InputSource(new StringReader(xml));
        is.setEncoding("UTF-8");
        Document xmlDoc;
        xmlDoc = parse(is);
        // parse returns null on any failure, so every parse error becomes a Configuration
        // CstaException here, after the full input text is logged.
        if (xmlDoc == null) {
            logger.error("Could not parse:" + xml);
            throw new CstaException(CstaErrorCause.Configuration,
                "Parsing error.");
        }

        return xmlDoc;
    }

    /**
     * Creates an empty SOAP message
     * 
     * @return a new SOAP message
     * @throws CstaException
     *             if the message cannot be created with the soap
     *             factory
     */
    public static SOAPMessage createSOAPMsg() throws CstaException {

        SOAPMessage message;
        // The new message from the thread's factory has an envelope with an empty body, which
        // addXMLPayload then fills.
        MessageFactory msgFactory = localSOAPMessageFactory.get();
        try {
            message = msgFactory.createMessage();
        }
        catch (SOAPException e) {
            logger.error("SOAP Exception", e);
            throw new CstaException(CstaErrorCause.SOAPException,
                "Could not create SOAP message", e);
        }
        return message;
    }

    /**
     * Add the XML Document object as payload to the SOAP message
     * object.
     * 
     * @param soapMsg
     *            the SOAP message object
     * @param xmlDoc
     *            the XML Document object
     * @throws CstaException
     *             in case of any error.
     */
    public static void addXMLPayload(SOAPMessage soapMsg,
        Document xmlDoc) throws CstaException {

        // access message parts
        SOAPPart soapPart = soapMsg.getSOAPPart();
        SOAPBody body = null;
        try {
            body = soapMsg.getSOAPBody();
        }
        catch (SOAPException e) {
            logger.error("SOAP Exception", e);
            throw new CstaException(CstaErrorCause.SOAPException,
                "Could not get the SOAP Body", e);
        }

        // add the payload
        Node elementCopy = soapPart.importNode(
            xmlDoc.getDocumentElement(), true);

        // importNode with deep=true copies the whole element tree into the SOAP part's own
        // document, because a node owned by another Document cannot be appended directly. xmlDoc
        // itself stays unchanged.
        body.appendChild(elementCopy);
    }

}
