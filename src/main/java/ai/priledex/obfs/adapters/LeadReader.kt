/*
 * Reads an Author with a required type name, app id and metadata; the metadata is parsed as a
 * nested object by ProfileReader.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.MessageFragment.Author
import com.apollographql.apollo.api.internal.ResponseReader

object LeadReader : (ResponseReader) -> Author {
    override fun invoke(reader: ResponseReader): Author {
        // userId is the only field left nullable, so an author without a user id is accepted,
        // while a null metadata object throws.
        return Author(
            typeName = reader.readString(Author.fields[0])!!,
            appId = reader.readString(Author.fields[1])!!,
            userId = reader.readString(Author.fields[2]),
            metadata = reader.readObject(Author.fields[3], ProfileReader)!!
        )
    }
}
