package com.didichuxing.tracklib;

/** The driver's country, sent and stored by its code. */
public enum Country {
    CHINA("CN"),
    JAPAN("JP"),
    OTHER("OTHER");

    private final String value;

    Country(String value) {
        this.value = value;
    }

    public String getValue() { return value; }
}
