package com.cyrarix.basic.config;

/**
 * Describes the properties of a configuration.
 */
public interface ConfigurationDescriptor {
	// nothing of it is called here
}
