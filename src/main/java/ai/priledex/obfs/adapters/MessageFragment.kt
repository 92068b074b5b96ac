/*
 * Models a single chat message as an Apollo fragment: its type name, id, time, author, payload and
 * delivery status. Mapper reads the six top-level fields by index from the companion's `fields`,
 * hands author to LeadReader and payload to ContentReader, and turns the status string into a
 * MessageStateValue. The nested classes describe the author and each payload variant, and most
 * implement ListItemMarshaller or ResponseModels types, so one object can be passed to either
 * family of readers and marshallers. Several fields arrays are shared by reference between these
 * types, so editing one list changes every type that points to it.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.graphql2.CustomScalarTypes
import ai.priledex.obfs.graphql2.MessageStateValue
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.Condition
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Fragment model of one chat message (`fragment Message on Message`), read by Mapper through the
 * payload readers in this package and written back by ResponseMarshaller.
 */
data class MessageFragment(
    val typeName: String,
    val id: String,
    val time: Any,
    val author: Author,
    val payload: Payload,
    val status: MessageStateValue
) : GraphqlFragment {
    /**
     * Serialization is handed to ResponseMarshaller, which receives this whole instance.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseMarshaller(this)

    /**
     * A null metadata throws while reading, whereas a null userId is kept as null.
     */
    data class Author(val typeName: String, val appId: String, override val userId: String?, val metadata: ListItemMarshaller.Profile) :
        ResponseModels.ChatRequest {
        // These getters give ResponseModels.ChatRequest its names: chatId returns the type name,
        // message the appId and profile the metadata.
        override val chatId get() = typeName
        override val message get() = appId
        override val profile get() = metadata

        companion object {
            /**
             * ResponseModels.ChatRequest.RESPONSE_FIELDS returns this same array; only userId is
             * optional, and metadata is a required object.
             */
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("appId", "appId", null, false, null),
                ResponseField.forString("userId", "userId", null, true, null),
                ResponseField.forObject("metadata", "metadata", null, false, null)
            )
        }
    }

    /**
     * Each asX property is filled only when the object's __typename matches that type condition.
     */
    data class Payload(
        val typeName: String,
        override val asText: AsText?,
        override val asFile: ResponseModels.ItemData?,
        override val asButton: ResponseModels.Extra2?,
        override val asUrlButtonTemplate: ListItemMarshaller.Detail?,
        override val asCallButtonTemplate: ResponseModels.Pair2?,
        override val asQuickButtonsTemplate: AsQuickButtonsTemplate?,
        override val asPersistentButtonsTemplate: AsPersistentButtonsTemplate?,
        override val asImageTemplate: ResponseModels.Collection2?,
        override val asCarouselTemplate: ResponseModels.EnumList?,
        override val asTypingOn: ListItemMarshaller.Flag?,
        override val asLocationTemplate: AsLocationTemplate?,
        override val asLocation: AsLocation?,
        override val asVideoTemplate: ListItemMarshaller.Group2?,
        override val asAudioTemplate: ResponseModels.NameValue?,
        override val asAnnouncement: ListItemMarshaller.Title?
    ) : ListItemMarshaller.Payload {
        /**
         * Forwards typeName under the name the ListItemMarshaller.Payload interface expects.
         */
        override val __typename get() = typeName

        /**
         * All 16 entries carry the response name __typename and differ only by type condition, so
         * the index, not the name, tells which variant an entry stands for.
         */
        companion object {
            /**
             * Indices 1 to 15 line up with the Payload reads in ContentReader.
             */
            val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null)) +
                listOf(
                    "Text", "File", "Button", "UrlButtonTemplate", "CallButtonTemplate", "QuickButtonsTemplate",
                    "PersistentButtonsTemplate", "ImageTemplate", "CarouselTemplate", "TypingOn", "LocationTemplate",
                    "Location", "VideoTemplate", "AudioTemplate", "Announcement"
                ).map { ResponseField.forFragment("__typename", "__typename", listOf(Condition.typeCondition(arrayOf(it)))) }
        }
    }

    /**
     * Its fields are __typename and value; ListItemMarshaller.NameValue2.fields returns this
     * array.
     */
    data class AsText(override val typeName: String, override val value: String) : ListItemMarshaller.NameValue2 {
        companion object {
            val fields = ListItemMarshaller.strings("value")
        }
    }

    data class AsQuickButtonsTemplate(val typeName: String, val message: String, val buttons: List<ListItemMarshaller.Label>) :
        ListItemMarshaller.LabelsHolder {
        /**
         * These map the named properties onto LabelsHolder's positions: first is the type name,
         * second the message, third the buttons.
         */
        override val first get() = typeName
        override val second get() = message
        override val third get() = buttons

        companion object {
            /**
             * Entries in order: __typename, then message and buttons, both required.
             */
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("message", "message", null, false, null),
                ResponseField.forList("buttons", "buttons", null, false, null)
            )
        }
    }

    data class AsPersistentButtonsTemplate(val typeName: String, val message: String, val buttons: List<ListItemMarshaller.Fragments>) :
        ListItemMarshaller.FragmentsHolder {
        override val first get() = typeName
        override val second get() = message
        override val third get() = buttons

        companion object {
            /**
             * Uses the quick-buttons list because both templates have the same shape: __typename,
             * message and a list of buttons.
             */
            val fields get() = AsQuickButtonsTemplate.fields
        }
    }

    /**
     * A persistent button: at most one of the three action variants is non-null.
     */
    data class Button1(
        val typeName: String,
        val defaultVariant: ResponseModels.Record?,
        val urlVariant: ResponseModels.Entry?,
        val callVariant: ResponseModels.Triple2?
    ) : ListItemMarshaller.Fragments {
        /**
         * These supply the ResponseModels.Fragments names: id returns the type name, and record,
         * entry and triple return the default, URL and call variants.
         */
        override val id get() = typeName
        override val record get() = defaultVariant
        override val entry get() = urlVariant
        override val triple get() = callVariant

        companion object {
            /**
             * Entries 1 to 3 are the ActionButtonDefault, ActionButtonUrl and ActionButtonCall
             * conditions, matching defaultVariant, urlVariant and callVariant.
             */
            val fields = ListItemMarshaller.buttonFields()
        }
    }

    /**
     * Implemented by ResponseModels.Triple2, so fields resolves to __typename, caption and
     * phoneNumber.
     */
    interface Button1Call {
        val typeName: String
        val caption: String
        val phoneNumber: String

        companion object {
            val fields get() = ResponseModels.Triple2.RESPONSE_FIELDS
        }
    }

    /**
     * Implemented by ResponseModels.Collection2; dimensions is the one optional field, and buttons
     * is required.
     */
    interface AsImageTemplate {
        val typeName: String
        val url: String
        val dimensions: ListItemMarshaller.Range?
        val buttons: List<Button2>

        companion object {
            val fields get() = ResponseModels.Collection2.RESPONSE_FIELDS
        }
    }

    /**
     * Implemented by ResponseModels.Item, whose fields come from buttonFields.
     */
    interface Button2 {
        val typeName: String
        val defaultVariant: Button2Default?
        val urlVariant: Button2Url?
        val callVariant: Button2Call?

        companion object {
            val fields get() = ResponseModels.Item.RESPONSE_FIELDS
        }
    }

    /**
     * Gives ListItemMarshaller.ItemFragment its positions: first is the type name, second the
     * caption, third the buttonId.
     */
    data class Button2Default(val typeName: String, val caption: String, val buttonId: String) : ListItemMarshaller.ItemFragment {
        override val first get() = typeName
        override val second get() = caption
        override val third get() = buttonId

        companion object {
            val fields = ListItemMarshaller.strings("caption", "buttonId")
        }
    }

    /**
     * Gives ListItemMarshaller.Contact its positions: first is the type name, second the caption,
     * third the url.
     */
    data class Button2Url(val typeName: String, val caption: String, val url: String) : ListItemMarshaller.Contact {
        override val first get() = typeName
        override val second get() = caption
        override val third get() = url

        companion object {
            val fields = ListItemMarshaller.strings("caption", "url")
        }
    }

    /**
     * Call variant of an image template button, held in ResponseModels.Item.callVariant.
     */
    data class Button2Call(val typeName: String, val caption: String, val phoneNumber: String) {
        companion object {
            val fields = ListItemMarshaller.strings("caption", "phoneNumber")
        }
    }

    /**
     * Call variant of a carousel card button, held in ListItemMarshaller.ChildItem.asPhoto; the
     * fields match Button2Call's.
     */
    data class Button3Call(val typeName: String, val caption: String, val phoneNumber: String) {
        companion object {
            val fields = ListItemMarshaller.strings("caption", "phoneNumber")
        }
    }

    /**
     * Implemented by ListItemMarshaller.Contact2, and its fields return that class's list.
     */
    interface Button4Call {
        val typeName: String
        val caption: String
        val phoneNumber: String

        companion object {
            val fields get() = ListItemMarshaller.Contact2.fields
        }
    }

    /**
     * Asks for a location; the only value besides __typename is the required message.
     */
    data class AsLocationTemplate(val typeName: String, val message: String) {
        companion object {
            val fields = ListItemMarshaller.strings("message")
        }
    }

    /**
     * Both coordinates are required doubles, read in the order latitude then longitude.
     */
    data class AsLocation(val typeName: String, val latitude: Double, val longitude: Double) {
        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("latitude", "latitude", null, false, null),
                ResponseField.forDouble("longitude", "longitude", null, false, null)
            )
        }
    }

    /**
     * map, the companion's fromReader and invoke all end in fromReader, so any change to reading
     * belongs there.
     */
    object Mapper : ResponseFieldMapper<MessageFragment> {
        override fun map(responseReader: ResponseReader): MessageFragment = fromReader(responseReader)

        /**
         * Fields are read in order; the first required value that comes back null aborts the read.
         * A status outside the known ones falls back to UNKNOWN__.
         */
        fun fromReader(reader: ResponseReader): MessageFragment {
            // Status, index 5, is read before any other field, as a raw string rather than through
            // an enum reader; the named arguments below then read indexes 0 to 4 in the order
            // written.
            val status = reader.readString(fields[5])!!
            // Each `!!` throws as soon as a required value comes back null, so reading stops at
            // that field: a null author means the payload is never read.
            return MessageFragment(
                typeName = reader.readString(fields[0])!!,
                id = reader.readString(fields[1])!!,
                time = reader.readCustomType<Any>(fields[2] as ResponseField.CustomTypeField)!!,
                author = reader.readObject(fields[3], LeadReader)!!,
                payload = reader.readObject(fields[4], ContentReader)!!,
                status = MessageStateValue.values().firstOrNull { it.rawValue == status } ?: MessageStateValue.UNKNOWN__
            )
        }
    }

    companion object {
        /**
         * The read order is 0 __typename, 1 id, 2 time, 3 author, 4 payload, 5 status. Index 2 stays
         * the forCustomType entry, because the reader and ResponseMarshaller cast it.
         */
        val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("id", "id", null, false, null),
            ResponseField.forCustomType("time", "time", null, false, CustomScalarTypes.LONG, null),
            ResponseField.forObject("author", "author", null, false, null),
            ResponseField.forObject("payload", "payload", null, false, null),
            ResponseField.forEnum("status", "status", null, false, null)
        )

        /**
         * Both let callers write MessageFragment.fromReader(reader) or MessageFragment(reader) and
         * get the same result as Mapper.map.
         */
        fun fromReader(reader: ResponseReader): MessageFragment = Mapper.fromReader(reader)

        operator fun invoke(reader: ResponseReader): MessageFragment = Mapper.fromReader(reader)
    }
}
