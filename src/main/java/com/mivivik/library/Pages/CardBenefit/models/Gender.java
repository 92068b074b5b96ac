/*
 * Two genders, each carrying a word identical to its constant name.
 */
package com.mivivik.library.Pages.CardBenefit.models;

public enum Gender {
    MALE ("MALE"),
    FEMALE ("FEMALE");

    String word;
    Gender(String word) {
        this.word = word;
    }
    public String getWord() {
        return word;
    }
}
