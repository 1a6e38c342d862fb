/*
 * Supplies purposes from the declarations held by the concurrency manager. The constructor fetches
 * the manager once from the concurrency factory singleton. getKnownPurposes copies its current
 * declarations into a new list on each call, and shutDown drops the reference.
 */
package com.cyrarix.base.token.configuration;

import com.cyrarix.base.concurrency.structure.ConcurrencyManager;
import com.cyrarix.base.concurrency.usage.AbstractConcurrencyFactory;
import com.cyrarix.base.token.PurposeRegistry;
import com.cyrarix.basic.module.ModuleException;
import com.cyrarix.basic.module.ServiceDependencies;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * {@link PurposeRegistry}, which takes its purposes from the declarations of the
 * {@link ConcurrencyManager}.
 * 
 */
@ServiceDependencies(AbstractConcurrencyFactory.Module.class)
public class ConcurrencySchemeBasedRegistry extends PurposeRegistry{

	ConcurrencyManager concurrencyManager;

	/**
	 * Create a new {@link ConcurrencySchemeBasedRegistry}.
	 */
	public ConcurrencySchemeBasedRegistry(Properties properties) throws ModuleException {
		super(properties);
		AbstractConcurrencyFactory concurrencyFactory = AbstractConcurrencyFactory.getInstance();
		try {
			// A failure to get the manager is wrapped in a ModuleException naming this class, so
			// construction fails instead of leaving the field unset.
			this.concurrencyManager = concurrencyFactory.getConcurrencyManager();
		} catch (Exception ex) {
			throw new ModuleException("Unable to get concurrency manager", 
										ex,
										ConcurrencySchemeBasedRegistry.class);
		}
	}

	/** 
	 * @see com.cyrarix.base.token.PurposeRegistry#getKnownPurposes()
	 */
	@Override
	public List getKnownPurposes() {
		// A fresh list is built per call, so callers can change the result without touching the
		// manager's declarations.
		return new ArrayList(this.concurrencyManager.getDeclarations());
	}

	/** 
	 * @see com.cyrarix.basic.module.ManagedClass#shutDown()
	 */
	@Override
	protected void shutDown() {
		this.concurrencyManager = null;
		super.shutDown();
	}
}
