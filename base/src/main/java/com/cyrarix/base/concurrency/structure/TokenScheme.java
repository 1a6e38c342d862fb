package com.cyrarix.base.concurrency.structure;

/**
 * A token scheme: the token type, its scope, its lock type and its number.
 */
public record TokenScheme(String type, String scope, String lockType, int number) {
	// data only
}
