/*
 * Builds and reads the SendButton GraphQL mutation for Apollo. The two constructor values go out
 * as request variables. The query document is this mutation followed by the Message fragment text
 * copied from SendTextMutation's document, and the SHA-256 hex of that document is the operation
 * id. responseFieldMapper reads the reply into Data, then SendButton, then Fragments.
 * Data.marshaller writes that tree back out. The parse and composeRequestBody overloads all fall
 * through to one full version each, which uses ScalarTypeAdapters.DEFAULT and, for the request
 * body, turns off persisted queries and includes the document.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.adapters.MessageFragment
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

/**
 * Sends the press of a quick-reply button into a conversation; the reply is the resulting Message.
 */
data class SendButtonMutation(
  val conversationId: String,
  val buttonId: String
) : Mutation<SendButtonMutation.Data, SendButtonMutation.Data, Operation.Variables> {
  @Transient
  private val variables = object : Operation.Variables() {
    // The keys must match the $conversationId and $buttonId variables in QUERY_DOCUMENT and the
    // variableName entries in Data.FIELDS.
    override fun valueMap(): Map<String, Any?> = mapOf("conversationId" to conversationId, "buttonId" to buttonId)

    override fun marshaller() = InputFieldMarshaller { writer ->
      writer.writeString("conversationId", conversationId)
      writer.writeString("buttonId", buttonId)
    }
  }

  override fun operationId(): String = OPERATION_ID
  override fun queryDocument(): String = QUERY_DOCUMENT
  override fun name(): OperationName = OPERATION_NAME
  override fun variables(): Operation.Variables = variables
  override fun wrapData(data: Data?): Data? = data

  /**
   * sendButton, its __typename and its Message fragment (read by MessageFragmentMapper) are all
   * required; a missing one throws NullPointerException instead of giving partial Data.
   */
  override fun responseFieldMapper() = ResponseFieldMapper { reader ->
    Data(reader.readObject(Data.FIELDS[0]) { SendButton(it.readString(SendButton.FIELDS[0])!!,
      SendButton.Fragments(it.readFragment(SendButton.Fragments.FIELDS[0], MessageFragmentMapper)!!)) }!!)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  /**
   * Copies the bytes into a fresh Buffer so that byte input goes through the same streaming parser
   * as source input.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  /**
   * Defaults to no automatic persisted queries while still sending the full query document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody() = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  data class Data(val sendButton: SendButton) : Operation.Data {
    override fun marshaller() = ResponseFieldMarshaller { it.writeObject(FIELDS[0], ConfigFragmentMarshaller(sendButton)) }

    companion object {
      /**
       * Each argument refers to an operation variable by name instead of holding a value; false
       * marks sendButton as non-optional.
       */
      val FIELDS = arrayOf(ResponseField.forObject("sendButton", "sendButton", mapOf(
        "conversationId" to mapOf("kind" to "Variable", "variableName" to "conversationId"),
        "buttonId" to mapOf("kind" to "Variable", "variableName" to "buttonId")), false, null))
    }
  }

  data class SendButton(val __typename: String, val fragments: Fragments) {
    data class Fragments(val message: MessageFragment) {
      companion object {
        /**
         * The fragment is keyed on __typename and has no type conditions, so it is read for every
         * SendButton.
         */
        val FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
      }
    }

    companion object {
      val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null))
    }
  }

  companion object {
    /** The Message fragment is the one every message operation selects (SendTextMutation's). */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "mutation SendButton(\$conversationId: String!, \$buttonId: String!) {\n  sendButton(conversationId: \$conversationId, buttonId: \$buttonId) {\n    __typename\n    ...Message\n  }\n}"
    ) + " " + SendTextMutation.QUERY_DOCUMENT.substring(SendTextMutation.QUERY_DOCUMENT.indexOf("fragment Message on Message"))
    /**
     * The hash covers the appended fragment text too, so editing either this mutation or
     * SendTextMutation's Message fragment changes the id.
     */
    val OPERATION_ID: String = QUERY_DOCUMENT.encodeUtf8().sha256().hex()
    val OPERATION_NAME = object : OperationName {
      // Must equal the operation name written in QUERY_DOCUMENT.
      override fun name(): String = "SendButton"
    }
  }
}
