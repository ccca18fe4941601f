package com.teltatec.provisioner.saas.salesforce;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.AttributeMetadata;

/**
 * Represents attribute metadata with an expiry date.
 */
public class ExpiringAttributeMetadata {

	/**
	 * Absolute expiry instant in epoch milliseconds, not a duration; the cache compares it against
	 * the clock's current time.
	 */
	private final long expiry;
	private final AttributeMetadata metadata;

	/**
	 * Constructor.
	 * 
	 * @param expiry
	 *            when the metadata expires
	 * @param metadata
	 *            the metadata being cached
	 */
	public ExpiringAttributeMetadata(final long expiry,
			final AttributeMetadata metadata) {
		this.expiry = expiry;
		this.metadata = metadata;
	}

	/**
	 * @return when the metadata expires
	 */
	public long getExpiry() {
		return this.expiry;
	}

	/**
	 * @return the cached metadata
	 */
	public AttributeMetadata getMetadata() {
		return this.metadata;
	}
}
