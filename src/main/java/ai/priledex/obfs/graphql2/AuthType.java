/*
 * GraphQL authentication kinds; raw values are mixed-case strings such as Jwt, unlike the
 * upper-case constant names.
 */
package ai.priledex.obfs.graphql2;

import com.apollographql.apollo.api.EnumValue;

public enum AuthType implements EnumValue {
    RAW("Raw"),
    JWT("Jwt"),
    CREDENTIALS("Credentials"),
    UNKNOWN__("UNKNOWN__");

    public final String rawValue;

    AuthType(String str) {
        this.rawValue = str;
    }

    @Override
    public final String getRawValue() {
        return this.rawValue;
    }
}
