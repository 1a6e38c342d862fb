package com.cyrarix.base.services.simpleajax;

import com.cyrarix.basic.config.InstantiationContext;
import com.cyrarix.layout.basic.CommandHandler;
import com.cyrarix.tool.boundsec.simple.SimpleBoundCommandGroup;

/**
 * A {@link CommandHandler} that runs in a command group.
 */
public abstract class AJAXCommandHandler extends CommandHandler {

	/**
	 * The configuration of a command: its command group.
	 */
	public record Config(SimpleBoundCommandGroup group) {
		// data only
	}

	/**
	 * Creates a {@link AJAXCommandHandler}.
	 */
	protected AJAXCommandHandler(InstantiationContext aContext, Config aConfig) {
	}

	/**
	 * The given configuration, with the given group where it has none.
	 */
	public static Config copyAndInitIfGroupNull(Config aConfig, SimpleBoundCommandGroup aGroup) {
		return (aConfig.group() == null) ? new Config(aGroup) : aConfig;
	}
}
