/*
 * Stores, fetches and clears AttributeMetadata per connection id; SalesforceAttributeMetadataCache
 * implements it with entries that expire after one minute.
 */
package com.teltatec.provisioner.saas.salesforce;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.AttributeMetadata;

public interface AttributeMetadataCache {
	AttributeMetadata get(String connectionId);

	void put(String connectionId, AttributeMetadata metadata);

	boolean clear(String connectionId);
}
