package com.sdk.poibase.model;

/** Which kind of common-address management page is asked for. */
public enum CommonAddressControlType {
}
