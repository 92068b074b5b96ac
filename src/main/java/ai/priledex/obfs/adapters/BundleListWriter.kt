package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseWriter

object BundleListWriter: (List<ListItemMarshaller.Bundle2>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(bundles: List<ListItemMarshaller.Bundle2>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items instead of failing; otherwise each Bundle2 becomes one
        // object through BundleMarshaller, in list order.
        if(bundles != null) {
            bundles.forEach { _bundle ->
                listItemWriter.writeObject(BundleMarshaller(_bundle))
            }
        }
    }
}
