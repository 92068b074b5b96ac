/*
 * Describes a GraphQL subscription that delivers new messages for one conversation, builds its
 * request body and turns each pushed payload into Data. The single conversationId value feeds both
 * the variables map and NewMessageVariablesMarshaller, and Data.FIELDS passes it to the server
 * argument of the same name. SimpleOperationResponseParser gets Data_ResponseAdapter from
 * responseFieldMapper, and that adapter reads newMessage through Data.FIELDS[0]. Data.marshaller
 * writes it back through the same entry. The message content travels as a MessageFragment inside
 * NewMessage.Fragments, matching the ...Message spread and the fragment definition in
 * QUERY_DOCUMENT.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.adapters.MessageFragment
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Subscription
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

 data class NewMessageSubscription(
       val conversationId: String
       ) : Subscription<NewMessageSubscription.Data, NewMessageSubscription.Data, Operation.Variables> {
     
         override fun operationId(): String = OPERATION_ID
     
         override fun queryDocument(): String = QUERY_DOCUMENT
     
         override fun name(): OperationName = OPERATION_NAME
     
         /**
          * The default body embeds the full subscription text, turns off automatic query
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
          * Only this overload lets a caller turn on persisted queries or leave out the query
          * document, because both shorter overloads fix those to false and true.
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
          * Data serves as both the raw and the wrapped type, so the value comes back unchanged,
          * null included.
          */
         override fun wrapData(data: Data?): Data? = data
     
         override fun parse(source: BufferedSource,
         scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this,
             scalarTypeAdapters)
     
         /**
          * Copies the bytes into a new okio Buffer and delegates to the BufferedSource overload
          * with the default scalar adapters.
          */
         override fun parse(byteString: ByteString): Response<Data> = parse(Buffer().write(byteString), ScalarTypeAdapters.DEFAULT)
     
         override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)
     
         override fun parse(source: BufferedSource): Response<Data> = SimpleOperationResponseParser.parse(source, this,
             ScalarTypeAdapters.DEFAULT)
     
         override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data_ResponseAdapter()
     
         override fun variables(): Operation.Variables = variables
     
         /**
          * Created once per instance at construction and marked transient for Java serialization;
          * valueMap still returns a new map on each call, so the caller owns it.
          */
         @Transient
         private val variables: Operation.Variables = object : Operation.Variables() {
           override fun valueMap(): Map<String, Any?> {
               val result = mutableMapOf<String, Any?>()
               // The key must equal the $conversationId variable declared in QUERY_DOCUMENT, and
               // so must the name NewMessageVariablesMarshaller writes.
               result["conversationId"] = conversationId
               return result
             }
     
             override fun marshaller(): InputFieldMarshaller = NewMessageVariablesMarshaller(this@NewMessageSubscription)
         }
     
         /**
          * Equality depends only on conversationId, so the transient variables field plays no
          * part.
          */
         override fun equals(other: Any?): Boolean = (this === other) || (other is NewMessageSubscription &&
             conversationId == other.conversationId
         )
     
       	/**
       	 * One pushed message holds its concrete GraphQL typename and, wrapped in Fragments, the
       	 * fields shared through the Message fragment.
       	 */
       	data class NewMessage(
      		val __typename: String,
      		val fragments: Fragments
      		) {
              companion object {
                  val FIELDS: Array<ResponseField> = arrayOf(
                  ResponseField.forString(
                  	responseName = "__typename",
                  	  fieldName = "__typename",
                  	  arguments = null,
                  	  optional = false,
                  	  conditions = null
                  	  ),
                  ResponseField.forString(
                  	responseName = "__typename",
                  	  fieldName = "__typename",
                  	  arguments = null,
                  	  optional = false,
                  	  conditions = null
                  	  )
                  )
              }
            // Holds the parsed Message fragment; the fragment selects id, time, author, payload
            // and status, so those values live in MessageFragment and not on NewMessage itself.
            data class Fragments(
                val message: MessageFragment
            ) {
                companion object {
                    /**
                     * Holds a single fragment entry keyed on __typename, with conditions left
                     * null.
                     */
                    val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                    	responseName = "__typename",
                    	  fieldName = "__typename",
                    	  conditions = null
                      )
                    )
                }
            }
        }
     
         @Suppress("PropertyName", "LocalVariableName")
         data class Data(
       	val newMessage: NewMessage
         ) : Operation.Data {
           override fun equals(other: Any?): Boolean = (this === other) || (other is Data &&
               newMessage == other.newMessage
             )
     
               /**
                * Writes the one top-level field under FIELDS[0] and passes the nested message to
                * NewMessageMarshaller.
                */
               override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
             override fun marshal(writer: ResponseWriter) {
                    writer.writeObject(FIELDS[0], NewMessageMarshaller(newMessage))
                  }
                }
     
             companion object {
                   /**
                    * newMessage is non-optional and takes its conversationId argument from the
                    * variable of the same name; Data_ResponseAdapter and the marshaller above both
                    * index entry 0.
                    */
                   val FIELDS: Array<ResponseField> = arrayOf(
                   ResponseField.forObject(
                   	responseName = "newMessage",
                   	  fieldName = "newMessage",
                   	  arguments = mapOf(
                       	"conversationId" to  mapOf(
                           	"kind" to "Variable",
                           	"variableName" to "conversationId"
                           	)
                           	),
                   	  optional = false,
                   	  conditions = null)
                   )
             }
           }
           /**
            * Writes the single conversationId variable as a string, read from the subscription
            * instance it was built with.
            */
           class NewMessageVariablesMarshaller(
         val newMessageSubscription: NewMessageSubscription
           ) : InputFieldMarshaller {
             override fun marshal(writer: InputFieldWriter) {
                    writer.writeString("conversationId", newMessageSubscription.conversationId)
                  }
                }
           class Data_ResponseAdapter : ResponseFieldMapper<Data> {
             override fun map(responseReader: ResponseReader): Data {
                // Because the field is non-optional, a null result from readObject fails the
                // non-null assertion with NullPointerException instead of producing Data.
                val newMessage = responseReader.readObject(Data.FIELDS[0], NewMessageReader)!!
                return Data(newMessage)
                }
              }
     
           companion object {
              /**
               * Returned as-is by operationId(); nothing here derives it from the query text at
               * runtime.
               */
              const val OPERATION_ID: String = "68eb4e47b32673ee6dc9202a98fcf1cc5678634fb032c38213d147c6d107d874"
     
              /**
               * The text is minified once, when the companion loads. It selects newMessage through
               * a spread of the Message fragment. That fragment requests the message id, time,
               * status, the author with metadata, and a payload whose fields depend on its
               * concrete type: value for Text, url and dimensions for File, or latitude and
               * longitude for Location. The dollar signs are escaped so Kotlin does not expand
               * them as templates.
               */
              val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("subscription NewMessage(\$conversationId: String!) {\n  newMessage(conversationId: \$conversationId) {\n    __typename\n    ...Message\n  }\n}\nfragment Message on Message {\n  __typename\n  id\n  time\n  author {\n    __typename\n    appId\n    userId\n    metadata {\n      __typename\n      instanceId\n      appId\n      userId\n      firstName\n      lastName\n      profilePictureUrl\n    }\n  }\n  payload {\n    __typename\n    ... on Text {\n      value\n    }\n    ... on File {\n      fileId\n      url\n      fileType: type\n      dimensions {\n        __typename\n        width\n        height\n      }\n    }\n    ... on Button {\n      buttonId\n    }\n    ... on UrlButtonTemplate {\n      message\n      caption\n      url\n    }\n    ... on CallButtonTemplate {\n      message\n      caption\n      phoneNumber\n    }\n    ... on QuickButtonsTemplate {\n      message\n      buttons {\n        __typename\n        caption\n        buttonId\n      }\n    }\n    ... on PersistentButtonsTemplate {\n      message\n      buttons {\n        __typename\n        ... on ActionButtonDefault {\n          caption\n          buttonId\n        }\n        ... on ActionButtonUrl {\n          caption\n          url\n        }\n        ... on ActionButtonCall {\n          caption\n          phoneNumber\n        }\n      }\n    }\n    ... on ImageTemplate {\n      url\n      dimensions {\n        __typename\n        width\n        height\n      }\n      buttons {\n        __typename\n        ... on ActionButtonDefault {\n          caption\n          buttonId\n        }\n        ... on ActionButtonUrl {\n          caption\n          url\n        }\n        ... on ActionButtonCall {\n          caption\n          phoneNumber\n        }\n      }\n    }\n    ... on CarouselTemplate {\n      ratio\n      elements {\n        __typename\n        title\n        subtitle\n        imageUrl\n        buttons {\n          __typename\n          ... on ActionButtonDefault {\n            caption\n            buttonId\n          }\n          ... on ActionButtonUrl {\n            caption\n            url\n          }\n          ... on ActionButtonCall {\n            caption\n            phoneNumber\n          }\n        }\n      }\n    }\n    ... on TypingOn {\n      placeholder\n    }\n    ... on LocationTemplate {\n      message\n    }\n    ... on Location {\n      latitude\n      longitude\n    }\n    ... on VideoTemplate {\n      url\n      buttons {\n        __typename\n        ... on ActionButtonDefault {\n          caption\n          buttonId\n        }\n        ... on ActionButtonUrl {\n          caption\n          url\n        }\n        ... on ActionButtonCall {\n          caption\n          phoneNumber\n        }\n      }\n    }\n    ... on AudioTemplate {\n      url\n    }\n    ... on Announcement {\n      text\n      visibility\n    }\n  }\n  status\n}")
     
              /**
               * Returned by name(); it matches the operation name NewMessage in QUERY_DOCUMENT.
               */
              val OPERATION_NAME: OperationName = object : OperationName {
             override fun name(): String = "NewMessage"
           }
              }
           }
