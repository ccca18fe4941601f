package com.teltatec.provisioner.awssso.shade.com.fasterxml.jackson.databind.util;

/**
 * Simple name wrapper used to represent a "symbolic name".
 * Used as alternative to plain old String when mapping names to types, values.
 */
public interface Named
{
    /**
     * Returns the symbolic name this object is mapped under.
     */
    public String getName();
}
