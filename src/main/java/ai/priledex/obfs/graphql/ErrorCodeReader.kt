/*
 * Decodes one list item into ParametersErrorCode by matching its string against each entry's
 * rawValue. Unmatched strings become UNKNOWN__, and a null item throws.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.graphql2.ParametersErrorCode
import com.apollographql.apollo.api.internal.ResponseReader

internal object ErrorCodeReader : (ResponseReader.ListItemReader) -> ParametersErrorCode {
    override fun invoke(reader: ResponseReader.ListItemReader): ParametersErrorCode {
        val rawValue = reader.readString()!!
        return ParametersErrorCode.values().firstOrNull { it.rawValue == rawValue } ?: ParametersErrorCode.UNKNOWN__
    }
}
