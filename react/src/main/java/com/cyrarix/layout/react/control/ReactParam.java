package com.cyrarix.layout.react.control;

/**
 * The shape of a parameter of a React command.
 */
public interface ReactParam {
	// nothing of it is called here
}
