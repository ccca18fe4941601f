/*
 * Checks, with an injected clock, that a cache entry is served up to exactly 60 000 ms after its
 * put and is gone 1 ms later, and that clear tells whether it removed a live entry.
 */
package com.teltatec.provisioner.saas.salesforce;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.AttributeMetadata;

/**
 * Entries live 60 s from their put, by a clock the test moves.
 */
class SalesforceAttributeMetadataCacheTest {

	/**
	 * The lambda reads this field on every call, so adding to it ages entries without waiting.
	 */
	private long now = 1000L;

	@Test
	void entryIsServedUntilSixtySecondsAfterThePutThenDropped() {
		SalesforceAttributeMetadataCache cache = new SalesforceAttributeMetadataCache(() -> now);
		AttributeMetadata metadata = new AttributeMetadata();
		cache.put("c1", metadata);

		// Exactly 60 000 ms after the put the entry is still served, so the limit is inclusive.
		now += 60000L;
		assertSame(metadata, cache.get("c1"));
		now += 1L;
		assertNull(cache.get("c1"));
		// An expired entry counts as absent, so clear finds nothing to remove and returns false.
		assertFalse(cache.clear("c1"));

		cache.put("c1", metadata);
		assertTrue(cache.clear("c1"));
		assertNull(cache.get("c1"));
	}
}
