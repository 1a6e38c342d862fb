package com.cyrarix.basic;

import java.io.File;

/**
 * Gives the files of the application folder, which the start (or a test) sets.
 */
public final class FileManager {

	private static final FileManager INSTANCE = new FileManager();

	private File applicationFolder;

	/**
	 * The {@link FileManager} of the application.
	 */
	public static FileManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Sets the folder that all names are resolved against.
	 */
	public void setApplicationFolder(File aFolder) {
		this.applicationFolder = aFolder;
	}

	/**
	 * The file of the given name under the application folder.
	 * 
	 * @param aName
	 *        the name relative to the application folder, e.g. "/WEB-INF/conf/application.properties"
	 * @param nullIfMissing
	 *        whether to return <code>null</code> instead of a file that does not exist
	 */
	public File getFile(String aName, boolean nullIfMissing) {
		File theFile = new File(this.applicationFolder, aName);
		return (nullIfMissing && !theFile.exists()) ? null : theFile;
	}
}
