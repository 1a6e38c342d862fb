package com.cyrarix.layout.react.control;

import com.cyrarix.basic.config.ConfigurationDescriptor;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A {@link ReactCommandTarget} that describes itself to agents: identity, scalar state, declared
 * commands, and child-tree access.
 */
public interface AgentControl extends ReactCommandTarget {

	/** Operations this control accepts. */
	Set<String> commandNames();

	/**
	 * Whether the agent tree descends through this control to include its children at the same
	 * level.
	 */
	boolean agentTransparent();

	/** Agent-facing identifier for this control instance. */
	String agentName();

	/** Agent-facing role classification (e.g. {@code "button"}, {@code "text-input"}). */
	String agentRole();

	/**
	 * Children that participate in the agent context tree.
	 */
	List<ReactControl> agentChildren();

	/**
	 * The slot-segment string the given child appears under in this control's state tree, e.g.
	 * {@code "content[0]"}.
	 */
	String agentChildSlot(ReactControl child);

	/** Build the slot-segment for a position within the parent's children list. */
	static String slotSegment(String role, String id) {
		// Builds the segment as role[id], so role "content" and id "0" give "content[0]", the form
		// agentChildSlot returns. Neither part is escaped, so brackets inside role or id pass
		// through unchanged, and string concatenation writes a null part as the text "null".
		return role + "[" + id + "]";
	}

	/**
	 * This control's own scalar state as a name to value snapshot.
	 */
	Map<String, Object> agentScalarState();

	/**
	 * Declared agent-facing command names.
	 */
	Set<String> agentCommands();

	/**
	 * Parameter shapes of the given command.
	 */
	ReactParam[] agentCommandParams(String command);

	/**
	 * Configuration descriptor describing the arguments of the given command.
	 */
	ConfigurationDescriptor agentCommandArgsType(String command);
}
