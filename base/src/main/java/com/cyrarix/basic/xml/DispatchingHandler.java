package com.cyrarix.basic.xml;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Forwards the start and end of each element to the handler registered for the element's name.
 * Elements with no registered handler are skipped.
 */
public class DispatchingHandler extends DefaultHandler {

	private final Map<String, DefaultHandler> handlers = new HashMap<>();

	/**
	 * Lets the given handler receive the elements of the given name.
	 */
	public void registerHandler(String anElement, DefaultHandler aHandler) {
		this.handlers.put(anElement, aHandler);
	}

	@Override
	public void startElement(String anUri, String aLocalName, String aName, Attributes someAttributes) throws SAXException {
		DefaultHandler theHandler = this.handlers.get(aName);
		if (theHandler != null) {
			theHandler.startElement(anUri, aLocalName, aName, someAttributes);
		}
	}

	@Override
	public void endElement(String anUri, String aLocalName, String aName) throws SAXException {
		DefaultHandler theHandler = this.handlers.get(aName);
		if (theHandler != null) {
			theHandler.endElement(anUri, aLocalName, aName);
		}
	}
}
