package com.teltatec.saas.wrapper.salesforce;

/**
 * A Salesforce user profile record; it declares no fields of its own.
 */
public class UserProfile {
}
