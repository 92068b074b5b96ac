/*
 * Describes the GraphQL mutation that registers a device token for notifications in one
 * conversation, and converts its request and response. The two constructor values feed both the
 * variables map and EnableNotificationsVariablesMarshaller under the names conversationId and
 * deviceToken, and the query document passes deviceToken to the server argument deviceId. Request
 * bodies are built by OperationRequestBodyComposer. Responses go through
 * SimpleOperationResponseParser, which gets Data_ResponseAdapter from responseFieldMapper. That
 * adapter and Data.marshaller both find the single top-level field through Data.FIELDS[0].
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class EnableNotificationsMutation(
      val conversationId: String, 
      val deviceToken: String
      ) : Mutation<EnableNotificationsMutation.Data, EnableNotificationsMutation.Data, Operation.Variables> {
    
        override fun operationId(): String = OPERATION_ID
    
        override fun queryDocument(): String = QUERY_DOCUMENT
    
        override fun name(): OperationName = OPERATION_NAME
    
        /**
         * With no arguments, the body holds the full query text, is not marked for automatic query
         * persistence and uses the default scalar adapters.
         */
        override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
            )
    
        override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters = scalarTypeAdapters
            )
    
        /**
         * This is the only overload that can turn on persisted queries or leave out the query
         * document, because the two shorter ones fix those to false and true.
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
    
        /**
         * Data is both the raw and the wrapped type, so the value passes through unchanged, null
         * included.
         */
        override fun wrapData(data: Data?): Data? = data
    
        override fun parse(source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this,
            scalarTypeAdapters)
    
        /**
         * Byte-string input is copied into a new okio Buffer and handed to the BufferedSource
         * overload, with the default scalar adapters when none are given.
         */
        override fun parse(byteString: ByteString): Response<Data> = parse(Buffer().write(byteString), ScalarTypeAdapters.DEFAULT)
    
        override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)
    
        override fun parse(source: BufferedSource): Response<Data> = SimpleOperationResponseParser.parse(source, this,
            ScalarTypeAdapters.DEFAULT)
    
        override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data_ResponseAdapter()
    
        override fun variables(): Operation.Variables = variables
    
        /**
         * Built once per instance at construction and marked transient for Java serialization;
         * valueMap still creates a new map on each call, so callers own what it returns.
         */
        @Transient
        private val variables: Operation.Variables = object : Operation.Variables() {
          override fun valueMap(): Map<String, Any?> {
              val result = mutableMapOf<String, Any?>()
              // These keys, and the names EnableNotificationsVariablesMarshaller writes, must
              // match the variables declared in QUERY_DOCUMENT, for example $deviceToken rather
              // than the server argument name deviceId.
              result["conversationId"] = conversationId
              result["deviceToken"] = deviceToken
              return result
            }
    
            override fun marshaller(): InputFieldMarshaller = EnableNotificationsVariablesMarshaller(this@EnableNotificationsMutation)
        }
    
        /**
         * Equality covers only conversationId and deviceToken, so the variables field never
         * affects it.
         */
        override fun equals(other: Any?): Boolean = (this === other) || (other is EnableNotificationsMutation &&
            conversationId == other.conversationId &&
            deviceToken == other.deviceToken
        )
    
      	/**
      	 * The mutation's result object holds its typename and an errors list that stays null when
      	 * the server sends none.
      	 */
      	data class EnableAndroidViaFcmNotifications(
      		val typename: String,
      		  val errors: List<ParametersErrorCode>?
      		) {
              companion object {
                  /**
                   * Entry 0 is the non-optional __typename string and entry 1 is the optional
                   * errors list, so any code that indexes this array depends on that order.
                   */
                  val FIELDS: Array<ResponseField> = arrayOf(
                  ResponseField.forString(
                  	responseName = "__typename",
                  	  fieldName = "__typename",
                  	  arguments = null,
                  	  optional = false,
                  	  conditions = null
                  	  ),
                  ResponseField.forList(
                  	responseName = "errors",
                  	  fieldName = "errors",
                  	  arguments = null,
                  	  optional = true,
                  	  conditions = null
                  	  )
                  )
              }
          }
    
        @Suppress("PropertyName", "LocalVariableName")
        data class Data(
      	val enableAndroidViaFcmNotifications: EnableAndroidViaFcmNotifications
        ) : Operation.Data {
          override fun equals(other: Any?): Boolean = (this === other) || (other is Data &&
              enableAndroidViaFcmNotifications == other.enableAndroidViaFcmNotifications
            )
    
            /**
             * Writes the one top-level object under FIELDS[0] and leaves its contents to
             * EnableAndroidViaFcmNotificationsMarshaller.
             */
            override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
                 writer.writeObject(FIELDS[0], EnableAndroidViaFcmNotificationsMarshaller(enableAndroidViaFcmNotifications))
               }
             }
    
            companion object {
                  /**
                   * Each server argument is tied to a query variable: conversationId reads
                   * $conversationId, while deviceId reads $deviceToken, in the same way as the
                   * call in QUERY_DOCUMENT.
                   */
                  val FIELDS: Array<ResponseField> = arrayOf(
                  ResponseField.forObject(
                  	responseName = "enableAndroidViaFcmNotifications",
                  	  fieldName = "enableAndroidViaFcmNotifications",
                  	  arguments = mapOf(
                      	"conversationId" to  mapOf(
                          	"kind" to "Variable",
                          	"variableName" to "conversationId"
                          	), 
                      	"deviceId" to  mapOf(
                          	"kind" to "Variable",
                          	"variableName" to "deviceToken"
                          	)
                          	),
                  	  optional = false,
                  	  conditions = null)
                  )
            }
        }
        /**
         * Writes both variables as strings, first conversationId and then deviceToken, taken from
         * the mutation instance it was given.
         */
        class EnableNotificationsVariablesMarshaller(
      	val enableNotificationsMutation: EnableNotificationsMutation
        ) : InputFieldMarshaller {
          override fun marshal(writer: InputFieldWriter) {
                 writer.writeString("conversationId", enableNotificationsMutation.conversationId)
                 writer.writeString("deviceToken", enableNotificationsMutation.deviceToken)
               }
             }
        class Data_ResponseAdapter : ResponseFieldMapper<Data> {
          override fun map(responseReader: ResponseReader): Data {
             // The field is declared non-optional, so a null from readObject makes the non-null
             // assertion throw NullPointerException instead of producing Data.
             val enableAndroidViaFcmNotifications = responseReader.readObject(Data.FIELDS[0], EnableAndroidViaFcmNotificationsReader)!!
             return Data(enableAndroidViaFcmNotifications)
             }
           }
    
        companion object {
           const val OPERATION_ID: String = "69b1afa4d1077f7050c6706a03efb7345b9c93a0d988f3ba0d4f7fc89c5a778a"
    
           /**
            * The text is minified once, when the companion loads, and the escaped dollar signs
            * stop Kotlin from expanding $conversationId and $deviceToken as string templates.
            */
           val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation EnableNotifications(\$conversationId: String!, \$deviceToken: String!) {\n  enableAndroidViaFcmNotifications(conversationId: \$conversationId, deviceId: \$deviceToken) {\n    __typename\n    errors\n  }\n}")
    
           val OPERATION_NAME: OperationName = object : OperationName {
          override fun name(): String = "EnableNotifications"
        }
           }
        }
