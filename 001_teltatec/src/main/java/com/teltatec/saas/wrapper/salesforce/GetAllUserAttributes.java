package com.teltatec.saas.wrapper.salesforce;

/**
 * The attributes object of a user profile record; it declares no fields of its own.
 */
public class GetAllUserAttributes {
}
