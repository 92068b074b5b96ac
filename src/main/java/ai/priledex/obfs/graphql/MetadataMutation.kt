/*
 * Describes the metadata GraphQL mutation for a conversation and handles both its request and its
 * reply. Constructor inputs become request variables by two parallel routes: valueMap builds the
 * map form, and VariablesMarshaller writes the writer form, so both must apply the same defined
 * checks. composeRequestBody sends those variables with QUERY_DOCUMENT. parse hands the reply to
 * SimpleOperationResponseParser, which reads it through MetadataResponseMapper and
 * MetadataObjectReader into Metadata. Reading and writing both index into the RESPONSE_FIELDS
 * arrays, so those arrays must stay in line with the query text.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.graphql2.CustomParamInput
import ai.priledex.obfs.graphql2.DataErrorCode
import com.apollographql.apollo.api.Input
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
 * Only conversationId is mandatory; each other value is an Input whose defined flag decides
 * whether the variable is sent. As a data class, equality uses only these ten constructor values,
 * not the variables property.
 */
data class MetadataMutation(
    val conversationId: String,
    val firstName: Input<String>,
    val lastName: Input<String>,
    val name: Input<String>,
    val imageFileId: Input<String>,
    val locale: Input<String>,
    val timeZone: Input<String>,
    val phoneNumber: Input<String>,
    val email: Input<String>,
    val customParams: Input<List<CustomParamInput>>
) : Mutation<MetadataMutation.MetadataData, MetadataMutation.MetadataData, Operation.Variables> {

    /**
     * Skipped by Java serialization; it stores nothing itself and reads the enclosing mutation's
     * fields on each call.
     */
    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {
        // conversationId is always added, and each optional input is added only when defined. A
        // defined Input holding null puts an explicit null under its key, while an undefined Input
        // leaves the key out. For example, if only email is defined, the map has exactly two keys:
        // conversationId and email.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["conversationId"] = this@MetadataMutation.conversationId
            if (this@MetadataMutation.firstName.defined) {
                result["firstName"] = this@MetadataMutation.firstName.value
            }
            if (this@MetadataMutation.lastName.defined) {
                result["lastName"] = this@MetadataMutation.lastName.value
            }
            if (this@MetadataMutation.name.defined) {
                result["name"] = this@MetadataMutation.name.value
            }
            if (this@MetadataMutation.imageFileId.defined) {
                result["imageFileId"] = this@MetadataMutation.imageFileId.value
            }
            if (this@MetadataMutation.locale.defined) {
                result["locale"] = this@MetadataMutation.locale.value
            }
            if (this@MetadataMutation.timeZone.defined) {
                result["timeZone"] = this@MetadataMutation.timeZone.value
            }
            if (this@MetadataMutation.phoneNumber.defined) {
                result["phoneNumber"] = this@MetadataMutation.phoneNumber.value
            }
            if (this@MetadataMutation.email.defined) {
                result["email"] = this@MetadataMutation.email.value
            }
            if (this@MetadataMutation.customParams.defined) {
                result["customParams"] = this@MetadataMutation.customParams.value
            }
            return result
        }

        // Gives the writer form of the same variables, so adding an input means changing both
        // valueMap and VariablesMarshaller.
        override fun marshaller(): InputFieldMarshaller {
            return VariablesMarshaller(this@MetadataMutation)
        }
    }

    override fun name(): OperationName {
        return MetadataMutation.OPERATION_NAME
    }

    /**
     * Returns a fixed string that does not depend on the inputs, so every instance reports the
     * same identifier.
     */
    override fun operationId(): String {
        return "1b149c67ef3b907e288d915100f36cda88a2261b778af169037829c09ed68194"
    }

    override fun queryDocument(): String {
        return MetadataMutation.QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return this.variables
    }

    /**
     * Both data type parameters are MetadataData, so parsed data, including null, is returned
     * unchanged.
     */
    override fun wrapData(data: MetadataData?): MetadataData? {
        return data
    }

    override fun parse(source: BufferedSource): Response<MetadataMutation.MetadataData> {
        return SimpleOperationResponseParser.parse(source, this, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<MetadataMutation.MetadataData> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * The ByteString is copied into a new okio Buffer, so every parse overload ends in
     * SimpleOperationResponseParser.
     */
    override fun parse(byteString: ByteString): Response<MetadataMutation.MetadataData> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<MetadataMutation.MetadataData> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * The defaults turn automatic persisted queries off and include the full query document.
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
     * The parser calls this to decode the reply; each call creates a new MetadataResponseMapper,
     * which holds no state.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<MetadataData> {
        return MetadataResponseMapper()
    }

    /**
     * Lists every constructor value, including each Input wrapper's own string form.
     */
    override fun toString(): String {
        return "MetadataMutation(conversationId=$conversationId, firstName=$firstName, lastName=$lastName, " +
                "name=$name, imageFileId=$imageFileId, locale=$locale, timeZone=$timeZone, phoneNumber=$phoneNumber, " +
                "email=$email, customParams=$customParams)"
    }

    /**
     * Result of the metadata field. errors stays null when the response carries null there.
     */
    data class Metadata(
        val typename: String,
        val errors: List<DataErrorCode>?
    ) {
        override fun toString(): String {
            return "Metadata(__typename=$typename, errors=$errors)"
        }

        companion object {
            /**
             * Index 0 is the required __typename and index 1 is the optional errors list.
             * MetadataObjectReader reads them by position, so reordering the array breaks
             * decoding.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("errors", "errors", null, true, null)
            )
            val FIELDS get() = RESPONSE_FIELDS
        }
    }

    /**
     * Response root; metadata is non-nullable, so a reply without it cannot be represented.
     */
    data class MetadataData(
        val metadata: Metadata
    ) : Operation.Data {
        /**
         * Writes the metadata object under RESPONSE_FIELDS[0] and lets OtherPayloadMarshaller
         * write its contents.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(
                    MetadataMutation.MetadataData.RESPONSE_FIELDS[0],
                    OtherPayloadMarshaller(metadata)
                )
            }
        }

        override fun toString(): String {
            return "Data(metadata=$metadata)"
        }

        companion object {
            /**
             * Declares a single non-optional field, metadata. Each of its ten arguments is a
             * Variable reference to the variable of the same name rather than a literal value.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "metadata",
                    "metadata",
                    mapOf<String, Any>(
                        "conversationId" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "conversationId"
                        ),
                        "firstName" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "firstName"
                        ),
                        "lastName" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "lastName"
                        ),
                        "name" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "name"
                        ),
                        "imageFileId" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "imageFileId"
                        ),
                        "locale" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "locale"
                        ),
                        "timeZone" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "timeZone"
                        ),
                        "phoneNumber" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "phoneNumber"
                        ),
                        "email" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "email"
                        ),
                        "customParams" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "customParams"
                        )
                    ),
                    false,
                    null
                )
            )
        }
    }

    /**
     * If MetadataObjectReader yields null, the !! throws NullPointerException instead of returning
     * data.
     */
    class MetadataResponseMapper : ResponseFieldMapper<MetadataData> {
        override fun map(reader: ResponseReader): MetadataData {
            val metadata = reader.readObject(
                MetadataMutation.MetadataData.RESPONSE_FIELDS[0],
                MetadataObjectReader
            )
            return MetadataData(metadata!!)
        }
    }

    /**
     * Mirrors valueMap: conversationId is written first, then each defined input in the same
     * order. A defined string holding null is written as null.
     */
    private class VariablesMarshaller(private val mutation: MetadataMutation) : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            writer.writeString("conversationId", mutation.conversationId)
            if (mutation.firstName.defined) {
                writer.writeString("firstName", mutation.firstName.value)
            }
            if (mutation.lastName.defined) {
                writer.writeString("lastName", mutation.lastName.value)
            }
            if (mutation.name.defined) {
                writer.writeString("name", mutation.name.value)
            }
            if (mutation.imageFileId.defined) {
                writer.writeString("imageFileId", mutation.imageFileId.value)
            }
            if (mutation.locale.defined) {
                writer.writeString("locale", mutation.locale.value)
            }
            if (mutation.timeZone.defined) {
                writer.writeString("timeZone", mutation.timeZone.value)
            }
            if (mutation.phoneNumber.defined) {
                writer.writeString("phoneNumber", mutation.phoneNumber.value)
            }
            if (mutation.email.defined) {
                writer.writeString("email", mutation.email.value)
            }
            // A defined, non-null list gets a CustomParamsListWriter, while a defined null passes
            // a null writer.
            if (mutation.customParams.defined) {
                writer.writeList(
                    "customParams", if (mutation.customParams.value != null) {
                        CustomParamsListWriter(mutation.customParams.value!!)
                    } else {
                        null
                    }
                )
            }
        }
    }

    /**
     * Writes each CustomParamInput as an object in list order through the item's own marshaller;
     * an empty list writes no items.
     */
    class CustomParamsListWriter(private val customParams: List<CustomParamInput>) : InputFieldWriter.ListWriter {
        override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
            for (item in customParams) {
                listItemWriter.writeObject(item.marshaller())
            }
        }
    }

    companion object {
        val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "metadata"
            }
        }

        /**
         * Minified once when the companion initialises. Only conversationId is declared non-null
         * (String!), and the selected __typename and errors must match Metadata.RESPONSE_FIELDS.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation metadata(\$conversationId: String!, \$firstName: String, \$lastName: String, \$name: String, " +
                    "\$imageFileId: String, \$locale: String, \$timeZone: String, \$phoneNumber: String, \$email: String, " +
                    "\$customParams: [CustomParamInput!]) {\n" +
                    "  metadata(conversationId: \$conversationId, firstName: \$firstName, lastName: \$lastName, name: \$name, " +
                    "imageFileId: \$imageFileId, locale: \$locale, timeZone: \$timeZone, phoneNumber: \$phoneNumber, " +
                    "email: \$email, customParams: \$customParams) {\n" +
                    "    __typename\n" +
                    "    errors\n" +
                    "  }\n" +
                    "}"
        )
    }

}
