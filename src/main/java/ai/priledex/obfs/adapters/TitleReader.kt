/*
 * Builds a Title from a response reader by reading three required strings and turning the third
 * into an AnnouncementType.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.graphql2.AnnouncementType
import com.apollographql.apollo.api.internal.ResponseReader

object TitleReader : (ResponseReader) -> ListItemMarshaller.Title {
    override fun invoke(reader: ResponseReader): ListItemMarshaller.Title {
        val __typename = reader.readString(ListItemMarshaller.Title.fields[0])!!
        val text = reader.readString(ListItemMarshaller.Title.fields[1])!!
        // A null visibility throws via !!, while an unrecognized string is tolerated by the lookup
        // below.
        val rawValue = reader.readString(ListItemMarshaller.Title.fields[2])!!
        // Unmatched raw values map to UNKNOWN__
        val visibility = AnnouncementType.values().find { it.rawValue == rawValue } ?: AnnouncementType.UNKNOWN__
        return ListItemMarshaller.Title(
            __typename,
            text,
            visibility
        )
    }
}
