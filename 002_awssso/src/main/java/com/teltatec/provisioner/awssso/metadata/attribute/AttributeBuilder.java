/*
 * Turns an array of AwsSsoMetadata entries into an Attributes collection, one attribute per entry
 * in array order. The attribute type picks a typed subclass that also carries its type-specific
 * limits and default value. Any other type becomes a CustomAttribute. Every attribute, whatever
 * its class, then gets the same common flags, display data and referenced-attribute keys.
 * Implementing classes can override build, call this default through super and trim the result.
 */
package com.teltatec.provisioner.awssso.metadata.attribute;

import com.teltatec.provisioner.awssso.metadata.AwsSsoMetadata;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Attributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.BaseAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.BooleanAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.CustomAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.DecimalAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.IntegerAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.StringAttribute;

public interface AttributeBuilder {

  /**
   * A null array returns an empty Attributes rather than null, as does an empty array, so callers
   * can always use the result.
   */
  public default Attributes build(AwsSsoMetadata[] metadataList) {
    Attributes attributes = new Attributes();
    if (null == metadataList) {
      return attributes;
    }

    for (AwsSsoMetadata metadata : metadataList) {

      BaseAttribute attribute;

      // In each case the stored default value is cast to the matching wrapper type (String,
      // Boolean, Double or Integer), so a default of another type throws ClassCastException; a
      // null default passes every cast.
      switch (metadata.getAttributeType()) {
        case STRING: {
          StringAttribute sAttr = new StringAttribute(metadata.getKey());
          sAttr.setCaseSensitive(metadata.isCaseSensitive());
          sAttr.setMaxLength(metadata.getMaxLength());
          sAttr.setMinLength(metadata.getMinLength());
          sAttr.setDefaultValue(
              (String) metadata.getDefaultValue());
          attribute = sAttr;
          break;
        }
        case BOOLEAN: {
          BooleanAttribute bAttr = new BooleanAttribute(metadata.getKey());
          bAttr.setDefaultValue(
              (Boolean) metadata.getDefaultValue());
          attribute = bAttr;
          break;
        }
        case DECIMAL: {
          DecimalAttribute dAttr = new DecimalAttribute(metadata.getKey());
          dAttr.setDefaultValue(
              (Double) metadata.getDefaultValue());
          dAttr.setScale(metadata.getScale());
          dAttr.setPrecision(metadata.getPrecision());
          attribute = dAttr;
          break;
        }
        case INTEGER: {
          IntegerAttribute iAttr = new IntegerAttribute(metadata.getKey());
          iAttr.setDefaultValue(
              (Integer) metadata.getDefaultValue());
          iAttr.setByteLength(metadata.getByteLength());
          iAttr.setDigits(metadata.getDigits());
          attribute = iAttr;
          break;
        }
        // Types outside these four keep their type on the CustomAttribute but get no default value
        // and no length, scale or digit limits.
        default:
          attribute = new CustomAttribute(metadata.getKey(), metadata.getAttributeType());
      }
      // Only the key of each referenced metadata is copied, so an entry that references three
      // attributes yields a three-element String array of their keys.
      String[] referenceAttrs = new String[metadata.getRefAttrs().length];
      for (int i = 0; i < metadata.getRefAttrs().length; i++) {
        referenceAttrs[i] = metadata.getRefAttrs()[i].getKey();
      }
      attribute.setReferenceAttribute(referenceAttrs);
      
      // These common settings come after the switch, so every branch, the custom one included,
      // receives them.
      attribute.setDistinguishingAttribute(metadata.isDistinguishingAttribute());
      attribute.setCreatable(metadata.isCreateable());
      attribute.setUpdateable(metadata.isUpdateable());
      attribute.setDefaultedOnCreate(metadata.isDefaultedOnCreate());
      attribute.setNillable(metadata.isNillable());
      attribute.setUnique(metadata.isUnique());
      attribute.setPicklistValues(metadata.getPicklistValues());
      attribute.setSensitive(metadata.isSensitive());
      attribute.setDisplayName(metadata.getDisplayName());
      attribute.setRequiredOnUpdate(metadata.isRequiredOnUpdate());
      attribute.setRequiredOnCreate(metadata.isRequiredOnCreate());
      attribute.setStandard(metadata.getStandard());
      attribute.setPattern(metadata.getPattern());
      attribute.setDerived(metadata.isDerived());
      attribute.setMaxNumberOfValues(metadata.getMaxNumberOfValues());
      attribute.setMinNumberOfValues(metadata.getMinNumberOfValues());
      attribute.setOrdered(metadata.isOrdered());
      
      attributes.add(attribute);
    }
    return attributes;
  }
}
