/*
 * GraphQL announcement kinds, each paired with the exact wire string that getRawValue returns.
 */
package ai.priledex.obfs.graphql2;

import com.apollographql.apollo.api.EnumValue;

public enum AnnouncementType implements EnumValue {
    PERSISTENT("Persistent"),
    TEMPORARY("Temporary"),
    /**
     * Catch-all constant whose raw value is its own name.
     */
    UNKNOWN__("UNKNOWN__");

    public final String rawValue;

    AnnouncementType(String str) {
        this.rawValue = str;
    }

    @Override
    public final String getRawValue() {
        return this.rawValue;
    }
}
