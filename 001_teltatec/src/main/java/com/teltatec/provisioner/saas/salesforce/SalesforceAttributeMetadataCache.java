package com.teltatec.provisioner.saas.salesforce;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.AttributeMetadata;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entries stay in the map until they are read after expiry or cleared explicitly; nothing evicts
 * them in the background.
 */
public class SalesforceAttributeMetadataCache implements AttributeMetadataCache {
	Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Each entry lives 60 seconds from the time it is put.
	 */
	private static final long EXPIRY_IN_MILLIS = 60000L;
	private Map<String, ExpiringAttributeMetadata> cache;
	private IClock clock;

	public SalesforceAttributeMetadataCache() {
		this.cache = new HashMap<String, ExpiringAttributeMetadata>();
		this.clock = new Clock();
	}

	public SalesforceAttributeMetadataCache(IClock clock) {
		this.cache = new HashMap<String, ExpiringAttributeMetadata>();
		this.clock = clock;
	}

	/**
	 * Returns the AttributeMetadata in the cache for a specific connectionId
	 * if one exists and it has not expired.
	 * @param connectionId
	 *            the connectionId for which to return metadata
	 * @return the AttributeMetadata or null if no unexpired entry exists
	 */
	public AttributeMetadata get(final String connectionId) {

		final ExpiringAttributeMetadata expiryMetadata = this.cache.get(connectionId);
		final long currenttime = this.clock.getCurrentTimeInMilliseconds();

		if (expiryMetadata == null) {
			return null;
		}
		else if (currenttime > expiryMetadata.getExpiry()) {
			this.clear(connectionId);
			return null;
		}

		return expiryMetadata.getMetadata();
	}

	/**
	 * Stores the given AttributeMetadata in the cache
	 * @param connectionId
	 *            the connectionId associated with the metadata
	 * @param metadata
	 *            the metadata to put into the cache
	 */
	public void put(final String connectionId, final AttributeMetadata metadata) {

		final long currenttime = this.clock.getCurrentTimeInMilliseconds();
		// Every put restarts the lifetime, even when the connection id already has an entry.
		final long expirytime = currenttime + EXPIRY_IN_MILLIS;
		logger.debug("AttributeMetadata cache expires on: " + new Date(expirytime));
		this.cache.put(connectionId, new ExpiringAttributeMetadata(expirytime,
				metadata));
	}

	/**
	 * Removes any AttributeMetadata from the cache for the given connectionId.
	 * @param connectionId
	 *            the connectionId to clear the metadata for
	 * @return true if there was an entry to delete, false if there was not
	 */
	public boolean clear(final String connectionId) {

		return this.cache.remove(connectionId) != null;
	}
}
