/*
 * Defines a GraphQL query without arguments that fetches an optional widget configuration with a
 * typename, a status enum and a whitelabel flag. Parsing goes through the parse overloads into
 * SimpleOperationResponseParser, which uses WidgetConfigResponseFieldMapper to read the nullable
 * widgetConfig object into WidgetConfigData. Writing goes the other way, through the data's
 * marshaller. The field definitions in the companions must stay in step with the query document's
 * selection.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.graphql2.ChannelStateValue
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class WidgetConfigQuery : Query<WidgetConfigQuery.WidgetConfigData, WidgetConfigQuery.WidgetConfigData, Operation.Variables> {

    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): OperationName = OPERATION_NAME
    override fun wrapData(data: WidgetConfigData?): WidgetConfigData? = data
    override fun parse(source: BufferedSource): Response<WidgetConfigData> = SimpleOperationResponseParser.parse(source, this, ScalarTypeAdapters.DEFAULT)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<WidgetConfigData> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString): Response<WidgetConfigData> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<WidgetConfigData> = parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun responseFieldMapper(): ResponseFieldMapper<WidgetConfigData> = WidgetConfigResponseFieldMapper()
    /**
     * The query declares no variables, so the shared empty variables object is returned and the
     * request body carries none.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES
    /**
     * Uses the same request-body defaults as the mutation: automatic persisted queries off and the
     * full query document included.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class WidgetConfigData(
        val widgetConfig: WidgetConfig?,
    ) : Operation.Data {
        // A null widgetConfig is written as a null object; otherwise the value is wrapped in
        // FieldValueMarshaller before it is written.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this.widgetConfig?.let { FieldValueMarshaller(it) })
        }

        override fun toString(): String = "Data(widgetConfig=$widgetConfig)"

        companion object {
            /**
             * The true flag marks widgetConfig as nullable and the null argument map means it
             * takes no arguments, so a response with null here is accepted.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("widgetConfig", "widgetConfig", null, true, null)
            )
        }
    }

    class WidgetConfigResponseFieldMapper : ResponseFieldMapper<WidgetConfigData> {
        override fun map(responseReader: ResponseReader): WidgetConfigData {
            // Reads the object with WidgetConfigReader; because the field is nullable no assertion
            // is applied, and widgetConfig may come back null.
            val widgetConfig = responseReader.readObject(WidgetConfigData.RESPONSE_FIELDS[0], WidgetConfigReader)

            return WidgetConfigData(
                widgetConfig = widgetConfig,
            )
        }
    }

    /**
     * The typename property holds the response's "__typename" value; all three properties are
     * non-null, matching the false nullability flags in the field definitions.
     */
    data class WidgetConfig(
        val typename: String,
        val status: ChannelStateValue,
        val whitelabel: Boolean,
    ) {
        companion object {
            /**
             * Entries follow the selection order in the query document; status is declared with
             * forEnum, so it is carried as a string on the wire.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("status", "status", null, false, null),
                ResponseField.forBoolean("whitelabel", "whitelabel", null, false, null)
            )
        }
    }

    class WidgetConfigOperationName : OperationName {
        override fun name(): String = "WidgetConfig"
    }

    companion object {
        const val OPERATION_ID: String = "35aa603a5b57384320f48a01d7698efe7eb6424b2b61488d006222eedb2665ea"

        /**
         * Minified once at class initialization; the operation id and name are constants too, so
         * every instance reports identical values.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """query WidgetConfig {
  widgetConfig {
    __typename
    status
    whitelabel
  }
}"""
        )

        val OPERATION_NAME: OperationName = WidgetConfigOperationName()
    }
}
