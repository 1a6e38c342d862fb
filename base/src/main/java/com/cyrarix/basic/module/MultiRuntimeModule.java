package com.cyrarix.basic.module;

import java.util.Map;

/**
 * A {@link ConfiguredModule} whose service works with the services that a
 * {@link DefaultServiceManager} creates.
 */
public abstract class MultiRuntimeModule<T extends ManagedClass, S extends ManagedClass> extends ConfiguredModule<T> {

	private final DefaultServiceManager<S> serviceManager;

	private Map<String, S> services;

	/**
	 * Creates a {@link MultiRuntimeModule} whose services the given manager creates.
	 */
	protected MultiRuntimeModule(DefaultServiceManager<S> aServiceManager) {
		this.serviceManager = aServiceManager;
	}

	/**
	 * The configured services by name, created on the first call.
	 */
	public synchronized Map<String, S> getServices() {
		if (this.services == null) {
			this.services = this.serviceManager.createServices();
		}
		return this.services;
	}

	/**
	 * Shuts the services down along with this module's service.
	 */
	@Override
	public void shutDown() {
		super.shutDown();
		synchronized (this) {
			if (this.services != null) {
				this.services.values().forEach(ManagedClass::shutDown);
				this.services = null;
			}
		}
	}
}
