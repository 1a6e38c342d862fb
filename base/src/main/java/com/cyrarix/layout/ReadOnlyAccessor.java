package com.cyrarix.layout;

/**
 * Reads the values of the columns of a table row.
 */
public abstract class ReadOnlyAccessor<T> {

	/**
	 * The value of the given column key of the given object.
	 */
	public abstract Object getValue(T anObject, String aKey);
}
