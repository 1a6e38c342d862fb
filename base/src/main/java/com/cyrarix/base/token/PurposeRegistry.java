package com.cyrarix.base.token;

import com.cyrarix.basic.module.DefaultServiceManager;
import com.cyrarix.basic.module.ManagedClass;

import java.util.List;
import java.util.Properties;

/**
 * The registry for known purposes.
 */
public abstract class PurposeRegistry extends ManagedClass{

	/**
	 * This is the service manager for {@link PurposeRegistry}s.
	 */
	public static final class PurposeServiceManager extends DefaultServiceManager<PurposeRegistry> {

		/**
		 * Singleton {@link PurposeServiceManager}.
		 */
		public static final PurposeServiceManager INSTANCE = new PurposeServiceManager();
		
		/**
		 * Creates a {@link PurposeServiceManager}.
		 */
		public PurposeServiceManager() {
			// MainPurposeRegistry.Module reads the registries it merges through this manager, so
			// every purpose source must be a PurposeRegistry.
			super(PurposeRegistry.class);
		}
		
	}

	
	/**
	 * Subclasses are created with properties, but this base class ignores them.
	 */
	protected PurposeRegistry(Properties properties){
		super();
	}

	/**
	 * Get all known purposes.
	 * 
	 * @return a <code>List</code> of purposes, this must not be <code>null</code>.
	 */
	public abstract List getKnownPurposes();
}
