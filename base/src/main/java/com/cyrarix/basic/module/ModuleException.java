package com.cyrarix.basic.module;

/**
 * A module or service could not be started.
 */
public class ModuleException extends Exception {

	/**
	 * Creates a {@link ModuleException} raised by the given class.
	 */
	public ModuleException(String aMessage, Throwable aCause, Class<?> aSource) {
		super(aMessage + " (" + aSource.getName() + ')', aCause);
	}
}
