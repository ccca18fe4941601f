/*
 * Supplies CrudClient instances for one key type and resource type.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud;

public interface CrudClientFactory<T extends Enum<T>, U extends Resource<?>> {

	public CrudClient<T, U> make();

}
