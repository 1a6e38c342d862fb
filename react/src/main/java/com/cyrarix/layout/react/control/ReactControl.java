package com.cyrarix.layout.react.control;

/**
 * A control rendered by the React front end.
 */
public interface ReactControl {
	// nothing of it is called here
}
