/*
 * Builds the module's service by reflection: the implementation's two-argument constructor is
 * looked up and called with a new context and an empty service configuration.
 */
package com.cyrarix.basic.module;

import com.cyrarix.basic.Configuration;
import com.cyrarix.basic.config.InstantiationContext;

/**
 * A {@link ConfiguredModule} that creates its service through the service's
 * <code>(InstantiationContext, ServiceConfiguration)</code> constructor.
 */
public abstract class TypedRuntimeModule<T extends ManagedClass> extends ConfiguredModule<T> {

	@Override
	protected T newImplementationInstance(Configuration.IterableConfiguration aConfig) throws ModuleException {
		try {
			// getConstructor finds only public constructors, so the implementation must declare
			// one with exactly these parameter types.
			return getImplementation().getConstructor(InstantiationContext.class, ManagedClass.ServiceConfiguration.class)
				.newInstance(new InstantiationContext(), new ManagedClass.ServiceConfiguration<T>());
		} catch (ReflectiveOperationException ex) {
			// Failures to find, create or run the constructor surface as one ModuleException.
			throw new ModuleException("Unable to create " + getImplementation().getName(), ex, getClass());
		}
	}
}
