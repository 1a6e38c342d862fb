package com.cyrarix.layout.react.headless;

import java.util.List;

/**
 * Command metadata as exposed to an agent.
 */
public record AgentAction(
		String command,
		String label,
		List<AgentParam> params,
		Object argsSchema) {

	/** Convenience factory for commands without an explicit label / params list. */
	public static AgentAction of(String command) {
		// The command name doubles as the label; params is an empty immutable list and argsSchema
		// is null.
		return new AgentAction(command, command, List.of(), null);
	}
}
