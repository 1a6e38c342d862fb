package com.cyrarix.layout;

/**
 * The context of the request that a command runs in.
 */
public class DisplayContext {
	// nothing is read from it here
}
