package com.cyrarix.base.concurrency.business_logic;

import com.cyrarix.base.concurrency.structure.ContextScheme;
import com.cyrarix.base.concurrency.structure.TokenScheme;

import java.util.ArrayList;

/**
 * Creates {@link ContextScheme}s and {@link TokenScheme}s.
 */
public class SchemeFactory {

	private static final SchemeFactory INSTANCE = new SchemeFactory();

	/**
	 * The {@link SchemeFactory} of the application.
	 */
	public static SchemeFactory getSchemeFactory() {
		return INSTANCE;
	}

	/**
	 * A {@link ContextScheme} with no token schemes yet.
	 */
	public ContextScheme createContextScheme(String anId, int anInstantiation) {
		return new ContextScheme(anId, anInstantiation, new ArrayList<>());
	}

	/**
	 * A {@link TokenScheme}.
	 */
	public TokenScheme createTokenScheme(String aType, String aScope, String aLockType, int aNumber) {
		return new TokenScheme(aType, aScope, aLockType, aNumber);
	}
}
