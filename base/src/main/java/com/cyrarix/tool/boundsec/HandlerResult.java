package com.cyrarix.tool.boundsec;

/**
 * The result of a command.
 */
public final class HandlerResult {

	/**
	 * The result of a command that succeeded.
	 */
	public static final HandlerResult DEFAULT_RESULT = new HandlerResult();

	private HandlerResult() {
	}
}
