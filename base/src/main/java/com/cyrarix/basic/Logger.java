package com.cyrarix.basic;

/**
 * Writes log messages to standard error, one line each with level and source, followed by the
 * trace of a given throwable.
 */
public final class Logger {

	private Logger() {
	}

	/**
	 * Logs an error with its cause.
	 */
	public static void error(String aMessage, Throwable anException, Class aSource) {
		log("ERROR", aMessage, anException, aSource);
	}

	/**
	 * Logs a warning with its cause.
	 */
	public static void warn(String aMessage, Throwable anException, Class aSource) {
		log("WARN", aMessage, anException, aSource);
	}

	/**
	 * Logs a warning.
	 */
	public static void warn(String aMessage, Object aSource) {
		log("WARN", aMessage, null, aSource);
	}

	/**
	 * Logs a fatal problem.
	 */
	public static void fatal(String aMessage, Object aSource) {
		log("FATAL", aMessage, null, aSource);
	}

	/**
	 * Logs a debug message.
	 */
	public static void debug(String aMessage, Object aSource) {
		log("DEBUG", aMessage, null, aSource);
	}

	private static void log(String aLevel, String aMessage, Throwable anException, Object aSource) {
		Class<?> theSource = (aSource instanceof Class) ? (Class<?>) aSource : aSource.getClass();
		System.err.println(aLevel + " [" + theSource.getName() + "] " + aMessage);
		if (anException != null) {
			anException.printStackTrace();
		}
	}
}
