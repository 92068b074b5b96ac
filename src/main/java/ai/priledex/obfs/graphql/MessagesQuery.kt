/*
 * Builds and parses an Apollo GraphQL query that fetches one page of messages for a conversation,
 * starting at a given offset, with a page size that is fixed at 30. The query object supplies the
 * minified document, its variables and the request body, and every composeRequestBody overload
 * delegates to OperationRequestBodyComposer. The parse overloads all end up in
 * SimpleOperationResponseParser, which calls responseFieldMapper to build a MessagesData. That
 * MessagesData holds a MessageConnection of Edge and Node entries, and each Node's payload is a
 * MessageFragment. Each nested result class keeps its ResponseField descriptors in a companion
 * array and uses value equality, so two parsed results with the same content compare equal.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.adapters.MessageFragment
import ai.priledex.obfs.graphql2.CustomScalarTypes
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * One instance stands for one page request, and its identity comes from conversationId and offset
 * together with the constant page size.
 */
class MessagesQuery(
    val conversationId: String,
    val offset: Long
) : Query<MessagesQuery.MessagesData, MessagesQuery.MessagesData, Operation.Variables> {

    // Page size is fixed for every request.
    val entriesPerPage = 30

    @Transient
    private val variableValues: ConversationPageVariables = ConversationPageVariables(this)

    override fun name(): OperationName = operationName

    /**
     * A fixed identifier handed to Apollo unchanged; it stays the same for every conversationId
     * and offset, because only the variables differ between pages.
     */
    override fun operationId(): String = "850a408aba5b46874bbd69340cb953158dcebe3e27d65895b734600902cf03ca"

    /**
     * queryText is minified once in the companion object, so each call returns the same shared
     * string.
     */
    override fun queryDocument(): String = queryText

    override fun variables(): Operation.Variables = variableValues

    /**
     * A new mapper is created on each call; it holds no state, so the instances can be used
     * interchangeably.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<MessagesData> = MessagesResponseMapper()

    /**
     * Data and wrapped data are the same type here, so wrapping returns its argument unchanged,
     * including null.
     */
    override fun wrapData(data: MessagesData?): MessagesData? = data

    /**
     * Uses the default scalar adapters, so the custom LONG scalar in MessageConnection.next is
     * decoded however ScalarTypeAdapters.DEFAULT handles it.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<MessagesData> =
        SimpleOperationResponseParser.parse(
            source,
            this,
            ScalarTypeAdapters.DEFAULT
        )

    /**
     * autoPersistQueries=false with withQueryDocument=true means the body carries the full query
     * text along with the variables.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * Same flags as the overload above; only the scalar adapters come from the caller, and they
     * are used to encode the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * This is the only overload that lets the caller switch persisted-query mode or leave out the
     * document; the other two fix the flags at false and true.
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

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<MessagesData> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Call chain: parse(ByteString) goes to parse(ByteString, DEFAULT), then into a Buffer, then
     * to parse(BufferedSource, adapters).
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<MessagesData> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The bytes are written into an Okio Buffer, which is itself a BufferedSource, so the
     * source-based parser can read them.
     */
    @Throws(IOException::class)
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<MessagesData> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Root of a parsed response; it holds exactly one non-null messages connection, matching
     * optional=false in fields.
     */
    class MessagesData(val messages: MessageConnection) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // Writes the single root field, fields[0], and hands the object's contents to
                // ActiveResultMarshaller built from messages.
                return writer.writeObject(fields[0], ActiveResultMarshaller(messages))
            }
        }

        // Equality rests only on messages, so two results with equal connections are equal even if
        // they are distinct instances.
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is MessagesData -> false
            messages != other.messages -> false
            else -> true
        }

        // Uses the same single property as equals, so equal results hash alike.
        override fun hashCode(): Int = this.messages.hashCode()

        override fun toString(): String = "Data(messages=$messages)"

        companion object {
            /**
             * Each argument is a Variable reference named after the query variable rather than a
             * literal value, so Apollo resolves it against variables() for the request being read.
             */
            val fields = arrayOf(
                ResponseField.forObject(
                    "messages",
                    "messages",
                    arguments = mapOf(
                        "conversationId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "conversationId"
                        ),

                        "offset" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "offset"
                        ),
                        "entriesPerPage" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "entriesPerPage"
                        )
                    ),
                    optional = false,
                    conditions = null
                )
            )
        }
    }


    /**
     * next is declared with the custom scalar CustomScalarTypes.LONG, so its runtime type depends
     * on the scalar adapter in use; this is why it is typed Any? and may be null.
     */
    class MessageConnection(
        val typename: String,
        val next: Any?,
        val edges: List<Edge>
    ) {
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is MessageConnection -> false
            typename != other.typename -> false
            next != other.next -> false
            edges != other.edges -> false
            else -> true
        }

        /**
         * Standard 31-multiplier hash in which a null next contributes 0; for example, with
         * typename hash h, next null and edges hash e, the result is (h*31 + 0)*31 + e.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = result * 31 + (next?.hashCode() ?: 0)
            result = result * 31 + edges.hashCode()
            return result
        }

        override fun toString(): String = "Messages(__typename=$typename, next=$next, edges=$edges)"

        companion object {
            /**
             * The order matters because readers pick descriptors by index; __typename and edges
             * are required, while next is optional.
             */
            val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("next", "next", null, true, CustomScalarTypes.LONG, null),
                ResponseField.forList("edges", "edges", null, false, null)
            )
        }
    }


    /**
     * One entry of the connection; it wraps a single non-null node.
     */
    class Edge(val typename: String, val node: Node) {
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is Edge -> false
            typename != other.typename -> false
            node != other.node -> false
            else -> true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = result * 31 + node.hashCode()
            return result
        }

        override fun toString(): String = "Edge(__typename=$typename, node=$node)"

        companion object {
            val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("node", "node", arguments = null, false, null)
            )
        }
    }

    /**
     * Carries the node's __typename and the Message fragment fields, which are parsed into
     * Fragments.
     */
    class Node(val typename: String, val fragments: Fragments) {
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is Node -> false
            typename != other.typename -> false
            fragments != other.fragments -> false
            else -> true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = result * 31 + fragments.hashCode()
            return result
        }

        override fun toString(): String = "Node(__typename=$typename, fragments=$fragments)"

        /**
         * Holds the fields selected by the ...Message spread, parsed into a MessageFragment, and
         * compared by that fragment alone.
         */
        class Fragments(val message: MessageFragment) {
            override fun equals(other: Any?): Boolean = when {
                this === other -> true
                other !is Fragments -> false
                message != other.message -> false
                else -> true
            }

            override fun hashCode(): Int = message.hashCode()

            override fun toString(): String = "Fragments(message=$message)"

            companion object {
                /**
                 * The single forFragment descriptor, keyed on __typename, is how a reader reaches
                 * the fragment's fields on the same node object.
                 */
                val fields = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }

        companion object {
            val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    /**
     * Stateless entry point that SimpleOperationResponseParser uses to turn the reader into
     * MessagesData.
     */
    class MessagesResponseMapper : ResponseFieldMapper<MessagesData> {
        /**
         * The root object is read with fields[0] and NodeMapper; the !! throws
         * NullPointerException if the reader yields null, which fits the required messages field.
         */
        override fun map(responseReader: ResponseReader): MessagesData = MessagesData(
            messages = responseReader.readObject(MessagesData.fields[0], NodeMapper)!!
        )
    }

    /**
     * Because entriesPerPage is always 30, two queries are in practice equal exactly when both
     * conversationId and offset match.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is MessagesQuery -> false
        conversationId != other.conversationId -> false
        offset != other.offset -> false
        entriesPerPage != other.entriesPerPage -> false
        else -> true
    }

    /**
     * Worked example: if conversationId hashes to 97 and offset is 0, the result is 97*31 + 0 =
     * 3007, then 3007*31 + 30 = 93247.
     */
    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        result = result * 31 + offset.hashCode()
        result = result * 31 + entriesPerPage
        return result
    }

    /**
     * Lists all three request inputs, so log lines tell pages apart by offset.
     */
    override fun toString(): String =
        "MessagesQuery(conversationId=$conversationId, offset=$offset, entriesPerPage=$entriesPerPage)"

    class MessagesOperationName : OperationName {
        /**
         * Matches the operation name declared in queryText, query Messages.
         */
        override fun name(): String = "Messages"
    }

    companion object {
        /**
         * Minified once when the class loads. ${'$'} yields a literal dollar sign inside the raw
         * string, and trimMargin strips each leading | before minifying. The Message fragment
         * picks per-payload-type fields through inline fragments, and fileType aliases the File
         * payload's type field.
         */
        val queryText: String = QueryDocumentMinifier.minify(
            """
            |query Messages(${'$'}conversationId: String!, ${'$'}offset: Long!, ${'$'}entriesPerPage: Int!) {
            |  messages(conversationId: ${'$'}conversationId, offset: ${'$'}offset, entriesPerPage: ${'$'}entriesPerPage) {
            |    __typename
            |    next
            |    edges {
            |      __typename
            |      node {
            |        __typename
            |        ...Message
            |      }
            |    }
            |  }
            |}
            |fragment Message on Message {
            |  __typename
            |  id
            |  time
            |  author {
            |    __typename
            |    appId
            |    userId
            |    metadata {
            |      __typename
            |      instanceId
            |      appId
            |      userId
            |      firstName
            |      lastName
            |      profilePictureUrl
            |    }
            |  }
            |  payload {
            |    __typename
            |    ... on Text {
            |      value
            |    }
            |    ... on File {
            |      fileId
            |      url
            |      fileType: type
            |      dimensions {
            |        __typename
            |        width
            |        height
            |      }
            |    }
            |    ... on Button {
            |      buttonId
            |    }
            |    ... on UrlButtonTemplate {
            |      message
            |      caption
            |      url
            |    }
            |    ... on CallButtonTemplate {
            |      message
            |      caption
            |      phoneNumber
            |    }
            |    ... on QuickButtonsTemplate {
            |      message
            |      buttons {
            |        __typename
            |        caption
            |        buttonId
            |      }
            |    }
            |    ... on PersistentButtonsTemplate {
            |      message
            |      buttons {
            |        __typename
            |        ... on ActionButtonDefault {
            |          caption
            |          buttonId
            |        }
            |        ... on ActionButtonUrl {
            |          caption
            |          url
            |        }
            |        ... on ActionButtonCall {
            |          caption
            |          phoneNumber
            |        }
            |      }
            |    }
            |    ... on ImageTemplate {
            |      url
            |      dimensions {
            |        __typename
            |        width
            |        height
            |      }
            |      buttons {
            |        __typename
            |        ... on ActionButtonDefault {
            |          caption
            |          buttonId
            |        }
            |        ... on ActionButtonUrl {
            |          caption
            |          url
            |        }
            |        ... on ActionButtonCall {
            |          caption
            |          phoneNumber
            |        }
            |      }
            |    }
            |    ... on CarouselTemplate {
            |      ratio
            |      elements {
            |        __typename
            |        title
            |        subtitle
            |        imageUrl
            |        buttons {
            |          __typename
            |          ... on ActionButtonDefault {
            |            caption
            |            buttonId
            |          }
            |          ... on ActionButtonUrl {
            |            caption
            |            url
            |          }
            |          ... on ActionButtonCall {
            |            caption
            |            phoneNumber
            |          }
            |        }
            |      }
            |    }
            |    ... on TypingOn {
            |      placeholder
            |    }
            |    ... on LocationTemplate {
            |      message
            |    }
            |    ... on Location {
            |      latitude
            |      longitude
            |    }
            |    ... on VideoTemplate {
            |      url
            |      buttons {
            |        __typename
            |        ... on ActionButtonDefault {
            |          caption
            |          buttonId
            |        }
            |        ... on ActionButtonUrl {
            |          caption
            |          url
            |        }
            |        ... on ActionButtonCall {
            |          caption
            |          phoneNumber
            |        }
            |      }
            |    }
            |    ... on AudioTemplate {
            |      url
            |    }
            |    ... on Announcement {
            |      text
            |      visibility
            |    }
            |  }
            |  status
            |}
            """.trimMargin()
        )

        /**
         * A single shared instance, returned by name() on every query object.
         */
        val operationName: OperationName = MessagesOperationName()
    }
}
