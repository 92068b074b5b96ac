/*
 * Defines the data classes that readers build for the payload parts of a message: file
 * attachments, sizes, buttons, image and carousel templates, and audio. Each class keeps its
 * values in the order of its RESPONSE_FIELDS and adds getters under the schema names, such as
 * width for count, so one instance serves both the positional ListItemMarshaller interfaces and
 * the schema naming. Some RESPONSE_FIELDS are getters that return arrays defined in
 * ListItemMarshaller or MessageFragment, and ListItemMarshaller's own fields often point back
 * here, so each shape has a single list.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.graphql2.AttachmentFormat
import ai.priledex.obfs.graphql2.CarouselRatio
import com.apollographql.apollo.api.ResponseField

/**
 * Positional models of the Message fragment's payload parts, the form the RESPONSE_FIELDS readers
 * build. Each implements the other names its marshallers take.
 */
object ResponseModels {
    /**
     * Implemented by MessageFragment.Author, and RESPONSE_FIELDS returns that class's fields
     * array.
     */
    interface ChatRequest {
        val chatId: String
        val message: String
        val userId: String?
        val profile: ListItemMarshaller.Profile

        companion object {
            val RESPONSE_FIELDS get() = MessageFragment.Author.fields
        }
    }

    /**
     * Values follow RESPONSE_FIELDS order: id sits at __typename, name at fileId, sku at url,
     * format at fileType and counts at dimensions, which the getters expose under those names.
     */
    data class ItemData(val id: String, val name: String, val sku: String, val format: AttachmentFormat, val counts: Counts?) {
        val fileId get() = name
        val url get() = sku
        val fileType get() = format
        val dimensions get() = counts

        companion object {
            /**
             * The fileType entry uses response name fileType for the schema field type; dimensions
             * is the only optional entry.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("fileId", "fileId", null, false, null),
                ResponseField.forString("url", "url", null, false, null),
                ResponseField.forEnum("fileType", "type", null, false, null),
                ResponseField.forObject("dimensions", "dimensions", null, true, null)
            )
        }
    }

    /**
     * Image or video size; count is carried as width and total as height, both required ints.
     */
    data class Counts(override val typeName: String, override val count: Int, override val total: Int) : ListItemMarshaller.Counts {
        val width get() = count
        val height get() = total

        companion object {
            val RESPONSE_FIELDS = ListItemMarshaller.sizeFields()
        }
    }

    /**
     * Same shape as Counts, but it serves ListItemMarshaller.Range, so min is width and max is
     * height.
     */
    data class Range(override val typeName: String, override val min: Int, override val max: Int) : ListItemMarshaller.Range {
        val width get() = min
        val height get() = max

        companion object {
            val RESPONSE_FIELDS = ListItemMarshaller.sizeFields()
        }
    }

    /**
     * Button payload whose only value besides __typename is the buttonId, held in key.
     */
    data class Extra2(override val typeName: String, override val key: String) : ListItemMarshaller.Extra2 {
        val buttonId get() = key

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("buttonId", "buttonId", null, false, null)
            )
        }
    }

    /**
     * Call button template: key, value and label are carried as message, caption and phoneNumber.
     */
    data class Pair2(override val typeName: String, override val key: String, override val value: String, override val label: String) :
        ListItemMarshaller.Pair2 {
        val message get() = key
        val caption get() = value
        val phoneNumber get() = label

        companion object {
            /**
             * Four entries: __typename, then message, caption and phoneNumber in constructor
             * order.
             */
            val RESPONSE_FIELDS = ListItemMarshaller.strings("message", "caption", "phoneNumber")
        }
    }

    /**
     * Implemented by ListItemMarshaller.Label; RESPONSE_FIELDS returns its fields, __typename,
     * caption and buttonId.
     */
    interface Label {
        val id: String
        val text: String
        val url: String

        companion object {
            val RESPONSE_FIELDS get() = ListItemMarshaller.Label.fields
        }
    }

    /**
     * Reached through ListItemMarshaller.Fragments and implemented by MessageFragment.Button1,
     * whose buttonFields list RESPONSE_FIELDS returns.
     */
    interface Fragments {
        val id: String
        val record: ListItemMarshaller.Record?
        val entry: ListItemMarshaller.Entry?
        val triple: MessageFragment.Button1Call?

        companion object {
            val RESPONSE_FIELDS get() = MessageFragment.Button1.fields
        }
    }

    /**
     * first holds __typename, second the caption and third the buttonId.
     */
    data class Record(override val first: String, override val second: String, override val third: String) : ListItemMarshaller.Record {
        companion object {
            val RESPONSE_FIELDS = ListItemMarshaller.strings("caption", "buttonId")
        }
    }

    /**
     * first holds __typename, second the caption and third the url.
     */
    data class Entry(override val first: String, override val second: String, override val third: String) : ListItemMarshaller.Entry {
        companion object {
            val RESPONSE_FIELDS = ListItemMarshaller.strings("caption", "url")
        }
    }

    /**
     * Call variant of a persistent button: caption and phoneNumber follow __typename.
     */
    data class Triple2(override val typeName: String, override val caption: String, override val phoneNumber: String) :
        MessageFragment.Button1Call {
        companion object {
            val RESPONSE_FIELDS = ListItemMarshaller.strings("caption", "phoneNumber")
        }
    }

    /**
     * Image template; dimensions is an optional Range, and buttons holds one Item per button.
     */
    data class Collection2(override val typeName: String, override val url: String, override val dimensions: Range?, override val buttons: List<Item>) :
        MessageFragment.AsImageTemplate {
        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("url", "url", null, false, null),
                ResponseField.forObject("dimensions", "dimensions", null, true, null),
                ResponseField.forList("buttons", "buttons", null, false, null)
            )
        }
    }

    /**
     * Image template button; the three variants follow the buttonFields conditions in order.
     */
    data class Item(
        override val typeName: String,
        override val defaultVariant: MessageFragment.Button2Default?,
        override val urlVariant: MessageFragment.Button2Url?,
        override val callVariant: MessageFragment.Button2Call?
    ) : MessageFragment.Button2 {
        companion object {
            val RESPONSE_FIELDS = ListItemMarshaller.buttonFields()
        }
    }

    /**
     * Carousel template: kind is carried as the ratio enum and bundles as the elements list of
     * cards.
     */
    data class EnumList(override val typeName: String, override val kind: CarouselRatio, override val bundles: List<ListItemMarshaller.Bundle2>) :
        ListItemMarshaller.EnumList {
        val ratio get() = kind
        val elements get() = bundles

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("ratio", "ratio", null, false, null),
                ResponseField.forList("elements", "elements", null, false, null)
            )
        }
    }

    /**
     * Audio template; name holds the file url, which is the only value besides __typename.
     */
    data class NameValue(override val typeName: String, override val name: String) : ListItemMarshaller.NameValue {
        val url get() = name

        companion object {
            val RESPONSE_FIELDS = ListItemMarshaller.strings("url")
        }
    }
}
