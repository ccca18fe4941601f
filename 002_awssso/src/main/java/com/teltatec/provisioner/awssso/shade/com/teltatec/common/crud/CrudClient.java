/*
 * Defines CRUD operations over a resource type. Each call takes a map from enum keys to credential
 * strings plus a resource, and throws CrudException on failure. partialUpdate returns an Optional
 * that may be empty and search returns a list.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public interface CrudClient<T extends Enum<T>, U extends Resource<?>> {

	public U create(final Map<T, String> creds, final U resource) throws CrudException;

	public U read(final Map<T, String> creds, final U resource) throws CrudException;

	public U update(final Map<T, String> creds, final U resource) throws CrudException;

	public Optional<U> partialUpdate(final Map<T, String> creds, final U resource) throws CrudException;

	public void delete(final Map<T, String> creds, final U resource) throws CrudException;

	public List<U> search(final Map<T, String> creds, final U resource) throws CrudException;

}
