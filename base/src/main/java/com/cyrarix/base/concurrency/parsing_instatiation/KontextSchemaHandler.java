/*
 * Turns each context scheme element into a context scheme, built by the scheme factory from its
 * ID, and pushes it on the root's stack, where later token schemes attach to it.
 */
package com.cyrarix.base.concurrency.parsing_instatiation;

import com.cyrarix.base.concurrency.business_logic.SchemeFactory;
import com.cyrarix.basic.xml.XMLAttributeHelper;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * parses the <KontextSchema> construct
 */
class KontextSchemaHandler extends HandlerWithRoot {

	
	KontextSchemaHandler(ConcurrencySchemeHandler aRootHandler) {
	    super(aRootHandler);
	}

    /**
     * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
     */
    @Override
    public void startElement(String someUri, String someLocalName, String someName,
        Attributes attributes) throws SAXException {
            
    		// instantiation context: 30 for a structure context, 31 otherwise
    		int theValue = (XMLAttributeHelper.getAsStringOptional(attributes, "Instanziierungsbereich").equals("StructureContext")) ? 
				   30 : 
				   31;

            // Pushing makes this the current scheme until the next context scheme element pushes
            // another.
            this.root.push(
                SchemeFactory.getSchemeFactory().createContextScheme(
                    XMLAttributeHelper.getAsStringOptional(attributes, "ID"), theValue));
    }
}
