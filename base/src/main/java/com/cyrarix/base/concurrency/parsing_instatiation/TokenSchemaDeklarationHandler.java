/*
 * Records each token scheme declaration element in the root's declaration map, mapping its Typ
 * attribute to its Wirkungsbereich, which token scheme elements later look up.
 */
package com.cyrarix.base.concurrency.parsing_instatiation;

import com.cyrarix.basic.xml.XMLAttributeHelper;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * parses the <TokenSchemaDeklaration> construct
 */
class TokenSchemaDeklarationHandler extends HandlerWithRoot {
	
	
	TokenSchemaDeklarationHandler(ConcurrencySchemeHandler aRootHandler) {
		super(aRootHandler);
	}
	/**
	 * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public void startElement(String someUri, String someLocalName, String someName,
			Attributes attributes) throws SAXException {
        
            // A later declaration of the same Typ replaces the earlier scope.
            this.getRoot().appendTokenSchemeDeclaration(
                XMLAttributeHelper.getAsStringOptional(attributes, "Typ"),
                XMLAttributeHelper.getAsStringOptional(attributes, "Wirkungsbereich"));
	}
}
