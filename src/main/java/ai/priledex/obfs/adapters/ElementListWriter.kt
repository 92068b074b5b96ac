/*
 * Writes every ChildItem of a list as its own object using FragmentSetMarshaller, keeping list
 * order.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseWriter

object ElementListWriter: (List<ListItemMarshaller.ChildItem>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(elements: List<ListItemMarshaller.ChildItem>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no elements instead of throwing.
        if(elements != null) {
            elements.forEach { _element ->
                listItemWriter.writeObject(FragmentSetMarshaller(_element))
            }
        }
    }
}
