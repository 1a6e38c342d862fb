package com.cyrarix.basic.module;

import com.cyrarix.basic.Configuration;
import com.cyrarix.basic.config.InstantiationContext;

/**
 * Base class of the services that a {@link ConfiguredModule} starts and shuts down.
 */
public abstract class ManagedClass {

	/**
	 * The configuration a service is created with.
	 */
	public static class ServiceConfiguration<S> {
		// nothing of it is read here
	}

	/**
	 * Creates a {@link ManagedClass}.
	 */
	protected ManagedClass() {
	}

	/**
	 * Creates a {@link ManagedClass} for a {@link TypedRuntimeModule}.
	 */
	protected ManagedClass(InstantiationContext aContext, ServiceConfiguration<?> aConfig) {
	}

	/**
	 * Creates a {@link ManagedClass} from its section of the configuration file.
	 */
	protected ManagedClass(Configuration.IterableConfiguration aConfig) {
	}

	/**
	 * Called when the module of this service shuts down.
	 */
	protected void shutDown() {
		// nothing to release here
	}
}
