package com.cyrarix.tool.boundsec.simple;

/**
 * The groups that commands are checked by.
 */
public enum SimpleBoundCommandGroup {

	/**
	 * Commands that delete.
	 */
	DELETE
}
