package com.cyrarix.basic.xml;

import org.xml.sax.Attributes;

/**
 * Reads XML attributes.
 */
public final class XMLAttributeHelper {

	private XMLAttributeHelper() {
	}

	/**
	 * The value of the named attribute, or the empty string when it is absent.
	 */
	public static String getAsStringOptional(Attributes someAttributes, String aName) {
		String theValue = someAttributes.getValue(aName);
		return (theValue == null) ? "" : theValue;
	}
}
