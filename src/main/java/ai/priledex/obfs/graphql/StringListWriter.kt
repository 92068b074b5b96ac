package ai.priledex.obfs.graphql

import ai.priledex.obfs.graphql2.ParametersErrorCode
import com.apollographql.apollo.api.internal.ResponseWriter

// Writes the raw value of each error code; a null list writes nothing.
internal val StringListWriter: (List<ParametersErrorCode>?, ResponseWriter.ListItemWriter) -> Unit = { value, writer ->
    value?.forEach {
        // Items are written in list order. An empty list writes an empty list.
        writer.writeString(it.rawValue)
    }
}
