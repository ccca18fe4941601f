package com.teltatec.provisioner.awssso.pf.com.teltatec.prov.saas.awssso.metadata;

import com.teltatec.provisioner.mapping.FieldInfo;

import java.util.Comparator;

/**
 * Orders mapping fields by label, ignoring case, then by code; nulls come first.
 */
public class ProvisionerFieldComparator implements Comparator<FieldInfo> {

    private static final Comparator<String> TEXT = Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER);

    private static final Comparator<FieldInfo> ORDER =
            Comparator.comparing(FieldInfo::getLabel, TEXT).thenComparing(FieldInfo::getCode, TEXT);

    @Override
    public int compare(FieldInfo first, FieldInfo second) {
        return ORDER.compare(first, second);
    }
}
