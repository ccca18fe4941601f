/*
 * Builds one fixed set of metadata for a mock provisioner each time it is constructed: descriptive
 * information, one connection profile, three user attributes and one group attribute. The
 * constructor runs every build step. After that the three getters only hand back the objects it
 * made, and they return the same instances on every call, so a change one caller makes to them is
 * seen by every later caller of that builder. Capabilities, enhancements and membership attributes
 * are left null in the attribute metadata.
 */
package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.cplv3Mock;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.AttributeMetadata;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Attributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.BooleanAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Capabilities;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ConnectionAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ConnectionAttributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ConnectionProfile;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ConnectionProfiles;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.Enhancements;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ProvisionerInformation;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ReferenceAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.StringAttribute;

public class MockMetadataBuilder
{
    /**
     * Assigned only inside build, which runs once from the constructor.
     */
    private ProvisionerInformation		info;
    /**
     * Both this field and attributeMetadata refer to one and the same Attributes object, and so
     * does groupAttributes with its counterpart.
     */
    private Attributes					userAttributes;
    private Attributes					groupAttributes;
    private ConnectionProfiles			connectionProfiles;
    private AttributeMetadata			attributeMetadata;

    /**
     * Everything is built eagerly here, so none of the getters ever returns null.
     */
    public MockMetadataBuilder()
    {
        build();
    }

    private void build()
    {
        Capabilities		capabilities;
        Enhancements		enhancements;
        Attributes			membershipAttributes;

        capabilities		= null;
        enhancements		= null;
        // The user and group attributes must exist before the AttributeMetadata below is filled,
        // because it is handed these references rather than building its own.
        connectionProfiles	= buildConnectionProfiles();
        userAttributes		= buildUserAttributes();
        groupAttributes		= buildGroupAttributes();
        membershipAttributes	= null;

        attributeMetadata = new AttributeMetadata();
        attributeMetadata.setCapabilities(capabilities);
        attributeMetadata.setEnhancements(enhancements);
        attributeMetadata.setGroupAttributes(groupAttributes);
        attributeMetadata.setUserAttributes(userAttributes);
        attributeMetadata.setMembershipAttributes(membershipAttributes);

        info = new ProvisionerInformation();

        {
            String imageUrl;
            String description;
            String name;
            boolean requiresConnectionInformation;
            boolean requiresURL;

            // The image URL is an empty string, and neither connection information nor a base URL
            // is required.
            imageUrl	= "";
            description	= "Mock Provisioner for Testing Purposes";
            name		= "Mock Provisioner";
            requiresConnectionInformation	= false;
            requiresURL						= false;

            info.setImageUrl(imageUrl);
            // The display name gets the longer description text and the key gets the short name.
            // So MockMetadataService reports "Mock Provisioner" as its name and the longer text as
            // its description.
            info.setDisplayName(description);
            info.setConnectionInformationRequired(requiresConnectionInformation);
            info.setBaseURLRequired(requiresURL);
            info.setKey(name);
        }
    }

    /**
     * Returns a single case-insensitive string attribute, "name", tied to the display-name
     * reference attribute. It may be set on create and changed on update, but it is never required
     * and not unique.
     */
    private Attributes buildGroupAttributes()
    {
        Attributes attributes;
        attributes = new Attributes();
        {
            StringAttribute attribute;

            attribute = new StringAttribute("name");
            attribute.setCreatable(true);
            attribute.setDisplayName("Name");
            attribute.setDistinguishingAttribute(false);
            attribute.setReferenceAttribute(ReferenceAttribute.DISPLAY_NAME.getKey());
            attribute.setRequiredOnCreate(false);
            attribute.setRequiredOnUpdate(false);
            attribute.setUnique(false);
            attribute.setUpdateable(true);
            attribute.setCaseSensitive(false);

            attributes.add(attribute);
        }

        return attributes;
    }


    /**
     * Returns one profile, "Default Connection Profile". Its only connection attribute is the
     * OAuth token, which is marked both required and sensitive.
     */
    private ConnectionProfiles buildConnectionProfiles()
    {
        ConnectionProfiles profiles;
        profiles = new ConnectionProfiles();

        {
            ConnectionProfile cp1;

            cp1 = new ConnectionProfile();
            cp1.setName("Default Connection Profile");
            {
                ConnectionAttributes attributes;
                attributes = new ConnectionAttributes();
                {
                    ConnectionAttribute	ca1;

                    ca1 = new ConnectionAttribute();
                    ca1.setKey("OAUTH_TOKEN");

                    ca1.setDescription("Put OAuth Token Here");
                    ca1.setDisplayLabel("OAuth Token");
                    ca1.setRequired(true);
                    ca1.setSensitive(true);

                    attributes.add(ca1);
                }
                cp1.setConnectionAttributes(attributes);
            }

            profiles.add(cp1);            
        }

        return profiles;
    }

    /**
     * Returns three user attributes, added in the order email, first name, active. Email is the
     * distinguishing and unique attribute: it is required on create and cannot be updated
     * afterwards. First name cannot be supplied on create but can be changed on update. Active is
     * a boolean flagged as defaulted on create, with a default value of true.
     */
    private Attributes buildUserAttributes()
    {
        Attributes attributes;
        attributes = new Attributes();
        {
            StringAttribute email;
            email = new StringAttribute("EMAIL");
            email.setCreatable(true);
            email.setDisplayName("Email");
            email.setDistinguishingAttribute(true);
            email.setReferenceAttribute(ReferenceAttribute.WORK_EMAIL.getKey());
            email.setRequiredOnCreate(true);
            email.setRequiredOnUpdate(false);
            email.setUnique(true);
            email.setUpdateable(false);
            email.setCaseSensitive(false);

            StringAttribute firstName;
            firstName = new StringAttribute("FIRST_NAME");
            firstName.setCreatable(false);
            firstName.setDisplayName("First Name");
            firstName.setDistinguishingAttribute(false);
            firstName.setReferenceAttribute(ReferenceAttribute.GIVEN_NAME.getKey());
            firstName.setRequiredOnCreate(false);
            firstName.setRequiredOnUpdate(false);
            firstName.setUnique(false);
            firstName.setUpdateable(true);
            firstName.setCaseSensitive(false);

            BooleanAttribute active;
            active = new BooleanAttribute("ACTIVE");
            active.setCreatable(true);
            active.setDisplayName("Active");
            active.setDefaultedOnCreate(true);
            active.setDefaultValue(true);
            active.setReferenceAttribute(ReferenceAttribute.ACTIVE.getKey());
            active.setRequiredOnCreate(false);
            active.setRequiredOnUpdate(false);
            active.setUpdateable(true);

            attributes.add(email);
            attributes.add(firstName);
            attributes.add(active);
        }

        return attributes;
    }

    public ProvisionerInformation getInfo()
    {
        return info;
    }

    public ConnectionProfiles getConnectionProfiles()
    {
        return connectionProfiles;
    }

    public AttributeMetadata getAttributeMetadata()
    {
        return attributeMetadata;
    }
}
