/*
 * Builds and parses the SendReferral GraphQL mutation for the Apollo runtime. The two constructor
 * strings become the operation variables, and QUERY_DOCUMENT, OPERATION_ID and OPERATION_NAME
 * describe the request. composeRequestBody hands the operation to OperationRequestBodyComposer,
 * which builds the body from the document and variables. On the way back, parse feeds the response
 * to SimpleOperationResponseParser, which calls responseFieldMapper. DataMapper then reads the
 * sendReferral object with SendReferralReader into Data, SendReferral and a MessageFragment.
 * Data.marshaller goes the other way, writing a parsed result out through the same FIELDS
 * descriptors.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.adapters.MessageFragment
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
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both ids are non-null and are sent as the required String! variables; equals, hashCode and
 * toString use only these two values.
 */
class SendReferralMutation(
    val conversationId: String,
    val referralId: String
) : Mutation<SendReferralMutation.Data, SendReferralMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on each call from the current ids, keyed by the variable names the
        // query document declares.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["conversationId"] = conversationId
            result["referralId"] = referralId
            return result
        }

        // Writes both ids as strings under the same keys as valueMap, which is how they appear
        // among the request body's variables.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("conversationId", conversationId)
                writer.writeString("referralId", referralId)
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Returns a new DataMapper on each call; DataMapper has no fields, so every instance reads a
     * response the same way.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

    /**
     * Data is also the wrapped type in the Mutation signature, so the parsed data is returned
     * unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Parsed result of the mutation; sendReferral is non-null, so a response without it fails in
     * DataMapper rather than producing a Data.
     */
    class Data(
        val sendReferral: SendReferral
    ) : Operation.Data {
        /**
         * Writes sendReferral under FIELDS[0], the same descriptor DataMapper reads from, so
         * writing and reading use one field name and argument set.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(FIELDS[0], SendReferralMarshaller(sendReferral))
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (sendReferral != other.sendReferral) return false

            return true
        }

        override fun hashCode(): Int{
           return sendReferral.hashCode()
        }

        override fun toString(): String = "Data(sendReferral=$sendReferral)"

        companion object {
            /**
             * The sendReferral field takes both arguments from the variables of the same names
             * (kind Variable), is not optional (false) and has no conditions (null).
             */
            val FIELDS = arrayOf(
                ResponseField.forObject("sendReferral", "sendReferral", mapOf<String, Any>(
                    "conversationId" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "conversationId"),
                    "referralId" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "referralId")),
                    false, null))
        }
    }

    /**
     * The object that sendReferral returns: its GraphQL type name plus the Message fragment
     * fields, wrapped in Fragments.
     */
    class SendReferral(
        val __typename: String,
        val fragments: Fragments
    ){
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if(other !is SendReferral) return false

            if(__typename != other.__typename) return false

            if(fragments != other.fragments) return false

            return true
        }

        /**
         * Combines both fields with the usual 31 multiplier, so objects that are equal under
         * equals also hash equally.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String = "SendReferral(__typename=$__typename, fragments=$fragments)"

        companion object {
            /**
             * SendReferralReader reads __typename through FIELDS[0].
             */
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        /**
         * Holds the fragment data read through MessageFragmentMapper; equality and hash depend
         * only on message.
         */
        class Fragments(
            val message: MessageFragment
        ) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if(other !is Fragments) return false

                if (message != other.message) return false

                return true
            }

            override fun hashCode(): Int {
                return message.hashCode()
            }

            override fun toString(): String = "Fragments(message=$message)"

            companion object {
                /**
                 * A fragment descriptor keyed on __typename, passed to readFragment when
                 * SendReferralReader reads the Message fragment.
                 */
                val FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }
    }

    class DataMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            // Reads the single sendReferral field; the !! makes a null sendReferral throw a
            // NullPointerException instead of returning Data.
            val sendReferral = responseReader.readObject<SendReferral>(Data.FIELDS[0], SendReferralReader)!!

            return Data(sendReferral)
        }
    }

    /**
     * Two mutations are equal when both ids match, whichever variables object each one holds.
     */
    override fun equals(other: Any?): Boolean{
        if (this === other) return true

        if (other !is SendReferralMutation) return false

        if(conversationId != other.conversationId) return false

        if(referralId != other.referralId) return false

        return true
    }

    /**
     * For example, conversationId "a" (hash 97) and referralId "b" (hash 98) give 31 * 97 + 98 =
     * 3105.
     */
    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        result = 31 * result + referralId.hashCode()
        return result
    }

    companion object {
        /**
         * Fixed identifier of this operation, returned by operationId() and available to the
         * request composer alongside the document.
         */
        const val OPERATION_ID: String = "c0e3e2b2eb25b1efb6aacf321a0a634425f1a6306f9c422dbc806a13e5f0d6d6"

        /**
         * Minified once, when the companion object is initialised. ${'$'} puts a literal dollar
         * sign into the raw string, so the GraphQL variable names are not read as Kotlin
         * templates. The Message fragment lists the fields, including each payload type, that the
         * response returns for MessageFragmentMapper to read.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
          mutation SendReferral(${'$'}conversationId: String!, ${'$'}referralId: String!) {
            sendReferral(conversationId: ${'$'}conversationId, referralId: ${'$'}referralId) {
              __typename
              ...Message
            }
          }
          fragment Message on Message {
            __typename
            id
            time
            author {
              __typename
              appId
              userId
              metadata {
                __typename
                instanceId
                appId
                userId
                firstName
                lastName
                profilePictureUrl
              }
            }
            payload {
              __typename
              ... on Text {
                value
              }
              ... on File {
                fileId
                url
                fileType: type
                dimensions {
                  __typename
                  width
                  height
                }
              }
              ... on Button {
                buttonId
              }
              ... on UrlButtonTemplate {
                message
                caption
                url
              }
              ... on CallButtonTemplate {
                message
                caption
                phoneNumber
              }
              ... on QuickButtonsTemplate {
                message
                buttons {
                  __typename
                  caption
                  buttonId
                }
              }
              ... on PersistentButtonsTemplate {
                message
                buttons {
                  __typename
                  ... on ActionButtonDefault {
                    caption
                    buttonId
                  }
                  ... on ActionButtonUrl {
                    caption
                    url
                  }
                  ... on ActionButtonCall {
                    caption
                    phoneNumber
                  }
                }
              }
              ... on ImageTemplate {
                url
                dimensions {
                  __typename
                  width
                  height
                }
                buttons {
                  __typename
                  ... on ActionButtonDefault {
                    caption
                    buttonId
                  }
                  ... on ActionButtonUrl {
                    caption
                    url
                  }
                  ... on ActionButtonCall {
                    caption
                    phoneNumber
                  }
                }
              }
              ... on CarouselTemplate {
                ratio
                elements {
                  __typename
                  title
                  subtitle
                  imageUrl
                  buttons {
                    __typename
                    ... on ActionButtonDefault {
                      caption
                      buttonId
                    }
                    ... on ActionButtonUrl {
                      caption
                      url
                    }
                    ... on ActionButtonCall {
                      caption
                      phoneNumber
                    }
                  }
                }
              }
              ... on TypingOn {
                placeholder
              }
              ... on LocationTemplate {
                message
              }
              ... on Location {
                latitude
                longitude
              }
              ... on VideoTemplate {
                url
                buttons {
                  __typename
                  ... on ActionButtonDefault {
                    caption
                    buttonId
                  }
                  ... on ActionButtonUrl {
                    caption
                    url
                  }
                  ... on ActionButtonCall {
                    caption
                    phoneNumber
                  }
                }
              }
              ... on AudioTemplate {
                url
              }
              ... on Announcement {
                text
                visibility
              }
            }
            status
          }
        """.trimIndent())

        /**
         * The name returned by name(), matching the name after mutation in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SendReferral"
        }
    }

    /**
     * Sends the full query document with persisted-query mode off and the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT,
        )
    }

    /**
     * Same as the version above, but uses the caller's scalar adapters for encoding the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters,
        )
    }

    /**
     * Lets the caller choose persisted-query mode and whether to include the document; all three
     * arguments pass straight through.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters,
        )
    }

    /**
     * Uses ScalarTypeAdapters.DEFAULT and delegates to the two-argument version.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * The parser uses this operation's responseFieldMapper, so DataMapper builds the data.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(
            source,
            this,
            scalarTypeAdapters
        )
    }

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        // Copies the bytes into an okio Buffer so the BufferedSource version does the parsing.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Shows only the two ids, not the variables field.
     */
    override fun toString(): String = "SendReferralMutation(conversationId=$conversationId, referralId=$referralId)"
}
