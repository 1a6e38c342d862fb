package com.cyrarix.base.concurrency.structure;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the parsed {@link ContextScheme}s by name space and the declared token types.
 */
public class ConcurrencyManager {

	private final Map<String, List<ContextScheme>> contextSchemes = new HashMap<>();

	private final Set<String> declarations = new LinkedHashSet<>();

	/**
	 * Appends a {@link ContextScheme} to those of the given name space.
	 */
	public synchronized void appendContextScheme(String aNameSpace, ContextScheme aScheme) {
		this.contextSchemes.computeIfAbsent(aNameSpace, theKey -> new ArrayList<>()).add(aScheme);
	}

	/**
	 * The {@link ContextScheme}s of the given name space, in the order they were appended.
	 */
	public synchronized List<ContextScheme> getContextSchemes(String aNameSpace) {
		return new ArrayList<>(this.contextSchemes.getOrDefault(aNameSpace, List.of()));
	}

	/**
	 * Adds declared token types.
	 */
	public synchronized void addDeclarations(Collection<String> someTypes) {
		this.declarations.addAll(someTypes);
	}

	/**
	 * The declared token types.
	 */
	public synchronized Set<String> getDeclarations() {
		return new LinkedHashSet<>(this.declarations);
	}
}
