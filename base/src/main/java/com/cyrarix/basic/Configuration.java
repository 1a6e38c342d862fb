package com.cyrarix.basic;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;
import java.util.TreeMap;

/**
 * The configuration file of the application, {@link #FILE} under the application folder. Each key
 * is written as <code>section.name</code>.
 */
public final class Configuration {

	/**
	 * The name of the configuration file, relative to the application folder.
	 */
	public static final String FILE = "/WEB-INF/conf/application.properties";

	/**
	 * The name/value entries of one section of the configuration file, sorted by name.
	 */
	public static class IterableConfiguration extends TreeMap<String, String> {
		// only the entries
	}

	private Configuration() {
	}

	/**
	 * The entries of the given section, read from the configuration file.
	 */
	public static IterableConfiguration getSection(String aSection) {
		Properties theProperties = new Properties();
		try (InputStream theIn = new FileInputStream(FileManager.getInstance().getFile(FILE, false))) {
			theProperties.load(theIn);
		} catch (IOException ex) {
			throw new UncheckedIOException("Unable to read " + FILE, ex);
		}
		IterableConfiguration theResult = new IterableConfiguration();
		String thePrefix = aSection + '.';
		for (String theKey : theProperties.stringPropertyNames()) {
			if (theKey.startsWith(thePrefix)) {
				theResult.put(theKey.substring(thePrefix.length()), theProperties.getProperty(theKey));
			}
		}
		return theResult;
	}
}
