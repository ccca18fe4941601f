/*
 * Converts a connector User into a ScimUser by copying its id and a fixed set of single-valued
 * attributes. Each attribute is read by its connector key and written under the matching SCIM
 * attribute. A null User yields an empty ScimUser rather than null. ScimUserTranslator performs
 * the reverse mapping, so a field added or renamed here needs the same change there for a user to
 * round-trip.
 */
package com.teltatec.provisioner.awssso.client;

import com.teltatec.provisioner.awssso.UserAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.ResourceAttributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.ResourceUniqueId;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.User;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.user.ScimUser;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.user.ScimUserAttribute;

public class CplUserTranslator implements Translator<User, ScimUser> {

	@Override
	public ScimUser translate(User t) {

		ScimUser scimUser = new ScimUser();

		if (t == null) {
			return scimUser;
		}
		ResourceUniqueId ruid = t.getResourceUniqueId();
		// The id is copied only when present and non-empty; otherwise the ScimUser carries no id.
		if (ruid != null && ruid.getId() != null && !ruid.getId().isEmpty()) {
			scimUser.setId(ruid.getId());
		}

		// A missing attribute set is replaced by an empty one, so each lookup below runs against
		// an object rather than null.
		ResourceAttributes ra = t.getResourceAttributes() != null ? t.getResourceAttributes()
				: new ResourceAttributes();

		// Each field is written unconditionally. Whatever getValueOf returns for an absent key is
		// passed to putOne unchanged, so putOne decides how an absent field shows up in the
		// ScimUser.
		scimUser.putOne(ScimUserAttribute.ACTIVE, ra.getValueOf(UserAttribute.ACTIVE.getKey()));
		scimUser.putOne(ScimUserAttribute.USER_NAME, ra.getValueOf(UserAttribute.USER_NAME.getKey()));
		scimUser.putOne(ScimUserAttribute.EMAIL_WORK, ra.getValueOf(UserAttribute.EMAIL_WORK.getKey()));
		// Several names differ between the two enums: GIVEN_NAME on the connector side maps to
		// NAME_GIVEN, and PREFIX_NAME maps to NAME_PREFIX. Pair fields by this code, not by
		// spelling.
		scimUser.putOne(ScimUserAttribute.NAME_GIVEN, ra.getValueOf(UserAttribute.GIVEN_NAME.getKey()));
		scimUser.putOne(ScimUserAttribute.NAME_FAMILY, ra.getValueOf(UserAttribute.FAMILY_NAME.getKey()));
		scimUser.putOne(ScimUserAttribute.DISPLAY_NAME, ra.getValueOf(UserAttribute.DISPLAY_NAME.getKey()));
		scimUser.putOne(ScimUserAttribute.NICK_NAME, ra.getValueOf(UserAttribute.NICK_NAME.getKey()));
		scimUser.putOne(ScimUserAttribute.EXTERNAL_ID, ra.getValueOf(UserAttribute.EXTERNAL_ID.getKey()));
		scimUser.putOne(ScimUserAttribute.USER_TYPE, ra.getValueOf(UserAttribute.USER_TYPE.getKey()));
		scimUser.putOne(ScimUserAttribute.NAME_MIDDLE, ra.getValueOf(UserAttribute.NAME_MIDDLE.getKey()));
		scimUser.putOne(ScimUserAttribute.NAME_PREFIX, ra.getValueOf(UserAttribute.PREFIX_NAME.getKey()));
		scimUser.putOne(ScimUserAttribute.NAME_SUFFIX, ra.getValueOf(UserAttribute.SUFFIX_NAME.getKey()));
		scimUser.putOne(ScimUserAttribute.NAME_FORMATTED, ra.getValueOf(UserAttribute.FORMATTED_NAME.getKey()));
		scimUser.putOne(ScimUserAttribute.PHONE_NUMBER_WORK, ra.getValueOf(UserAttribute.PHONE_NUMBER_WORK.getKey()));
		scimUser.putOne(ScimUserAttribute.TITLE, ra.getValueOf(UserAttribute.TITLE.getKey()));
		scimUser.putOne(ScimUserAttribute.TIMEZONE, ra.getValueOf(UserAttribute.TIMEZONE.getKey()));
		scimUser.putOne(ScimUserAttribute.PREFERRED_LANGUAGE,
				ra.getValueOf(UserAttribute.PREFERRED_LANGUAGE.getKey()));
		scimUser.putOne(ScimUserAttribute.LOCALE, ra.getValueOf(UserAttribute.LOCALE.getKey()));
		scimUser.putOne(ScimUserAttribute.DEPARTMENT, ra.getValueOf(UserAttribute.DEPARTMENT.getKey()));
		scimUser.putOne(ScimUserAttribute.ORGANIZATION, ra.getValueOf(UserAttribute.ORGANIZATION.getKey()));
		scimUser.putOne(ScimUserAttribute.EMPLOYEE_NUMBER, ra.getValueOf(UserAttribute.EMPLOYEE_NUMBER.getKey()));
		scimUser.putOne(ScimUserAttribute.COST_CENTER, ra.getValueOf(UserAttribute.COST_CENTER.getKey()));
		scimUser.putOne(ScimUserAttribute.DIVISION, ra.getValueOf(UserAttribute.DIVISION.getKey()));
		// The work address is carried as six separate SCIM attributes. ADDRESS_WORK_STREET_ADDRESS
		// maps to ADDRESS_WORK_STREET_ADDR.
		scimUser.putOne(ScimUserAttribute.ADDRESS_WORK_COUNTRY,
				ra.getValueOf(UserAttribute.ADDRESS_WORK_COUNTRY.getKey()));
		scimUser.putOne(ScimUserAttribute.ADDRESS_WORK_FORMATTED,
				ra.getValueOf(UserAttribute.ADDRESS_WORK_FORMATTED.getKey()));
		scimUser.putOne(ScimUserAttribute.ADDRESS_WORK_LOCALITY,
				ra.getValueOf(UserAttribute.ADDRESS_WORK_LOCALITY.getKey()));
		scimUser.putOne(ScimUserAttribute.ADDRESS_WORK_POSTAL_CODE,
				ra.getValueOf(UserAttribute.ADDRESS_WORK_POSTAL_CODE.getKey()));
		scimUser.putOne(ScimUserAttribute.ADDRESS_WORK_REGION,
				ra.getValueOf(UserAttribute.ADDRESS_WORK_REGION.getKey()));
		scimUser.putOne(ScimUserAttribute.ADDRESS_WORK_STREET_ADDR,
				ra.getValueOf(UserAttribute.ADDRESS_WORK_STREET_ADDRESS.getKey()));

		return scimUser;
	}

}
