package com.cyrarix.layout.react.headless;

import java.util.List;
import java.util.Map;

/**
 * Interface for models that contribute state and actions to an agent context.
 *
 * <p>
 * The default methods return {@code null} for implementors that don't override them.
 */
public interface AgentNode {

	/**
	 * Agent-visible state for this node, returned as {@code null} when the node has no agent-facing
	 * state.
	 */
	default Map<String, Object> agentState() {
		// Null, not an empty map; callers have to handle null.
		return null;
	}

	/**
	 * Actions this node exposes to agents.
	 */
	default List<AgentAction> agentActions() {
		// Null rather than an empty list; check before iterating.
		return null;
	}
}
