// Stands in for the provisioning host.
package org.sourceid.saml20.domain;

/**
 * The organization a partner declares in its metadata. This stand-in carries no details.
 */
public class Organization {
}
