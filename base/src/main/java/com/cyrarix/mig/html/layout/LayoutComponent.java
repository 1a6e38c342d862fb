package com.cyrarix.mig.html.layout;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A component of a screen with the commands registered for it.
 */
public abstract class LayoutComponent {

	private final Map<String, Boolean> commands = new LinkedHashMap<>();

	/**
	 * Registers a command that is shown as a button.
	 */
	public void registerCommandHandler(String aCommand) {
		registerCommandHandler(aCommand, true);
	}

	/**
	 * Registers a command.
	 * 
	 * @param isButton
	 *        whether the command is shown as a button
	 */
	public void registerCommandHandler(String aCommand, boolean isButton) {
		this.commands.put(aCommand, isButton);
	}

	/**
	 * The registered commands, each with whether it is shown as a button.
	 */
	public Map<String, Boolean> getCommands() {
		return this.commands;
	}

	/**
	 * Marks the content to be drawn again. The page is drawn anew on each request, so there is
	 * nothing to keep.
	 */
	public void invalidate() {
		// drawn on each request
	}

	/**
	 * Marks the buttons to be drawn again. The page is drawn anew on each request, so there is
	 * nothing to keep.
	 */
	public void invalidateButtons() {
		// drawn on each request
	}
}
