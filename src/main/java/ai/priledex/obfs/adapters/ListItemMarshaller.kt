/*
 * Holds the field lists and positional data shapes for each payload variant of the Message
 * fragment. Each companion's `fields` either builds an Apollo ResponseField array or, as a getter,
 * returns the array defined on the matching MessageFragment or ResponseModels class, so two names
 * share one list. The data classes store values in the order of their field list and expose schema
 * names such as caption or url as getters over those positions. Marshallers such as
 * DimensionsMarshaller and ItemFragmentMarshaller write a model by indexing its `fields` array, so
 * entry order is part of the contract.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.graphql2.CarouselRatio
import ai.priledex.obfs.graphql2.AnnouncementType
import com.apollographql.apollo.api.ResponseField

/**
 * Field-list models of the Message fragment's payload parts, the form the `fields` readers and
 * marshallers use.
 */
object ListItemMarshaller {
    /**
     * Builds a required __typename entry followed by one required string field per name, each with
     * response name equal to field name; strings("caption", "url") gives three entries:
     * __typename, caption, url.
     */
    internal fun strings(vararg names: String): Array<ResponseField> =
        arrayOf(ResponseField.forString("__typename", "__typename", null, false, null)) +
            names.map { ResponseField.forString(it, it, null, false, null) }

    /**
     * Gives three required entries, __typename then width and height as ints;
     * ResponseModels.Counts and ResponseModels.Range both use this shape.
     */
    internal fun sizeFields(): Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("width", "width", null, false, null),
        ResponseField.forInt("height", "height", null, false, null)
    )

    /**
     * Gives four entries: __typename, then three fragment fields that all carry the name
     * __typename and differ only by type condition. In ChildItem, FeedItem,
     * MessageFragment.Button1 and ResponseModels.Item, positions 1 to 3 line up with the default,
     * URL and call variants in constructor order.
     */
    internal fun buttonFields(): Array<ResponseField> =
        arrayOf(ResponseField.forString("__typename", "__typename", null, false, null)) +
            listOf("ActionButtonDefault", "ActionButtonUrl", "ActionButtonCall").map {
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf(it))))
            }

    /**
     * Author metadata whose constructor follows the order of fields; instanceId and appId are
     * required, while the last four entries pass true as the optional flag and may be null.
     */
    data class Profile(
        val typeName: String,
        val instanceId: String,
        val appId: String,
        val userId: String?,
        val firstName: String?,
        val lastName: String?,
        val profilePictureUrl: String?
    ) {
        companion object {
            val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("instanceId", "instanceId", null, false, null),
                ResponseField.forString("appId", "appId", null, false, null),
                ResponseField.forString("userId", "userId", null, true, null),
                ResponseField.forString("firstName", "firstName", null, true, null),
                ResponseField.forString("lastName", "lastName", null, true, null),
                ResponseField.forString("profilePictureUrl", "profilePictureUrl", null, true, null)
            )
        }
    }

    /**
     * Payload as seen by the marshallers; MessageFragment.Payload implements it and narrows
     * several properties to subtypes, for example asImageTemplate to ResponseModels.Collection2
     * and asCarouselTemplate to ResponseModels.EnumList.
     */
    interface Payload {
        val __typename: String
        val asText: NameValue2?
        val asFile: ResponseModels.ItemData?
        val asButton: Extra2?
        val asUrlButtonTemplate: Detail?
        val asCallButtonTemplate: Pair2?
        val asQuickButtonsTemplate: LabelsHolder?
        val asPersistentButtonsTemplate: FragmentsHolder?
        val asImageTemplate: MessageFragment.AsImageTemplate?
        val asCarouselTemplate: EnumList?
        val asTypingOn: Flag?
        val asLocationTemplate: MessageFragment.AsLocationTemplate?
        val asLocation: MessageFragment.AsLocation?
        val asVideoTemplate: Group2?
        val asAudioTemplate: NameValue?
        val asAnnouncement: Title?

        companion object {
            // Because this is a getter, each access returns the array held by
            // MessageFragment.Payload, and that class is not touched until the first read; the
            // other getter-style fields in this object work the same way.
            val fields get() = MessageFragment.Payload.fields
        }
    }

    /**
     * Implemented by MessageFragment.AsText, whose fields are __typename and value.
     */
    interface NameValue2 {
        val typeName: String
        val value: String

        companion object {
            val fields get() = MessageFragment.AsText.fields
        }
    }

    /**
     * Implemented by ResponseModels.Counts, where count is carried as width and total as height.
     */
    interface Counts {
        val typeName: String
        val count: Int
        val total: Int

        companion object {
            val fields get() = ResponseModels.Counts.RESPONSE_FIELDS
        }
    }

    /**
     * Range.fields resolves to sizeFields(), so DimensionsMarshaller puts min under width and max
     * under height; a Range of 320 by 240 is written as width 320, height 240.
     */
    interface Range {
        val typeName: String
        val min: Int
        val max: Int

        companion object {
            val fields get() = ResponseModels.Range.RESPONSE_FIELDS
        }
    }

    /**
     * Implemented by ResponseModels.Extra2; key travels under the buttonId field.
     */
    interface Extra2 {
        val typeName: String
        val key: String

        companion object {
            val fields get() = ResponseModels.Extra2.RESPONSE_FIELDS
        }
    }

    /**
     * Two sets of names share the same four slots: title and message both return second, subtitle
     * and caption third, description and url fourth. fields has four entries, __typename then
     * message, caption and url, so first holds the type name.
     */
    data class Detail(val first: String, val second: String, val third: String, val fourth: String) {
        val typeName get() = first
        val title get() = second
        val subtitle get() = third
        val description get() = fourth
        val message get() = second
        val caption get() = third
        val url get() = fourth

        companion object {
            val fields = strings("message", "caption", "url")
        }
    }

    /**
     * Implemented by ResponseModels.Pair2, which carries key, value and label as message, caption
     * and phoneNumber in that field order.
     */
    interface Pair2 {
        val typeName: String
        val key: String
        val value: String
        val label: String

        companion object {
            val fields get() = ResponseModels.Pair2.RESPONSE_FIELDS
        }
    }

    /**
     * Positional view of a quick-buttons template: first is the type name, second the message and
     * third the buttons, as MessageFragment.AsQuickButtonsTemplate maps them.
     */
    interface LabelsHolder {
        val first: String
        val second: String
        val third: List<Label>

        companion object {
            val fields get() = MessageFragment.AsQuickButtonsTemplate.fields
        }
    }

    /**
     * Answers to both ResponseModels.Label (id, text, url) and the schema names; text and caption
     * return second, url and buttonId return third. fields lists __typename, caption and buttonId,
     * so id holds the type name.
     */
    data class Label(val first: String, val second: String, val third: String) : ResponseModels.Label {
        override val id get() = first
        override val text get() = second
        override val url get() = third
        val caption get() = second
        val buttonId get() = third

        companion object {
            val fields = strings("caption", "buttonId")
        }
    }

    /**
     * Same positions as LabelsHolder, but the buttons are Fragments, one per persistent button.
     */
    interface FragmentsHolder {
        val first: String
        val second: String
        val third: List<Fragments>

        companion object {
            val fields get() = MessageFragment.AsPersistentButtonsTemplate.fields
        }
    }

    /**
     * MessageFragment.Button1 implements this to supply ResponseModels.Fragments' id, record,
     * entry and triple.
     */
    interface Fragments : ResponseModels.Fragments

    /**
     * Implemented by ResponseModels.Record, whose fields are __typename, caption and buttonId in
     * that order.
     */
    interface Record {
        val first: String
        val second: String
        val third: String

        companion object {
            val fields get() = ResponseModels.Record.RESPONSE_FIELDS
        }
    }

    /**
     * Implemented by ResponseModels.Entry, whose fields are __typename, caption and url in that
     * order.
     */
    interface Entry {
        val first: String
        val second: String
        val third: String

        companion object {
            val fields get() = ResponseModels.Entry.RESPONSE_FIELDS
        }
    }

    /**
     * Implemented by MessageFragment.Button2Default; with these fields, ItemFragmentMarshaller
     * writes first under __typename, second under caption and third under buttonId.
     */
    interface ItemFragment {
        val first: String
        val second: String
        val third: String

        companion object {
            val fields get() = MessageFragment.Button2Default.fields
        }
    }

    /**
     * Implemented by MessageFragment.Button2Url; second is the caption and third the url, in the
     * order of its fields.
     */
    interface Contact {
        val first: String
        val second: String
        val third: String

        companion object {
            val fields get() = MessageFragment.Button2Url.fields
        }
    }

    /**
     * Implemented by ResponseModels.EnumList, whose fields carry kind as the ratio enum and
     * bundles as the elements list.
     */
    interface EnumList {
        val typeName: String
        val kind: CarouselRatio
        val bundles: List<Bundle2>

        companion object {
            val fields get() = ResponseModels.EnumList.RESPONSE_FIELDS
        }
    }

    /**
     * One carousel card; subtitle and imageUrl are the only optional fields, and elements is
     * exposed again as buttons, the name used in fields.
     */
    data class Bundle2(val typeName: String, val title: String, val subtitle: String?, val imageUrl: String?, val elements: List<ChildItem>) {
        val buttons get() = elements

        companion object {
            val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forString("subtitle", "subtitle", null, true, null),
                ResponseField.forString("imageUrl", "imageUrl", null, true, null),
                ResponseField.forList("buttons", "buttons", null, false, null)
            )
        }
    }

    /**
     * asItemLink, asAuthor and asPhoto sit in the same order as the three type conditions of
     * buttonFields, and the getters give them the default, URL and call names.
     */
    data class ChildItem(val __typename: String, val asItemLink: ItemRef?, val asAuthor: Author?, val asPhoto: MessageFragment.Button3Call?) {
        val defaultVariant get() = asItemLink
        val urlVariant get() = asAuthor
        val callVariant get() = asPhoto

        companion object {
            val fields = buttonFields()
        }
    }

    /**
     * first holds __typename; second and third hold caption and buttonId.
     */
    data class ItemRef(val first: String, val second: String, val third: String) {
        val caption get() = second
        val buttonId get() = third

        companion object {
            val fields = strings("caption", "buttonId")
        }
    }

    /**
     * first holds __typename; second and third hold caption and url.
     */
    data class Author(val first: String, val second: String, val third: String) {
        val caption get() = second
        val url get() = third

        companion object {
            val fields = strings("caption", "url")
        }
    }

    /**
     * Typing indicator payload; second is carried under the Boolean field placeholder, and enabled
     * is another name for it.
     */
    data class Flag(val first: String, val second: Boolean) {
        val typeName get() = first
        val enabled get() = second

        companion object {
            val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("placeholder", "placeholder", null, false, null)
            )
        }
    }

    /**
     * Video template; name and url both return second, and items and buttons both return third,
     * while fields names them url and buttons.
     */
    data class Group2(val first: String, val second: String, val third: List<FeedItem>) {
        val typeName get() = first
        val name get() = second
        val items get() = third
        val url get() = second
        val buttons get() = third

        companion object {
            val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("url", "url", null, false, null),
                ResponseField.forList("buttons", "buttons", null, false, null)
            )
        }
    }

    /**
     * Video template button; itemLink, link and contact follow the buttonFields conditions in
     * order and are exposed as the default, URL and call variants.
     */
    data class FeedItem(val typeName: String, val itemLink: ItemLink?, val link: Link?, val contact: Contact2?) {
        val defaultVariant get() = itemLink
        val urlVariant get() = link
        val callVariant get() = contact

        companion object {
            val fields = buttonFields()
        }
    }

    /**
     * first holds __typename; second and third hold caption and buttonId.
     */
    data class ItemLink(val first: String, val second: String, val third: String) {
        val caption get() = second
        val buttonId get() = third

        companion object {
            val fields = strings("caption", "buttonId")
        }
    }

    /**
     * first holds __typename; second and third hold caption and url.
     */
    data class Link(val first: String, val second: String, val third: String) {
        val typeName get() = first
        val caption get() = second
        val url get() = third

        companion object {
            val fields = strings("caption", "url")
        }
    }

    /**
     * Supplies MessageFragment.Button4Call's names, and Button4Call.fields points back to this
     * fields list.
     */
    data class Contact2(val first: String, val second: String, val third: String) : MessageFragment.Button4Call {
        override val typeName get() = first
        override val caption get() = second
        override val phoneNumber get() = third

        companion object {
            val fields = strings("caption", "phoneNumber")
        }
    }

    /**
     * Implemented by ResponseModels.NameValue, where name travels under the url field of the audio
     * template.
     */
    interface NameValue {
        val typeName: String
        val name: String

        companion object {
            val fields get() = ResponseModels.NameValue.RESPONSE_FIELDS
        }
    }

    /**
     * Announcement payload; text is required, and visibility is an AnnouncementType carried under
     * a required enum field.
     */
    data class Title(val typeName: String, val text: String, val visibility: AnnouncementType) {
        companion object {
            val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("text", "text", null, false, null),
                ResponseField.forEnum("visibility", "visibility", null, false, null)
            )
        }
    }
}
