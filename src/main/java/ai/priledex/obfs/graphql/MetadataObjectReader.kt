/*
 * Builds MetadataMutation.Metadata for MetadataResponseMapper. __typename must be present and
 * errors may be null; each error item goes through ErrorTypeReader and must be non-null.
 */
package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object MetadataObjectReader : (ResponseReader) -> MetadataMutation.Metadata {
    override fun invoke(reader: ResponseReader): MetadataMutation.Metadata = with(reader) {
        val __typename = readString(MetadataMutation.Metadata.RESPONSE_FIELDS[0])!!
        val errors =
            readList(MetadataMutation.Metadata.RESPONSE_FIELDS[1]) { reader ->
                ErrorTypeReader.invoke(reader)
            }?.map { it!! }
        MetadataMutation.Metadata(__typename, errors)
    }
}
