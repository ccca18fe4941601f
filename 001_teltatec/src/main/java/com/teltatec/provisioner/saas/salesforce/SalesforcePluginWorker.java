package com.teltatec.provisioner.saas.salesforce;

import com.teltatec.io.cpl.salesforce.IWorker;
import com.teltatec.prov.saas.salesforce.CPLv3GroupsPluginWorker;
import com.teltatec.prov.saas.salesforce.request.groups.GroupRequestBuilderFactory;

/**
 * Adds no behaviour to the group-aware worker; the constructor only passes its arguments on.
 */
public class SalesforcePluginWorker extends CPLv3GroupsPluginWorker {
	public SalesforcePluginWorker(IWorker worker, GroupRequestBuilderFactory requestBuilderFactory, String primaryGroupAttributeName) {
		super(worker, requestBuilderFactory, primaryGroupAttributeName);
	}
}
