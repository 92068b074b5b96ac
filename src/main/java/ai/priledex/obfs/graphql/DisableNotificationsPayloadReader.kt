package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object DisableNotificationsPayloadReader : (ResponseReader) -> PayloadHolder {
    override fun invoke(reader: ResponseReader): PayloadHolder = with(reader) {
        // `__typename` is required, so a missing value throws. A null errors list stays null, but
        // a null element inside it throws.
        val __typename = readString(PayloadHolder.RESPONSE_FIELDS[0])!!
        val errors = readList(PayloadHolder.RESPONSE_FIELDS[1]) { reader ->
            ErrorCodeReader.invoke(reader)
        }?.map { it!! }
        PayloadHolder(__typename, errors)
    }
}
