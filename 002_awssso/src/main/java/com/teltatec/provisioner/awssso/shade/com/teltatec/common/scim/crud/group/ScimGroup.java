/*
 * Group resource keyed by ScimAttribute, holding each attribute's values as a list of strings,
 * with or without an id. Every constructor defers to Resource, which supplies the get, getOne, add
 * and getId accessors used on groups.
 */
package com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.group;

import com.teltatec.provisioner.awssso.shade.com.teltatec.common.crud.Resource;
import com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.ScimAttribute;

import java.util.List;
import java.util.Map;

public class ScimGroup extends Resource<ScimAttribute> {

  public ScimGroup() {
    super();
  }

  public ScimGroup(Map<ScimAttribute, List<String>> attributes) {
    super(attributes);
  }

  public ScimGroup(String id, Map<ScimAttribute, List<String>> attributes) {
    super(id, attributes);
  }

  public ScimGroup(String id) {
    super(id);
  }

}
