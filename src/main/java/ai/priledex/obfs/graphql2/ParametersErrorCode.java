package ai.priledex.obfs.graphql2;

import com.apollographql.apollo.api.EnumValue;

/**
 * GraphQL parameter error codes: InvalidParameters plus the UNKNOWN__ catch-all, each returned by
 * getRawValue.
 */
public enum ParametersErrorCode implements EnumValue {
    INVALIDPARAMETERS("InvalidParameters"),
    UNKNOWN__("UNKNOWN__");

    public final String rawValue;

    ParametersErrorCode(String str) {
        this.rawValue = str;
    }

    @Override
    public final String getRawValue() {
        return this.rawValue;
    }
}
