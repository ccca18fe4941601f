package com.teltatec.provisioner.awssso.shade.com.teltatec.common.http;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Client-neutral HTTP headers: one value per header name, kept in insertion order. Iterating
 * yields the header names.
 */
public class GenericHttpHeaders implements Iterable<String> {

	private final Map<String, String> headers = new LinkedHashMap<>();

	public GenericHttpHeaders() {
	}

	/**
	 * Copies the given map, so later changes to it do not show here.
	 */
	public GenericHttpHeaders(Map<String, String> headers) {
		this.headers.putAll(headers);
	}

	/**
	 * Sets the header, replacing any value already held under the same name.
	 */
	public void addHeader(String name, String value) {
		headers.put(name, value);
	}

	/**
	 * Returns the value of the header, or null when it is absent.
	 */
	public String get(String name) {
		return headers.get(name);
	}

	@Override
	public Iterator<String> iterator() {
		return headers.keySet().iterator();
	}

	/**
	 * Lists every header, but the credentials of Authorization are masked: only its scheme is kept,
	 * so "Bearer abc" prints as "Bearer ****". Requests and responses are logged through this.
	 */
	@Override
	public String toString() {
		return headers.entrySet().stream()
				.map(h -> h.getKey() + "=" + ("Authorization".equalsIgnoreCase(h.getKey()) && h.getValue() != null
						? h.getValue().replaceAll(" .*", " ****") : h.getValue()))
				.collect(Collectors.joining(", ", "{", "}"));
	}
}
