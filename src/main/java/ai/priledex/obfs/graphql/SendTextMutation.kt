/*
 * Describes the GraphQL mutation SendText, which sends a text to a conversation and gets back a
 * Message, read as the shared Message fragment. On the way out, OperationRequestBodyComposer
 * combines the operation id, the minified query document, the name and the variables object, whose
 * marshaller writes conversationId and text as strings. On the way in,
 * SimpleOperationResponseParser hands the reader to DataMapper. DataMapper reads the sendText
 * object with SendTextMapper into SendText, which holds the typename and a Fragments wrapper
 * around MessageFragment. The mutation and each result class compare by value over their fields.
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class SendTextMutation(
  val conversationId: String,
  val text: String
) : Mutation<SendTextMutation.Data, SendTextMutation.Data, Operation.Variables> {
  @Transient
  val variableSet: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call, keyed by the same names as the $conversationId and $text
    // variables in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["conversationId"] = conversationId
      result["text"] = text
      return result
    }

    // Returns a fresh VariablesMarshaller bound to the enclosing mutation, not to this variables
    // object.
    override fun marshaller(): InputFieldMarshaller {
      return VariablesMarshaller(this@SendTextMutation)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variableSet

  /**
   * Parsing runs through SimpleOperationResponseParser, which uses responseFieldMapper() to build
   * Data; the overloads without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<SendTextMutation.Data> {
    return SimpleOperationResponseParser.parse(source, this, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<SendTextMutation.Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<SendTextMutation.Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<SendTextMutation.Data> {
    // Copies the bytes into a new okio Buffer and reuses the BufferedSource overload.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  /**
   * The defaults include the full query document and leave automatic persisted queries off; the
   * three-argument overload lets callers change both.
   */
  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * Returns a new DataMapper on each call; it holds no state.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<SendTextMutation.Data> {
    return DataMapper()
  }

  /**
   * Data is both the raw and the wrapped type, so data, null included, is returned as is.
   */
  override fun wrapData(data: SendTextMutation.Data?): SendTextMutation.Data? {
    return data
  }

  /**
   * Uses is rather than a class check; because the class is final, this still matches only
   * SendTextMutation instances.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SendTextMutation) return false

    if (conversationId != other.conversationId) return false
    if (text != other.text) return false

    return true
  }

  override fun hashCode(): Int {
    // For conversationId "a" (hash 97) and text "b" (hash 98), the result is 31 * 97 + 98 = 3105.
    var result = conversationId.hashCode()
    result = 31 * result + text.hashCode()
    return result
  }

  override fun toString(): String {
    return "SendTextMutation(conversationId=$conversationId, text=$text)"
  }

  /** Writes the mutation variables as GraphQL input fields. */
  class VariablesMarshaller(
    private val mutation: SendTextMutation
  ) : InputFieldMarshaller {
    /**
     * Writes conversationId, then text; the names must match the variable names declared in
     * QUERY_DOCUMENT and used in the Data.FIELDS arguments.
     */
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
      writer.writeString("conversationId", mutation.conversationId)
      writer.writeString("text", mutation.text)
    }
  }

  class DataMapper : ResponseFieldMapper<SendTextMutation.Data> {
    override fun map(responseReader: ResponseReader): SendTextMutation.Data {
      // readObject hands a nested reader to SendTextMapper; the !! throws NullPointerException if
      // sendText is null or absent.
      val sendText = responseReader.readObject(Data.FIELDS[0], SendTextMapper)!!
      return Data(sendText)
    }
  }

  class Data(
    val sendText: SendText
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        // Writes the sendText object through a SendTextMarshaller built from the current sendText
        // value.
        writer -> writer.writeObject(FIELDS[0], SendTextMarshaller(sendText))
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Compares exact runtime classes first, so the cast below cannot fail.
      if (other?.javaClass != javaClass) return false

      other as Data

      if (sendText != other.sendText) return false

      return true
    }

    override fun hashCode(): Int {
      return sendText.hashCode()
    }

    override fun toString(): String {
      return "Data(sendText=$sendText)"
    }

    companion object {
      /**
       * DataMapper reads the single field and marshaller() writes it at index 0; each argument
       * refers by name to a variable resolved from the operation's variables, and false marks the
       * field as not optional.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "sendText",
          "sendText",
          mapOf("conversationId" to mapOf("kind" to "Variable", "variableName" to "conversationId"),
            "text" to mapOf("kind" to "Variable", "variableName" to "text")),
          false,
          null
        )
      )
    }
  }

  /**
   * Holds the sendText result: the GraphQL __typename string plus the Message fragment wrapped in
   * Fragments.
   */
  class SendText(
    val typename: String,
    val fragments: Fragments
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as SendText

      if (typename != other.typename) return false
      if (fragments != other.fragments) return false

      return true
    }

    override fun hashCode(): Int {
      // Uses the same 31-multiplier scheme as the mutation: the typename hash, then the fragments
      // hash, which is the message's hash.
      var result = typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String {
      return "SendText(__typename=$typename, fragments=$fragments)"
    }

    companion object {
      /**
       * SendTextMapper reads the __typename string through index 0.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * Holds the Message fragment parsed from the same sendText object; equality and hash come from
     * message alone.
     */
    class Fragments(
      val message: MessageFragment
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Fragments

        if (message != other.message) return false

        return true
      }

      override fun hashCode(): Int {
        return message.hashCode()
      }

      override fun toString(): String {
        return "Fragments(message=$message)"
      }

      companion object {
        /**
         * SendTextMapper passes index 0 to readFragment, together with MessageFragmentMapper, to
         * read the Message fragment.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() for every instance; OperationRequestBodyComposer sends it when
     * automatic persisted queries are requested.
     */
    const val OPERATION_ID = "d7ff39efb16a3779030231b55efaf3b24c92f941ec82d084e21ba8b7f4e364e2"
    /**
     * Minified once at class load. After the mutation, the document carries the Message fragment
     * definition, selecting the message id, time, author with metadata, and status, plus a payload
     * chosen by type condition among the Text, File, button, template, location, typing and
     * announcement variants.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "mutation SendText(\$conversationId: String!, \$text: String!) {\n  sendText(conversationId: \$conversationId, text: \$text) {\n    __typename\n    ...Message\n  }\n}\nfragment Message on Message {\n  __typename\n  id\n  time\n  author {\n    __typename\n    appId\n    userId\n    metadata {\n      __typename\n      instanceId\n      appId\n      userId\n      firstName\n      lastName\n      profilePictureUrl\n    }\n  }\n  payload {\n    __typename\n    ... on Text {\n      value\n    }\n    ... on File {\n      fileId\n      url\n      fileType: type\n      dimensions {\n        __typename\n        width\n        height\n      }\n    }\n    ... on Button {\n      buttonId\n    }\n    ... on UrlButtonTemplate {\n      message\n      caption\n      url\n    }\n    ... on CallButtonTemplate {\n      message\n      caption\n      phoneNumber\n    }\n    ... on QuickButtonsTemplate {\n      message\n      buttons {\n        __typename\n        caption\n        buttonId\n      }\n    }\n    ... on PersistentButtonsTemplate {\n      message\n      buttons {\n        __typename\n        ... on ActionButtonDefault {\n          caption\n          buttonId\n        }\n        ... on ActionButtonUrl {\n          caption\n          url\n        }\n        ... on ActionButtonCall {\n          caption\n          phoneNumber\n        }\n      }\n    }\n    ... on ImageTemplate {\n      url\n      dimensions {\n        __typename\n        width\n        height\n      }\n      buttons {\n        __typename\n        ... on ActionButtonDefault {\n          caption\n          buttonId\n        }\n        ... on ActionButtonUrl {\n          caption\n          url\n        }\n        ... on ActionButtonCall {\n          caption\n          phoneNumber\n        }\n      }\n    }\n    ... on CarouselTemplate {\n      ratio\n      elements {\n        __typename\n        title\n        subtitle\n        imageUrl\n        buttons {\n          __typename\n          ... on ActionButtonDefault {\n            caption\n            buttonId\n          }\n          ... on ActionButtonUrl {\n            caption\n            url\n          }\n          ... on ActionButtonCall {\n            caption\n            phoneNumber\n          }\n        }\n      }\n    }\n    ... on TypingOn {\n      placeholder\n    }\n    ... on LocationTemplate {\n      message\n    }\n    ... on Location {\n      latitude\n      longitude\n    }\n    ... on VideoTemplate {\n      url\n      buttons {\n        __typename\n        ... on ActionButtonDefault {\n          caption\n          buttonId\n        }\n        ... on ActionButtonUrl {\n          caption\n          url\n        }\n        ... on ActionButtonCall {\n          caption\n          phoneNumber\n        }\n      }\n    }\n    ... on AudioTemplate {\n      url\n    }\n    ... on Announcement {\n      text\n      visibility\n    }\n  }\n  status\n}"
    )
    /**
     * Must agree with the mutation name SendText in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SendText"
    }
  }
}
