package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata;

/**
 * Makes a new MetadataService on each call.
 */
public interface MetadataServiceFactory {

    MetadataService make();
}
