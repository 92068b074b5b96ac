/*
 * Wraps MessageFragment.Mapper.fromReader as a function object, so that NewMessageReader can pass
 * it to readFragment as its callback.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.adapters.MessageFragment
import com.apollographql.apollo.api.internal.ResponseReader

object ConversationFragmentReader: Function1<ResponseReader, MessageFragment> {
    override fun invoke(reader: ResponseReader): MessageFragment {
        return MessageFragment.Mapper.fromReader(reader)
    }
}
