/*
 * A worker that only forwards its worker, group request builder factory and group name attribute
 * name to CPLv3GroupsPluginWorker. All of its behaviour comes from that parent.
 */
package com.teltatec.provisioner.awssso.pf;

import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.CPLv3GroupsPluginWorker;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.groups.GroupRequestBuilderFactory;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.IWorker;

public class AwsSsoPluginWorker extends CPLv3GroupsPluginWorker {

  public AwsSsoPluginWorker(IWorker worker, GroupRequestBuilderFactory requestBuilderFactory,
      String groupNameAttributeName) {
    super(worker, requestBuilderFactory, groupNameAttributeName);
  }
}
