/*
 * Writes a ListItemMarshaller.Payload to a ResponseWriter: the __typename field comes first, then
 * fifteen writeFragment calls in a fixed order, one for each as* variant. A present variant is
 * wrapped in the marshaller for its type, and an absent one is passed as null.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class FragmentUnionMarshaller(val entry: ListItemMarshaller.Payload) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        // Only field 0 of Payload's fields is written directly here; everything else the entry
        // carries reaches the writer through the fragment marshallers below.
        ListItemMarshaller.Payload.fields[0].let { writer.writeString(it, entry.__typename) }
        writer.writeFragment((entry.asText?.let { NameValueMarshaller(it) }))
        writer.writeFragment((entry.asFile?.let { ItemDataMarshaller(it) }))
        writer.writeFragment((entry.asButton?.let { PairMarshaller(it) }))
        writer.writeFragment((entry.asUrlButtonTemplate?.let { DetailMarshaller(it) }))
        writer.writeFragment((entry.asCallButtonTemplate?.let { ExtraMarshaller(it) }))
        // Quick buttons hold a LabelsHolder and persistent buttons a FragmentsHolder, so these two
        // go to different list marshallers whose item lists use different element writers.
        writer.writeFragment((entry.asQuickButtonsTemplate?.let { TripleStringListMarshaller2(it) }))
        writer.writeFragment((entry.asPersistentButtonsTemplate?.let { TripleStringListMarshaller(it) }))
        writer.writeFragment((entry.asImageTemplate?.let { ListingFragmentMarshaller(it) }))
        writer.writeFragment((entry.asCarouselTemplate?.let { ItemsMarshaller(it) }))
        writer.writeFragment((entry.asTypingOn?.let { FlagMarshaller(it) }))
        writer.writeFragment((entry.asLocationTemplate?.let { SummaryFragmentMarshaller(it) }))
        writer.writeFragment((entry.asLocation?.let { PointFragmentMarshaller(it) }))
        writer.writeFragment((entry.asVideoTemplate?.let { GroupMarshaller(it) }))
        writer.writeFragment((entry.asAudioTemplate?.let { SummaryMarshaller(it) }))
        writer.writeFragment((entry.asAnnouncement?.let { TitleMarshaller(it) }))
    }
}
