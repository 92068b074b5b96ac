/*
 * GraphQL channel states with wire strings; OUTOFORDER carries OutOfOrder, while ChannelState
 * spells it OUT_OF_ORDER.
 */
package ai.priledex.obfs.graphql2;

import com.apollographql.apollo.api.EnumValue;

public enum ChannelStateValue implements EnumValue {
    ACTIVE("Active"),
    OUTOFORDER("OutOfOrder"),
    UNKNOWN__("UNKNOWN__");

    public final String rawValue;

    ChannelStateValue(String str) {
        this.rawValue = str;
    }

    @Override
    public final String getRawValue() {
        return this.rawValue;
    }
}
