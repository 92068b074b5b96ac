package com.mivivik.library;

/** The country a build is made for, with the language of its texts and formats. */
public enum Country {
    PL("pl"),
    RO("ro");

    public final String locale;

    Country(String locale) {
        this.locale = locale;
    }
}
