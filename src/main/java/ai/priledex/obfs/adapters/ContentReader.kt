/*
 * Reads a Payload by taking its required type name, then offering the reader to fifteen fragment
 * readers, one per as-field, each bound to its index in Payload.fields. Every as-field keeps the
 * nullable value readFragment returns, and the code does not check how many of them end up
 * non-null.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.MessageFragment.Payload
import com.apollographql.apollo.api.internal.ResponseReader

object ContentReader : (ResponseReader) -> Payload {
    override fun invoke(reader: ResponseReader): Payload {
        // Indices 1 through 15 must stay in step with the order of Payload.fields; moving an entry
        // there makes the wrong reader parse that field, for example fields[4] going to QuadReader
        // instead of QuadStringReader.
        return Payload(
            typeName = reader.readString(Payload.fields[0])!!,
            asText = reader.readFragment(Payload.fields[1], AuthorFragmentReader),
            asFile = reader.readFragment(Payload.fields[2], TypedItemReader),
            asButton = reader.readFragment(Payload.fields[3], LinkReader),
            asUrlButtonTemplate = reader.readFragment(Payload.fields[4], QuadStringReader),
            asCallButtonTemplate = reader.readFragment(Payload.fields[5], QuadReader),
            asQuickButtonsTemplate = reader.readFragment(Payload.fields[6], CollectionFragmentReader),
            asPersistentButtonsTemplate = reader.readFragment(Payload.fields[7], GroupFragmentReader),
            asImageTemplate = reader.readFragment(Payload.fields[8], CollectionReader),
            asCarouselTemplate = reader.readFragment(Payload.fields[9], EnumListReader),
            asTypingOn = reader.readFragment(Payload.fields[10], StringBooleanReader),
            asLocationTemplate = reader.readFragment(Payload.fields[11], SummaryFragmentReader),
            asLocation = reader.readFragment(Payload.fields[12], PointFragmentReader),
            asVideoTemplate = reader.readFragment(Payload.fields[13], ListStringReader),
            asAudioTemplate = reader.readFragment(Payload.fields[14], NameValueReader),
            asAnnouncement = reader.readFragment(Payload.fields[15], TitleReader)
        )
    }
}
