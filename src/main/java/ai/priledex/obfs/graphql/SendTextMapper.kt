/*
 * Builds a SendTextMutation.SendText from a response reader by reading the typename string, then
 * the Message fragment via MessageFragmentMapper; if either is null, the !! throws
 * NullPointerException.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.adapters.MessageFragment
import com.apollographql.apollo.api.internal.ResponseReader

object SendTextMapper : (ResponseReader) -> SendTextMutation.SendText {
  override fun invoke(reader: ResponseReader): SendTextMutation.SendText {
    return SendTextMutation.SendText(
      reader.readString(SendTextMutation.SendText.FIELDS[0])!!,
      SendTextMutation.SendText.Fragments(
        reader.readFragment<MessageFragment>(SendTextMutation.SendText.Fragments.FIELDS[0], MessageFragmentMapper)!!
      )
    )
  }
}
