package com.teltatec.provisioner.awssso.shade.com.teltatec.common.scim.crud.patch;

/**
 * Function to determine the difference, if possible, between two versions of a given resource type.
 *
 * @param <U> The type to diff.
 * @param <T> The resulting data.
 */
public interface Differentiator<U, T> {

    /**
     * Returns the result of comparing oldVersion with newVersion; the argument order matters.
     */
    T diff(U oldVersion, U newVersion);

}
