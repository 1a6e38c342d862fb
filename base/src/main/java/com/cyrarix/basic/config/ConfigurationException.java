package com.cyrarix.basic.config;

/**
 * A configuration that cannot be used.
 */
public class ConfigurationException extends Exception {
	// declared by what may refuse its configuration
}
