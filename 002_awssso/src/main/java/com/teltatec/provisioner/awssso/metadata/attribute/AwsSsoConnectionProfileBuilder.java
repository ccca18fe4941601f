/*
 * Describes the single way to connect: one connection profile holding two attributes, the SCIM
 * endpoint URL and an access token. Each attribute copies its key, description, display label,
 * required flag and sensitive flag from the matching ConnectionField constant, so editing those
 * constants changes the profile.
 */
package com.teltatec.provisioner.awssso.metadata.attribute;

import com.teltatec.provisioner.awssso.ConnectionField;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ConnectionAttribute;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ConnectionAttributes;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ConnectionProfile;
import com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata.ConnectionProfiles;

public class AwsSsoConnectionProfileBuilder implements ConnectionProfilesBuilder {

  /**
   * Returns a new collection holding exactly one profile, the token-based one.
   */
  @Override
  public ConnectionProfiles build() {
    ConnectionProfiles profiles = new ConnectionProfiles();

    ConnectionProfile profile = buildTokenAuthProfile();
    profiles.add(profile);

    return profiles;
  }

  private ConnectionProfile buildTokenAuthProfile() {
    ConnectionProfile tokenProfile = new ConnectionProfile();
    
    ConnectionAttributes connectionAttributes = new ConnectionAttributes();
    tokenProfile.setConnectionAttributes(connectionAttributes);

    // The URL attribute is added before the token attribute, so it comes first in the collection.
    ConnectionAttribute baseUrl = new ConnectionAttribute();
    baseUrl.setKey(ConnectionField.SCIM_URL.getKey());
    baseUrl.setDescription(ConnectionField.SCIM_URL.getDesc());
    baseUrl.setDisplayLabel(ConnectionField.SCIM_URL.getDisplay());
    baseUrl.setRequired(ConnectionField.SCIM_URL.isRequired());
    baseUrl.setSensitive(ConnectionField.SCIM_URL.isSensitive());
    connectionAttributes.add(baseUrl);


    // Whether the token is marked sensitive or required comes from ConnectionField.ACCESS_TOKEN,
    // not from a fixed value here.
    ConnectionAttribute apiKey = new ConnectionAttribute();
    apiKey.setKey(ConnectionField.ACCESS_TOKEN.getKey());
    apiKey.setDescription(ConnectionField.ACCESS_TOKEN.getDesc());
    apiKey.setDisplayLabel(ConnectionField.ACCESS_TOKEN.getDisplay());
    apiKey.setRequired(ConnectionField.ACCESS_TOKEN.isRequired());
    apiKey.setSensitive(ConnectionField.ACCESS_TOKEN.isSensitive());
    connectionAttributes.add(apiKey);

    return tokenProfile;
  }
}
