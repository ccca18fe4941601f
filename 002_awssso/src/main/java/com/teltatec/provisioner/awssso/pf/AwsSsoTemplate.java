/*
 * Creates an SP connection from an uploaded SAML 2.0 metadata file. The form has one required
 * upload field. getConnection reads that field's bytes, imports the metadata, takes the first
 * connection, and sets its name, enabled profiles and incoming bindings. A provisioner
 * configuration is attached only when SaaS provisioning is licensed and enabled in the GUI. If the
 * metadata import fails, the error is logged and null is returned.
 */
package com.teltatec.provisioner.awssso.pf;

import com.teltatec.provisioner.domain.mgmt.ProvisionerConfig;
import com.teltatec.provisioner.domain.mgmt.ProvisionerManager;
import com.teltatec.templates.connection.ConnectionTemplate;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.sourceid.saml20.adapter.conf.SimpleFieldList;
import org.sourceid.saml20.adapter.gui.FieldDescriptor;
import org.sourceid.saml20.adapter.gui.UploadFileFieldDescriptor;
import org.sourceid.saml20.adapter.gui.validation.impl.RequiredFieldValidator;
import org.sourceid.saml20.domain.ConnectionBase;
import org.sourceid.saml20.domain.EnabledProfiles;
import org.sourceid.saml20.domain.SpConnection;
import org.sourceid.saml20.domain.util.MetadataImportException;
import org.sourceid.saml20.domain.util.MetadataImportExportUtil;
import org.sourceid.util.license.LicenseManager;

public class AwsSsoTemplate implements ConnectionTemplate {

  private static final long serialVersionUID = 1L;
  private static Log log = LogFactory.getLog(AwsSsoTemplate.class);

  /**
   * The template ID also appears in the note text and in error log messages.
   */
  public final static String TEMPLATE_ID = "AWS SSO";
  public final static String TEMPLATE_DESCRIPTION = "AWS SSO Cloud Connector";

  protected static final String FIELD_NAME_METADATA_FILE = "metadataFile";
  protected static final String FIELD_DESC_METADATA_FILE = "Metadata File";

  public List<FieldDescriptor> getFieldDescriptors() {
    List<FieldDescriptor> fieldDescriptors = new ArrayList<FieldDescriptor>();

    FieldDescriptor metadataFileDescriptor =
        new UploadFileFieldDescriptor(FIELD_NAME_METADATA_FILE, FIELD_DESC_METADATA_FILE);
    metadataFileDescriptor.addValidator(new RequiredFieldValidator());
    fieldDescriptors.add(metadataFileDescriptor);

    return fieldDescriptors;
  }

  public String getId() {
    return TEMPLATE_ID;
  }

  public String getDescription() {
    return TEMPLATE_DESCRIPTION;
  }

  public ConnectionBase getConnection(SimpleFieldList fieldList) {

    SpConnection spConnection = null;
    InputStream metadataInputStream = null;

    try {
      // The bytes are wrapped in an in-memory stream for the importer, and that stream is closed
      // in the finally block.
      byte[] metadataByteArray = fieldList.getFileFieldValueAsByteArray(FIELD_NAME_METADATA_FILE);
      metadataInputStream = new ByteArrayInputStream(metadataByteArray);

      List<ConnectionBase> connections = MetadataImportExportUtil.importMetadata(metadataInputStream);

      // Only the first imported connection is used, and it must be an SpConnection, else the cast
      // throws ClassCastException; an empty list throws IndexOutOfBoundsException.
      spConnection = (SpConnection) connections.get(0);
      spConnection.setOrganization(null);
      // The connection name is just the host of the base URL, without scheme, port or path.
      String host = spConnection.getBaseUrl().getHost();
      spConnection.setName(host);

      // Only single sign-on is enabled, started from either side; single logout is disabled in
      // both directions.
      EnabledProfiles enabledProfiles = new EnabledProfiles();
      enabledProfiles.setIdpInitiatedSLOEnabled(false);
      enabledProfiles.setIdpInitiatedSSOEnabled(true);
      enabledProfiles.setSpInitiatedSLOEnabled(false);
      enabledProfiles.setSpInitiatedSSOEnabled(true);
      spConnection.setEnabledProfiles(enabledProfiles);

      // Incoming messages are accepted over POST and redirect bindings only; artifact and SOAP are
      // turned off.
      spConnection.getIncomingBindings().setArtifactBinding(false);
      spConnection.getIncomingBindings().setPostBinding(true);
      spConnection.getIncomingBindings().setRedirectBinding(true);
      spConnection.getIncomingBindings().setSoapBinding(false);

      // The provisioner configuration is keyed by the connection's entity ID and is added only
      // when both checks pass.
      if ((LicenseManager.isSaasProvisioningEnabled())
          && (ProvisionerManager.getProvisionerGlobalSettings().isEnabledInGui())) {
        ProvisionerConfig provisionerConfig = new ProvisionerConfig(spConnection.getEntityId());
        spConnection.addConnectionModuleConfiguration(provisionerConfig);
      }

    } catch (MetadataImportException e) {
      // An import failure is logged. Because spConnection is assigned only after importMetadata
      // returns, the method then returns null.
      log.error("Unable to load " + getId() + " Connection Template", e);
    } finally {
      // The stream is still null if reading the file field failed before the stream was created,
      // so closing is skipped.
      if (null != metadataInputStream) {
        try {
          metadataInputStream.close();
        } catch (IOException e1) {
          log.error("Unable to load " + getId() + " Connection Template", e1);
        }
      }
    }
    return spConnection;
  }

  public String getNote() {
    return "Click Choose file below to locate the SAML 2.0 metadata file for " + getId();
  }

  /**
   * Returns null rather than a list, so callers must handle null.
   */
  public List<String> checkPrerequisites() {
    return null;
  }
}
