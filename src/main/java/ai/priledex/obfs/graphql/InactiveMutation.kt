/*
 * Describes one GraphQL mutation, Inactive, that takes a single conversationId string and returns
 * an object with __typename and an optional errors list. The Apollo runtime calls
 * composeRequestBody, which reads the variables and query text from this object, to build the
 * request. It calls parse on the reply, which sends the bytes through
 * SimpleOperationResponseParser to InactiveResultMapper and InactiveResultReader. Both reading and
 * writing code look up the static fields arrays by index, so those positions must stay stable.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import ai.priledex.obfs.graphql2.ParametersErrorCode
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class InactiveMutation(
    val conversationId: String
) : Mutation<InactiveMutation.InactiveData, InactiveMutation.InactiveData, Operation.Variables> {
    /**
     * Marked transient so Java serialization skips it. Being declared in the class body, it also
     * stays out of the data class's equals, hashCode and toString, which use only conversationId.
     */
    @Transient
    public val variableValues: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on every call holding exactly one entry, so callers may change the
        // result without affecting the mutation.
        override fun valueMap(): Map<String, Any?> {
            val tempMap = mutableMapOf<String, Any?>()
            val tempConversationId : String = this@InactiveMutation.conversationId
            tempMap.put("conversationId",
                    tempConversationId)
            return tempMap

        }

        // Each call creates a new marshaller bound to the enclosing mutation, so it writes the
        // same conversationId that valueMap reports.
        override fun marshaller(): InputFieldMarshaller = InactiveVariablesMarshaller(this@InactiveMutation)
    }

    /**
     * Constant identifier handed to the runtime as is; nothing in this class derives it from
     * QUERY_DOCUMENT.
     */
    override fun operationId(): String = "62292aa47f3b1f09458bb33338dad855384f53779e8decf3ee163200935f9fd8"

    override fun queryDocument(): String = InactiveMutation.QUERY_DOCUMENT

    /**
     * The data and wrapped types are the same class here, so the parsed data passes through
     * unchanged, including null.
     */
    override fun wrapData(`data`: InactiveMutation.InactiveData?): InactiveMutation.InactiveData? = data

    override fun responseFieldMapper(): ResponseFieldMapper<InactiveMutation.InactiveData> = InactiveMutation.InactiveResultMapper()

    override fun variables(): Operation.Variables = variableValues

    /**
     * Both BufferedSource overloads use the same parser with this operation, and the one-argument
     * form fills in the default scalar adapters.
     */
    override fun parse(source: BufferedSource):
            com.apollographql.apollo.api.Response<InactiveMutation.InactiveData> =
        SimpleOperationResponseParser.parse(source, this, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            com.apollographql.apollo.api.Response<InactiveMutation.InactiveData> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The ByteString overloads copy the bytes into a new okio Buffer and then reuse the
     * BufferedSource path, so all four parse entry points end in one parser.
     */
    override fun parse(byteString: ByteString):
            com.apollographql.apollo.api.Response<InactiveMutation.InactiveData> = parse(byteString,
            ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            com.apollographql.apollo.api.Response<InactiveMutation.InactiveData> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun name(): OperationName = InactiveMutation.OPERATION_NAME

    /**
     * Fixes the flags so the full query text is always included and persisted queries are off;
     * only the adapters can vary in the next overload.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * Passes the caller's flags straight through; with withQueryDocument false the body carries no
     * query text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    class InactiveVariablesMarshaller(
        private val mutation: InactiveMutation
    ) : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // Must write the same key and value that valueMap returns, or the two ways of sending
            // variables would disagree.
            writer.writeString("conversationId", mutation.conversationId)
        }
    }

    data class InactiveData(
        val inactive: InactiveResult
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // Writes under the same fields[0] descriptor the mapper reads from, so a round
                // trip uses one response key.
                writer.writeObject(InactiveMutation.InactiveData.Companion.fields[0], StringListMarshaller(inactive))
            }
        }

        override fun toString(): String = "Data(inactive=$inactive)"

        public companion object {
            /**
             * Declares the inactive field as non-optional, with its conversationId argument bound
             * to the operation variable of the same name rather than a literal.
             */
            public val fields: Array<ResponseField> = arrayOf(ResponseField.Companion.forObject("inactive", "inactive",
                    mapOf("conversationId" to mapOf("kind" to "Variable", "variableName" to "conversationId")),
                    false, null))
        }
    }

    data class InactiveResult(
        val typename: String,
        val errors: List<ParametersErrorCode>?
    ) {

        override fun toString(): String = "Inactive(__typename=$typename, errors=$errors)"

        public companion object {
            /**
             * InactiveResultReader reads these by position: 0 is the required __typename string
             * and 1 is the optional errors list.
             */
            public val fields: Array<ResponseField> = arrayOf(
                    ResponseField.Companion.forString("__typename", "__typename", null, false, null),
                    ResponseField.Companion.forList("errors", "errors", null, true, null)
            )

        }
    }

    class InactiveResultMapper : ResponseFieldMapper<InactiveMutation.InactiveData> {
        /**
         * The !! throws a NullPointerException if the reply has no inactive object, matching the
         * non-optional field declaration.
         */
        override fun map(responseReader: ResponseReader): InactiveMutation.InactiveData =
            InactiveMutation.InactiveData(
                inactive = responseReader.readObject<InactiveMutation.InactiveResult>(InactiveMutation.InactiveData.Companion.fields[0],
                        InactiveResultReader)!!
            )

    }

    class InactiveOperationName : OperationName {
        override fun name(): String = "Inactive"
    }

    companion object {
        /**
         * The ${'$'} template yields a literal dollar sign, so the text contains
         * "$conversationId". minify then compacts the whitespace before the string is stored once
         * for all instances.
         */
        public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation Inactive(${'$'}conversationId: String!) {\n  inactive(conversationId: ${'$'}conversationId) {\n    __typename\n    errors\n  }\n}")

        /**
         * One shared instance whose name() always returns "Inactive".
         */
        public val OPERATION_NAME: OperationName = InactiveMutation.InactiveOperationName()
    }
}
