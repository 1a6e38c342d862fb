/*
 * Only holds the shared root handler; it adds no element handling.
 */
package com.cyrarix.base.concurrency.parsing_instatiation;

class KontextSchemataHandler extends HandlerWithRoot {
	

	
    public KontextSchemataHandler(ConcurrencySchemeHandler aRootHandler) {
        super(aRootHandler);
    }
}
