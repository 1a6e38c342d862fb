/*
 * Starts the token system as a managed runtime module. The nested Module singleton names
 * TokenSystem as its implementation. The constructor first runs the ManagedClass setup and then
 * sets up the token manager through AbstractTokenContext.
 */
package com.cyrarix.base.services;

import com.cyrarix.base.token.configuration.MainPurposeRegistry;
import com.cyrarix.base.token.manage.AbstractTokenContext;
import com.cyrarix.basic.config.InstantiationContext;
import com.cyrarix.basic.module.ManagedClass;
import com.cyrarix.basic.module.ServiceDependencies;
import com.cyrarix.basic.module.TypedRuntimeModule;
import com.cyrarix.basic.sql.ConnectionPoolRegistry;

/**
 * {@link RuntimeModule} responsible for general token system startup
 */
@ServiceDependencies({
	MainPurposeRegistry.Module.class,
	ConnectionPoolRegistry.Module.class
})
public class TokenSystem extends ManagedClass {

	/**
	 * @see ManagedClass
	 */
	public static final class Module extends TypedRuntimeModule<TokenSystem> {

		/**
		 * Singleton {@link TokenSystem.Module} instance.
		 */
		public static final Module INSTANCE = new Module();

		/** 
		 * @see com.cyrarix.basic.module.ConfiguredModule#getImplementation()
		 */
		@Override
		public Class<TokenSystem> getImplementation() {
			return TokenSystem.class;
		}

	}

	/** 
	 * Create a new {@link TokenSystem}. 
	 */
	public TokenSystem(InstantiationContext context, ServiceConfiguration<?> config) throws Exception {
		super(context, config);
		// This call runs after super, so the managed base is initialised first; any exception it
		// throws propagates and aborts construction.
		AbstractTokenContext.setupTokenManager();
	}

}
