import com.cyrarix.layout.react.control.AgentControl;
import com.cyrarix.layout.react.headless.AgentAction;
import com.cyrarix.layout.react.headless.AgentParam;

import java.util.List;

/**
 * Prints the metadata that controls give to agents.
 */
public class AgentMetadataExample {

	/**
	 * Prints an action, an action with a parameter and a slot segment.
	 */
	public static void main(String[] someArguments) {
		System.out.println(AgentAction.of("save"));
		System.out.println(new AgentAction("rename", "Rename", List.of(AgentParam.requiredString("title", "The new title")), null));
		System.out.println(AgentControl.slotSegment("content", "0"));
	}
}
