/*
 * Writes each error code's raw string into a response list, in list order; a null list adds no
 * items at all.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.graphql2.ParametersErrorCode
import com.apollographql.apollo.api.internal.ResponseWriter

object ErrorsListWriter : (List<ParametersErrorCode>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<ParametersErrorCode>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (list != null) {
      for (errorCode in list) {
        listItemWriter.writeString(errorCode.rawValue)
      }
    }
  }
}
