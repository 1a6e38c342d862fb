package com.cyrarix.layout.react.headless;

/**
 * A single parameter of an agent-callable command. The type is given as a string.
 */
public record AgentParam(
		String name,
		String type,
		boolean required,
		String description) {

	/** Convenience factory for a required string parameter. */
	public static AgentParam requiredString(String name, String description) {
		// Always marked required, with the fixed type name "string".
		return new AgentParam(name, "string", true, description);
	}
}
