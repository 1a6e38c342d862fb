package com.cyrarix.base.token.manage;

/**
 * A lock on the object named by its key.
 */
public record Token(String key) {

	/**
	 * The key of the locked object.
	 */
	public String getKey() {
		return this.key;
	}
}
