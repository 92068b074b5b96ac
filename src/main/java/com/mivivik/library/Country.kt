package com.mivivik.library

/** The country a build is made for, with the language of its texts and formats. */
enum class Country(val locale: String) {
    PL("pl"),
    RO("ro")
}
