/*
 * GraphQL credentials error codes: one real code, InvalidCredentials, plus the UNKNOWN__
 * catch-all, both returned by getRawValue.
 */
package ai.priledex.obfs.graphql2;

import com.apollographql.apollo.api.EnumValue;

public enum CredentialsErrorCode implements EnumValue {
    INVALIDCREDENTIALS("InvalidCredentials"),
    UNKNOWN__("UNKNOWN__");

    public final String rawValue;

    CredentialsErrorCode(String str) {
        this.rawValue = str;
    }

    @Override
    public final String getRawValue() {
        return this.rawValue;
    }
}
