/*
 * Holds one SCIM user as an optional id plus a map from ScimAttribute keys to lists of string
 * values; every constructor only forwards to Resource, so storage and lookups are defined there.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.user;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.Resource;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.ScimAttribute;

import java.util.List;
import java.util.Map;

/**
 * SCIM-specific implementation of a CRUD resource.
 */
public class ScimUser extends Resource<ScimAttribute> {

    public ScimUser() {
        super();
    }

    public ScimUser(Map<ScimAttribute, List<String>> attributes) {
        super(attributes);
    }

    public ScimUser(String id, Map<ScimAttribute, List<String>> attributes) {
        super(id, attributes);
    }

    public ScimUser(String id) {
        super(id);
    }

}
