/*
 * Checks the defaults of agent metadata: a plain action reuses its name as label and has no
 * parameters, and requiredString builds a required string parameter. It also checks that a node
 * without overrides reports null state and actions, and that a slot segment puts the index in
 * brackets.
 */
package com.cyrarix.layout.react.headless;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.cyrarix.layout.react.control.AgentControl;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The metadata that controls give to agents.
 */
class AgentMetadataTest {

	@Test
	void describesCommandsAndSlots() {
		assertEquals(new AgentAction("save", "save", List.of(), null), AgentAction.of("save"));
		assertEquals(new AgentParam("title", "string", true, "The new title"), AgentParam.requiredString("title", "The new title"));
		AgentNode theNode = new AgentNode() {
			// only the defaults
		};
		assertNull(theNode.agentState());
		assertNull(theNode.agentActions());
		assertEquals("content[0]", AgentControl.slotSegment("content", "0"));
	}
}
