package com.teltatec.provisioner.awssso.shade.com.teltatec.common.http;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Client-neutral query parameters. A name can hold several values; names and values keep their
 * insertion order. Iterating yields the parameter names. Values are kept unencoded: the request
 * builder encodes them when it builds the URI.
 */
public class GenericHttpQueryParams implements Iterable<String> {

	private final Map<String, List<String>> params = new LinkedHashMap<>();

	public GenericHttpQueryParams() {
	}

	/**
	 * Appends a value to the name, so adding "id" twice sends both, e.g. "?id=a&id=b".
	 */
	public void add(String name, String value) {
		params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
	}

	/**
	 * Returns the values of the name in the order they were added, or an empty list when the name
	 * is absent. The list is read-only.
	 */
	public List<String> get(String name) {
		List<String> values = params.get(name);
		return values == null ? Collections.emptyList() : Collections.unmodifiableList(values);
	}

	/**
	 * Iterates over the parameter names in insertion order; the iterator cannot remove.
	 */
	@Override
	public Iterator<String> iterator() {
		return Collections.unmodifiableSet(params.keySet()).iterator();
	}

	@Override
	public String toString() {
		return params.toString();
	}

}
