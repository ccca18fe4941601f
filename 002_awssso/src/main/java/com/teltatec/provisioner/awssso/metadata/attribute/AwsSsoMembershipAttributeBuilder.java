/*
 * Uses the shared default build, unchanged, for membership attributes.
 */
package com.teltatec.provisioner.awssso.metadata.attribute;

public class AwsSsoMembershipAttributeBuilder implements AttributeBuilder {}
