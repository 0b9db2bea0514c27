package com.fennora.openscape.csta.transport.tcp;

import com.fennora.openscape.csta.events.CstaMessage;
import com.fennora.openscape.csta.system.CstaSystem;
import com.fennora.openscape.csta.util.CstaErrorCause;
import com.fennora.openscape.csta.util.CstaException;
import com.fennora.openscape.csta.util.CstaMessageEvent;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.SocketAddress;

import org.apache.log4j.Logger;

/**
 * Transport layer of CstaCore library.
 * It's used from TCP/IP tunneling
 * 
 */
public class CstaTcpLink extends Thread
{
	/**
	 * Stream to read TCP messages
	 */
	private DataInputStream in;
	/**
	 * Stream to write TCP messages
	 */
	private DataOutputStream out;
	/**
	 * TCP socket
	 */
	private Socket socketConn;
	/**
	 * Remote address of CSTA Server
	 */
	private SocketAddress serverSocketAddress;
	/**
	 * Address of CSTA Server 
	 */
	private InetAddress serverAddr;
	/**
	 * Port number of CSTA Server
	 */
	private int serverPort;
	/**
	 * True if no network failure (broken socket connection with CSTA Server)
	 */
	private volatile boolean shutdownNormally = false;
	/**
	 * Csta TCP/IP Provider
	 */
	private CstaSystem linkListener;
	/**
	 * CSTA TCP/IP Listener
	 */
	private CstaTcpModule tcp_listener;
	/**
	 * Log4j messages logger
	 */
	private static Logger logger = Logger.getLogger(CstaTcpLink.class);
	
	public CstaTcpModule getTcp_listener() 
	{
		return tcp_listener;
	}

	/**
	 * Set CSTA TCP/IP listener
	 * @param tcpListener
	 */
	public void setTcp_listener(CstaTcpModule tcpListener)
	{
		tcp_listener = tcpListener;
	}

	/**
	 * Connect to CSTA Server
	 * @param CstaServerIp
	 * @param Port
	 * @return
	 * @throws CstaException 
	 */
	public boolean createTCPConnection(String CstaServerIp, int Port) throws CstaException
	{
		// A non-null socket is treated as connected without checking its state.
		if (socketConn != null) 
		{
			logger.debug("Already connected to CSTA Server.");
			return true;
		}

		try 
		{
			serverAddr = InetAddress.getByName(CstaServerIp);
			serverPort = Port;
			
			SocketAddress addr = new InetSocketAddress(serverAddr, serverPort);
			
			// NO_PROXY bypasses any configured SOCKS proxy.
			socketConn = new Socket(Proxy.NO_PROXY);
						
			socketConn.connect(addr);
									
			serverSocketAddress = socketConn.getRemoteSocketAddress();
						
			socketConn.setKeepAlive(true);
			// Zero means reads block indefinitely. Keep-alive is the only way a dead peer is
			// detected.
			socketConn.setSoTimeout(0);
			
			in = new DataInputStream(socketConn.getInputStream());
			out = new DataOutputStream(socketConn.getOutputStream());
			logger.debug("Connected to CSTA Server.");
		}
		catch (Exception e)
		{
			logger.error("Error while connecting to CSTA Server.", e);
			// The socket of a failed setup is closed and cleared, so a later call connects anew.
			deleteTCPConnection();
			throw new CstaException(CstaErrorCause.NetworkFailure, e.getMessage());
		}
		// This re-arms error logging and reconnect handling after a previous deliberate
		// disconnect.
		shutdownNormally = false;
		return true;
	}

	/**
	 * Disconnect from CSTA Server
	 */
	public void deleteTCPConnection()
	{
		try 
		{
			// The flag is set before closing, so the reader thread's resulting exceptions are
			// treated as a normal shutdown.
			shutdownNormally = true;
			closeSocket();
			logger.debug("Disconnected from CSTA Server.");
		}
		catch (Exception e)
		{
			logger.error("Error while disconnecting from CSTA Server!", e);
		}
		socketConn = null;
	}

	/**
	 * Close the network socket with CSTA Server
	 * @throws IOException
	 */
	private void closeSocket()
			throws IOException 
	{
		// Each field is nulled before close. send() then sees out == null and reports the link as
		// down.
		DataInputStream in = this.in;
		if (in != null)
		{
			this.in = null;
			in.close();
		}
		DataOutputStream out = this.out;
		if (out != null)
		{
			this.out = null;
			out.close();
		}
		Socket socketConn = this.socketConn;
		if (socketConn != null)
		{
			this.socketConn = null;
			socketConn.close();
		}			
	}

	/**
	 * Send a message to CSTA Server
	 * @param str
	 * @return 
	 */
	public boolean send(StringBuffer str)
	{
		try
		{
			//prepare the message
			String toSend = str.toString();
	
			//add the length at the bigining somehow
			int msgLength = toSend.length() + 4;
			byte[] lengthByte = new byte[4];
			
			
			// Only the low 16 bits are encoded, so the upper two header bytes stay zero. Length is
			// counted in chars and the body is encoded as ISO-8859-1, one byte per char.
			if (msgLength < 65536) {
				
				lengthByte[0] = 0;
				lengthByte[1] = 0;
				lengthByte[2] = Integer.valueOf((msgLength >> 8) & 0xFF).byteValue();
				lengthByte[3] = Integer.valueOf(msgLength & 0xFF).byteValue();
				
				byte[] msgBodyByte = toSend.getBytes("ISO-8859-1");
				if (out == null)
				{
					logger.error("TCP link is down!");
					logger.error("Please reconnect to Csta Server from CstaProvider.");
					return false;
				}
				out.write(lengthByte, 0, lengthByte.length);
				out.write(msgBodyByte, 0, msgBodyByte.length);
				out.flush();
				
				logger.info("Sent CSTA Message: " + toSend);
			} else {
				logger.error("Message is too large at " + msgLength + " bytes.");
				return false;
			}
		}
		catch (Exception e)
		{
			// During a deliberate disconnect, send errors are not logged.
			if (!shutdownNormally)
			{
				logger.error("Error while sending CSTA Message.", e);
			}
			return false;
		}
		return true;
	}

	@Override
	public void run()
	{
		setName("TcpLink");
		try
		{
			String currentMsg;
			// The loop ends once closeSocket has nulled socketConn, whether through
			// deleteTCPConnection or a reset.
			while (socketConn != null)
			{
				if (!socketConn.isConnected())
				{
					logger.warn("Socket disconnected. Connect again!");
					socketConn.connect(serverSocketAddress);
				}
	
				if (socketConn.isClosed())
				{
					logger.warn("Socket closed!");
					handleSocketConnectionReset();
					continue;
				}
	
				if (socketConn.isInputShutdown())
				{
					logger.warn("InputStream is shutdown!");
					handleSocketConnectionReset();
					continue;
				}
	
				currentMsg = readMessage();
				// An empty string comes from an invalid length header or a suppressed error during
				// shutdown, and the loop reads again.
				if ( (currentMsg == null) || (currentMsg.length() < 1) )
				{
					if (!shutdownNormally)
					{
						logger.debug("Current Message is empty or null.");
					}
					continue;
				}
				
				try
				{
					CstaMessage cstaMsg = new CstaMessage(currentMsg);
					tcp_listener.newCstaMessage(
							new CstaMessageEvent(this, cstaMsg));
				} catch (Exception e)
				{
					if (!shutdownNormally)
					{
						logger.error("Error while reading CSTA Message.", e);
					}
				}
	
			}
		} catch (CstaException e)
		{
			if (!shutdownNormally)
			{
				if (e.getErrorCause() == CstaErrorCause.NetworkFailure)
				{
					// A null event signals link loss to CstaSystem. This happens only for network
					// failures outside a deliberate shutdown.
					linkListener.handleCstaLinkEvent(null);
				}
			}
		} catch (Exception e)
		{
			if (!shutdownNormally)
			{
				logger.error("Error while reading CSTA Message.", e);
			}
		}

	}

	/**
	 * Read from input buffer
	 * @return The message read from input buffer
	 * @throws CstaException 
	 */
	public String readMessage() throws CstaException
	{
	
		int msgLength = 0;
		String message = "";
		try
		{
			byte[]msgLengthByte = new byte[4];
			//read the first bytes in the buffer, which should be telling the length
			//of the message
			in.readFully(msgLengthByte);
			// Only bytes 2 and 3 are used, matching send(). Bytes 0 and 1 are ignored.
			msgLength = (msgLengthByte[3] & 0xFF);
			msgLength += ((msgLengthByte[2] & 0xFF) << 8);
			
			// The accepted total runs from 5 to 65536, including the 4 header bytes. A length of 4
			// or less would mean an empty or negative body.
			if ((msgLength > 4) && (msgLength <= 65536)) 
			{
				//decrement the buffer
				msgLength -= 4;
									
				byte[] msgBodyByte = new byte[msgLength];
				in.readFully(msgBodyByte); 	
			    // Decoded with ISO-8859-1, the charset send() encodes with.
			    message = new String(msgBodyByte, 0, msgLength, "ISO-8859-1");
				logger.info("Received CSTA Message: " + message);
			} else {
				
				logger.error("Invalid message length  " + msgLength +
					"read from socket.");
					return "";
			}
			
		}
		catch ( EOFException eof )
		{
			// During a deliberate shutdown, an EOF or read error returns the empty message instead
			// of throwing.
			if (!shutdownNormally)
			{
				handleSocketConnectionReset();
				throw new CstaException(CstaErrorCause.NetworkFailure, "Error in readMessage", eof);
			}	
		}
		catch (Exception e)
		{
			if (!shutdownNormally)
			{
				logger.error("TCP link is down!", e);
				logger.error("Please reconnect to Csta Server from CstaProvider.");
				throw new CstaException(CstaErrorCause.NetworkFailure, "Error in readMessage", e);
			}	
		}

		return message;
	}

	/**
	 * Closes network socket connection with CSTA Server
	 * @throws CstaException
	 */
	public void handleSocketConnectionReset() throws CstaException
	{
		if (!shutdownNormally)
		{
			logger.error("TCP link is down!");
			logger.error("Please reconnect to Csta Server from CstaProvider.");
		}
		try 
		{
			closeSocket();
		}
		catch (Exception e) 
		{
			logger.error("Error while closing socket.", e);
			throw new CstaException(CstaErrorCause.OperationFailure, "Error in handleSocketConnectionReset", e);
		}
	}

	/**
	 * Set the CstaSystem listener
	 * @param linkListener
	 */
	public void setLinkListener(CstaSystem linkListener) 
	{
		this.linkListener = linkListener;
	}
	
	
}
