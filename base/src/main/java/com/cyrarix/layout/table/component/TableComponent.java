package com.cyrarix.layout.table.component;

import com.cyrarix.basic.config.InstantiationContext;
import com.cyrarix.layout.ReadOnlyAccessor;
import com.cyrarix.layout.basic.CommandHandler;
import com.cyrarix.mig.html.ListModelBuilder;
import com.cyrarix.mig.html.layout.LayoutComponent;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A component that shows the list its {@link ListModelBuilder} builds as a table.
 */
public class TableComponent extends LayoutComponent {

	/**
	 * The configuration of a table: the builder of its list, the accessor of its cells, its column
	 * keys and its command handlers by command name.
	 */
	public record Config(ListModelBuilder modelBuilder, ReadOnlyAccessor<Object> accessor, List<String> columns,
			Map<String, CommandHandler> commandHandlers) {
		// data only
	}

	private final Config config;

	private Object model;

	/**
	 * The marked rows by marker name, see {@link MarkerUtils}.
	 */
	final Map<String, Collection<?>> markers = new HashMap<>();

	/**
	 * Creates a {@link TableComponent} and registers its commands.
	 */
	public TableComponent(InstantiationContext aContext, Config aConfig) {
		this.config = aConfig;
		registerCommands();
	}

	/**
	 * Registers the commands of this component; a table has none of its own.
	 */
	protected void registerCommands() {
		// subclasses register theirs
	}

	/**
	 * The configuration of this table.
	 */
	public Config getConfig() {
		return this.config;
	}

	/**
	 * The list shown, built by the {@link ListModelBuilder} when none is set.
	 */
	public Object getModel() {
		if (this.model == null) {
			this.model = this.config.modelBuilder().getModel(null, this);
		}
		return this.model;
	}

	/**
	 * Sets the list shown; <code>null</code> makes it be built again.
	 */
	public void setModel(Object aModel) {
		this.model = aModel;
	}
}
