/*
 * Maps the string read from one response list item to the CredentialsErrorCode whose rawValue
 * equals it, and falls back to UNKNOWN__ when no constant matches.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.graphql2.CredentialsErrorCode
import com.apollographql.apollo.api.internal.ResponseReader

object CredentialsErrorCodeReader : (ResponseReader.ListItemReader) -> CredentialsErrorCode {
    override fun invoke(reader: ResponseReader.ListItemReader): CredentialsErrorCode {
        val rawValue = reader.readString()
        return CredentialsErrorCode.values().firstOrNull { it.rawValue == rawValue } ?: CredentialsErrorCode.UNKNOWN__
    }
}
