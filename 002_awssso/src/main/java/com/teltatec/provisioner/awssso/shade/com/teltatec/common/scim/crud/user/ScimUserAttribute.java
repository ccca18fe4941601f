/*
 * Maps each supported SCIM user attribute to its schema URN, its AttributeClass, an optional type
 * value and the JSON paths used in PATCH operations. Core attributes default to the core User
 * schema, while enterprise-extension constants carry their own URN and fully qualified paths.
 * Typed multi-valued entries such as emails or addresses give the whole array as add/remove path
 * but a type-filtered path for replace, so callers must pick the path that matches the operation.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.user;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.AttributeClass;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.ScimAttribute;

public enum ScimUserAttribute implements ScimAttribute {

    /**
     * Resource-level entries built with the two-argument constructor, so they get the core schema
     * and a null canonical type.
     */
    META(AttributeClass.COMPLEX, "meta"),
    SCHEMAS(AttributeClass.LIST, "schemas"),


    /**
     * Single-valued core attributes: the path is the plain attribute name and serves add, remove
     * and replace alike.
     */
    USER_NAME(AttributeClass.SIMPLE, "userName"),
    ACTIVE(AttributeClass.SIMPLE, "active"),
    DISPLAY_NAME(AttributeClass.SIMPLE, "displayName"),
    NICK_NAME(AttributeClass.SIMPLE, "nickName"),
    PROFILE_URL(AttributeClass.SIMPLE, "profileUrl"),
    EXTERNAL_ID(AttributeClass.SIMPLE, "externalId"),
    USER_TYPE(AttributeClass.SIMPLE, "userType"),


    /**
     * Each part of the name object is a separate COMPLEX key addressed with dot notation, e.g.
     * name.givenName, with one path for every operation.
     */
    NAME_FORMATTED(AttributeClass.COMPLEX, "name.formatted"),
    NAME_FAMILY(AttributeClass.COMPLEX, "name.familyName"),
    NAME_GIVEN(AttributeClass.COMPLEX, "name.givenName"),
    NAME_MIDDLE(AttributeClass.COMPLEX, "name.middleName"),
    NAME_PREFIX(AttributeClass.COMPLEX, "name.honorificPrefix"),
    NAME_SUFFIX(AttributeClass.COMPLEX, "name.honorificSuffix"),


    /**
     * These pass two paths, so they differ: add/remove target the whole emails array while replace
     * uses a filter, e.g. EMAIL_HOME replaces at emails[type eq "home"].value; the _PRIMARY
     * variants reach the primary flag of the same typed entry instead of its value.
     */
    EMAIL_WORK(AttributeClass.MULTI, "work", "emails", "emails[type eq \"work\"].value"),
    EMAIL_WORK_PRIMARY(AttributeClass.MULTI, "work", "emails", "emails[type eq \"work\"].primary"),
    EMAIL_HOME(AttributeClass.MULTI, "home", "emails", "emails[type eq \"home\"].value"),
    EMAIL_HOME_PRIMARY(AttributeClass.MULTI, "home", "emails", "emails[type eq \"home\"].primary"),
    EMAIL_OTHER(AttributeClass.MULTI, "other", "emails", "emails[type eq \"other\"].value"),
    EMAIL_OTHER_PRIMARY(AttributeClass.MULTI, "other", "emails", "emails[type eq \"other\"].primary"),


    /**
     * Phone numbers follow the email layout but map only the value sub-attribute, so no
     * primary-flag constant exists for them.
     */
    PHONE_NUMBER_WORK(AttributeClass.MULTI, "work", "phoneNumbers", "phoneNumbers[type eq \"work\"].value"),
    PHONE_NUMBER_HOME(AttributeClass.MULTI, "home", "phoneNumbers", "phoneNumbers[type eq \"home\"].value"),
    PHONE_NUMBER_MOBILE(AttributeClass.MULTI, "mobile", "phoneNumbers", "phoneNumbers[type eq \"mobile\"].value"),
    PHONE_NUMBER_FAX(AttributeClass.MULTI, "fax", "phoneNumbers", "phoneNumbers[type eq \"fax\"].value"),
    PHONE_NUMBER_PAGER(AttributeClass.MULTI, "pager", "phoneNumbers", "phoneNumbers[type eq \"pager\"].value"),
    PHONE_NUMBER_OTHER(AttributeClass.MULTI, "other", "phoneNumbers", "phoneNumbers[type eq \"other\"].value"),


    /**
     * One constant per instant-messaging type; add/remove path is ims, and replace filters on the
     * matching type.
     */
    IMS_AIM(AttributeClass.MULTI, "aim", "ims", "ims[type eq \"aim\"].value"),
    IMS_GTALK(AttributeClass.MULTI, "gtalk", "ims", "ims[type eq \"gtalk\"].value"),
    IMS_ICQ(AttributeClass.MULTI, "icq", "ims", "ims[type eq \"icq\"].value"),
    IMS_XMPP(AttributeClass.MULTI, "xmpp", "ims", "ims[type eq \"xmpp\"].value"),
    IMS_MSN(AttributeClass.MULTI, "msn", "ims", "ims[type eq \"msn\"].value"),
    IMS_SKYPE(AttributeClass.MULTI, "skype", "ims", "ims[type eq \"skype\"].value"),
    IMS_QQ(AttributeClass.MULTI, "qq", "ims", "ims[type eq \"qq\"].value"),
    IMS_YAHOO(AttributeClass.MULTI, "yahoo", "ims", "ims[type eq \"yahoo\"].value"),
    IMS_OTHER(AttributeClass.MULTI, "other", "ims", "ims[type eq \"other\"].value"),


    PHOTO(AttributeClass.MULTI, "photo", "photos", "photos[type eq \"photo\"].value"),
    THUMBNAIL(AttributeClass.MULTI, "thumbnail", "photos", "photos[type eq \"thumbnail\"].value"),


    /**
     * ADDRESS_WORK replaces the entire work entry, while the constants after it replace single
     * sub-attributes of that entry; all share addresses as add/remove path and work as canonical
     * type.
     */
    ADDRESS_WORK(AttributeClass.LIST_COMPLEX, "work", "addresses", "addresses[type eq \"work\"]"),

    ADDRESS_WORK_FORMATTED(AttributeClass.LIST_COMPLEX, "work", "addresses", "addresses[type eq \"work\"].formatted"),
    ADDRESS_WORK_STREET_ADDR(AttributeClass.LIST_COMPLEX, "work", "addresses", "addresses[type eq \"work\"].streetAddress"),
    ADDRESS_WORK_LOCALITY(AttributeClass.LIST_COMPLEX, "work", "addresses", "addresses[type eq \"work\"].locality"),
    ADDRESS_WORK_REGION(AttributeClass.LIST_COMPLEX, "work", "addresses", "addresses[type eq \"work\"].region"),
    ADDRESS_WORK_POSTAL_CODE(AttributeClass.LIST_COMPLEX, "work", "addresses", "addresses[type eq \"work\"].postalCode"),
    ADDRESS_WORK_COUNTRY(AttributeClass.LIST_COMPLEX, "work", "addresses", "addresses[type eq \"work\"].country"),

    ADDRESS_HOME(AttributeClass.LIST_COMPLEX, "home", "addresses", "addresses[type eq \"home\"]"),

    ADDRESS_HOME_FORMATTED(AttributeClass.LIST_COMPLEX, "home", "addresses", "addresses[type eq \"home\"].formatted"),
    ADDRESS_HOME_STREET_ADDR(AttributeClass.LIST_COMPLEX, "home", "addresses", "addresses[type eq \"home\"].streetAddress"),
    ADDRESS_HOME_LOCALITY(AttributeClass.LIST_COMPLEX, "home", "addresses", "addresses[type eq \"home\"].locality"),
    ADDRESS_HOME_REGION(AttributeClass.LIST_COMPLEX, "home", "addresses", "addresses[type eq \"home\"].region"),
    ADDRESS_HOME_POSTAL_CODE(AttributeClass.LIST_COMPLEX, "home", "addresses", "addresses[type eq \"home\"].postalCode"),
    ADDRESS_HOME_COUNTRY(AttributeClass.LIST_COMPLEX, "home", "addresses", "addresses[type eq \"home\"].country"),

    ADDRESS_OTHER(AttributeClass.LIST_COMPLEX, "other", "addresses", "addresses[type eq \"other\"]"),

    ADDRESS_OTHER_FORMATTED(AttributeClass.LIST_COMPLEX, "other", "addresses", "addresses[type eq \"other\"].formatted"),
    ADDRESS_OTHER_STREET_ADDR(AttributeClass.LIST_COMPLEX, "other", "addresses", "addresses[type eq \"other\"].streetAddress"),
    ADDRESS_OTHER_LOCALITY(AttributeClass.LIST_COMPLEX, "other", "addresses", "addresses[type eq \"other\"].locality"),
    ADDRESS_OTHER_REGION(AttributeClass.LIST_COMPLEX, "other", "addresses", "addresses[type eq \"other\"].region"),
    ADDRESS_OTHER_POSTAL_CODE(AttributeClass.LIST_COMPLEX, "other", "addresses", "addresses[type eq \"other\"].postalCode"),
    ADDRESS_OTHER_COUNTRY(AttributeClass.LIST_COMPLEX, "other", "addresses", "addresses[type eq \"other\"].country"),


    /**
     * Built with the two-argument constructor, so these have a null canonical type and one array
     * path for every operation, unlike the typed multi-valued constants above.
     */
    GROUPS(AttributeClass.LIST_MULTI, "groups"),
    ENTITLEMENTS(AttributeClass.MULTI, "entitlements"),
    ROLES(AttributeClass.MULTI, "roles"),
    X509_CERTIFICATES(AttributeClass.MULTI, "x509Certificates"),
    PREFERRED_LANGUAGE(AttributeClass.SIMPLE, "preferredLanguage"),
    TIMEZONE(AttributeClass.SIMPLE, "timezone"),
    LOCALE(AttributeClass.SIMPLE, "locale"),
    TITLE(AttributeClass.SIMPLE, "title"),
    PASSWORD(AttributeClass.SIMPLE, "password"),


    /**
     * Schema URN comes first, which selects the schema-first constructor; the path is the URN
     * joined to the attribute name by a colon, and MANAGER is the only one of these classed
     * COMPLEX.
     */
    ORGANIZATION(
            "urn:ietf:params:scim:schemas:extension:enterprise:2.0:User",
            AttributeClass.SIMPLE,
            "urn:ietf:params:scim:schemas:extension:enterprise:2.0:User:organization"
    ),
    DEPARTMENT(
            "urn:ietf:params:scim:schemas:extension:enterprise:2.0:User",
            AttributeClass.SIMPLE,
            "urn:ietf:params:scim:schemas:extension:enterprise:2.0:User:department"
    ),
    EMPLOYEE_NUMBER(
            "urn:ietf:params:scim:schemas:extension:enterprise:2.0:User",
            AttributeClass.SIMPLE,
            "urn:ietf:params:scim:schemas:extension:enterprise:2.0:User:employeeNumber"
    ),
    COST_CENTER(
            "urn:ietf:params:scim:schemas:extension:enterprise:2.0:User",
            AttributeClass.SIMPLE,
            "urn:ietf:params:scim:schemas:extension:enterprise:2.0:User:costCenter"
    ),
    DIVISION(
            "urn:ietf:params:scim:schemas:extension:enterprise:2.0:User",
            AttributeClass.SIMPLE,
            "urn:ietf:params:scim:schemas:extension:enterprise:2.0:User:division"
    ),
    MANAGER(
            "urn:ietf:params:scim:schemas:extension:enterprise:2.0:User",
            AttributeClass.COMPLEX,
            "urn:ietf:params:scim:schemas:extension:enterprise:2.0:User:manager"
    );

    /**
     * Schema given to every constant that does not pass its own, i.e. all core User attributes.
     */
    private static final String DEFAULT_SCHEMA = "urn:ietf:params:scim:schemas:core:2.0:User";
    public final AttributeClass attributeClass;
    public final String schema;
    public final String canonicalType;
    /**
     * Path for add and remove; for typed multi-valued constants this is the bare array name.
     */
    public final String addRemoveJsonPath;
    /**
     * Differs from the add/remove path only for constants that pass two separate paths, i.e. the
     * typed multi-valued ones.
     */
    public final String replaceJsonPath;


    /**
     * Only constructor that stores a caller-given schema; the schema-first constructor delegates
     * here with a null canonical type and the path doubled.
     */
    ScimUserAttribute(AttributeClass attributeClass, String schema, String canonicalType, String addJsonPath, String replaceJsonPath) {
        this.attributeClass = attributeClass;
        this.schema = schema;
        this.canonicalType = canonicalType;
        this.addRemoveJsonPath = addJsonPath;
        this.replaceJsonPath = replaceJsonPath;
    }

    /**
     * Same as the full constructor but with the schema fixed to DEFAULT_SCHEMA; typed multi-valued
     * constants call it with distinct add/remove and replace paths.
     */
    ScimUserAttribute(AttributeClass attributeClass, String canonicalType, String addJsonPath, String replaceJsonPath) {
        this.attributeClass = attributeClass;
        this.schema = DEFAULT_SCHEMA;
        this.canonicalType = canonicalType;
        this.addRemoveJsonPath = addJsonPath;
        this.replaceJsonPath = replaceJsonPath;
    }

    ScimUserAttribute(AttributeClass attributeClass, String canonicalType, String jsonPath) {
        this(attributeClass, canonicalType, jsonPath, jsonPath);
    }

    /**
     * E.g. USER_NAME ends up with userName as both paths, a null canonical type and the core
     * schema.
     */
    ScimUserAttribute(AttributeClass scimType, String jsonPath) {
        this(scimType, null, jsonPath, jsonPath);
    }

    /**
     * Putting the String first is what separates this from the typed three-argument constructor at
     * compile time.
     */
    ScimUserAttribute(String schema, AttributeClass scimType, String jsonPath) {
        this(scimType, schema, null, jsonPath, jsonPath);
    }

    @Override
    public String getSchema() {
        return schema;
    }

    @Override
    public AttributeClass getAttributeClass() {
        return attributeClass;
    }

    @Override
    public String getCanonicalType() {
        return canonicalType;
    }

    @Override
    public String getAddRemoveJsonPath() {
        return addRemoveJsonPath;
    }

    @Override
    public String getReplaceJsonPath() {
        return replaceJsonPath;
    }

}
