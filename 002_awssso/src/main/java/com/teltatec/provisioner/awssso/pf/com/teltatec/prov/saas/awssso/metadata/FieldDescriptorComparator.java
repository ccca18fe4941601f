/*
 * Case is ignored, so "a_url" sorts before "B_TOKEN" and names differing only in case compare
 * equal. The descriptors themselves must be non-null, since the name is read from each before
 * comparing.
 */
package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata;

import java.util.Comparator;

import org.sourceid.saml20.adapter.gui.FieldDescriptor;

/**
 * Orders connection fields by name, ignoring case; nulls come first.
 */
public class FieldDescriptorComparator implements Comparator<FieldDescriptor> {

    /**
     * Stateless and built once, so all instances share it.
     */
    private static final Comparator<FieldDescriptor> ORDER =
            Comparator.comparing(FieldDescriptor::getName, Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER));

    @Override
    public int compare(FieldDescriptor first, FieldDescriptor second) {
        return ORDER.compare(first, second);
    }
}
