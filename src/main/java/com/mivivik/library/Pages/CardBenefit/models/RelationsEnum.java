package com.mivivik.library.Pages.CardBenefit.models;

/** Relation of the card holder to a child: the value is the form's relation_type, the name its label. */
public enum RelationsEnum {
    PARENTS(1, "Rodzic"),
    GRANDPARENTS(2, "Dziadek / babcia"),
    OTHER(3, "Inna");

    private final int value;
    private final String name;

    RelationsEnum(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
