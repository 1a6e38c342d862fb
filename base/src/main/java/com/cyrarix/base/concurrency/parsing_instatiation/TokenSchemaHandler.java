/*
 * Builds a token scheme from each token scheme element and adds it to the context scheme on top of
 * the root's stack. The scope comes from the declaration recorded for the element's Typ, unless
 * that declaration defers to the element's own Wirkungsbereich. Undeclared types, scope conflicts
 * and a non-numeric Nummer are all turned into SAXExceptions.
 */
package com.cyrarix.base.concurrency.parsing_instatiation;

import com.cyrarix.base.concurrency.business_logic.SchemeFactory;
import com.cyrarix.basic.xml.XMLAttributeHelper;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * parses the <TokenSchema> construct
 */
class TokenSchemaHandler extends HandlerWithRoot {

	private static final String TOKEN_SCHEME_SPERRTYP = "Sperrtyp";
	private static final String TOKEN_SCHEME_NUMMER = "Nummer";
	private static final String TOKEN_SCHEME_WIRKUNGSBEREICH = "Wirkungsbereich";
	private static final String TOKEN_SCHEME_TYP = "Typ";
	
	
	
	TokenSchemaHandler(ConcurrencySchemeHandler aRootHandler) {
	    super(aRootHandler);
	}
	
    /**
     * @see org.xml.sax.helpers.DefaultHandler#startElement
     *     (java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
     */
    @Override
    public void startElement(String someUri, String someLocalName, String someName,
        Attributes attributes) throws SAXException {

                
        String theType = XMLAttributeHelper.getAsStringOptional(attributes, TOKEN_SCHEME_TYP);
                
        SchemeFactory theFactory = SchemeFactory.getSchemeFactory();

        
        try{
            String theScope = this.getRoot().evaluateDeclaration(theType);
            
            String theLocalScope = XMLAttributeHelper.getAsStringOptional(attributes, TOKEN_SCHEME_WIRKUNGSBEREICH);
            
            // Example: a declaration of type A with scope "definedInContextScheme" and an element
            // with Wirkungsbereich "X" yields scope X. A declaration with scope G requires the
            // element to say "definedInDeklaration" and then yields G; any other local value
            // fails.
            if(TokenSchemaDeklarationenHandler.NOT_DECLARED.equals(theScope)){
            	// the token is not globaly declared
            	// use the locally declared one
                theScope = theLocalScope;
            }
            else if  (!"definedInDeklaration".equals(theLocalScope)){
                throw new IllegalArgumentException("token scheme already declared as global - tokenscheme: " + theType);
            }
            
            // Nummer "7" gives 7; a non-numeric value such as "x" raises NumberFormatException,
            // which is wrapped below.
            int theNo = Integer.parseInt(XMLAttributeHelper.getAsStringOptional(attributes, TOKEN_SCHEME_NUMMER));
            String theLockType = XMLAttributeHelper.getAsStringOptional(attributes, TOKEN_SCHEME_SPERRTYP);
            this.getRoot().addToCurrentContextSchema(theFactory.createTokenScheme(theType, theScope, theLockType, theNo));
        
        }catch(TokenSchemeNotDeclaredException e){
            // Wrapping in SAXException lets these failures leave startElement, which may only
            // throw SAXException; the IllegalArgumentException clause also catches one thrown by
            // the factory or the context scheme.
            throw new SAXException(e);
        } catch (NumberFormatException e) {
            throw new SAXException(e);
        } catch (IllegalArgumentException e) {
            throw new SAXException(e);
        }
    }
}
