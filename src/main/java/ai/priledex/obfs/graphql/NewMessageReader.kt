/*
 * Rebuilds a NewMessageSubscription.NewMessage from a response by reading its typename and then
 * handing the message fragment to ConversationFragmentReader.
 */
package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object NewMessageReader : Function1<ResponseReader, NewMessageSubscription.NewMessage> {
    override fun invoke(reader: ResponseReader): NewMessageSubscription.NewMessage {
        val fields = NewMessageSubscription.NewMessage.FIELDS
        // Both the typename and the fragment are required, so a null for either one throws through
        // !!.
        return NewMessageSubscription.NewMessage(
            __typename = reader.readString(fields[0])!!,
            fragments = NewMessageSubscription.NewMessage.Fragments(
                message = reader.readFragment(NewMessageSubscription.NewMessage.Fragments.FIELDS[0], ConversationFragmentReader)!!
            )
        )
    }
}
