package com.cyrarix.basic.util;

/**
 * The key of a message in the message bundle.
 */
public record ResKey(String key) {
	// data only
}
