/*
 * Converts a ScimUser into a connector User, copying its id and the same fixed attribute set that
 * CplUserTranslator writes. Each value is read with getOne and stored under the connector key. A
 * null input yields an empty User instead of null. Both classes must list the same pairs for a
 * user to survive a round trip unchanged.
 */
package com.teltatec.provisioner.awssso.client;

import com.teltatec.provisioner.awssso.UserAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.ResourceAttributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.ResourceUniqueId;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.resource.User;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.user.ScimUser;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.user.ScimUserAttribute;

public class ScimUserTranslator implements Translator<ScimUser, User> {

	@Override
	public User translate(ScimUser su) {

		User cplUser = new User();

		if (su == null) {
			return cplUser;
		}

		// The id is wrapped unconditionally, so a ScimUser with no id still produces a
		// ResourceUniqueId holding whatever getId returned.
		ResourceUniqueId ruid = new ResourceUniqueId(su.getId());
		cplUser.setResourceUniqueId(ruid);

		ResourceAttributes ra = new ResourceAttributes();
		cplUser.setResourceAttributes(ra);

		// Each attribute is added unconditionally, including whatever getOne returns for absent
		// SCIM fields, so there is one add call per listed key.
		ra.add(UserAttribute.ACTIVE.getKey(), su.getOne(ScimUserAttribute.ACTIVE));
		ra.add(UserAttribute.USER_NAME.getKey(), su.getOne(ScimUserAttribute.USER_NAME));
		ra.add(UserAttribute.EMAIL_WORK.getKey(), su.getOne(ScimUserAttribute.EMAIL_WORK));
		// Names are paired by this code, not by spelling: NAME_GIVEN fills GIVEN_NAME, NAME_PREFIX
		// fills PREFIX_NAME and NAME_FORMATTED fills FORMATTED_NAME.
		ra.add(UserAttribute.GIVEN_NAME.getKey(), su.getOne(ScimUserAttribute.NAME_GIVEN));
		ra.add(UserAttribute.FAMILY_NAME.getKey(), su.getOne(ScimUserAttribute.NAME_FAMILY));
		ra.add(UserAttribute.DISPLAY_NAME.getKey(), su.getOne(ScimUserAttribute.DISPLAY_NAME));
		ra.add(UserAttribute.NICK_NAME.getKey(), su.getOne(ScimUserAttribute.NICK_NAME));
		ra.add(UserAttribute.EXTERNAL_ID.getKey(), su.getOne(ScimUserAttribute.EXTERNAL_ID));
		ra.add(UserAttribute.USER_TYPE.getKey(), su.getOne(ScimUserAttribute.USER_TYPE));
		ra.add(UserAttribute.NAME_MIDDLE.getKey(), su.getOne(ScimUserAttribute.NAME_MIDDLE));
		ra.add(UserAttribute.PREFIX_NAME.getKey(), su.getOne(ScimUserAttribute.NAME_PREFIX));
		ra.add(UserAttribute.SUFFIX_NAME.getKey(), su.getOne(ScimUserAttribute.NAME_SUFFIX));
		ra.add(UserAttribute.FORMATTED_NAME.getKey(), su.getOne(ScimUserAttribute.NAME_FORMATTED));
		ra.add(UserAttribute.PHONE_NUMBER_WORK.getKey(), su.getOne(ScimUserAttribute.PHONE_NUMBER_WORK));
		ra.add(UserAttribute.TITLE.getKey(), su.getOne(ScimUserAttribute.TITLE));
		ra.add(UserAttribute.TIMEZONE.getKey(), su.getOne(ScimUserAttribute.TIMEZONE));
		ra.add(UserAttribute.PREFERRED_LANGUAGE.getKey(), su.getOne(ScimUserAttribute.PREFERRED_LANGUAGE));
		ra.add(UserAttribute.LOCALE.getKey(), su.getOne(ScimUserAttribute.LOCALE));
		ra.add(UserAttribute.DEPARTMENT.getKey(), su.getOne(ScimUserAttribute.DEPARTMENT));
		ra.add(UserAttribute.ORGANIZATION.getKey(), su.getOne(ScimUserAttribute.ORGANIZATION));
		ra.add(UserAttribute.EMPLOYEE_NUMBER.getKey(), su.getOne(ScimUserAttribute.EMPLOYEE_NUMBER));
		ra.add(UserAttribute.COST_CENTER.getKey(), su.getOne(ScimUserAttribute.COST_CENTER));
		ra.add(UserAttribute.DIVISION.getKey(), su.getOne(ScimUserAttribute.DIVISION));
		ra.add(UserAttribute.ADDRESS_WORK_COUNTRY.getKey(), su.getOne(ScimUserAttribute.ADDRESS_WORK_COUNTRY));
		ra.add(UserAttribute.ADDRESS_WORK_FORMATTED.getKey(), su.getOne(ScimUserAttribute.ADDRESS_WORK_FORMATTED));
		ra.add(UserAttribute.ADDRESS_WORK_LOCALITY.getKey(), su.getOne(ScimUserAttribute.ADDRESS_WORK_LOCALITY));
		ra.add(UserAttribute.ADDRESS_WORK_POSTAL_CODE.getKey(), su.getOne(ScimUserAttribute.ADDRESS_WORK_POSTAL_CODE));
		ra.add(UserAttribute.ADDRESS_WORK_REGION.getKey(), su.getOne(ScimUserAttribute.ADDRESS_WORK_REGION));
		// ADDRESS_WORK_STREET_ADDR is the SCIM side of ADDRESS_WORK_STREET_ADDRESS; the other five
		// work-address parts keep the same name on both sides.
		ra.add(UserAttribute.ADDRESS_WORK_STREET_ADDRESS.getKey(), su.getOne(ScimUserAttribute.ADDRESS_WORK_STREET_ADDR));
		
		return cplUser;
	}

}
