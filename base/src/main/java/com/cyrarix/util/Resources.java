package com.cyrarix.util;

import com.cyrarix.basic.util.ResKey;

import java.util.ResourceBundle;

/**
 * Gives the messages of the bundle <code>messages</code>.
 */
public final class Resources {

	private static final Resources INSTANCE = new Resources();

	private final ResourceBundle bundle = ResourceBundle.getBundle("messages");

	/**
	 * The {@link Resources} of the application.
	 */
	public static Resources getInstance() {
		return INSTANCE;
	}

	/**
	 * The message of the given key.
	 */
	public String getString(ResKey aKey) {
		return this.bundle.getString(aKey.key());
	}
}
