package com.cyrarix.base.concurrency.usage;

import com.cyrarix.base.concurrency.structure.ConcurrencyManager;
import com.cyrarix.basic.Configuration;
import com.cyrarix.basic.module.ConfiguredModule;
import com.cyrarix.basic.module.ManagedClass;
import com.cyrarix.basic.module.ModuleException;

/**
 * Gives the {@link ConcurrencyManager} of the application.
 */
public abstract class AbstractConcurrencyFactory extends ManagedClass {

	/**
	 * The module that creates the application's {@link AbstractConcurrencyFactory}: a
	 * {@link SAXConcurrencyFactory} over the scheme documents of its configuration section.
	 */
	public static final class Module extends ConfiguredModule<AbstractConcurrencyFactory> {

		/**
		 * Singleton {@link AbstractConcurrencyFactory.Module} instance.
		 */
		public static final Module INSTANCE = new Module();

		@Override
		public Class<AbstractConcurrencyFactory> getImplementation() {
			return AbstractConcurrencyFactory.class;
		}

		@Override
		protected AbstractConcurrencyFactory newImplementationInstance(Configuration.IterableConfiguration aConfig)
				throws ModuleException {
			return new SAXConcurrencyFactory(aConfig);
		}
	}

	/**
	 * The {@link AbstractConcurrencyFactory} of the application.
	 */
	public static AbstractConcurrencyFactory getInstance() {
		return Module.INSTANCE.getImplementationInstance();
	}

	/**
	 * The {@link ConcurrencyManager} this factory filled.
	 */
	public abstract ConcurrencyManager getConcurrencyManager();
}
