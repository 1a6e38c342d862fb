package com.cyrarix.layout.basic;

import com.cyrarix.layout.DisplayContext;
import com.cyrarix.mig.html.layout.LayoutComponent;
import com.cyrarix.tool.boundsec.HandlerResult;

import java.util.Map;

/**
 * A command that a component runs.
 */
public abstract class CommandHandler {

	/**
	 * Runs the command on the given component.
	 */
	public abstract HandlerResult handleCommand(DisplayContext aContext, LayoutComponent aComponent, Object aModel, Map<String, Object> someArguments);

	/**
	 * Whether the user must confirm the command before it runs.
	 */
	public boolean needsConfirm() {
		return false;
	}
}
