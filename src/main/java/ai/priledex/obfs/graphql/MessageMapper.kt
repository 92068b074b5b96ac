/*
 * Wraps MessageFragment.Mapper.fromReader in a singleton function object usable wherever a
 * ResponseReader-to-MessageFragment lambda is expected.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.adapters.MessageFragment
import com.apollographql.apollo.api.internal.ResponseReader

object MessageMapper : (ResponseReader) -> MessageFragment {
  override fun invoke(reader: ResponseReader): MessageFragment {
    return MessageFragment.Mapper.fromReader(reader)
  }
}
