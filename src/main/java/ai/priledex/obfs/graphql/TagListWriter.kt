/*
 * Writes each CredentialsErrorCode in a list as its rawValue string, and a null list produces no
 * items, the same pattern KindListWriter uses for ParametersErrorCode.
 */
package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.internal.ResponseWriter

object TagListWriter: Function2<List<ai.priledex.obfs.graphql2.CredentialsErrorCode>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<ai.priledex.obfs.graphql2.CredentialsErrorCode>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { listItemWriter.writeString(it.rawValue) }
    }
}
