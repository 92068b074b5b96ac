/*
 * Defines the sendFile GraphQL mutation for Apollo: a conversation id and a file id go out as
 * variables, and the response comes back as a SendFileData holding the sent message. Request
 * bodies are built by OperationRequestBodyComposer from QUERY_DOCUMENT and the variables.
 * Responses are parsed by SimpleOperationResponseParser, which calls SendFileResponseMapper, then
 * SendFileFieldMapper and MessageFragmentMapper. The companion FIELDS arrays fix the response
 * names that those mappers read by index, so edits to them must stay in step with the mappers.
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both ids are plain strings that the document declares as String!, so each must be non-null; only
 * these two properties take part in the data class equals and hashCode.
 */
data class SendFileMutation(
    val conversationId: kotlin.String,
    val fileId: kotlin.String
) : Mutation<SendFileMutation.SendFileData, SendFileMutation.SendFileData, Operation.Variables> {
    /**
     * Kept out of Java serialization because it is rebuilt from conversationId and fileId.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on each call, keyed by the same names as the $conversationId and
        // $fileId declarations in QUERY_DOCUMENT.
        override fun valueMap(): Map<kotlin.String, Any?>  {
            val result = mutableMapOf<kotlin.String, Any?>()
            result["conversationId"] = conversationId
            result["fileId"] = fileId
            return result
        }
        // Hands the outer mutation to SendFileVariablesMarshaller, which writes the same two keys
        // as valueMap.
        override fun marshaller(): InputFieldMarshaller {
            return SendFileVariablesMarshaller(this@SendFileMutation)
        }
    }

    /**
     * Uses the default scalar adapters, turns off automatic persisted queries and always includes
     * the full query document.
     */
    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(
                        operation = this,
                        autoPersistQueries = false,
                        withQueryDocument = true,
                        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
                    )

    /**
     * Same as the no-argument form, except that it uses the caller's scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
                    operation = this,
                    autoPersistQueries = false,
                    withQueryDocument = true,
                    scalarTypeAdapters = scalarTypeAdapters
                )

    /**
     * The only overload that lets the caller choose whether to persist queries and whether to send
     * the document text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(
                    operation = this,
                    autoPersistQueries = autoPersistQueries,
                    withQueryDocument = withQueryDocument,
                    scalarTypeAdapters = scalarTypeAdapters
                )

    override fun name(): OperationName = OPERATION_NAME

    /**
     * A fixed id shared by every instance, whatever the variable values.
     */
    override fun operationId(): String = "3c0b3e83351676dab9a513c09288ea7134b2d93f77e5a0e48d569a55ba467844"

    /**
     * The parser reads the JSON response and builds SendFileData through responseFieldMapper.
     */
    override fun parse(source: BufferedSource): Response<SendFileData> =
            SimpleOperationResponseParser.parse(source, this, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<SendFileData> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Delegates with default adapters to the overload below.
     */
    override fun parse(byteString: ByteString): Response<SendFileData> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into an okio Buffer, so all four parse overloads end in
     * SimpleOperationResponseParser.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<SendFileData> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * The minified document, computed once in the companion and shared by all instances.
     */
    override fun queryDocument() = QUERY_DOCUMENT

    /**
     * Creates a new mapper on every call; the mapper holds no state.
     */
    override fun responseFieldMapper() = SendFileResponseMapper()

    override fun variables(): Operation.Variables = variables

    /**
     * Data and the wrapped result are the same type, so the data passes through unchanged.
     */
    override fun wrapData(data: SendFileData?): SendFileData? = data

    class SendFileOperationName : OperationName {
        /**
         * Matches the operation name in QUERY_DOCUMENT.
         */
        override fun name(): kotlin.String = "sendFile"
    }

    /**
     * Root of the response, holding the single non-null sendFile object.
     */
    data class SendFileData(
        val sendFile: SendFile
    ) : Operation.Data {
        /**
         * Writes sendFile under FIELDS[0] and leaves the nested fields to SendFileMarshaller.
         */
        override fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeObject(
                SendFileData.FIELDS[0],
                SendFileMarshaller(sendFile)
            )
        }

        /**
         * Prints as Data(...) rather than the data class default SendFileData(...).
         */
        override fun toString(): kotlin.String = "Data(sendFile=$sendFile)"

        companion object {
            /**
             * Each argument map of kind Variable names an operation variable, so Apollo takes the
             * argument values from valueMap. optional = false matches the !! in
             * SendFileResponseMapper.
             */
            val FIELDS = arrayOf(
                    ResponseField.forObject(
                            responseName = "sendFile",
                            fieldName = "sendFile",
                            arguments = mapOf(
                                    "conversationId" to mapOf(
                                            "kind" to "Variable",
                                            "variableName" to "conversationId"
                            ),
                            "fileId" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "fileId"
                            )
                    ),
                    optional = false,
                    conditions = null
                )
            )
        }
    }

    /**
     * One sent message: its GraphQL typename plus the Message fragment fields.
     */
    data class SendFile(
        val __typename: kotlin.String,
        val fragments: SendFileFragments
    ) {
        /**
         * Holds the fields read through the Message fragment in QUERY_DOCUMENT.
         */
        data class SendFileFragments(
            val message: MessageFragment
        ) {
            /**
             * Prints as Fragments(...) instead of the class name.
             */
            override fun toString(): kotlin.String = "Fragments(message=$message)"

            companion object {
                /**
                 * With conditions set to null, readFragment in SendFileFieldMapper reads the
                 * fragment without any type condition.
                 */
                val FIELDS = arrayOf(
                        ResponseField.forFragment(
                            responseName = "__typename",
                            fieldName = "__typename",
                            conditions = null
                )
                )
            }
        }

        companion object {
            /**
             * SendFileFieldMapper reads the typename from index 0.
             */
            val FIELDS = arrayOf(
                    ResponseField.forString(
                            responseName = "__typename",
                            fieldName = "__typename",
                            arguments = null,
                            optional = false,
                            conditions = null
                        ),
                    ResponseField.forString(
                            responseName = "__typename",
                            fieldName = "__typename",
                            arguments = null,
                            optional = false,
                            conditions = null
                        )
                )
        }
    }

    class SendFileResponseMapper : ResponseFieldMapper<SendFileData> {
        /**
         * Reads the root object with SendFileFieldMapper; a null sendFile throws on !!.
         */
        override fun map(responseReader: ResponseReader): SendFileData = SendFileData(
            sendFile = responseReader.readObject(SendFileData.FIELDS[0], SendFileFieldMapper)!!
        )
    }

    /**
     * Writes the variables for the request body as strings, in the same order and under the same
     * names as valueMap.
     */
    class SendFileVariablesMarshaller(val _v: SendFileMutation) : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            writer.writeString("conversationId", _v.conversationId)
            writer.writeString("fileId", _v.fileId)
        }
    }

    companion object {
        /**
         * Minified once, when the companion is initialised. Each \$ escapes Kotlin string
         * templating, so a literal $ for each variable reaches the document. Both variables are
         * declared String! and the selection pulls __typename plus the Message fragment.
         */
        val QUERY_DOCUMENT: kotlin.String = QueryDocumentMinifier.minify("mutation sendFile(\$conversationId: String!, \$fileId: String!) {\n  sendFile(conversationId: \$conversationId, fileId: \$fileId) {\n    __typename\n    ...Message\n  }\n}\nfragment Message on Message {\n  __typename\n  id\n  time\n  author {\n    __typename\n    appId\n    userId\n    metadata {\n      __typename\n      instanceId\n      appId\n      userId\n      firstName\n      lastName\n      profilePictureUrl\n    }\n  }\n  payload {\n    __typename\n    ... on Text {\n      value\n    }\n    ... on File {\n      fileId\n      url\n      fileType: type\n      dimensions {\n        __typename\n        width\n        height\n      }\n    }\n    ... on Button {\n      buttonId\n    }\n    ... on UrlButtonTemplate {\n      message\n      caption\n      url\n    }\n    ... on CallButtonTemplate {\n      message\n      caption\n      phoneNumber\n    }\n    ... on QuickButtonsTemplate {\n      message\n      buttons {\n        __typename\n        caption\n        buttonId\n      }\n    }\n    ... on PersistentButtonsTemplate {\n      message\n      buttons {\n        __typename\n        ... on ActionButtonDefault {\n          caption\n          buttonId\n        }\n        ... on ActionButtonUrl {\n          caption\n          url\n        }\n        ... on ActionButtonCall {\n          caption\n          phoneNumber\n        }\n      }\n    }\n    ... on ImageTemplate {\n      url\n      dimensions {\n        __typename\n        width\n        height\n      }\n      buttons {\n        __typename\n        ... on ActionButtonDefault {\n          caption\n          buttonId\n        }\n        ... on ActionButtonUrl {\n          caption\n          url\n        }\n        ... on ActionButtonCall {\n          caption\n          phoneNumber\n        }\n      }\n    }\n    ... on CarouselTemplate {\n      ratio\n      elements {\n        __typename\n        title\n        subtitle\n        imageUrl\n        buttons {\n          __typename\n          ... on ActionButtonDefault {\n            caption\n            buttonId\n          }\n          ... on ActionButtonUrl {\n            caption\n            url\n          }\n          ... on ActionButtonCall {\n            caption\n            phoneNumber\n          }\n        }\n      }\n    }\n    ... on TypingOn {\n      placeholder\n    }\n    ... on LocationTemplate {\n      message\n    }\n    ... on Location {\n      latitude\n      longitude\n    }\n    ... on VideoTemplate {\n      url\n      buttons {\n        __typename\n        ... on ActionButtonDefault {\n          caption\n          buttonId\n        }\n        ... on ActionButtonUrl {\n          caption\n          url\n        }\n        ... on ActionButtonCall {\n          caption\n          phoneNumber\n        }\n      }\n    }\n    ... on AudioTemplate {\n      url\n    }\n    ... on Announcement {\n      text\n      visibility\n    }\n  }\n  status\n}")
        /**
         * A single shared name object, returned by name() for every instance.
         */
        val OPERATION_NAME: OperationName = SendFileOperationName()
    }
}
