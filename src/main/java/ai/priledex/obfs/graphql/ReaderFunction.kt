/*
 * Wraps MessageFragment.fromReader as a Function1, so it can be passed where a reader function is
 * expected.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.adapters.MessageFragment
import com.apollographql.apollo.api.internal.ResponseReader

object ReaderFunction : Function1<ResponseReader, MessageFragment> {

    override fun invoke(reader: ResponseReader): MessageFragment {
        return MessageFragment.fromReader(reader)
    }
}
