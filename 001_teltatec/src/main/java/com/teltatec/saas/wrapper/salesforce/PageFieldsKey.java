package com.teltatec.saas.wrapper.salesforce;

/**
 * This enum defines key names for fields in a page object.
 */
public enum PageFieldsKey {
    NEXT_RECORDS_URL("nextRecordsUrl");

    private final String key;

    PageFieldsKey(String key) {
        this.key = key;
    }

    /**
     * Returns the literal field name, not the enum constant's name.
     */
    public String getKey() {
        return key;
    }
}
