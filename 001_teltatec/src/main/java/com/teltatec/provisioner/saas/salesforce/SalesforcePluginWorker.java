/*
 * Salesforce worker that adds nothing to CPLv3GroupsPluginWorker; its constructor passes the
 * worker, group request builder factory and primary group attribute name straight to the parent.
 */
package com.teltatec.provisioner.saas.salesforce;

import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.IWorker;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.CPLv3GroupsPluginWorker;
import com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.request.groups.GroupRequestBuilderFactory;

public class SalesforcePluginWorker extends CPLv3GroupsPluginWorker {
	public SalesforcePluginWorker(IWorker worker, GroupRequestBuilderFactory requestBuilderFactory, String primaryGroupAttributeName) {
		super(worker, requestBuilderFactory, primaryGroupAttributeName);
	}
}
