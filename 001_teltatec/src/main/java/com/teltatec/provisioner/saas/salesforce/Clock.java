/*
 * Supplies the real system time in milliseconds through the IClock interface.
 */
package com.teltatec.provisioner.saas.salesforce;

public class Clock implements IClock {

	public long getCurrentTimeInMilliseconds() {
		return System.currentTimeMillis();
	}
}
