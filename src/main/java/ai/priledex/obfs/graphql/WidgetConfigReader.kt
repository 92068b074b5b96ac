/*
 * Reads a WidgetConfig from a response reader by reading RESPONSE_FIELDS in index order: a
 * non-null typename, the status string turned into a ChannelStateValue, and a non-null whitelabel
 * flag.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.graphql.WidgetConfigQuery.WidgetConfig

import ai.priledex.obfs.graphql2.ChannelStateValue
import com.apollographql.apollo.api.internal.ResponseReader

object WidgetConfigReader : Function1<ResponseReader, WidgetConfig> {
    override fun invoke(reader: ResponseReader): WidgetConfig {
        return reader.run {
            WidgetConfig(
                typename = readString(WidgetConfig.RESPONSE_FIELDS[0])!!,
                status = readString(WidgetConfig.RESPONSE_FIELDS[1])!!.let { rawValue ->
                    // raw values without a matching constant fall back to UNKNOWN__
                    ChannelStateValue.values().firstOrNull { it.rawValue == rawValue }
                        ?: ChannelStateValue.UNKNOWN__
                },
                whitelabel = readBoolean(WidgetConfig.RESPONSE_FIELDS[2])!!
            )
        }
    }
}
