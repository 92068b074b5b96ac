/*
 * Defines a one-argument GraphQL mutation that turns off notifications for a conversation and
 * reads back its payload. The constructor's conversationId feeds the variables object, whose
 * marshaller writes it into the request body built with the minified query document. Parsing hands
 * the response to DataMapper, which builds Data holding a Payload of typename and optional error
 * codes. Equality and hashing depend only on conversationId.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.graphql2.ParametersErrorCode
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
import java.io.IOException

class DisableNotificationsMutation(val conversationId: String) :
	Mutation<DisableNotificationsMutation.Data, DisableNotificationsMutation.Data, Operation.Variables> {
	@Transient
	val variables: Operation.Variables = object : Operation.Variables() {
		override fun valueMap(): Map<String, Any> {
			return LinkedHashMap<String, Any>().apply {
				this["conversationId"] = conversationId
			}
		}

		override fun marshaller(): InputFieldMarshaller {
			// Passes the enclosing mutation rather than the variables object, so the marshaller
			// reads conversationId straight from it.
			return DisableNotificationsMarshaller(this@DisableNotificationsMutation)
		}
	}

	override fun variables(): Operation.Variables {
		return variables
	}

	override fun name(): OperationName {
		return OPERATION_NAME
	}

	override fun operationId(): String {
		return "79737c7dc373032fa083ff19c1371ec74b958b76caec9c88373794d7c9d3acfd"
	}

	override fun queryDocument(): String {
		return QUERY_DOCUMENT
	}

	/**
	 * Data is already the result type, so it passes through unchanged, null included.
	 */
	override fun wrapData(data: Data?): Data? {
		return data
	}

	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		return DataMapper()
	}

	/**
	 * The defaults are no automatic query persistence, query document included, and standard
	 * scalar adapters.
	 */
	override fun composeRequestBody(): ByteString {
		return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
	}

	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
		return composeRequestBody(false, true, scalarTypeAdapters)
	}

	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString {
		// Builds the body bytes from this operation, following the two flags and using the given
		// scalar adapters.
		return OperationRequestBodyComposer.compose(
			this,
			autoPersistQueries,
			withQueryDocument,
			scalarTypeAdapters
		)
	}

	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> {
		return parse(source, ScalarTypeAdapters.DEFAULT)
	}

	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
		// The parser gets this operation, so responseFieldMapper, and with it DataMapper, decides
		// how Data is built.
		return SimpleOperationResponseParser.parse(
			source,
			this,
			scalarTypeAdapters
		)
	}

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> {
		return parse(byteString, ScalarTypeAdapters.DEFAULT)
	}

	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
		// Copies the bytes into a fresh okio Buffer so that the BufferedSource overload does the
		// parsing.
		return parse(Buffer().write(byteString), scalarTypeAdapters)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DisableNotificationsMutation) return false

		if (conversationId != other.conversationId) return false

		return true
	}

	override fun hashCode(): Int {
		return conversationId.hashCode()
	}

	override fun toString(): String {
		return "DisableNotificationsMutation(conversationId=$conversationId)"
	}

	/**
	 * Payload of the response: the GraphQL __typename and a list of error codes that may be null.
	 */
	class Payload(val typename: String, val errors: List<ParametersErrorCode>?) {

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Payload) return false

			if (typename != other.typename) return false
			if (errors != other.errors) return false

			return true
		}

		override fun hashCode(): Int {
			var result = typename.hashCode()
			// A null errors list adds 0, so a typename hash of 7 with no errors gives 31 * 7 =
			// 217.
			result = 31 * result + (errors?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String {
			return "DisableNotifications(__typename=$typename, errors=$errors)"
		}

		companion object {
			/**
			 * The order follows the query's selection: __typename is marked non-optional, while
			 * errors may be absent.
			 */
			val FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forList("errors", "errors", null, true, null)
			)
			val RESPONSE_FIELDS get() = FIELDS
		}
	}

	class Data(val disableNotifications: Payload) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller {
			// FIELDS here resolves to Data's own companion array, so the payload is written under
			// disableNotifications.
			return ResponseFieldMarshaller { writer ->
				writer.writeObject(
					FIELDS[0],
					DisableNotificationsPayloadMarshaller(disableNotifications)
				)
			}
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Data) return false

			if (disableNotifications != other.disableNotifications) return false

			return true
		}

		override fun hashCode(): Int {
			return disableNotifications.hashCode()
		}

		override fun toString(): String {
			return "Data(disableNotifications=$disableNotifications)"
		}

		companion object {
			/**
			 * The argument map marks conversationId as a reference to the operation variable of
			 * that name, not a literal value.
			 */
			val FIELDS = arrayOf(
				ResponseField.forObject(
					"disableNotifications",
					"disableNotifications",
					mapOf(
						Pair("conversationId", mapOf(Pair("kind", "Variable"), Pair("variableName", "conversationId")))
					),
					false,
					null
				)
			)
		}
	}

	class DataMapper : ResponseFieldMapper<Data> {
		override fun map(responseReader: ResponseReader): Data {
			// readObject yields null when the object is missing, and the !! then throws a
			// NullPointerException, since Data requires a payload.
			return Data(
				responseReader.readObject(
					Data.FIELDS[0],
					DisableNotificationsPayloadReader
				)!!
			)
		}
	}

	class DisableNotificationsMarshaller(val input: DisableNotificationsMutation) : InputFieldMarshaller {
		override fun marshal(writer: InputFieldWriter) {
			writer.writeString("conversationId", input.conversationId)
		}
	}

	companion object {
		/**
		 * Minifying strips the formatting whitespace. The escaped dollar signs keep
		 * $conversationId as GraphQL variable text instead of a Kotlin string template.
		 */
		val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
			"mutation disableNotifications(\$conversationId: String!) {\n  disableNotifications(conversationId: \$conversationId) {\n    __typename\n    errors\n  }\n}"
		)

		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String {
				return "disableNotifications"
			}
		}
	}
}
