/*
 * Describes the SignUp GraphQL mutation, which sends one instanceId string and receives an
 * optional signup object holding __typename, userId and password. Requests are built by
 * composeRequestBody from the variables and QUERY_DOCUMENT, and replies go through parse into
 * SignUpResultMapper. Unlike a required result, a null signup is carried through as a null field
 * rather than failing. The static fields arrays are indexed by both the reader and the marshaller,
 * so their order must be kept in step.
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class SignUpMutation(
    val instanceId: String
) : Mutation<SignUpMutation.SignUpData, SignUpMutation.SignUpData, Operation.Variables> {
    /**
     * Created once per instance; because it is a body property, two mutations with equal
     * instanceId compare equal regardless of this object.
     */
    @Transient
    public val variableValues: Operation.Variables = object : Operation.Variables() {
        // Returns a new map with the single instanceId entry on each call.
        override fun valueMap(): Map<String, Any?> {
            val tempMap = mutableMapOf<String, Any?>()
            val tempInstanceId : String = this@SignUpMutation.instanceId
            tempMap.put("instanceId",
                    tempInstanceId)
            return tempMap

        }

        // The marshaller holds the whole mutation and reads instanceId when marshal runs, not at
        // creation.
        override fun marshaller(): InputFieldMarshaller = SignUpVariablesMarshaller(this@SignUpMutation)
    }

    override fun operationId(): String = "da2316d69dc246fb1de369798fae82e1434a58fb831173d60488982627308970"

    override fun queryDocument(): String = SignUpMutation.QUERY_DOCUMENT

    /**
     * Identity mapping, since the data and wrapped types are both SignUpData.
     */
    override fun wrapData(`data`: SignUpMutation.SignUpData?): SignUpMutation.SignUpData? = data

    override fun responseFieldMapper(): ResponseFieldMapper<SignUpMutation.SignUpData> = SignUpMutation.SignUpResultMapper()

    override fun variables(): Operation.Variables = variableValues

    /**
     * Default-adapter form; the ByteString forms below wrap their bytes in a Buffer and come back
     * through the BufferedSource path.
     */
    override fun parse(source: BufferedSource): Response<SignUpMutation.SignUpData> =
            SimpleOperationResponseParser.parse(source, this, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            com.apollographql.apollo.api.Response<SignUpMutation.SignUpData> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<SignUpMutation.SignUpData> = parse(byteString,
            ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<SignUpMutation.SignUpData> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun name(): OperationName = SignUpMutation.OPERATION_NAME

    /**
     * Default body: full query text, no persisted queries, default scalar adapters.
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
     * Only this overload lets a caller turn on persisted queries or drop the query text.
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

    class SignUpVariablesMarshaller(
        private val mutation: SignUpMutation
    ) : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // Key name must match the instanceId entry in valueMap and the variable in
            // QUERY_DOCUMENT.
            writer.writeString("instanceId", mutation.instanceId)
        }
    }

    data class SignUpData(
        val signup: SignUpResult?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // A null signup is written as a null object, so the reply keeps the field with no
                // value.
                writer.writeObject(SignUpData.Companion.fields[0], if (signup != null) StringTripleMarshaller(signup) else null)
            }
        }

        override fun toString(): String = "Data(signup=$signup)"

        public companion object {
            /**
             * The true flag marks signup as optional; its instanceId argument refers to the
             * operation variable, not a fixed value.
             */
            public val fields: Array<ResponseField> = arrayOf(ResponseField.Companion.forObject("signup", "signup",
                    mapOf("instanceId" to mapOf("kind" to "Variable", "variableName" to "instanceId")),
                    true, null))
        }
    }

    data class SignUpResult(
        val typename: String,
        val userId: String,
        val password: String
    ) {

        override fun toString(): String = "Signup(__typename=$typename, userId=$userId, password=$password)"

        public companion object {
            /**
             * Index 0 is __typename, 1 is userId, 2 is password; all three are required strings.
             */
            public val fields: Array<ResponseField> = arrayOf(
                    ResponseField.Companion.forString("__typename", "__typename", null, false, null),
                    ResponseField.Companion.forString("userId", "userId", null, false, null),
                    ResponseField.Companion.forString("password", "password", null, false, null)
            )

        }

    }

    class SignUpResultMapper : ResponseFieldMapper<SignUpData> {
        override fun map(responseReader: ResponseReader): SignUpData =
            SignUpData(
                signup = responseReader.readObject<SignUpResult>(SignUpData.Companion.fields[0]) { reader ->
                    val userId = reader.readString(SignUpResult.fields[1])!!
                    // Each read looks its field up by descriptor, so reading userId and password
                    // before __typename still fills the right properties; a missing value throws
                    // through !!.
                    val password = reader.readString(SignUpResult.fields[2])!!
                    val typename = reader.readString(SignUpResult.fields[0])!!
                    SignUpResult(
                            typename = typename,
                            userId = userId,
                            password = password
                    )
                }
            )
    }

    class SignUpOperationName : OperationName {
        /**
         * Returned through the single shared OPERATION_NAME instance.
         */
        override fun name(): String = "SignUp"
    }

    companion object {
        /**
         * The ${'$'} escape puts a literal "$instanceId" into the text before minify compacts it.
         */
        public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation SignUp(${'$'}instanceId: String!) {\n  signup(instanceId: ${'$'}instanceId) {\n    __typename\n    userId\n    password\n  }\n}")

        public val OPERATION_NAME: OperationName = SignUpMutation.SignUpOperationName()
    }
}
