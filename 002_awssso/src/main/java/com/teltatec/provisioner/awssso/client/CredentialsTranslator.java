/*
 * Builds the credential map a SCIM client needs from connection fields, mapping the SCIM URL to
 * BASE_URL and the access token to BEARER_TOKEN.
 */
package com.teltatec.provisioner.awssso.client;

import com.teltatec.provisioner.awssso.ConnectionField;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.request.ConnectionFields;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.CredentialKey;

import java.util.HashMap;
import java.util.Map;

public class CredentialsTranslator implements Translator<ConnectionFields, Map<CredentialKey, String>> {

	@Override
	public Map<CredentialKey, String> translate(ConnectionFields t) {
		
		// NOTE: there are no error checks for connection fields.

		Map<CredentialKey, String> credentialMap = new HashMap<CredentialKey, String>();

		// Both keys are always put, even when a field lookup returns null, since HashMap accepts
		// null values.
		credentialMap.put(CredentialKey.BASE_URL, t.get(ConnectionField.SCIM_URL.getKey()));
		credentialMap.put(CredentialKey.BEARER_TOKEN, t.get(ConnectionField.ACCESS_TOKEN.getKey()));

		return credentialMap;

	}

}
