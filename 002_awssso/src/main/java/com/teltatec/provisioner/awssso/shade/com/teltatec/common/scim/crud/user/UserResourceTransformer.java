/*
 * Flattens a SCIM user resource into a ScimUser, filling one ScimUserAttribute key per field
 * through putOne. Single-valued fields are copied directly, and Boolean flags are turned into
 * strings. Typed multi-valued lists (emails, phones, instant messaging, photos, addresses) keep
 * only the first entry matching each known type label, compared case-insensitively. Groups,
 * entitlements, roles and certificates pass every entry's value under a single key. Enterprise
 * fields are read only when that schema URN is declared. The class holds no state, and each call
 * builds a fresh ScimUser.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.user;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.Transformer;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.Address;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.Email;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.EnterpriseUserExtension;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.Entitlement;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.Group;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.InstantMessagingAddress;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.Name;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.PhoneNumber;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.Photo;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.Role;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.UserResource;
import com.teltatec.provisioner.awssso.shade.com.unboundid.scim2.common.types.X509Certificate;

import java.util.Base64;
import java.util.List;
import java.util.Optional;

/**
 * Has no fields, so one instance can be shared and called repeatedly; the result depends only on
 * the given resource.
 */
public class UserResourceTransformer implements Transformer<UserResource, ScimUser> {

  @Override
  public ScimUser transform(UserResource u) {
    // The resource id becomes the ScimUser identity; every other value goes in through putOne
    // keyed by attribute.
    ScimUser dto = new ScimUser(u.getId());
    dto.putOne(ScimUserAttribute.USER_NAME, u.getUserName());
    // Booleans are stored as "true" or "false" via toString; a missing flag is passed as null
    // instead of throwing.
    dto.putOne(ScimUserAttribute.ACTIVE, (u.getActive() != null) ? u.getActive().toString() : null);
    dto.putOne(ScimUserAttribute.DISPLAY_NAME, u.getDisplayName());
    dto.putOne(ScimUserAttribute.NICK_NAME, u.getNickName());
    // The null guard keeps a missing profile URL as null rather than dereferencing it.
    dto.putOne(ScimUserAttribute.PROFILE_URL, (u.getProfileUrl() != null) ? u.getProfileUrl().toString() : null);
    dto.putOne(ScimUserAttribute.EXTERNAL_ID, u.getExternalId());
    dto.putOne(ScimUserAttribute.USER_TYPE, u.getUserType());

    // An empty Name stands in for a missing one, so the six name keys are still written, empty,
    // instead of failing on a null dereference.
    Name name = (u.getName() != null) ? u.getName() : new Name();
    dto.putOne(ScimUserAttribute.NAME_GIVEN, name.getGivenName());
    dto.putOne(ScimUserAttribute.NAME_MIDDLE, name.getMiddleName());
    dto.putOne(ScimUserAttribute.NAME_FAMILY, name.getFamilyName());
    dto.putOne(ScimUserAttribute.NAME_PREFIX, name.getHonorificPrefix());
    dto.putOne(ScimUserAttribute.NAME_SUFFIX, name.getHonorificSuffix());
    dto.putOne(ScimUserAttribute.NAME_FORMATTED, name.getFormatted());

    // Each type label rescans the whole list, and only the first match counts. For example, [home
    // a, work b, work c] writes EMAIL_WORK=b and EMAIL_HOME=a, and no EMAIL_OTHER. Entries whose
    // type is null or some other label are ignored, because equalsIgnoreCase on the constant
    // returns false for them.
    List<Email> emails = u.getEmails();
    if (emails != null) {
      emails.stream()
          .filter(e -> "work".equalsIgnoreCase(e.getType())).findFirst()
          .ifPresent(e -> {
            dto.putOne(ScimUserAttribute.EMAIL_WORK, e.getValue());
            // The primary flag is taken from the same matched entry as the value, so the pair
            // always describes one email.
            dto.putOne(ScimUserAttribute.EMAIL_WORK_PRIMARY, (e.getPrimary() == null) ? null : e.getPrimary().toString());
          });
      emails.stream()
          .filter(e -> "home".equalsIgnoreCase(e.getType())).findFirst()
          .ifPresent(e -> {
            dto.putOne(ScimUserAttribute.EMAIL_HOME, e.getValue());
            dto.putOne(ScimUserAttribute.EMAIL_HOME_PRIMARY, (e.getPrimary() == null) ? null : e.getPrimary().toString());
          });
      emails.stream()
          .filter(e -> "other".equalsIgnoreCase(e.getType())).findFirst()
          .ifPresent(e -> {
            dto.putOne(ScimUserAttribute.EMAIL_OTHER, e.getValue());
            dto.putOne(ScimUserAttribute.EMAIL_OTHER_PRIMARY, (e.getPrimary() == null) ? null : e.getPrimary().toString());
          });
    }

    // Same first-match rule across six labels, but only the value is copied, and the primary flag
    // is dropped for phones. For example, "Mobile" matches the mobile label because the comparison
    // ignores case.
    List<PhoneNumber> phoneNumbers = u.getPhoneNumbers();
    if (phoneNumbers != null) {
      phoneNumbers.stream()
          .filter(p -> "work".equalsIgnoreCase(p.getType())).findFirst()
          .ifPresent(p -> dto.putOne(ScimUserAttribute.PHONE_NUMBER_WORK, p.getValue()));
      phoneNumbers.stream()
          .filter(p -> "home".equalsIgnoreCase(p.getType())).findFirst()
          .ifPresent(p -> dto.putOne(ScimUserAttribute.PHONE_NUMBER_HOME, p.getValue()));
      phoneNumbers.stream()
          .filter(p -> "mobile".equalsIgnoreCase(p.getType())).findFirst()
          .ifPresent(p -> dto.putOne(ScimUserAttribute.PHONE_NUMBER_MOBILE, p.getValue()));
      phoneNumbers.stream()
          .filter(p -> "fax".equalsIgnoreCase(p.getType())).findFirst()
          .ifPresent(p -> dto.putOne(ScimUserAttribute.PHONE_NUMBER_FAX, p.getValue()));
      phoneNumbers.stream()
          .filter(p -> "pager".equalsIgnoreCase(p.getType())).findFirst()
          .ifPresent(p -> dto.putOne(ScimUserAttribute.PHONE_NUMBER_PAGER, p.getValue()));
      phoneNumbers.stream()
          .filter(p -> "other".equalsIgnoreCase(p.getType())).findFirst()
          .ifPresent(p -> dto.putOne(ScimUserAttribute.PHONE_NUMBER_OTHER, p.getValue()));
    }

    // Nine labels, each taking the first matching entry's value; a type outside these nine, such
    // as an unknown network, is never written, even under IMS_OTHER.
    List<InstantMessagingAddress> ims = u.getIms();
    if (ims != null) {
      ims.stream()
          .filter(i -> "aim".equalsIgnoreCase(i.getType())).findFirst()
          .ifPresent(i -> dto.putOne(ScimUserAttribute.IMS_AIM, i.getValue()));
      ims.stream()
          .filter(i -> "gtalk".equalsIgnoreCase(i.getType())).findFirst()
          .ifPresent(i -> dto.putOne(ScimUserAttribute.IMS_GTALK, i.getValue()));
      ims.stream()
          .filter(i -> "icq".equalsIgnoreCase(i.getType())).findFirst()
          .ifPresent(i -> dto.putOne(ScimUserAttribute.IMS_ICQ, i.getValue()));
      ims.stream()
          .filter(i -> "xmpp".equalsIgnoreCase(i.getType())).findFirst()
          .ifPresent(i -> dto.putOne(ScimUserAttribute.IMS_XMPP, i.getValue()));
      ims.stream()
          .filter(i -> "msn".equalsIgnoreCase(i.getType())).findFirst()
          .ifPresent(i -> dto.putOne(ScimUserAttribute.IMS_MSN, i.getValue()));
      ims.stream()
          .filter(i -> "skype".equalsIgnoreCase(i.getType())).findFirst()
          .ifPresent(i -> dto.putOne(ScimUserAttribute.IMS_SKYPE, i.getValue()));
      ims.stream()
          .filter(i -> "qq".equalsIgnoreCase(i.getType())).findFirst()
          .ifPresent(i -> dto.putOne(ScimUserAttribute.IMS_QQ, i.getValue()));
      ims.stream()
          .filter(i -> "yahoo".equalsIgnoreCase(i.getType())).findFirst()
          .ifPresent(i -> dto.putOne(ScimUserAttribute.IMS_YAHOO, i.getValue()));
      ims.stream()
          .filter(i -> "other".equalsIgnoreCase(i.getType())).findFirst()
          .ifPresent(i -> dto.putOne(ScimUserAttribute.IMS_OTHER, i.getValue()));
    }

    // Unlike the other lists, the filter also requires a non-null value. So [photo with null
    // value, photo X] writes PHOTO from X instead of skipping the label.
    List<Photo> photos = u.getPhotos();
    if (photos != null) {
      photos.stream()
          .filter(p -> "photo".equalsIgnoreCase(p.getType()) && p.getValue() != null).findFirst()
          .ifPresent(p -> dto.putOne(ScimUserAttribute.PHOTO, p.getValue().toASCIIString()));
      photos.stream()
          .filter(p -> "thumbnail".equalsIgnoreCase(p.getType()) && p.getValue() != null).findFirst()
          .ifPresent(p -> dto.putOne(ScimUserAttribute.THUMBNAIL, p.getValue().toASCIIString()));
    }

    List<Address> addresses = u.getAddresses();
    if (addresses != null) {
      // The matched address is found once and reused, so all six work fields come from the same
      // entry; any of its parts may still be null and is passed as such.
      Optional<Address> workAddress = addresses.stream()
          .filter(a -> "work".equalsIgnoreCase(a.getType()))
          .findFirst();
      workAddress.ifPresent(a -> dto.putOne(ScimUserAttribute.ADDRESS_WORK_FORMATTED, a.getFormatted()));
      workAddress.ifPresent(a -> dto.putOne(ScimUserAttribute.ADDRESS_WORK_STREET_ADDR, a.getStreetAddress()));
      workAddress.ifPresent(a -> dto.putOne(ScimUserAttribute.ADDRESS_WORK_LOCALITY, a.getLocality()));
      workAddress.ifPresent(a -> dto.putOne(ScimUserAttribute.ADDRESS_WORK_REGION, a.getRegion()));
      workAddress.ifPresent(a -> dto.putOne(ScimUserAttribute.ADDRESS_WORK_POSTAL_CODE, a.getPostalCode()));
      workAddress.ifPresent(a -> dto.putOne(ScimUserAttribute.ADDRESS_WORK_COUNTRY, a.getCountry()));

      // Same pattern for the home address: first "home" entry only, six fields from that one
      // entry.
      Optional<Address> homeAddress = addresses.stream()
          .filter(a -> "home".equalsIgnoreCase(a.getType()))
          .findFirst();
      homeAddress.ifPresent(a -> dto.putOne(ScimUserAttribute.ADDRESS_HOME_FORMATTED, a.getFormatted()));
      homeAddress.ifPresent(a -> dto.putOne(ScimUserAttribute.ADDRESS_HOME_STREET_ADDR, a.getStreetAddress()));
      homeAddress.ifPresent(a -> dto.putOne(ScimUserAttribute.ADDRESS_HOME_LOCALITY, a.getLocality()));
      homeAddress.ifPresent(a -> dto.putOne(ScimUserAttribute.ADDRESS_HOME_REGION, a.getRegion()));
      homeAddress.ifPresent(a -> dto.putOne(ScimUserAttribute.ADDRESS_HOME_POSTAL_CODE, a.getPostalCode()));
      homeAddress.ifPresent(a -> dto.putOne(ScimUserAttribute.ADDRESS_HOME_COUNTRY, a.getCountry()));

      // Same pattern for "other"; an address typed otherwise, or with a null type, contributes
      // nothing.
      Optional<Address> otherAddress = addresses.stream()
          .filter(a -> "other".equalsIgnoreCase(a.getType()))
          .findFirst();
      otherAddress.ifPresent(a -> dto.putOne(ScimUserAttribute.ADDRESS_OTHER_FORMATTED, a.getFormatted()));
      otherAddress.ifPresent(a -> dto.putOne(ScimUserAttribute.ADDRESS_OTHER_STREET_ADDR, a.getStreetAddress()));
      otherAddress.ifPresent(a -> dto.putOne(ScimUserAttribute.ADDRESS_OTHER_LOCALITY, a.getLocality()));
      otherAddress.ifPresent(a -> dto.putOne(ScimUserAttribute.ADDRESS_OTHER_REGION, a.getRegion()));
      otherAddress.ifPresent(a -> dto.putOne(ScimUserAttribute.ADDRESS_OTHER_POSTAL_CODE, a.getPostalCode()));
      otherAddress.ifPresent(a -> dto.putOne(ScimUserAttribute.ADDRESS_OTHER_COUNTRY, a.getCountry()));
    }

    // No type filtering here: every group's value is passed under the same GROUPS key, in list
    // order. How repeated putOne calls for one key combine is up to ScimUser.
    List<Group> groups = u.getGroups();
    if (groups != null) {
      groups.forEach(g -> dto.putOne(ScimUserAttribute.GROUPS, g.getValue()));
    }

    // Entitlements follow the groups pattern, with each value passed in order under one key.
    List<Entitlement> entitlements = u.getEntitlements();
    if (entitlements != null) {
      entitlements.forEach(e -> dto.putOne(ScimUserAttribute.ENTITLEMENTS, e.getValue()));
    }

    // Roles follow the same pattern, without regard to the type or primary flag.
    List<Role> roles = u.getRoles();
    if (roles != null) {
      roles.forEach(r -> dto.putOne(ScimUserAttribute.ROLES, r.getValue()));
    }

    List<X509Certificate> certs = u.getX509Certificates();
    if (certs != null) {
      // A certificate with a null value adds no entry, though the key is still written.
      certs.forEach(c -> dto.putOne(ScimUserAttribute.X509_CERTIFICATES, (c.getValue() != null) ? Base64.getEncoder().encodeToString(c.getValue()) : null));
    }

    // These four plain strings are copied as-is, and nulls are passed through unchanged.
    dto.putOne(ScimUserAttribute.PREFERRED_LANGUAGE, u.getPreferredLanguage());
    dto.putOne(ScimUserAttribute.TIMEZONE, u.getTimezone());
    dto.putOne(ScimUserAttribute.LOCALE, u.getLocale());
    dto.putOne(ScimUserAttribute.TITLE, u.getTitle());

    // handle the enterprise extension
    if (u.getSchemaUrns().contains("urn:ietf:params:scim:schemas:extension:enterprise:2.0:User")) {
      EnterpriseUserExtension eue = u.getExtension(EnterpriseUserExtension.class);
      // getExtension can still yield null, so this guard prevents a dereference when the URN is
      // listed but no extension object results.
      if (eue != null) {
        dto.putOne(ScimUserAttribute.ORGANIZATION, eue.getOrganization());
        dto.putOne(ScimUserAttribute.DEPARTMENT, eue.getDepartment());
        dto.putOne(ScimUserAttribute.EMPLOYEE_NUMBER, eue.getEmployeeNumber());
        dto.putOne(ScimUserAttribute.COST_CENTER, eue.getCostCenter());
        dto.putOne(ScimUserAttribute.DIVISION, eue.getDivision());
        // Only the manager reference's value is kept, while any other manager details are dropped;
        // a missing manager becomes null.
        dto.putOne(ScimUserAttribute.MANAGER, (eue.getManager() != null) ? eue.getManager().getValue() : null);
      }
    }
    // The ScimUser holds only keys for which putOne was called; labels with no matching list entry
    // are absent rather than null.
    return dto;
  }

}
