/*
 * Decodes one list item into DataErrorCode by comparing its string with each rawValue. Unknown
 * strings fall back to UNKNOWN__, and a null item throws.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.graphql2.DataErrorCode
import com.apollographql.apollo.api.internal.ResponseReader

internal object ErrorTypeReader : (ResponseReader.ListItemReader) -> DataErrorCode {
    override fun invoke(reader: ResponseReader.ListItemReader): DataErrorCode {
        val rawValue = reader.readString()!!
        return DataErrorCode.values().firstOrNull { it.rawValue == rawValue } ?: DataErrorCode.UNKNOWN__
    }
}
