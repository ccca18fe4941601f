/*
 * Each call returns a new Enhancements collection holding exactly one entry,
 * MEMBERSHIP_AS_GROUP_ATTRIBUTE.
 */
package com.teltatec.provisioner.awssso.metadata.enhancement;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Enhancement;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Enhancements;

public class AwsSsoEnhancementBuilder implements EnhancementBuilder {

  @Override
  public Enhancements build() {
    Enhancements enhancements = new Enhancements();
    
    enhancements.add(Enhancement.MEMBERSHIP_AS_GROUP_ATTRIBUTE);
    
    return enhancements;
  }
}
