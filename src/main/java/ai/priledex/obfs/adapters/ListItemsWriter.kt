/*
 * Writes a list of Button2 values as list items, wrapping each in a CardFragmentMarshaller.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.MessageFragment.Button2
import com.apollographql.apollo.api.internal.ResponseWriter

object ListItemsWriter : (List<Button2>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(items: List<Button2>?, writer: ResponseWriter.ListItemWriter) {
        // A null list writes nothing, and the items are written in list order.
        items?.forEach {
            writer.writeObject(CardFragmentMarshaller(it))
        }
    }
}
