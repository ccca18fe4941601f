package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.ConnectionFields;

/**
 * Holds the parameters for a request.
 *
 */
public interface RequestParameters {
	/**
	 * Get the connection fields.
	 * @return a ConnectionFields
	 */
	ConnectionFields getConnectionFields();
}
