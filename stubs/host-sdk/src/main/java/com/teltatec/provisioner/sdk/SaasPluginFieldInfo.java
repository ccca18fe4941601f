// Stands in for the provisioning host.
package com.teltatec.provisioner.sdk;

import com.teltatec.provisioner.mapping.FieldInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A target attribute that a plug-in offers for mapping.
 */
public class SaasPluginFieldInfo extends FieldInfo {

	private final boolean required;
	private final boolean unique;
	private String defaultValue;
	private boolean multiValue;
	private List<FieldInfo.Option> options;

	/**
	 * @param code the attribute's code
	 * @param label the attribute's display label
	 * @param required whether the attribute must have a value
	 * @param unique whether the attribute's value is unique in the target
	 */
	public SaasPluginFieldInfo(String code, String label, boolean required, boolean unique) {
		super(code, label);
		this.required = required;
		this.unique = unique;
	}

	/**
	 * @return whether the attribute must have a value
	 */
	public boolean isRequired() {
		return required;
	}

	/**
	 * @return whether the attribute's value is unique in the target
	 */
	public boolean isUnique() {
		return unique;
	}

	/**
	 * @return the default value, or null
	 */
	public String getDefault() {
		return defaultValue;
	}

	/**
	 * @param defaultValue the default value, or null for none
	 */
	public void setDefault(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	/**
	 * @return whether the attribute takes several values; false unless set
	 */
	public boolean isMultiValue() {
		return multiValue;
	}

	/**
	 * @param multiValue whether the attribute takes several values
	 */
	public void setMultiValue(boolean multiValue) {
		this.multiValue = multiValue;
	}

	/**
	 * @return the fixed choices, or null when the attribute has none
	 */
	public List<FieldInfo.Option> getOptions() {
		return options;
	}

	/**
	 * @param options the fixed choices (copied), or null for none
	 */
	public void setOptions(List<FieldInfo.Option> options) {
		this.options = options == null ? null : new ArrayList<FieldInfo.Option>(options);
	}
}
