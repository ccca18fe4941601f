/*
 * Wires the AWS SSO metadata pieces together: make() creates the AWS SSO capability, enhancement,
 * user, group and membership builders and passes them to a new AwsSsoAttributeMetadataBuilder.
 * Every call creates a separate set of builders, with no instances shared between calls.
 */
package com.teltatec.provisioner.awssso.metadata;

import com.teltatec.provisioner.awssso.metadata.attribute.AttributeBuilder;
import com.teltatec.provisioner.awssso.metadata.attribute.AwsSsoGroupAttributeBuilder;
import com.teltatec.provisioner.awssso.metadata.attribute.AwsSsoMembershipAttributeBuilder;
import com.teltatec.provisioner.awssso.metadata.attribute.AwsSsoUserAttributeBuilder;
import com.teltatec.provisioner.awssso.metadata.capability.AwsSsoCapabilityBuilder;
import com.teltatec.provisioner.awssso.metadata.capability.CapabilityBuilder;
import com.teltatec.provisioner.awssso.metadata.enhancement.AwsSsoEnhancementBuilder;
import com.teltatec.provisioner.awssso.metadata.enhancement.EnhancementBuilder;

public class AwsSsoAttributeMetadataBuilderFactory implements AttributeMetadataBuilderFactory {

  @Override
  public AttributeMetadataBuilder make() {
    CapabilityBuilder capabilityBuilder = new AwsSsoCapabilityBuilder();
    EnhancementBuilder enhancementBuilder = new AwsSsoEnhancementBuilder();
    // The three attribute builders share the AttributeBuilder type, so only their argument order
    // in the constructor call decides which section each one fills; swapping them would still
    // compile but would put the wrong attributes under users, groups and memberships.
    AttributeBuilder userAttributesBuilder = new AwsSsoUserAttributeBuilder();
    AttributeBuilder groupAttributesBuilder = new AwsSsoGroupAttributeBuilder();
    AttributeBuilder membershipAttributesBuilder = new AwsSsoMembershipAttributeBuilder();
    return new AwsSsoAttributeMetadataBuilder(capabilityBuilder,
        enhancementBuilder, userAttributesBuilder, groupAttributesBuilder,
        membershipAttributesBuilder);
  }
}
