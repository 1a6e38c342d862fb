package com.cyrarix.basic.config;

/**
 * The context in which configured objects are created.
 */
public class InstantiationContext {
	// nothing is read from it here
}
