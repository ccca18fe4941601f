// Stands in for the provisioning host.
package com.teltatec.provisioner.mapping;

/**
 * A field that can be mapped: its code and its display label.
 */
public class FieldInfo {

	private final String code;
	private final String label;

	/**
	 * @param code the field's code
	 * @param label the field's display label
	 */
	public FieldInfo(String code, String label) {
		this.code = code;
		this.label = label;
	}

	/**
	 * @return the field's code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @return the field's display label
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * One choice of a field that offers a fixed list of values.
	 */
	public static class Option {

		private final String value;
		private final String label;

		/**
		 * @param value the value stored when this option is chosen
		 * @param label the text shown for this option
		 */
		public Option(String value, String label) {
			this.value = value;
			this.label = label;
		}

		/**
		 * @return the value stored when this option is chosen
		 */
		public String getValue() {
			return value;
		}

		/**
		 * @return the text shown for this option
		 */
		public String getLabel() {
			return label;
		}
	}
}
