/*
 * Writes a WidgetConfig into a response writer as three fields, following the order of
 * RESPONSE_FIELDS: typename, status and the whitelabel flag.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.graphql.WidgetConfigQuery.WidgetConfig

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class FieldValueMarshaller(val value: WidgetConfig) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.apply {
            writeString(WidgetConfig.RESPONSE_FIELDS[0], value.typename)
            // The status goes out as its rawValue string, which WidgetConfigReader matches back to
            // a ChannelStateValue constant.
            writeString(WidgetConfig.RESPONSE_FIELDS[1], value.status.rawValue)
            writeBoolean(WidgetConfig.RESPONSE_FIELDS[2], value.whitelabel)
        }
    }
}
