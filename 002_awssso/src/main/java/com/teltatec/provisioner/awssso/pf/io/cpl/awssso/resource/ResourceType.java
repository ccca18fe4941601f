/*
 * Resource kinds; the names also serve as the JSON "type" values mapped in Resource.
 */
package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource;

public enum ResourceType
{
	USER,
	GROUP,
	MEMBERSHIP
}
