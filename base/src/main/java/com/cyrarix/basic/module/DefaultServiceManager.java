package com.cyrarix.basic.module;

import com.cyrarix.basic.Configuration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Creates the implementations of a service type that the configuration file names in the section
 * of the type's simple name, each under its name.
 */
public class DefaultServiceManager<S extends ManagedClass> {

	private final Class<S> serviceType;

	/**
	 * Creates a {@link DefaultServiceManager} for the given service type.
	 */
	public DefaultServiceManager(Class<S> aServiceType) {
		this.serviceType = aServiceType;
	}

	/**
	 * Creates each configured implementation through its <code>(Properties)</code> constructor,
	 * after the modules its {@link ServiceDependencies} name.
	 */
	Map<String, S> createServices() {
		Map<String, S> theServices = new LinkedHashMap<>();
		for (Map.Entry<String, String> theEntry : Configuration.getSection(this.serviceType.getSimpleName()).entrySet()) {
			try {
				Class<? extends S> theClass = Class.forName(theEntry.getValue()).asSubclass(this.serviceType);
				ConfiguredModule.startDependencies(theClass);
				theServices.put(theEntry.getKey(), theClass.getConstructor(Properties.class).newInstance(new Properties()));
			} catch (ReflectiveOperationException ex) {
				throw new IllegalStateException("Unable to create service " + theEntry.getKey(), ex);
			}
		}
		return theServices;
	}
}
