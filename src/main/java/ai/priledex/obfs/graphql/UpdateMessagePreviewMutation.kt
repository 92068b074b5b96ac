/*
 * Defines a GraphQL mutation that sends a conversation id and preview text and reads back one
 * non-null string. The two constructor values reach the request through
 * UpdateMessagePreviewVariables, both as a map and as an input marshaller, while the companion
 * supplies the document, operation id and name. Responses go through the parse overloads into
 * Apollo's SimpleOperationResponseParser, which uses UpdateMessagePreviewResponseFieldMapper to
 * build UpdateMessagePreviewData; that data can be written back out with the same field
 * definition.
 */
package ai.priledex.obfs.graphql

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

@Suppress("ClassName")
data class UpdateMessagePreviewMutation(
    val conversationId: String,
    val previewText: String,
) : Mutation<
        UpdateMessagePreviewMutation.UpdateMessagePreviewData,
        UpdateMessagePreviewMutation.UpdateMessagePreviewData,
        Operation.Variables,
> {
    /**
     * Built once at construction and kept out of Java serialization; as a body property it is also
     * left out of the data class's equals, hashCode and toString, which use only the two
     * constructor values.
     */
    @Transient
    val variables: Operation.Variables = UpdateMessagePreviewVariables(this)

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The response data type and the wrapped type are the same, so the parsed data is returned
     * unchanged.
     */
    override fun wrapData(data: UpdateMessagePreviewData?): UpdateMessagePreviewData? = data

    override fun parse(source: BufferedSource): Response<UpdateMessagePreviewData> = SimpleOperationResponseParser.parse(source, this, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<UpdateMessagePreviewData> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<UpdateMessagePreviewData> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into an okio Buffer so that both ByteString overloads end in the
     * BufferedSource parse path.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<UpdateMessagePreviewData> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun responseFieldMapper(): ResponseFieldMapper<UpdateMessagePreviewData> = UpdateMessagePreviewResponseFieldMapper()

    override fun variables(): Operation.Variables = variables

    /**
     * By default the body turns automatic persisted queries off and includes the full query
     * document; the three-argument overload lets callers choose both.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class UpdateMessagePreviewData(
        val updateMessagePreview: String,
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.updateMessagePreview)
        }

        override fun toString(): String = "Data(updateMessagePreview=$updateMessagePreview)"

        companion object {
            /**
             * The argument map binds each field argument to the operation variable of the same
             * name, so its keys must match valueMap and the query document; the false flag marks
             * the field as non-nullable.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("updateMessagePreview", "updateMessagePreview", mapOf(
                    "conversationId" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "conversationId",
                    ),
                    "previewText" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "previewText",
                    ),
                ), false, null)
            )
        }
    }

    class UpdateMessagePreviewResponseFieldMapper : ResponseFieldMapper<UpdateMessagePreviewData> {
        override fun map(responseReader: ResponseReader): UpdateMessagePreviewData {
            // If the response carries null for this field, the non-null assertion throws a
            // NullPointerException here instead of building data.
            val updateMessagePreview = responseReader.readString(UpdateMessagePreviewData.RESPONSE_FIELDS[0])!!

            return UpdateMessagePreviewData(
                updateMessagePreview = updateMessagePreview,
            )
        }
    }

    class UpdateMessagePreviewVariables(val mutation: UpdateMessagePreviewMutation) : Operation.Variables() {
        /**
         * A fresh map is built on each call from the mutation's read-only values, inserting
         * conversationId first and then previewText.
         */
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
            this["conversationId"] = mutation.conversationId
            this["previewText"] = mutation.previewText
        }

        override fun marshaller(): InputFieldMarshaller = UpdateMessagePreviewVariablesMarshaller(mutation)

        /**
         * Writes the same two names and values as valueMap, so adding a variable means changing
         * both places and the query document.
         */
        class UpdateMessagePreviewVariablesMarshaller(val mutation: UpdateMessagePreviewMutation) : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("conversationId", mutation.conversationId)
                writer.writeString("previewText", mutation.previewText)
            }
        }
    }

    class UpdateMessagePreviewOperationName : OperationName {
        override fun name(): String = "UpdateMessagePreview"
    }

    companion object {
        const val OPERATION_ID: String = "702cea7b15555bddc22b56ac566d403ec4e434d1aa527d48a001020e0f40c812"

        /**
         * Minified once when the companion initializes; ${'$'} yields a literal dollar sign,
         * because a bare $ would start a Kotlin string template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """mutation UpdateMessagePreview(${'$'}conversationId: String!, ${'$'}previewText: String!) {
  updateMessagePreview(conversationId: ${'$'}conversationId, previewText: ${'$'}previewText)
}"""
        )

        val OPERATION_NAME: OperationName = UpdateMessagePreviewOperationName()
    }
}
