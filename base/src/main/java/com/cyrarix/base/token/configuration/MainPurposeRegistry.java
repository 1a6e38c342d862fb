package com.cyrarix.base.token.configuration;

import com.cyrarix.base.token.PurposeRegistry;
import com.cyrarix.basic.CollectionUtil;
import com.cyrarix.basic.Configuration;
import com.cyrarix.basic.Logger;
import com.cyrarix.basic.config.ConfigurationException;
import com.cyrarix.basic.module.ManagedClass;
import com.cyrarix.basic.module.ModuleException;
import com.cyrarix.basic.module.MultiRuntimeModule;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Main configuration class of this token integration.
 */
public class MainPurposeRegistry extends ManagedClass {

	/** 
	 * The active module providing the {@link MainPurposeRegistry}-implementation.
	 * 
	 * see {@link #getInstance()}
	 */
	public static final class Module extends MultiRuntimeModule<MainPurposeRegistry, PurposeRegistry> {

		/**
		 * {@link ConfiguredModule#getInstance()}
		 */
		public static final Module INSTANCE = new Module();

		/**
		 * Singleton constructor.
		 * 
		 */
		private Module() {
			// The registries whose purposes setUp merges come from this service manager.
			super(PurposeRegistry.PurposeServiceManager.INSTANCE);
		}

		@Override
		public Class<MainPurposeRegistry> getImplementation() {
			return MainPurposeRegistry.class;
		}

		@Override
		protected MainPurposeRegistry newImplementationInstance(Configuration.IterableConfiguration aConfig)
				throws ModuleException, ConfigurationException {
			return new MainPurposeRegistry(aConfig);
		}
	}

	/**
	 * The known purposes.
	 */
	private Set<Object> knownPurposes;


	/**
	 * Create a new MainPurposeRegistry.
	 * 
	 * @param aConfig
	 *        see bean creation
	 */
	MainPurposeRegistry( Configuration.IterableConfiguration aConfig) {
		super(aConfig);
		// setUp runs inside the constructor, so knownPurposes is filled before getInstance can
		// return this object.
		this.setUp();
	}

	/**
	 * Check that the passed purpose identifies a live purpose
	 * 
	 * @param aPurpose
	 *        the purpose to check.
	 * @return <code>false</code> if {@code aPurpose} was null or no such purpose was configured
	 * @throws IllegalStateException
	 *         if this object was not fully initialized
	 * @see #setUp()
	 */
	public boolean isKnownPurpose(String aPurpose) {
		// Only trips if setUp has not run, which the constructor rules out.
		if (this.knownPurposes == null) {
			throw new IllegalStateException("no setup was called on this " + MainPurposeRegistry.class.getSimpleName());
		}
		// A null purpose is never in the set, so it gives false.
		return this.knownPurposes.contains(aPurpose);
	}

	/**
	 * Without calling this, this object is not fully initialized.
	 */
	private void setUp() throws IllegalStateException {
		Map<String, PurposeRegistry> services = Module.INSTANCE.getServices();
		List<PurposeRegistry> allRegs = CollectionUtil.toList(services.values());
		int size = allRegs.size();
		// Initial capacity is 16 per registry: for example, 3 registries give 48.
		this.knownPurposes = new HashSet(size << 4);
		for (int i = 0; i < size; i++) {
			PurposeRegistry reg = allRegs.get(i);
			List inner = reg.getKnownPurposes();
			int m = inner.size();
			for (int j = 0; j < m; j++) {
				Object newPurpose = inner.get(j);
				// Each purpose must come from exactly one place. A purpose declared twice, within
				// one registry or across two, is logged as fatal and aborts startup with an
				// IllegalStateException.
				if (!knownPurposes.add(newPurpose)) {
					String message = "Duplicate definition of purpose '" + newPurpose + "' in " + reg;
					Logger.fatal(message, this);
					throw new IllegalStateException(message);
				}
			}
		}
		Logger.debug("knownPurposes:" + knownPurposes, this);
	}

	/**
	 * Returns the {@link MainPurposeRegistry} of our application.
	 */
	public synchronized static MainPurposeRegistry getInstance() {
		// Synchronized so concurrent first callers all get the module's single instance.
		return Module.INSTANCE.getImplementationInstance();
	}
}
