package com.cyrarix.base.token.configuration;

import com.cyrarix.base.token.PurposeRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The {@link PurposeRegistry} for the default purposes.
 * 
 */
public class StandardPurposeRegistry extends PurposeRegistry{

	/** 
	 * Intention to edit.
	 */
	public static final String EDIT = "edit";

	/**
	 * Intention to delete.
	 */
	public static final String DELETE = "delete";

	/**
	 * Intention to create.
	 */
	public static final String CREATE = "create";

	/**
	 * Intention to import.
	 */
	public static final String IMPORT = "import";

	/**
	 * Intention to export.
	 */
	public static final String EXPORT = "export";

	/**
	 * Intention to create a stable reference.
	 */
	public static final String EXISTS = "exists";

	/**
	 * Create a new StandardPurposeRegistry.
	 */
	public StandardPurposeRegistry(Properties properties) {
		super(properties);
	}

	/** 
	 * @see com.cyrarix.base.token.PurposeRegistry#getKnownPurposes()
	 */
	@Override
	public List getKnownPurposes() {
		// Capacity matches the six constants added below. Another registry that declares any of
		// these names makes MainPurposeRegistry.setUp fail as a duplicate.
		List res = new ArrayList(6);
		res.add(EDIT);
		res.add(DELETE);
		res.add(CREATE);
		res.add(IMPORT);
		res.add(EXPORT);
		res.add(EXISTS);
		return res;
	}
}
