/*
 * Writes a list of ListItemMarshaller.Fragments as list items, each one as an object through
 * FragmentsMarshaller; TripleStringListMarshaller hands it to writeList for field 2.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseWriter

object ListItemWriterLambda : Function2<List<ListItemMarshaller.Fragments>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(value: List<ListItemMarshaller.Fragments>?, listItemWriterArg: ResponseWriter.ListItemWriter) {
        // A null list writes no items here, and an empty list likewise writes none.
        if (value != null) {
            for (item in value) {
                listItemWriterArg.writeObject(FragmentsMarshaller(item))
            }
        }
    }
}
