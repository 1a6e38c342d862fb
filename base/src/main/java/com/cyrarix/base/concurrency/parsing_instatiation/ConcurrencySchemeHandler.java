/*
 * Collects the state that one parse builds up: a map from token type to declared scope, filled by
 * declaration elements, and a stack of context schemes, pushed by context scheme elements. Token
 * scheme elements look their type up in the map and attach to the scheme on top of the stack.
 * endElement hands every stacked scheme to the manager under the namespace given at construction.
 */
package com.cyrarix.base.concurrency.parsing_instatiation;

import com.cyrarix.base.concurrency.structure.ConcurrencyManager;
import com.cyrarix.base.concurrency.structure.ContextScheme;
import com.cyrarix.base.concurrency.structure.TokenScheme;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

class ConcurrencySchemeHandler extends HandlerWithRoot {
	
	/**
	 * Nothing here pops this stack, so the top is the most recently pushed context scheme.
	 */
	private Stack contextSchemata = new Stack();
	private String nameSpace = ""; 
	
	
	Map declaredTokenSchemes = new Hashtable();
	

	
	ConcurrencySchemeHandler(ConcurrencyManager aManager, String aNameSpace) {
	    super(aManager);
	    this.nameSpace = aNameSpace;
	}
	
	protected void addToCurrentContextSchema(TokenScheme aTokenScheme)
			throws TokenSchemeNotDeclaredException {
		
		// peek throws EmptyStackException if no context scheme was pushed yet, so a token scheme
		// must follow a context scheme element.
		ContextScheme theBubbleScheme = (ContextScheme)contextSchemata.peek();
        theBubbleScheme.addTokenScheme(aTokenScheme);
		
	}
	
	protected String evaluateDeclaration(String aType) throws TokenSchemeNotDeclaredException {
		
		String value = (String)getDeclaredTokenSchemes().get(aType);
		// An undeclared type fails here, so declarations have to be parsed before the token
		// schemes that use them.
		if(value == null){
			throw new TokenSchemeNotDeclaredException(aType);
		}
		
		return value;
	}
	
	
	/**
	 * Holds all TokenSchemeDeklarationen.
	 *
	 *@return Map key TokenType, Value String - Wirkungsbereich
	 */
	Map getDeclaredTokenSchemes() {
		return this.declaredTokenSchemes;
	}
	
	protected Set getDeclaredTokenTyps(){
		return getDeclaredTokenSchemes().keySet();
	}
	
	protected void push(ContextScheme aScheme){
		this.contextSchemata.push(aScheme);
		
	}


    /**
     * @see org.xml.sax.helpers.DefaultHandler#endElement(
     *java.lang.String,
     *java.lang.String,
     *java.lang.String
     *)
     */
    @Override
    public void endElement(String someNamespaceURI, String someLocalName, String someName)
            throws SAXException {
        
        // Iterates the stack from the oldest to the newest scheme and leaves it unchanged, so each
        // call passes all schemes collected so far.
        Iterator it = this.contextSchemata.iterator(); 
        while(it.hasNext()){
            this.manager.appendContextScheme(this.nameSpace, (ContextScheme)it.next());
        }
    }

	protected void appendTokenSchemeDeclaration(String someType, String someScope){
		// A repeated type overwrites the earlier scope; Hashtable rejects a null type or scope
		// with a NullPointerException.
		this.getDeclaredTokenSchemes().put(someType, someScope);
		
	}

    /**
     * @see org.xml.sax.helpers.DefaultHandler#error(org.xml.sax.SAXParseException)
     */
    @Override
    public void error(SAXParseException someE) throws SAXException {
        
        // These callbacks print the line number to standard output and rethrow, ending the parse.
        System.out.println("Error in Line: " + someE.getLineNumber());
        
        throw someE;
    }

    /**
     * @see org.xml.sax.helpers.DefaultHandler#fatalError(org.xml.sax.SAXParseException)
     */
    @Override
    public void fatalError(SAXParseException someE) throws SAXException {
       
        System.out.println(someE.getLineNumber());
        
        throw someE;
    }

    /**
     * @see org.xml.sax.helpers.DefaultHandler#warning(org.xml.sax.SAXParseException)
     */
    @Override
    public void warning(SAXParseException someE) throws SAXException {

        System.out.println(someE.getLineNumber());
        
        throw someE;
    }
}
