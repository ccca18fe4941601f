/*
 * Assembles the connector's AttributeMetadata from five injected builders: capabilities,
 * enhancements, and attribute lists for users, groups and memberships. Each build() call creates a
 * new AttributeMetadata and fills every section by calling the matching builder once, so repeated
 * calls give separate objects.
 */
package com.teltatec.provisioner.awssso.metadata;

import com.teltatec.provisioner.awssso.GroupAttribute;
import com.teltatec.provisioner.awssso.UserAttribute;
import com.teltatec.provisioner.awssso.metadata.attribute.AttributeBuilder;
import com.teltatec.provisioner.awssso.metadata.capability.CapabilityBuilder;
import com.teltatec.provisioner.awssso.metadata.enhancement.EnhancementBuilder;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.AttributeMetadata;

public class AwsSsoAttributeMetadataBuilder implements AttributeMetadataBuilder {

  /**
   * All five builders are set only by the constructor and read only in build().
   */
  private CapabilityBuilder capabilityBuilder;

  private EnhancementBuilder enhancementBuilder;

  private AttributeBuilder userAttributesBuilder;

  private AttributeBuilder groupAttributesBuilder;

  private AttributeBuilder membershipAttributesBuilder;

  public AwsSsoAttributeMetadataBuilder(CapabilityBuilder capabilityBuilder,
      EnhancementBuilder enhancementBuilder,
      AttributeBuilder userAttributesBuilder,
      AttributeBuilder groupAttributesBuilder,
      AttributeBuilder membershipAttributesBuilder) {
    this.capabilityBuilder = capabilityBuilder;
    this.enhancementBuilder = enhancementBuilder;
    this.userAttributesBuilder = userAttributesBuilder;
    this.groupAttributesBuilder = groupAttributesBuilder;
    this.membershipAttributesBuilder = membershipAttributesBuilder;
  }

  @Override
  public AttributeMetadata build() {

    AttributeMetadata metadata = new AttributeMetadata();

    metadata.setCapabilities(capabilityBuilder.build());
    metadata.setEnhancements(enhancementBuilder.build());
    // The user and group builders get every constant of their attribute enum, so the listed
    // attributes follow those enums.
    metadata.setUserAttributes(userAttributesBuilder.build(UserAttribute.values()));
    metadata.setGroupAttributes(groupAttributesBuilder.build(GroupAttribute.values()));
    // Memberships have no attribute enum here, so the membership builder is called with null
    // instead of a constant list.
    metadata.setMembershipAttributes(membershipAttributesBuilder.build(null));
    return metadata;
  }
}
