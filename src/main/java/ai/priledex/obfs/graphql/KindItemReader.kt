/*
 * Maps one list item string to a ParametersErrorCode by comparing it with rawValue across all enum
 * values.
 */
package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object KindItemReader: Function1<ResponseReader.ListItemReader, ai.priledex.obfs.graphql2.ParametersErrorCode> {
    override fun invoke(reader: ResponseReader.ListItemReader): ai.priledex.obfs.graphql2.ParametersErrorCode {
        // A null item throws here; a string that matches no rawValue falls back to UNKNOWN__ below
        // instead of failing.
        val rawValue = reader.readString()!!
        return ai.priledex.obfs.graphql2.ParametersErrorCode.values().find { it.rawValue == rawValue } ?: ai.priledex.obfs.graphql2.ParametersErrorCode.UNKNOWN__
    }
}
