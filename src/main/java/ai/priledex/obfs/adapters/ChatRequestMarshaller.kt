/*
 * Writes a ChatRequest to an Apollo ResponseWriter, putting each value at its position in
 * ChatRequest.RESPONSE_FIELDS. The nested profile is handed to a ProfileMarshaller.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.ResponseModels.ChatRequest
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ChatRequestMarshaller(private val source: ChatRequest) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val fields = ChatRequest.RESPONSE_FIELDS
        writer.run {
            writeString(fields[0], source.chatId)
            writeString(fields[1], source.message)
            writeString(fields[2], source.userId)
            // There is no safe call here, so profile is treated as always present.
            writeObject(fields[3], source.profile.let(::ProfileMarshaller))
        }
    }
}
