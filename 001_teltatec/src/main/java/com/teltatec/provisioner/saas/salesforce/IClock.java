/*
 * Time source in milliseconds, injectable into SalesforceAttributeMetadataCache instead of the
 * system clock.
 */
package com.teltatec.provisioner.saas.salesforce;

public interface IClock {
	long getCurrentTimeInMilliseconds();
}
