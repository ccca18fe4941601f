package com.teltatec.provisioner.saas.salesforce;

import com.teltatec.io.cpl.salesforce.metadata.AttributeMetadata;

/**
 * Cache of attribute metadata, one entry per connection id.
 */
public interface AttributeMetadataCache {
	AttributeMetadata get(String connectionId);

	void put(String connectionId, AttributeMetadata metadata);

	boolean clear(String connectionId);
}
