package com.cyrarix.base.concurrency.structure;

import java.util.List;

/**
 * A context scheme: its id, its instantiation value (30 for a structure context, 31 otherwise) and
 * its {@link TokenScheme}s.
 */
public record ContextScheme(String id, int instantiation, List<TokenScheme> tokenSchemes) {

	/**
	 * Adds a {@link TokenScheme} to this context scheme.
	 */
	public void addTokenScheme(TokenScheme aScheme) {
		this.tokenSchemes.add(aScheme);
	}
}
