package com.cyrarix.basic;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Helpers for collections.
 */
public final class CollectionUtil {

	private CollectionUtil() {
	}

	/**
	 * A new {@link List} of the elements of the given collection, in its iteration order.
	 */
	public static <T> List<T> toList(Collection<? extends T> aCollection) {
		return new ArrayList<>(aCollection);
	}
}
