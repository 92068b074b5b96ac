/*
 * Describes the GraphQL mutation named active, which takes a required conversation id and an
 * optional tab-activity flag and returns an object with a typename and an optional error list. On
 * the way out, variables() gives Apollo one Variables object whose valueMap and
 * ActiveInputMarshaller both skip an undefined tabActivity, and composeRequestBody hands that
 * object and QUERY_DOCUMENT to OperationRequestBodyComposer. On the way in, every parse overload
 * ends in SimpleOperationResponseParser, which runs ActiveData.Mapper and then ActiveResultReader.
 * The mapper, reader and marshallers index the FIELDS arrays by position, so their order must not
 * change.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.graphql2.ParametersErrorCode
import com.apollographql.apollo.api.Input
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

/**
 * Equality and hashCode cover only the two constructor properties; operationVariables is a body
 * property and is excluded.
 */
data class ActiveMutation(
    val conversationId: String,
    val tabActivity: Input<Boolean>,
) : Mutation<ActiveMutation.ActiveData, ActiveMutation.ActiveData, Operation.Variables> {
    // tabActivity is only sent when it was explicitly set
    @Transient private val operationVariables: Operation.Variables =
        object : Operation.Variables() {
            // Builds a new map on each call from the current property values. For example, with
            // tabActivity absent the map holds only conversationId.
            override fun valueMap(): Map<String, Any?> {
                val result = mutableMapOf<String, Any?>()
                result["conversationId"] = this@ActiveMutation.conversationId
                if (this@ActiveMutation.tabActivity.defined) {
                    result["tabActivity"] = this@ActiveMutation.tabActivity.value
                }
                return result
            }

            // Must stay in step with valueMap, since both apply the same defined check to the same
            // keys.
            override fun marshaller(): InputFieldMarshaller =
                ActiveInputMarshaller(this@ActiveMutation)
        }

    override fun parse(source: BufferedSource): Response<ActiveData> =
        SimpleOperationResponseParser.parse(source, this, ScalarTypeAdapters.DEFAULT)

    /**
     * Uses the defaults: no persisted-query hash, and the full query text is included.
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
     * A constant identifier Apollo uses for this operation, such as the persisted-query hash when
     * autoPersistQueries is true; it does not vary with the variables.
     */
    override fun operationId(): String =
        "058baa98cbdda539e2f93db60ac53ce69f4d7f19b4a3c398eee78d5a305c82a0"

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<ActiveData> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<ActiveData> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into an okio Buffer and defers to the BufferedSource overload.
     */
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): Response<ActiveData> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun responseFieldMapper(): ResponseFieldMapper<ActiveData> = ActiveData.Mapper()

    override fun variables(): Operation.Variables = operationVariables

    /**
     * Data and wrapped data are the same type, so the payload, null included, passes through
     * unchanged.
     */
    override fun wrapData(data: ActiveData?): ActiveData? = data

    data class ActiveData(
        val active: ActiveResult,
    ) : Operation.Data {
        /**
         * Writes the active object back out under FIELDS[0] by way of ActiveMarshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { it.writeObject(FIELDS[0], ActiveMarshaller(active)) }

        override fun toString(): String = "Data(active=$active)"

        class Mapper : ResponseFieldMapper<ActiveData> {
            /**
             * The !! turns a missing or null active object into a NullPointerException, which
             * matches optional = false.
             */
            override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): ActiveData =
                ActiveData(active = responseReader.readObject(FIELDS[0], ActiveResultReader)!!)
        }

        companion object {
            /**
             * Each argument is bound to a same-named variable reference, so its actual value comes
             * from variables() when the request is made.
             */
            val FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forObject(
                        responseName = "active",
                        fieldName = "active",
                        arguments =
                            mapOf(
                                "conversationId" to mapOf("kind" to "Variable", "variableName" to "conversationId"),
                                "tabActivity" to mapOf("kind" to "Variable", "variableName" to "tabActivity"),
                            ),
                        optional = false,
                        conditions = null,
                    ),
                )
        }
    }

    /**
     * typename is required; errors is null when the response omits the list.
     */
    data class ActiveResult(
        val typename: String,
        val errors: List<ParametersErrorCode>?,
    ) {
        override fun toString(): String = "Active(__typename=$typename, errors=$errors)"

        companion object {
            /**
             * ActiveResultReader reads index 0 as __typename and index 1 as errors.
             */
            val FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString(
                        responseName = "__typename",
                        fieldName = "__typename",
                        arguments = null,
                        optional = false,
                        conditions = null,
                    ),
                    ResponseField.forList(
                        responseName = "errors",
                        fieldName = "errors",
                        arguments = null,
                        optional = true,
                        conditions = null,
                    ),
                )
        }
    }

    companion object {
        /**
         * A singleton returned by name(); it matches the operation name declared in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName =
            object : OperationName {
                override fun name(): String = "active"
            }

        /**
         * Minified once when the companion initializes. tabActivity is declared as a nullable
         * Boolean here, so the Input may be left undefined, and each ${'$'} yields a literal
         * dollar sign for a GraphQL variable.
         */
        val QUERY_DOCUMENT: String =
            QueryDocumentMinifier.minify(
                """
                mutation active(${'$'}conversationId: String!, ${'$'}tabActivity: Boolean) {
                  active(conversationId: ${'$'}conversationId, tabActivity: ${'$'}tabActivity) {
                    __typename
                    errors
                  }
                }
                """.trimIndent(),
            )
    }
}
