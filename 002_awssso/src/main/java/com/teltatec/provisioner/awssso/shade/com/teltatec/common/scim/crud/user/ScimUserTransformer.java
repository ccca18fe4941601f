/*
 * Builds a SCIM UserResource from a ScimUser. It reads each attribute with getOne for single
 * values or get for value lists, and copies it onto the matching resource field. Scalar fields are
 * copied directly. Name, emails, phone numbers, instant messaging addresses, photos, addresses,
 * groups, entitlements, roles and certificates are first gathered into library objects, and each
 * is attached only when at least one part or entry carries a value, so absent ones stay unset
 * instead of becoming empty. The enterprise extension is attached only when it differs from a
 * blank extension, and isAnyPopulated is the shared test for whether a set of string parts holds
 * anything.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.user;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.Transformer;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.Address;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.Email;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.EnterpriseUserExtension;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.Entitlement;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.Group;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.InstantMessagingAddress;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.Manager;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.Name;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.PhoneNumber;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.Photo;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.Role;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.UserResource;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.X509Certificate;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Translates an internal ScimUser into an external UserResource (which may be used to generate a
 * SCIM Endpoint User).
 */
public class ScimUserTransformer implements Transformer<ScimUser, UserResource>{
    /**
     * Each call starts from a new UserResource and the class holds no fields, so one instance can
     * be reused across users. A missing single value ends up as whatever getOne returns for it,
     * while boolean fields go through Boolean.parseBoolean, which turns null or any text other
     * than a case-insensitive "true" into false.
     */
    @Override
    public UserResource transform(ScimUser r) {
        final UserResource scimUser = new UserResource();
        scimUser.setId(r.getId());

        scimUser.setUserName(r.getOne(ScimUserAttribute.USER_NAME));
        scimUser.setDisplayName(r.getOne(ScimUserAttribute.DISPLAY_NAME));
        scimUser.setNickName(r.getOne(ScimUserAttribute.NICK_NAME));
        // URI.create throws an unchecked IllegalArgumentException on malformed text; catching it
        // leaves profileUrl unset instead of failing the whole transform. The null check is needed
        // because URI.create on null throws NullPointerException, which this catch would not
        // cover.
        final String profileUrl = r.getOne(ScimUserAttribute.PROFILE_URL);
        if (profileUrl != null) {
            try {
                scimUser.setProfileUrl(URI.create(profileUrl));
            } catch (IllegalArgumentException ignored) {
            }
        }
        scimUser.setExternalId(r.getOne(ScimUserAttribute.EXTERNAL_ID));
        scimUser.setUserType(r.getOne(ScimUserAttribute.USER_TYPE));
        // An absent or unrecognised ACTIVE value yields false: "TRUE" gives true, but "yes" or a
        // null value gives false, so a user without the attribute comes out inactive.
        scimUser.setActive(Boolean.parseBoolean(r.getOne(ScimUserAttribute.ACTIVE)));
        scimUser.setPreferredLanguage(r.getOne(ScimUserAttribute.PREFERRED_LANGUAGE));
        scimUser.setTimezone(r.getOne(ScimUserAttribute.TIMEZONE));
        scimUser.setLocale(r.getOne(ScimUserAttribute.LOCALE));
        scimUser.setTitle(r.getOne(ScimUserAttribute.TITLE));
        scimUser.setPassword(r.getOne(ScimUserAttribute.PASSWORD));

        // The Name is always built but attached only if one of its six parts is non-empty. For
        // example, with only NAME_GIVEN set to "Ann", the resource gets a name whose givenName is
        // "Ann".
        final Name name = new Name();
        name.setFormatted(r.getOne(ScimUserAttribute.NAME_FORMATTED));
        name.setGivenName(r.getOne(ScimUserAttribute.NAME_GIVEN));
        name.setMiddleName(r.getOne(ScimUserAttribute.NAME_MIDDLE));
        name.setFamilyName(r.getOne(ScimUserAttribute.NAME_FAMILY));
        name.setHonorificPrefix(r.getOne(ScimUserAttribute.NAME_PREFIX));
        name.setHonorificSuffix(r.getOne(ScimUserAttribute.NAME_SUFFIX));

        if(this.isAnyPopulated(name.getFormatted(),name.getGivenName(),name.getMiddleName(),name.getFamilyName(),name.getHonorificPrefix(),name.getHonorificSuffix())) {
            scimUser.setName(name);
        }

        // Emails are appended in the fixed order work, home, other, each only when its value is
        // non-null and non-empty. Each entry carries its own primary flag parsed with
        // parseBoolean, so a missing flag means not primary.
        final List<Email> emails = new ArrayList<>();

        final String workEmail = r.getOne(ScimUserAttribute.EMAIL_WORK);
        if (workEmail != null && !workEmail.isEmpty()) {
            final Email email = new Email();
            email.setType("work");
            email.setValue(workEmail);
            final String isPrimary = r.getOne(ScimUserAttribute.EMAIL_WORK_PRIMARY);
            email.setPrimary(Boolean.parseBoolean(isPrimary));
            emails.add(email);
        }

        final String homeEmail = r.getOne(ScimUserAttribute.EMAIL_HOME);
        if (homeEmail != null && !homeEmail.isEmpty()) {
            final Email email = new Email();
            email.setType("home");
            email.setValue(homeEmail);
            final String isPrimary = r.getOne(ScimUserAttribute.EMAIL_HOME_PRIMARY);
            email.setPrimary(Boolean.parseBoolean(isPrimary));
            emails.add(email);
        }

        final String otherEmail = r.getOne(ScimUserAttribute.EMAIL_OTHER);
        if (otherEmail != null && !otherEmail.isEmpty()) {
            final Email email = new Email();
            email.setType("other");
            email.setValue(otherEmail);
            final String isPrimary = r.getOne(ScimUserAttribute.EMAIL_OTHER_PRIMARY);
            email.setPrimary(Boolean.parseBoolean(isPrimary));
            emails.add(email);
        }
        // When no email had a value the field is left unset rather than set to an empty list;
        // every list below follows the same rule.
        if (!emails.isEmpty())
            scimUser.setEmails(emails);

        // Phone numbers are appended in the order work, home, mobile, fax, pager, other, with the
        // type taken from the literal in each block; unlike emails they carry no primary flag.
        final List<PhoneNumber> phoneNumbers = new ArrayList<>();

        final String workPhone = r.getOne(ScimUserAttribute.PHONE_NUMBER_WORK);
        if (workPhone != null && !workPhone.isEmpty()) {
            final PhoneNumber phone = new PhoneNumber();
            phone.setType("work");
            phone.setValue(workPhone);
            phoneNumbers.add(phone);
        }

        final String homePhone = r.getOne(ScimUserAttribute.PHONE_NUMBER_HOME);
        if (homePhone != null && !homePhone.isEmpty()) {
            final PhoneNumber phone = new PhoneNumber();
            phone.setType("home");
            phone.setValue(homePhone);
            phoneNumbers.add(phone);
        }

        final String mobilePhone = r.getOne(ScimUserAttribute.PHONE_NUMBER_MOBILE);
        if (mobilePhone != null && !mobilePhone.isEmpty()) {
            final PhoneNumber phone = new PhoneNumber();
            phone.setType("mobile");
            phone.setValue(mobilePhone);
            phoneNumbers.add(phone);
        }

        final String faxPhone = r.getOne(ScimUserAttribute.PHONE_NUMBER_FAX);
        if (faxPhone != null && !faxPhone.isEmpty()) {
            final PhoneNumber phone = new PhoneNumber();
            phone.setType("fax");
            phone.setValue(faxPhone);
            phoneNumbers.add(phone);
        }

        final String pagerPhone = r.getOne(ScimUserAttribute.PHONE_NUMBER_PAGER);
        if (pagerPhone != null && !pagerPhone.isEmpty()) {
            final PhoneNumber phone = new PhoneNumber();
            phone.setType("pager");
            phone.setValue(pagerPhone);
            phoneNumbers.add(phone);
        }

        final String otherPhone = r.getOne(ScimUserAttribute.PHONE_NUMBER_OTHER);
        if (otherPhone != null && !otherPhone.isEmpty()) {
            final PhoneNumber phone = new PhoneNumber();
            phone.setType("other");
            phone.setValue(otherPhone);
            phoneNumbers.add(phone);
        }
        if (!phoneNumbers.isEmpty())
            scimUser.setPhoneNumbers(phoneNumbers);

        // Instant messaging addresses follow the same pattern over nine types in a fixed order,
        // from aim through yahoo and ending with other.
        final List<InstantMessagingAddress> ims = new ArrayList<>();

        final String aimIms = r.getOne(ScimUserAttribute.IMS_AIM);
        if (aimIms != null && !aimIms.isEmpty()) {
            final InstantMessagingAddress ima = new InstantMessagingAddress();
            ima.setType("aim");
            ima.setValue(aimIms);
            ims.add(ima);
        }

        final String gtalkIms = r.getOne(ScimUserAttribute.IMS_GTALK);
        if (gtalkIms != null && !gtalkIms.isEmpty()) {
            final InstantMessagingAddress ima = new InstantMessagingAddress();
            ima.setType("gtalk");
            ima.setValue(gtalkIms);
            ims.add(ima);
        }

        final String icqIms = r.getOne(ScimUserAttribute.IMS_ICQ);
        if (icqIms != null && !icqIms.isEmpty()) {
            final InstantMessagingAddress ima = new InstantMessagingAddress();
            ima.setType("icq");
            ima.setValue(icqIms);
            ims.add(ima);
        }

        final String xmppIms = r.getOne(ScimUserAttribute.IMS_XMPP);
        if (xmppIms != null && !xmppIms.isEmpty()) {
            final InstantMessagingAddress ima = new InstantMessagingAddress();
            ima.setType("xmpp");
            ima.setValue(xmppIms);
            ims.add(ima);
        }

        final String msnIms = r.getOne(ScimUserAttribute.IMS_MSN);
        if (msnIms != null && !msnIms.isEmpty()) {
            final InstantMessagingAddress ima = new InstantMessagingAddress();
            ima.setType("msn");
            ima.setValue(msnIms);
            ims.add(ima);
        }

        final String skypeIms = r.getOne(ScimUserAttribute.IMS_SKYPE);
        if (skypeIms != null && !skypeIms.isEmpty()) {
            final InstantMessagingAddress ima = new InstantMessagingAddress();
            ima.setType("skype");
            ima.setValue(skypeIms);
            ims.add(ima);
        }

        final String qqIms = r.getOne(ScimUserAttribute.IMS_QQ);
        if (qqIms != null && !qqIms.isEmpty()) {
            final InstantMessagingAddress ima = new InstantMessagingAddress();
            ima.setType("qq");
            ima.setValue(qqIms);
            ims.add(ima);
        }

        final String yahooIms = r.getOne(ScimUserAttribute.IMS_YAHOO);
        if (yahooIms != null && !yahooIms.isEmpty()) {
            final InstantMessagingAddress ima = new InstantMessagingAddress();
            ima.setType("yahoo");
            ima.setValue(yahooIms);
            ims.add(ima);
        }

        final String otherIms = r.getOne(ScimUserAttribute.IMS_OTHER);
        if (otherIms != null && !otherIms.isEmpty()) {
            final InstantMessagingAddress ima = new InstantMessagingAddress();
            ima.setType("other");
            ima.setValue(otherIms);
            ims.add(ima);
        }
        if (!ims.isEmpty()) {
            scimUser.setIms(ims);
        }

        // The photo entry comes before the thumbnail entry, and each gets its type from the
        // literal set on it.
        final List<Photo> photos = new ArrayList<>();

        // new URI throws the checked URISyntaxException, unlike URI.create above. On a malformed
        // URI the Photo is not added.
        final String photo = r.getOne(ScimUserAttribute.PHOTO);
        if(photo != null && !photo.isEmpty()){
            final Photo p = new Photo();
            p.setType("photo");
            try {
                p.setValue(new URI(photo));
                photos.add(p);
            } catch (URISyntaxException ignored) { }
        }

        final String thumbnail = r.getOne(ScimUserAttribute.THUMBNAIL);
        if(thumbnail != null && !thumbnail.isEmpty()) {
            final Photo tn = new Photo();
            tn.setType("thumbnail");
            try {
                tn.setValue(new URI(thumbnail));
                photos.add(tn);
            } catch (URISyntaxException ignored) { }
        }
        if (!photos.isEmpty()) {
            scimUser.setPhotos(photos);
        }

        // Each address is created with its type already set, so the type is left out of the
        // isAnyPopulated check; otherwise every address would count as populated. For example, a
        // home address with only a country of "DE" yields a list holding just that one home
        // address.
        final List<Address> addresses = new ArrayList<>();

        final Address workAddress = new Address().setType("work");
        final String workFormattedAddress = r.getOne(ScimUserAttribute.ADDRESS_WORK_FORMATTED);
        workAddress.setFormatted(workFormattedAddress);
        final String workStreetAddress = r.getOne(ScimUserAttribute.ADDRESS_WORK_STREET_ADDR);
        workAddress.setStreetAddress(workStreetAddress);
        final String workLocality = r.getOne(ScimUserAttribute.ADDRESS_WORK_LOCALITY);
        workAddress.setLocality(workLocality);
        final String workRegion = r.getOne(ScimUserAttribute.ADDRESS_WORK_REGION);
        workAddress.setRegion(workRegion);
        final String workPostalCode = r.getOne(ScimUserAttribute.ADDRESS_WORK_POSTAL_CODE);
        workAddress.setPostalCode(workPostalCode);
        final String workCountry = r.getOne(ScimUserAttribute.ADDRESS_WORK_COUNTRY);
        workAddress.setCountry(workCountry);
        if(this.isAnyPopulated(workFormattedAddress,workStreetAddress,workLocality,workRegion,workPostalCode,workCountry)) {
            addresses.add(workAddress);
        }

        final Address homeAddress = new Address().setType("home");
        final String homeFormattedAddress = r.getOne(ScimUserAttribute.ADDRESS_HOME_FORMATTED);
        homeAddress.setFormatted(homeFormattedAddress);
        final String homeStreetAddress = r.getOne(ScimUserAttribute.ADDRESS_HOME_STREET_ADDR);
        homeAddress.setStreetAddress(homeStreetAddress);
        final String homeLocality = r.getOne(ScimUserAttribute.ADDRESS_HOME_LOCALITY);
        homeAddress.setLocality(homeLocality);
        final String homeRegion = r.getOne(ScimUserAttribute.ADDRESS_HOME_REGION);
        homeAddress.setRegion(homeRegion);
        final String homePostalCode = r.getOne(ScimUserAttribute.ADDRESS_HOME_POSTAL_CODE);
        homeAddress.setPostalCode(homePostalCode);
        final String homeCountry = r.getOne(ScimUserAttribute.ADDRESS_HOME_COUNTRY);
        homeAddress.setCountry(homeCountry);

        if(this.isAnyPopulated(homeFormattedAddress,homeStreetAddress,homeLocality,homeRegion,homePostalCode,homeCountry)) {
            addresses.add(homeAddress);
        }

        final Address otherAddress = new Address().setType("other");
        final String otherFormattedAddress = r.getOne(ScimUserAttribute.ADDRESS_OTHER_FORMATTED);
        otherAddress.setFormatted(otherFormattedAddress);
        final String otherStreetAddress = r.getOne(ScimUserAttribute.ADDRESS_OTHER_STREET_ADDR);
        otherAddress.setStreetAddress(otherStreetAddress);
        final String otherLocality = r.getOne(ScimUserAttribute.ADDRESS_OTHER_LOCALITY);
        otherAddress.setLocality(otherLocality);
        final String otherRegion = r.getOne(ScimUserAttribute.ADDRESS_OTHER_REGION);
        otherAddress.setRegion(otherRegion);
        final String otherPostalCode = r.getOne(ScimUserAttribute.ADDRESS_OTHER_POSTAL_CODE);
        otherAddress.setPostalCode(otherPostalCode);
        final String otherCountry = r.getOne(ScimUserAttribute.ADDRESS_OTHER_COUNTRY);
        otherAddress.setCountry(otherCountry);

        if(this.isAnyPopulated(otherFormattedAddress,otherStreetAddress,otherLocality,otherRegion,otherPostalCode,otherCountry)) {
            addresses.add(otherAddress);
        }

        if (!addresses.isEmpty())
            scimUser.setAddresses(addresses);

        // A null list from get is treated as empty, so no Group is built. Otherwise each id
        // becomes a Group with only its value set, kept in list order with duplicates included.
        final List<Group> groups = new ArrayList<>();
        final List<String> groupIds = r.get(ScimUserAttribute.GROUPS) != null ? r.get(ScimUserAttribute.GROUPS) : new ArrayList<String>();
        for (final String gid : groupIds) {
            final Group group = new Group().setValue(gid);
            groups.add(group);
        }
        if (!groups.isEmpty())
            scimUser.setGroups(groups);

        // Entitlements and the roles below are mapped exactly like groups: each string becomes one
        // object with only its value set.
        final List<Entitlement> entitlements = new ArrayList<>();
        final List<String> entitlementValues = r.get(ScimUserAttribute.ENTITLEMENTS) != null ? r.get(ScimUserAttribute.ENTITLEMENTS) : new ArrayList<String>();
        for (final String entitlementValue : entitlementValues) {
            final Entitlement entitlement = new Entitlement().setValue(entitlementValue);
            entitlements.add(entitlement);
        }
        if (!entitlements.isEmpty())
            scimUser.setEntitlements(entitlements);

        final List<Role> roles = new ArrayList<>();
        final List<String> roleValues = r.get(ScimUserAttribute.ROLES) != null ? r.get(ScimUserAttribute.ROLES) : new ArrayList<String>();
        for (final String roleValue : roleValues) {
            final Role role = new Role().setValue(roleValue);
            roles.add(role);
        }
        if (!roles.isEmpty())
            scimUser.setRoles(roles);

        final List<X509Certificate> x509Certificates = new ArrayList<>();
        // Base64.getDecoder() is the basic decoder, which rejects any character outside the base64
        // alphabet, line breaks included. It throws IllegalArgumentException, and since nothing
        // here catches it, that exception leaves transform.
        final List<String> certValues = r.get(ScimUserAttribute.X509_CERTIFICATES) != null ? r.get(ScimUserAttribute.X509_CERTIFICATES) : new ArrayList<String>();
        for (final String certValue : certValues) {
            // The certificate text is base64, so its decoded bytes are stored.
            final X509Certificate cert = new X509Certificate().setValue(Base64.getDecoder().decode(certValue));
            x509Certificates.add(cert);
        }
        if (!x509Certificates.isEmpty())
            scimUser.setX509Certificates(x509Certificates);

        // Department, organization, employee number, cost center and division are copied as
        // returned. The manager is wrapped in a Manager, holding only its value, and only when its
        // value is non-empty.
        final EnterpriseUserExtension enterpriseExtension = new EnterpriseUserExtension();
        enterpriseExtension.setDepartment(r.getOne(ScimUserAttribute.DEPARTMENT));
        enterpriseExtension.setOrganization(r.getOne(ScimUserAttribute.ORGANIZATION));
        enterpriseExtension.setEmployeeNumber(r.getOne(ScimUserAttribute.EMPLOYEE_NUMBER));
        enterpriseExtension.setCostCenter(r.getOne(ScimUserAttribute.COST_CENTER));
        enterpriseExtension.setDivision(r.getOne(ScimUserAttribute.DIVISION));
        final String managerValue = r.getOne(ScimUserAttribute.MANAGER);
        if(managerValue != null && !managerValue.isEmpty()) {
            final Manager manager = new Manager().setValue(managerValue);
            enterpriseExtension.setManager(manager);
        }
        // Comparing against a freshly built extension means it is attached only when at least one
        // field differs, by the extension's equals, from the blank defaults.
        if(!enterpriseExtension.equals(new EnterpriseUserExtension())) {
            scimUser.setExtension(enterpriseExtension);
        }

        return scimUser;
    }

    /**
     * Returns true at the first argument that is non-null and non-empty. It returns false when
     * every argument is null or empty, or when it is called with none. A blank string such as " "
     * counts as populated.
     */
    private boolean isAnyPopulated(final String... s) {
        for (int i = 0; i < s.length; i++) {
            if(s[i] != null && !s[i].isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
