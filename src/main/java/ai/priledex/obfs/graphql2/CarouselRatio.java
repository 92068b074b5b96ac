/*
 * GraphQL carousel aspect ratios, each tied to the mixed-case wire string that getRawValue
 * returns.
 */
package ai.priledex.obfs.graphql2;

import com.apollographql.apollo.api.EnumValue;

public enum CarouselRatio implements EnumValue {
    HORIZONTAL("Horizontal"),
    VERTICAL("Vertical"),
    SQUARE("Square"),
    /**
     * Catch-all constant whose raw value is its own name.
     */
    UNKNOWN__("UNKNOWN__");

    public final String rawValue;

    CarouselRatio(String str) {
        this.rawValue = str;
    }

    @Override
    public final String getRawValue() {
        return this.rawValue;
    }
}
