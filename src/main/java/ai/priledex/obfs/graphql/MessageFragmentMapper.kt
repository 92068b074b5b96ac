/*
 * Wraps MessageFragment.Mapper.fromReader as a plain function, so it can be passed to
 * readFragment, as SendFileFieldMapper does.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.adapters.MessageFragment
import com.apollographql.apollo.api.internal.ResponseReader

object MessageFragmentMapper : Function1<ResponseReader, MessageFragment> {
    override fun invoke(reader: ResponseReader): MessageFragment {
        return MessageFragment.Mapper.fromReader(reader)
    }
}
