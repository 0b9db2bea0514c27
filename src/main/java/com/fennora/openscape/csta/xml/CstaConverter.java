/*
 * A Simple XML converter for String values whose read and write do not mirror each other.
 */
package com.fennora.openscape.csta.xml;

import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

public class CstaConverter implements Converter<String> {

	@Override
	public String read(InputNode node) throws Exception {
		// read returns the element's own name, not its text. So writing the value "x" into an
		// element named foo and reading it back gives "foo".
		String name = node.getName();
		return name;
	}

	@Override
	public void write(OutputNode node, String value) throws Exception {
		node.setValue(value);
	}


}
