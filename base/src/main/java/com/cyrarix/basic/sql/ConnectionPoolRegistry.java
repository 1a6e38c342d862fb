package com.cyrarix.basic.sql;

import com.cyrarix.basic.config.InstantiationContext;
import com.cyrarix.basic.module.ManagedClass;
import com.cyrarix.basic.module.TypedRuntimeModule;

/**
 * The registry of database connection pools. No service here uses a database, so it holds none.
 */
public class ConnectionPoolRegistry extends ManagedClass {

	/**
	 * The module of the {@link ConnectionPoolRegistry}.
	 */
	public static final class Module extends TypedRuntimeModule<ConnectionPoolRegistry> {

		/**
		 * Singleton {@link ConnectionPoolRegistry.Module} instance.
		 */
		public static final Module INSTANCE = new Module();

		@Override
		public Class<ConnectionPoolRegistry> getImplementation() {
			return ConnectionPoolRegistry.class;
		}
	}

	/**
	 * Creates the {@link ConnectionPoolRegistry}.
	 */
	public ConnectionPoolRegistry(InstantiationContext aContext, ServiceConfiguration<?> aConfig) {
		super(aContext, aConfig);
	}
}
