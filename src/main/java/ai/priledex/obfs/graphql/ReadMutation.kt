/*
 * Describes a GraphQL mutation named read that sends a time and a conversation id and expects back
 * one non-null string field, also named read. The class gives Apollo its minified document, its
 * name, a fixed operation id and its variables. Every parse overload ends in
 * SimpleOperationResponseParser, which reads the response with ReadData.Mapper, and ReadData's
 * marshaller writes the data back using the same field definition. Request bodies are built by
 * OperationRequestBodyComposer.
 */
package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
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

data class ReadMutation(val time: Long, val conversationId: String) : Mutation<ReadMutation.ReadData, ReadMutation.ReadData, Operation.Variables> {

    @Transient
    val variables: TimedConversationVariables = TimedConversationVariables(this)

    /**
     * Returns a fixed string rather than one computed from the document, so editing the document
     * leaves this id unchanged.
     */
    override fun operationId(): String {
        return "f9c354a33b700b9f33d95ed84861995b8a22960d322a65b238bc5af0ad4f7f9e"
    }

    override fun name(): OperationName {
        return Companion.operationName
    }

    override fun queryDocument(): String {
        return Companion.document;
    }

    override fun variables(): Operation.Variables {
        return this.variables;
    }

    /**
     * Response data and wrapped data share the ReadData type, so it is returned unchanged.
     */
    override fun wrapData(data: ReadData?): ReadData? {
        return data
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<ReadData> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Byte-string input is copied into a new okio Buffer and passed on to the BufferedSource
     * overload, with ScalarTypeAdapters.DEFAULT when no adapters are given.
     */
    override fun parse(byteString: ByteString): Response<ReadData> {
        return this.parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<ReadData> {
        return this.parse(Buffer().write(byteString), scalarTypeAdapters);
    }

    override fun responseFieldMapper(): ResponseFieldMapper<ReadData> = ReadData.Mapper();

    override fun parse(source: BufferedSource): Response<ReadData> {
        val scalarTypeAdapters = ScalarTypeAdapters.DEFAULT;
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * The two flags turn automatic persisted queries off and include the query document, so the
     * default body carries the full document text.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Both flags are passed straight through.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    data class ReadData(val read: String) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    val fieldArr: Array<ResponseField> = ReadData.fields;
                    writer.writeString(fieldArr[0], read);
                }
            }
        }

        companion object {
            /**
             * A single non-null string field named read whose time and conversationId arguments
             * are bound to the operation variables of the same names; both the marshaller and
             * Mapper read it at index 0.
             */
            val fields: Array<ResponseField> = arrayOf(ResponseField.forString("read", "read", mapOf("time" to mapOf("kind" to "Variable", "variableName" to "time"), "conversationId" to mapOf(
                "kind" to "Variable",
                "variableName" to "conversationId"
            )), false, null));
            ;
        }

        class Mapper : ResponseFieldMapper<ReadData> {
            override fun map(responseReader: ResponseReader): ReadData {
                val fieldArr: Array<ResponseField> = ReadData.fields;
                // A null read value throws here, matching the non-null declaration in fields.
                val str: String = responseReader.readString(fieldArr[0])!!
                return ReadData(read = str)
            }
        }
    }

    class OperationNameImpl(): OperationName {
        override fun name(): String {
            return "read"
        }
    }

    companion object {
        val document: String = QueryDocumentMinifier.minify("mutation read(${'$'}time: Long!, ${'$'}conversationId: String!) {\n  read(time: ${'$'}time, conversationId: ${'$'}conversationId)\n}")
        val operationName = OperationNameImpl()
    }
}
