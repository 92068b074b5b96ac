/*
 * Builds an InactiveResult from a reader: __typename must be present, and errors may be absent,
 * though any null item in it throws.
 */
package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object InactiveResultReader : (ResponseReader) -> InactiveMutation.InactiveResult {
    override fun invoke(reader: ResponseReader): InactiveMutation.InactiveResult =
        InactiveMutation.InactiveResult(
            typename = reader.readString(InactiveMutation.InactiveResult.fields[0])!!,
            errors = reader.readList(InactiveMutation.InactiveResult.fields[1], ListItemEnumReader)?.map { it!! }
        )
}
