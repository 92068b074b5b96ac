/*
 * Defines the GraphQL mutation named context, which sends two required strings, a conversation id
 * and a context id, and gets back a single non-null string. OperationRequestBodyComposer builds
 * the request body from QUERY_DOCUMENT and the variables object, whose valueMap and
 * ContextInputMarshaller carry the same two keys. Responses pass through
 * SimpleOperationResponseParser into ContextData.Mapper, which reads the scalar context field. The
 * selection has no sub-fields, so ContextData holds the string directly.
 */
package ai.priledex.obfs.graphql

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

data class ContextMutation(
    val conversationId: String,
    val contextId: String,
) : Mutation<ContextMutation.ContextData, ContextMutation.ContextData, Operation.Variables> {
    /**
     * Created once per instance and reused by variables(); it is left out of data-class equality
     * and of Java serialization.
     */
    @Transient private val operationVariables: Operation.Variables =
        object : Operation.Variables() {
            // Both keys are always present because neither argument is optional. For example,
            // ("c1", "x") yields {conversationId=c1, contextId=x}.
            override fun valueMap(): Map<String, Any?> {
                val result = mutableMapOf<String, Any?>()
                result["conversationId"] = this@ContextMutation.conversationId
                result["contextId"] = this@ContextMutation.contextId
                return result
            }

            override fun marshaller(): InputFieldMarshaller =
                ContextInputMarshaller(this@ContextMutation)
        }

    override fun parse(source: BufferedSource): Response<ContextData> =
        SimpleOperationResponseParser.parse(source, this, ScalarTypeAdapters.DEFAULT)

    /**
     * Uses the default scalar adapters, sends no persisted-query hash and includes the query text.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME

    /**
     * A constant identifier handed to Apollo for this operation; it does not depend on the
     * variable values.
     */
    override fun operationId(): String =
        "2eebc8b7947b5c311e3072b318f54976d746ed3c8ff9004cd30d5f1ed1193333"

    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): Response<ContextData> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<ContextData> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into a Buffer so that the BufferedSource overload can parse them.
     */
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): Response<ContextData> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun responseFieldMapper(): ResponseFieldMapper<ContextData> = ContextData.Mapper()

    override fun variables(): Operation.Variables = operationVariables

    /**
     * An identity wrap: the parsed data is returned as it is.
     */
    override fun wrapData(data: ContextData?): ContextData? = data

    data class ContextData(
        val context: String,
    ) : Operation.Data {
        /**
         * Writes the context string back under FIELDS[0], the reverse of what Mapper reads.
         */
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { it.writeString(FIELDS[0], context) }

        override fun toString(): String = "Data(context=$context)"

        class Mapper : ResponseFieldMapper<ContextData> {
            /**
             * A null or missing context throws at !!, since the field is declared non-optional.
             */
            override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): ContextData =
                ContextData(context = responseReader.readString(FIELDS[0])!!)
        }

        companion object {
            /**
             * The argument map binds each field argument to the variable of the same name, and
             * Apollo resolves that value from variables().
             */
            val FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString(
                        responseName = "context",
                        fieldName = "context",
                        arguments =
                            mapOf(
                                "conversationId" to mapOf("kind" to "Variable", "variableName" to "conversationId"),
                                "contextId" to mapOf("kind" to "Variable", "variableName" to "contextId"),
                            ),
                        optional = false,
                        conditions = null,
                    ),
                )
        }
    }

    companion object {
        val OPERATION_NAME: OperationName =
            object : OperationName {
                override fun name(): String = "context"
            }

        /**
         * Both variables are declared String!, and the mutation selects a bare scalar with no
         * sub-fields.
         */
        val QUERY_DOCUMENT: String =
            QueryDocumentMinifier.minify(
                """
                mutation context(${'$'}conversationId: String!, ${'$'}contextId: String!) {
                  context(conversationId: ${'$'}conversationId, contextId: ${'$'}contextId)
                }
                """.trimIndent(),
            )
    }
}
