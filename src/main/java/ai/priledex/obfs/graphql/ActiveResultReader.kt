/*
 * Reads one ActiveMutation.ActiveResult from a response object and serves as the nested reader for
 * ActiveData.Mapper.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.graphql2.ParametersErrorCode
import com.apollographql.apollo.api.internal.ResponseReader

object ActiveResultReader : Function1<ResponseReader, ActiveMutation.ActiveResult> {
    override fun invoke(responseReader: ResponseReader): ActiveMutation.ActiveResult {
        return ActiveMutation.ActiveResult(
            typename = responseReader.readString(ActiveMutation.ActiveResult.FIELDS[0])!!,
            errors =
                responseReader.readList(ActiveMutation.ActiveResult.FIELDS[1]) { list ->
                    ErrorCodeReader(list)
                }?.map { it!! },
        )
    }
}
