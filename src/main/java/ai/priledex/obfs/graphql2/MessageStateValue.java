package ai.priledex.obfs.graphql2;

import com.apollographql.apollo.api.EnumValue;

/**
 * GraphQL message states with wire strings; MessageStatus has UPLOADING and ERROR but no SENT, so
 * the two don't map one to one.
 */
public enum MessageStateValue implements EnumValue {
    READ("Read"),
    DELIVERED("Delivered"),
    SENT("Sent"),
    UNKNOWN__("UNKNOWN__");

    public final String rawValue;

    MessageStateValue(String str) {
        this.rawValue = str;
    }

    @Override
    public final String getRawValue() {
        return this.rawValue;
    }
}
