/*
 * Describes the GraphQL mutation "delivered", which sends a time and a conversation id and gets
 * back one non-null string. OperationRequestBodyComposer builds requests from the operation id,
 * the minified query document, the name and the variables object. Responses go the other way: from
 * a ByteString or BufferedSource through SimpleOperationResponseParser, which reads the data with
 * DataMapper into Data. Data.FIELDS describes the single response field and binds its two
 * arguments to the variables of the same names. Two instances with equal time and conversation id
 * are equal and hash alike.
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class DeliveredMutation(
  val time: Long,
  val conversationId: String
) : Mutation<DeliveredMutation.Data, DeliveredMutation.Data, Operation.Variables> {
  @Transient
  val variableSet: DeliveredVariables = DeliveredVariables(this)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variableSet

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<DeliveredMutation.Data> {
    return SimpleOperationResponseParser.parse(source, this, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<DeliveredMutation.Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  /**
   * The ByteString overloads copy the bytes into a fresh okio Buffer and go through the
   * BufferedSource parser, using the default scalar adapters unless adapters are given.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<DeliveredMutation.Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<DeliveredMutation.Data> {
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  /**
   * The defaults send the full query document and turn automatic persisted queries off.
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
   * Returns a new DataMapper on each call; the parser uses it to turn the response data into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<DeliveredMutation.Data> {
    return DataMapper()
  }

  /**
   * Data serves as both the raw and the wrapped type, so the value passes through unchanged, null
   * included.
   */
  override fun wrapData(data: DeliveredMutation.Data?): DeliveredMutation.Data? {
    return data
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeliveredMutation) return false

    if (time != other.time) return false
    if (conversationId != other.conversationId) return false

    return true
  }

  override fun hashCode(): Int {
    // Long.hashCode folds the high and low 32 bits; for time 5 and conversationId "a" (hash 97)
    // the result is 31 * 5 + 97 = 252.
    var result = time.hashCode()
    result = 31 * result + conversationId.hashCode()
    return result
  }

  override fun toString(): String {
    return "DeliveredMutation(time=$time, conversationId=$conversationId)"
  }

  class DataMapper : ResponseFieldMapper<DeliveredMutation.Data> {
    override fun map(responseReader: ResponseReader): DeliveredMutation.Data {
      // The !! throws NullPointerException if the delivered field is missing or null in the
      // response.
      val delivered = responseReader.readString(Data.FIELDS[0])!!
      return Data(delivered)
    }
  }

  class Data(
    val delivered: String
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(DeliveredMutation.Data.FIELDS[0], delivered)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Compares exact runtime classes, so only another Data can be equal.
      if (other?.javaClass != javaClass) return false

      other as Data

      if (delivered != other.delivered) return false

      return true
    }

    override fun hashCode(): Int {
      return delivered.hashCode()
    }

    override fun toString(): String {
      return "Data(delivered=$delivered)"
    }

    companion object {
      /**
       * DataMapper reads index 0 and marshaller() writes it; the arguments refer to variables by
       * name, so they must match the names in the query document, and false marks the field as not
       * optional.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "delivered",
          "delivered",
          mapOf("time" to mapOf("kind" to "Variable", "variableName" to "time"),
            "conversationId" to mapOf("kind" to "Variable", "variableName" to "conversationId")),
          false,
          null
        )
      )
    }
  }

  companion object {
    /**
     * Returned by operationId() for every instance; OperationRequestBodyComposer sends it when
     * automatic persisted queries are on.
     */
    const val OPERATION_ID = "ecd017b7201b73b936fb373ea613ca6aca164fed35be2627d5fba73a6f84072a"
    /**
     * Minified once when the companion loads; the mutation and field names here must agree with
     * OPERATION_NAME and Data.FIELDS.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "mutation delivered(\$time: Long!, \$conversationId: String!) {\n  delivered(time: \$time, conversationId: \$conversationId)\n}"
    )
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "delivered"
    }
  }
}
