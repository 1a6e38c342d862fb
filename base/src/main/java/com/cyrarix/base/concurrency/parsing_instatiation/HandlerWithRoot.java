/*
 * Base for every concurrency handler, giving access either to the manager or to the shared root
 * handler.
 */
package com.cyrarix.base.concurrency.parsing_instatiation;

import com.cyrarix.base.concurrency.structure.ConcurrencyManager;

import org.xml.sax.helpers.DefaultHandler;

/**
 * holds the root handler object and provides accessor method
 *
 */
class HandlerWithRoot extends DefaultHandler {
	
	protected ConcurrencyManager manager;
	protected ConcurrencySchemeHandler root;
	
	/**
	 * Used by the root handler, and root stays null here; the other constructor, used by
	 * sub-handlers, leaves manager null.
	 */
	public  HandlerWithRoot(ConcurrencyManager aManager){
		this.manager = aManager;
	}
	
    public  HandlerWithRoot(ConcurrencySchemeHandler aRootHandler) {
        this.root = aRootHandler;
    }
    
    protected ConcurrencySchemeHandler getRoot(){
    	return this.root;
    }

	protected void setManager(ConcurrencyManager someManager){
	    this.manager = someManager;
	}
}
