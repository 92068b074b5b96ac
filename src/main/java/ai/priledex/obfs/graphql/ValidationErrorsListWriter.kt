/*
 * Writes each data error code's raw string into a response list in list order; a null list adds no
 * items.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.graphql2.DataErrorCode
import com.apollographql.apollo.api.internal.ResponseWriter

object ValidationErrorsListWriter : (List<DataErrorCode>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<DataErrorCode>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (list != null) {
      for (errorCode in list) {
        listItemWriter.writeString(errorCode.rawValue)
      }
    }
  }
}
