/*
 * Each build() walks every attribute once and may write two independent entries: a directory entry
 * found by looking its reference attributes up in a fixed table, and a "saas." entry from its
 * typed default value. An attribute can get both, one or neither. The table is filled once at
 * class initialization and only read afterwards; build logs the entry count at debug level.
 */
package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Attributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.BaseAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.BooleanAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.DecimalAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.IntegerAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ReferenceAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.StringAttribute;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Builds the default mappings the host's mapping screen starts from. For each attribute key:
 * "directory.activedirectory." + key gives the Active Directory attribute that feeds it, chosen by
 * the attribute's reference attribute (no entry where Active Directory has none), and "saas." + key
 * gives the attribute's default value where it has one.
 */
public class GenericDefaultMappingsBuilder implements DefaultMappingsBuilder {

    /**
     * Joined with the attribute key, e.g. "directory.activedirectory.Email" and "saas.Alias".
     */
    private static final String AD_PREFIX = "directory.activedirectory.";
    private static final String SAAS_PREFIX = "saas.";

    /**
     * Reference attribute key to the Active Directory attribute that feeds it.
     */
    private static final Map<String, String> AD_ATTRIBUTES = new HashMap<>();

    static {
        // Seventeen pairs; short Active Directory names stand as they are, e.g. WORK_COUNTRY maps
        // to "c" and WORK_CITY to "l".
        AD_ATTRIBUTES.put(ReferenceAttribute.USERNAME.getKey(), "sAMAccountName");
        AD_ATTRIBUTES.put(ReferenceAttribute.WORK_EMAIL.getKey(), "mail");
        AD_ATTRIBUTES.put(ReferenceAttribute.GIVEN_NAME.getKey(), "givenName");
        AD_ATTRIBUTES.put(ReferenceAttribute.FAMILY_NAME.getKey(), "sn");
        AD_ATTRIBUTES.put(ReferenceAttribute.DISPLAY_NAME.getKey(), "displayName");
        AD_ATTRIBUTES.put(ReferenceAttribute.MIDDLE_NAME.getKey(), "middleName");
        AD_ATTRIBUTES.put(ReferenceAttribute.TITLE.getKey(), "title");
        AD_ATTRIBUTES.put(ReferenceAttribute.WORK_PHONE.getKey(), "telephoneNumber");
        AD_ATTRIBUTES.put(ReferenceAttribute.DEPARTMENT.getKey(), "department");
        AD_ATTRIBUTES.put(ReferenceAttribute.ORGANIZATION.getKey(), "company");
        AD_ATTRIBUTES.put(ReferenceAttribute.EMPLOYEE_NUMBER.getKey(), "employeeNumber");
        AD_ATTRIBUTES.put(ReferenceAttribute.DIVISION.getKey(), "division");
        AD_ATTRIBUTES.put(ReferenceAttribute.WORK_COUNTRY.getKey(), "c");
        AD_ATTRIBUTES.put(ReferenceAttribute.WORK_CITY.getKey(), "l");
        AD_ATTRIBUTES.put(ReferenceAttribute.WORK_POSTAL_CODE.getKey(), "postalCode");
        AD_ATTRIBUTES.put(ReferenceAttribute.WORK_REGION.getKey(), "st");
        AD_ATTRIBUTES.put(ReferenceAttribute.WORK_STREET_ADDRESS.getKey(), "streetAddress");
    }

    /**
     * Used on every build, so it must not be null.
     */
    private final Logger logger;

    public GenericDefaultMappingsBuilder(Logger logger) {
        this.logger = logger;
    }

    @Override
    public Properties build(Attributes attributes) {
        // A new Properties per call, so each caller gets its own.
        Properties properties = new Properties();

        for (BaseAttribute attribute : attributes.values()) {
            // Example: Email with the work-email reference and no default gives only
            // directory.activedirectory.Email=mail.
            String adAttribute = activeDirectoryAttribute(attribute);
            if (adAttribute != null) {
                properties.put(AD_PREFIX + attribute.getKey(), adAttribute);
            }

            Object defaultValue = defaultValue(attribute);
            if (defaultValue != null) {
                // toString stores a Boolean true default as "true" and an Integer 5 as "5";
                // Properties.getProperty returns null for values that are not Strings.
                properties.put(SAAS_PREFIX + attribute.getKey(), defaultValue.toString());
            }
        }

        // The count covers both kinds of entries.
        logger.debug(String.format("Built %d default mappings", properties.size()));
        return properties;
    }

    /**
     * The Active Directory attribute of the first reference attribute that has one, else null.
     */
    private String activeDirectoryAttribute(BaseAttribute attribute) {
        // A null reference list gives no directory entry instead of failing.
        if (attribute.getReferenceAttribute() == null) {
            return null;
        }
        // The list order decides: for an unmapped key followed by WORK_EMAIL the result is "mail",
        // and the first mapped key wins over any later one.
        for (String referenceKey : attribute.getReferenceAttribute()) {
            if (AD_ATTRIBUTES.containsKey(referenceKey)) {
                return AD_ATTRIBUTES.get(referenceKey);
            }
        }
        return null;
    }

    /**
     * Only the four typed attribute classes carry a default here; any other type gives null. A
     * Boolean false default is not null, so it still yields a "saas." entry with "false".
     */
    private Object defaultValue(BaseAttribute attribute) {
        if (attribute instanceof StringAttribute) {
            return ((StringAttribute) attribute).getDefaultValue();
        } else if (attribute instanceof BooleanAttribute) {
            return ((BooleanAttribute) attribute).getDefaultValue();
        } else if (attribute instanceof IntegerAttribute) {
            return ((IntegerAttribute) attribute).getDefaultValue();
        } else if (attribute instanceof DecimalAttribute) {
            return ((DecimalAttribute) attribute).getDefaultValue();
        }
        return null;
    }
}
