package com.teltatec.provisioner.awssso.shade.com.teltatec.common.http;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Client-neutral HTTP headers: one value per header name, kept in insertion order. Iterating
 * yields the header names.
 */
public class GenericHttpHeaders implements Iterable<String> {

	/**
	 * Header names, in lower case, whose values are replaced by a mask in toString, so that
	 * credentials never reach a log.
	 */
	private static final Set<String> SENSITIVE_HEADERS = Set.of("authorization", "proxy-authorization");

	private static final String MASK = "****";

	private final Map<String, String> headers = new LinkedHashMap<>();

	public GenericHttpHeaders() {
	}

	/**
	 * Copies the given map, so later changes to it do not show here. A null map gives no headers.
	 */
	public GenericHttpHeaders(Map<String, String> headers) {
		if (headers != null) {
			this.headers.putAll(headers);
		}
	}

	/**
	 * Sets the header, replacing any value already held under the same name.
	 */
	public void addHeader(String name, String value) {
		headers.put(name, value);
	}

	/**
	 * Returns the value of the header, or null when it is absent. Header names are case-insensitive
	 * in HTTP, so an exact match is tried first and then a match ignoring case.
	 */
	public String get(String name) {
		if (headers.containsKey(name)) {
			return headers.get(name);
		}
		if (name != null) {
			for (Map.Entry<String, String> header : headers.entrySet()) {
				if (name.equalsIgnoreCase(header.getKey())) {
					return header.getValue();
				}
			}
		}
		return null;
	}

	/**
	 * Iterates over the header names in insertion order; the iterator cannot remove.
	 */
	@Override
	public Iterator<String> iterator() {
		return Collections.unmodifiableSet(headers.keySet()).iterator();
	}

	/**
	 * Lists every header, but the value of Authorization and Proxy-Authorization is masked: only its
	 * scheme is kept, so "Bearer abc" prints as "Bearer ****".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		boolean first = true;
		for (Map.Entry<String, String> header : headers.entrySet()) {
			if (!first) {
				sb.append(", ");
			}
			first = false;
			sb.append(header.getKey()).append('=').append(printableValue(header.getKey(), header.getValue()));
		}
		return sb.append('}').toString();
	}

	private static String printableValue(String name, String value) {
		if (name == null || value == null || !SENSITIVE_HEADERS.contains(name.toLowerCase(Locale.ROOT))) {
			return value;
		}
		String trimmed = value.trim();
		int space = trimmed.indexOf(' ');
		return space > 0 ? trimmed.substring(0, space) + " " + MASK : MASK;
	}

}
