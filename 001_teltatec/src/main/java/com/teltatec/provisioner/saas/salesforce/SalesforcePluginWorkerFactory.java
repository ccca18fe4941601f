/*
 * Empty interface that declares no methods or constants.
 */
package com.teltatec.provisioner.saas.salesforce;

public interface SalesforcePluginWorkerFactory {
}
