/*
 * Writes a list of ListItemMarshaller.Label as list items, each one as an object through
 * LabelMarshaller; TripleStringListMarshaller2 hands it to writeList for field 2.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseWriter

object ListItemWriterLambda2 : Function2<List<ListItemMarshaller.Label>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(value: List<ListItemMarshaller.Label>?, listItemWriterArg: ResponseWriter.ListItemWriter) {
        // A null or empty list writes no items here.
        if (value != null) {
            for (item in value) {
                listItemWriterArg.writeObject(LabelMarshaller(item))
            }
        }
    }
}
