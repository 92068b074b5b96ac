/*
 * GraphQL data error codes: InvalidData plus the UNKNOWN__ catch-all, each returned by
 * getRawValue.
 */
package ai.priledex.obfs.graphql2;

import com.apollographql.apollo.api.EnumValue;

public enum DataErrorCode implements EnumValue {
    INVALIDDATA("InvalidData"),
    UNKNOWN__("UNKNOWN__");

    public final String rawValue;

    DataErrorCode(String str) {
        this.rawValue = str;
    }

    @Override
    public final String getRawValue() {
        return this.rawValue;
    }
}
