package com.fennora.openscape.csta.xml;

import com.fennora.openscape.csta.util.CstaForwardingType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * ForwardingEvent Object of the CSTA super set
 */
@Root(name="ForwardingEvent", strict=false)
@Namespace(reference="http://www.ecma-international.org/standards/ecma-323/csta/ed4")
public class CstaForwardingEvent {

		@Element(name="monitorCrossRefID")
		private String monitorCrossRefID;
		
		@Element(name="device")
		private CstaDevice device;
		
		@Element(name="forwardingType",required=false)
		private CstaForwardingType forwardingType;
		
		/**
		 * Required primitive, so the status is always read from the message and never defaults.
		 */
		@Element(name="forwardStatus")
		private boolean forwardStatus;
		
		@Element(name="forwardTo",required=false)
		private String forwardTo;
		
		/**
		 * Optional primitives: a missing ringCount or ringDuration reads as 0, the same as an
		 * explicit zero.
		 */
		@Element(name="ringCount",required=false)
		private int ringCount;
		
		@Element(name="ringDuration",required=false)
		private int ringDuration;

		/**
		 * Contains the identifier of the device or call to be monitored. 
		 * This element is applicable only to the third-party monitor services, 
		 * either the monitorDevice or monitorCall call flows.
		 */
		public String getMonitorCrossRefID() {
			return monitorCrossRefID;
		}

		
		public CstaDevice getDevice() {
			return device;
		}

		public CstaForwardingType getForwardingType() {
			return forwardingType;
		}

		/**
		 * True-activated, False-cancelled 
		 */
		public boolean getForwardStatus() {
			return forwardStatus;
		}

		public String getForwardTo() {
			return forwardTo;
		}

		public int getRingCount() {
			return ringCount;
		}

		public int getRingDuration() {
			return ringDuration;
		}
		
		
		
}
