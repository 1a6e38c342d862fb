package com.cyrarix.basic.module;

import com.cyrarix.basic.Configuration;
import com.cyrarix.basic.config.ConfigurationException;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Starts one service once, after the modules named by the {@link ServiceDependencies} of its
 * implementation class, and shuts it down again.
 */
public abstract class ConfiguredModule<T extends ManagedClass> {

	/**
	 * The started modules, the last started first.
	 */
	private static final Deque<ConfiguredModule<?>> STARTED = new ArrayDeque<>();

	private T instance;

	/**
	 * The class of the service.
	 */
	public abstract Class<T> getImplementation();

	/**
	 * Creates the service from its section of the configuration file.
	 */
	protected abstract T newImplementationInstance(Configuration.IterableConfiguration aConfig)
			throws ModuleException, ConfigurationException;

	/**
	 * The service, started with its dependencies on the first call.
	 * 
	 * @throws IllegalStateException
	 *         if it cannot be started
	 */
	public T getImplementationInstance() {
		synchronized (STARTED) {
			if (this.instance == null) {
				try {
					startDependencies(getImplementation());
					this.instance = newImplementationInstance(Configuration.getSection(getImplementation().getSimpleName()));
					STARTED.push(this);
				} catch (ModuleException | ConfigurationException ex) {
					throw new IllegalStateException("Unable to start " + getImplementation().getName(), ex);
				} finally {
					if (this.instance == null) {
						shutDown();
					}
				}
			}
			return this.instance;
		}
	}

	/**
	 * Shuts the service down, if it was started.
	 */
	public void shutDown() {
		synchronized (STARTED) {
			STARTED.remove(this);
			if (this.instance != null) {
				this.instance.shutDown();
				this.instance = null;
			}
		}
	}

	/**
	 * Shuts all started modules down, the last started first.
	 */
	public static void shutDownAll() {
		synchronized (STARTED) {
			while (!STARTED.isEmpty()) {
				STARTED.peek().shutDown();
			}
		}
	}

	/**
	 * Starts the modules named by the {@link ServiceDependencies} of the given class.
	 */
	static void startDependencies(Class<?> aClass) {
		ServiceDependencies theDependencies = aClass.getAnnotation(ServiceDependencies.class);
		if (theDependencies == null) {
			return;
		}
		for (Class<?> theModule : theDependencies.value()) {
			try {
				((ConfiguredModule<?>) theModule.getField("INSTANCE").get(null)).getImplementationInstance();
			} catch (ReflectiveOperationException ex) {
				throw new IllegalStateException("No INSTANCE in module " + theModule.getName(), ex);
			}
		}
	}
}
