/*
 * Writes each error code's rawValue into an Apollo list item writer as a string, in list order; a
 * null list writes no items at all.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.graphql2.ParametersErrorCode
import com.apollographql.apollo.api.internal.ResponseWriter

object StringListWriter2 : Function2<List<ParametersErrorCode>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(errorCodes: List<ParametersErrorCode>?, listItemWriter: ResponseWriter.ListItemWriter) {
        errorCodes?.forEach {
            listItemWriter.writeString(it.rawValue)
        }
    }
}
