package com.cyrarix.layout.react.control;

/**
 * A target that commands of the React front end are sent to.
 */
public interface ReactCommandTarget {
	// nothing of it is called here
}
