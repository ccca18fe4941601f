/*
 * Generic one-way conversion from type T to type U.
 */
package com.teltatec.provisioner.awssso.client;

public interface Translator<T, U> {

	public U translate(T t);

}
