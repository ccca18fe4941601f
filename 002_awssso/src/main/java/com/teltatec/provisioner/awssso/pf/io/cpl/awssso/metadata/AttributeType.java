package com.teltatec.provisioner.awssso.pf.io.cpl.awssso.metadata;

/**
 * The type of values an attribute holds. STRING, BOOLEAN, DECIMAL and INTEGER each have their own
 * BaseAttribute subclass; a CustomAttribute carries its type as given.
 */
public enum AttributeType {

	STRING,
	BOOLEAN,
	DECIMAL,
	INTEGER
}
