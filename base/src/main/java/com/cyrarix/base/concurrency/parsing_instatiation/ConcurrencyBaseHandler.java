/*
 * Sets up SAX handling for concurrency scheme documents. The constructor creates one
 * ConcurrencySchemeHandler and registers it, together with five sub-handlers that all receive it
 * as their root, under the six element names below. Every handler therefore records into the same
 * declaration map and context scheme stack. Entity resolution looks schema files up locally before
 * deferring to the base class. Each parse problem, warnings included, is logged and rethrown so
 * parsing stops, and declared token types are read back afterwards through getTokenDeklarations.
 */
package com.cyrarix.base.concurrency.parsing_instatiation;

import com.cyrarix.base.concurrency.structure.ConcurrencyManager;
import com.cyrarix.basic.FileManager;
import com.cyrarix.basic.Logger;
import com.cyrarix.basic.xml.DispatchingHandler;

import java.io.File;
import java.io.FileInputStream;
import java.util.Set;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * the base class of all handlers. This class registers all special subhandlers.
 */
public class ConcurrencyBaseHandler extends DispatchingHandler {
	
	protected static final String KONTEXT_SCHEMA = "KontextSchema";
	protected static final String TOKEN_SCHEMA = "TokenSchema";
	protected static final String TOKENSCHEMA_DEKLARATION = "TokenSchemaDeklaration";
	protected static final String CONCURRENCY_SCHEMA = "ConcurrencySchema";
	protected static final String KONTEXT_SCHEMATA = "KontextSchemata";
    protected static final String TOKENSCHEMA_DEKLARATIONEN = "TokenSchemaDeklarationen";
	
	protected ConcurrencyManager				manager;
	protected ConcurrencySchemeHandler		concurrencySchemeHandler;
    /** the base of all specific schemata */
    public static final String CYRARIX_NAMESPACE = "http://www.top-logic.com/schemata";

    /**
     * The relative directory from the {@link FileManager} containing the Schema documents.
     */
    public static final String SCHEMATA_DIR = "/WEB-INF/xml/concurrency/";
	
	public ConcurrencyBaseHandler(ConcurrencyManager aManager, String aNameSpace) {
		
		// The manager and namespace go only to this root handler; the sub-handlers reach them
		// through it.
		concurrencySchemeHandler = new ConcurrencySchemeHandler(aManager, aNameSpace);
		registerHandler(CONCURRENCY_SCHEMA, concurrencySchemeHandler);
		registerHandler(TOKENSCHEMA_DEKLARATIONEN, new TokenSchemaDeklarationenHandler(concurrencySchemeHandler));
		registerHandler(KONTEXT_SCHEMATA, new KontextSchemataHandler(concurrencySchemeHandler));
		registerHandler(KONTEXT_SCHEMA, new KontextSchemaHandler(concurrencySchemeHandler));
		registerHandler(TOKEN_SCHEMA, new TokenSchemaHandler(concurrencySchemeHandler));
		registerHandler(TOKENSCHEMA_DEKLARATION, new TokenSchemaDeklarationHandler(concurrencySchemeHandler));
	}
		
    /**
     * resolves entities for a SAX - parser
     * 
     * @param somePublicId the publicID to decide who to resolve
     * @param someSystemId the systemID to decide who to resolve
     */
    @Override
    public InputSource resolveEntity(String somePublicId, String someSystemId) throws SAXException {

        File theSchemataFile;

        if ((someSystemId != null) && someSystemId.startsWith(CYRARIX_NAMESPACE)) {
           // The one character after the namespace prefix is skipped as the separator, so the
           // namespace followed by "/Token.xsd" yields "Token.xsd" and the lookup path
           // "/WEB-INF/xml/concurrency/Token.xsd".
           String schemaName = someSystemId.substring(CYRARIX_NAMESPACE.length() + 1);
           theSchemataFile = null;
           // Any failure during the local lookup is swallowed, as is a null file, and resolution
           // then falls through to the base class.
           try {
               theSchemataFile = FileManager.getInstance().getFile(SCHEMATA_DIR + schemaName, true);
               if (theSchemataFile != null) {
                   return new InputSource(new FileInputStream(theSchemataFile));
               }
           } 
           catch (Exception ignore) {
           	// do nothing
           }
        }

        try {
            return super.resolveEntity(somePublicId, someSystemId);
        }
        catch(Exception iox) {
            // Non-SAX failures of the base resolver are wrapped, since this method may only throw
            // SAXException.
            if(iox instanceof SAXException) {
               throw (SAXException)iox;
            }
            throw new SAXException(iox);
        }
    }
	
	/**
	 * Each of the three callbacks logs the line number and rethrows, so a warning aborts the parse
	 * just as an error does.
	 */
	@Override
	public void error(SAXParseException someE) throws SAXException{
		Logger.error("Problem parsing file in line " + someE.getLineNumber(), someE, ConcurrencyBaseHandler.class);
		throw someE;
	}
	
	@Override
	public void fatalError(SAXParseException someE) throws SAXException{
		Logger.error("Problem parsing file in line " + someE.getLineNumber(), someE, ConcurrencyBaseHandler.class);
		throw someE;
	}
	
	@Override
	public void warning(SAXParseException someE) throws SAXException{
		Logger.warn("Problem parsing file in line " + someE.getLineNumber(), someE, ConcurrencyBaseHandler.class);
		throw someE;
	}
	
	/**
	 * Returns the key set of the root handler's Hashtable, a live view of the types declared so
	 * far rather than a copy.
	 */
	public Set getTokenDeklarations(){
		return this.concurrencySchemeHandler.getDeclaredTokenTyps();
	}
	
	/**
	 * Replaces the manager only on the root handler, which is the one that passes context schemes
	 * to it.
	 */
	protected void setManager(ConcurrencyManager aManager){
		concurrencySchemeHandler.setManager(aManager);
	}
}
