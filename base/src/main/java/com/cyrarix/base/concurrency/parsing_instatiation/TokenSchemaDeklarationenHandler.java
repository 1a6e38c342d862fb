package com.cyrarix.base.concurrency.parsing_instatiation;

/**
 * Container element with no callbacks of its own. It only holds the marker compared in
 * TokenSchemaHandler.
 */
class TokenSchemaDeklarationenHandler extends HandlerWithRoot {
	
	/**
	 * This value contained in the Attribute
	 * Wirkungsbereich indicates that this TokenType
	 * is declared in the TokenSchema. 
	 */
	static final String NOT_DECLARED = "definedInContextScheme";
	
	
	TokenSchemaDeklarationenHandler(ConcurrencySchemeHandler aHandler){
		super(aHandler);
	}
}
