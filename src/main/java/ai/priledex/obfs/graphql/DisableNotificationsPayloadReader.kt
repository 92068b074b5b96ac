/*
 * Turns the disable-notifications payload object of a response into
 * DisableNotificationsMutation.Payload. __typename is required and errors may be null; each list
 * item is decoded by ErrorCodeReader and must be non-null.
 */
package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object DisableNotificationsPayloadReader : (ResponseReader) -> DisableNotificationsMutation.Payload {
    override fun invoke(reader: ResponseReader): DisableNotificationsMutation.Payload = with(reader) {
        val __typename = readString(DisableNotificationsMutation.Payload.RESPONSE_FIELDS[0])!!
        val errors = readList(DisableNotificationsMutation.Payload.RESPONSE_FIELDS[1]) { reader ->
            ErrorCodeReader.invoke(reader)
        }?.map { it!! }
        DisableNotificationsMutation.Payload(__typename, errors)
    }
}
