/*
 * Declares a public interface with no members, so an implementer needs to supply no methods.
 */
package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.cplv3Mock;

public interface CPLv3WorkerFactory
{
}
