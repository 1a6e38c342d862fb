package com.cyrarix.util;

/**
 * Stand-in for the context of the signed-in user: there is no sign-in here, so the current user is
 * the account that runs the program.
 */
public final class TLContext {

	private static final TLContext INSTANCE = new TLContext();

	/**
	 * The context of the current user.
	 */
	public static TLContext getContext() {
		return INSTANCE;
	}

	/**
	 * The name of the account that runs the program.
	 */
	public String getCurrentUserName() {
		return System.getProperty("user.name");
	}
}
