package com.cyrarix.layout.table.component;

import java.util.Collection;
import java.util.List;

/**
 * Marks rows of a {@link TableComponent} under a marker name.
 */
public final class MarkerUtils {

	private MarkerUtils() {
	}

	/**
	 * The rows marked under the given name.
	 */
	public static Collection<?> getMarkedObjects(TableComponent aTable, String aMarker) {
		return aTable.markers.getOrDefault(aMarker, List.of());
	}

	/**
	 * Marks the given rows under the given name, in place of those marked before.
	 */
	public static void setMarkedObjects(TableComponent aTable, String aMarker, Collection<?> someRows) {
		aTable.markers.put(aMarker, someRows);
	}
}
