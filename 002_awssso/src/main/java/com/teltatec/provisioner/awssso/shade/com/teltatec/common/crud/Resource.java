package com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * An id plus a bag of attributes, each key holding a list of string values. Keys keep the order in
 * which they were first set, so anything built by walking the attributes (a PATCH body, for one)
 * comes out in a fixed order.
 *
 * <p>
 * Lists never hold null: putOne and add append a non-null value and ignore a null one, but still
 * leave the key present (with an empty list when nothing was ever added). So "the key was written"
 * and "the key has a value" are told apart by {@link #get} returning null or an empty list.
 * </p>
 *
 * @param <K> the attribute key type
 */
public abstract class Resource<K> {

	private String id;

	private final Map<K, List<String>> attributes = new LinkedHashMap<>();

	public Resource() {
	}

	/**
	 * Copies the given attributes (see {@link #put}), so later changes to the map or its lists do
	 * not show here. A null map gives no attributes.
	 */
	public Resource(Map<K, List<String>> attributes) {
		this(null, attributes);
	}

	public Resource(String id) {
		this.id = id;
	}

	public Resource(String id, Map<K, List<String>> attributes) {
		this.id = id;
		if (attributes != null) {
			attributes.forEach(this::put);
		}
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Returns the values of the key in the order they were added, or null when the key was never
	 * set. The list may be empty and is read-only.
	 */
	public List<String> get(K key) {
		List<String> values = attributes.get(key);
		return values == null ? null : Collections.unmodifiableList(values);
	}

	/**
	 * Returns the first value of the key, or null when the key is absent or has no value.
	 */
	public String getOne(K key) {
		List<String> values = attributes.get(key);
		return values == null || values.isEmpty() ? null : values.get(0);
	}

	/**
	 * Appends the value to the key, keeping the values already there, so calling it once per group
	 * keeps every group. A null value appends nothing but leaves the key present.
	 */
	public void putOne(K key, String value) {
		List<String> values = attributes.computeIfAbsent(key, k -> new ArrayList<>());
		if (value != null) {
			values.add(value);
		}
	}

	/**
	 * Same as {@link #putOne}.
	 */
	public void add(K key, String value) {
		putOne(key, value);
	}

	/**
	 * Replaces the values of the key with a copy of the given list, leaving out its null entries.
	 * A null list leaves the key present with no values.
	 */
	public void put(K key, List<String> values) {
		List<String> copy = new ArrayList<>();
		if (values != null) {
			values.stream().filter(Objects::nonNull).forEach(copy::add);
		}
		attributes.put(key, copy);
	}

	/**
	 * Returns every attribute in key order, as a read-only map of read-only lists. The lists are
	 * views, so later changes to this resource show in them.
	 */
	public Map<K, List<String>> getAttributes() {
		Map<K, List<String>> view = new LinkedHashMap<>();
		attributes.forEach((k, v) -> view.put(k, Collections.unmodifiableList(v)));
		return Collections.unmodifiableMap(view);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " [id=" + id + ", attributes=" + attributes + "]";
	}

}
