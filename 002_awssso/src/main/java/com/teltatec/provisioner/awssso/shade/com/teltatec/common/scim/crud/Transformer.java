/*
 * Converts a value of type U into a value of type T in a single call.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud;

public interface Transformer<U, T> {

	public T transform(U u);
}
