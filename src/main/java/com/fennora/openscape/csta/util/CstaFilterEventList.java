/*
 * Wraps an ArrayList of CstaFilterEvent and exposes only append, indexed read, size and iteration;
 * insertion order is kept, duplicates and nulls are accepted, and get throws
 * IndexOutOfBoundsException outside 0 to size minus 1.
 */
package com.fennora.openscape.csta.util;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Subscribe CSTA events (or filter events).
 * 
 */
public class CstaFilterEventList {
	private ArrayList<CstaFilterEvent> event;
	
	public CstaFilterEventList() {
		this.event = new ArrayList<CstaFilterEvent>();
	}
	
	public boolean add(CstaFilterEvent filterEvent) {
		return event.add(filterEvent);
	}
	
	public CstaFilterEvent get(int index) {
		return event.get(index);
	}
	
	public int size() {
		return event.size();
	}
	
	public Iterator<CstaFilterEvent> iterator() {
		return event.iterator();
	}

}
