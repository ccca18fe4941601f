/*
 * Enumerates the five HTTP methods named by this layer, independent of any client library.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.http;

public enum GenericHttpMethod {
	GET, POST, DELETE, PATCH, PUT
}
