/*
 * Computes a PatchDto of SCIM patch operations that turn an older ScimUser into a newer one,
 * walking only the newer user's attributes. Excluded attributes, attributes whose new list is null
 * or empty, and attributes whose list equals the old one yield no operation, so values dropped
 * from newer never produce a removal. Each remaining attribute gets one Operation: replace when
 * the old list had values, add otherwise. Its path and value shape come from the attribute's
 * AttributeClass.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.user;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.AttributeClass;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.ScimAttribute;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.patch.Differentiator;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.patch.Operation;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.patch.PatchDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A User-specific patch functions generator.
 */
public class UserPatchDifferentiator implements Differentiator<ScimUser, PatchDto> {
    private static final String ADD = "add";
    private static final String REPLACE = "replace";

    /**
     * Attributes skipped by diff, matched with contains. The no-argument constructor fills it with
     * meta, schemas, the three addresses, groups, entitlements, roles and password.
     */
    private final Collection<ScimUserAttribute> excludedAttrs;

    public UserPatchDifferentiator() {
        this(Arrays.asList(
                ScimUserAttribute.META,
                ScimUserAttribute.SCHEMAS,
                ScimUserAttribute.ADDRESS_WORK,
                ScimUserAttribute.ADDRESS_HOME,
                ScimUserAttribute.ADDRESS_OTHER,
                ScimUserAttribute.GROUPS,
                ScimUserAttribute.ENTITLEMENTS,
                ScimUserAttribute.ROLES,
                ScimUserAttribute.PASSWORD
        ));
    }

    public UserPatchDifferentiator(final Collection<ScimUserAttribute> excludedAttrs) {
        this.excludedAttrs = excludedAttrs;
    }

    @Override
    public PatchDto diff(final ScimUser older, final ScimUser newer) {
        final List<Operation> operations = new ArrayList<>();
        for(final Map.Entry<ScimAttribute,List<String>> e: newer.getAttributes().entrySet()) {
            final ScimAttribute k = e.getKey();
            if (excludedAttrs.contains(k)) {
                continue;
            }

            final List<String> newValue = e.getValue();
            if (newValue == null || newValue.isEmpty()) {
                continue;
            }

            final List<String> oldValue = older.get(k);
            if (newValue.equals(oldValue)) {
                continue;
            }

            final Collection<ScimUserAttribute> booleanAttrs = Arrays.asList(
                    ScimUserAttribute.ACTIVE,
                    ScimUserAttribute.EMAIL_WORK_PRIMARY,
                    ScimUserAttribute.EMAIL_HOME_PRIMARY,
                    ScimUserAttribute.EMAIL_OTHER_PRIMARY
            );

            // Example: for ACTIVE, an old list ["false"] and a new list ["true"] give replace with
            // Boolean true. Only the first element of the new list is ever sent.
            final String operator = (oldValue != null && !oldValue.isEmpty()) ? REPLACE : ADD;
            final Operation operation = new Operation(operator);
            operations.add(operation);
            final Object value = booleanAttrs.contains(k) ? Boolean.parseBoolean(newValue.get(0)) : newValue.get(0);

            if (k.getAttributeClass() == AttributeClass.SIMPLE || k.getAttributeClass() == AttributeClass.COMPLEX) {
                operation.setPath(k.getReplaceJsonPath());
                operation.setValue(value);
            }

            if (k.getAttributeClass() == AttributeClass.MULTI) {
                // No old value: add a typed entry to the list; otherwise replace the existing one
                if (oldValue == null || oldValue.isEmpty()) {
                    operation.setPath(k.getAddRemoveJsonPath());
                    // A MULTI attribute with no old value is sent as a one-element list holding a
                    // map, shaped like [{type: <canonical type>, value: <first new value>}].
                    final List<Map<String, Object>> listWrapper = new ArrayList<>();
                    final Map<String, Object> patchMultiObject = new HashMap<>();
                    listWrapper.add(patchMultiObject);
                    patchMultiObject.put("type", k.getCanonicalType());
                    patchMultiObject.put("value", value);
                    operation.setValue(listWrapper);
                } else {
                    operation.setPath(k.getReplaceJsonPath());
                    operation.setValue(value);
                }
            }

            // LIST_COMPLEX always sends add, overriding a replace chosen above.
            if (k.getAttributeClass() == AttributeClass.LIST_COMPLEX) {
                operation.setOp(ADD);
                operation.setPath(k.getReplaceJsonPath());
                operation.setValue(value);
            }

            if(k.getAttributeClass() == AttributeClass.LIST) {
                // currently unsupported
            }
        }
        return new PatchDto(
                operations
        );
    }
}
