package com.teltatec.provisioner.awssso.shade.com.fasterxml.jackson.databind.util;

/**
 * Access pattern value used to determine optimal access pattern.
 */
public enum AccessPattern
{
    /**
     * Access pattern which always returns <code>null</code>
     */
    ALWAYS_NULL,
    
    /**
     * Access pattern that returns same value for most or all invocations
     */
    CONSTANT,
    
    /**
     * Access pattern where new value is returned on each call; often but
     * not necessarily due to state modifications
     */
    DYNAMIC;
}
