/*
 * Writes each ParametersErrorCode in a list as its rawValue string, the reverse of KindItemReader;
 * a null list writes no items.
 */
package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.internal.ResponseWriter

object KindListWriter : Function2<List<ai.priledex.obfs.graphql2.ParametersErrorCode>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(
        list: List<ai.priledex.obfs.graphql2.ParametersErrorCode>?,
        listItemWriter: ResponseWriter.ListItemWriter
    ) { list?.forEach { listItemWriter.writeString(it.rawValue) } }
}
