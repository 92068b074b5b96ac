package ai.priledex.obfs.adapters

import ai.priledex.obfs.graphql2.AttachmentFormat
import ai.priledex.obfs.graphql2.CustomScalarTypes
import ai.priledex.obfs.graphql2.MessageStateValue
import ai.priledex.obfs.graphql2.OrientationValue
import ai.priledex.obfs.graphql2.TokenLifetime
import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.Condition
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Fragment model of one chat message, built from a response by invoke below. Every non-nullable
 * property is read with !!, so a null for any of them throws NullPointerException instead of
 * producing a partial Message.
 */
data class Message(
    val __typename: String,
    val id: String,
    val time: Any,
    val author: Author,
    val payload: Payload,
    val status: MessageStateValue
  ) : GraphqlFragment {
  /**
   * Serialization is handed to ResponseMarshaller, which receives this whole instance.
   */
  override fun marshaller(): ResponseFieldMarshaller =
      ResponseMarshaller(this)

  /**
   * A null metadata throws while reading, whereas a null userId is kept as null.
   */
  data class Author(
    val __typename: String,
    val appId: String,
    val userId: String?,
    val metadata: Metadata
  ) {
    companion object {
      /**
       * invoke reads by index in this order: 0 __typename, 1 appId, 2 userId, 3 metadata.
       * Reordering without updating those reads would hand a value to the wrong property.
       */
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("appId", "appId", null, false, null),
        ResponseField.forString("userId", "userId", null, true, null),
        ResponseField.forObject("metadata", "metadata", null, false, null)
      )
    }
  }

  /**
   * Only instanceId and appId are required here. userId, both names and the picture URL may each
   * be null.
   */
  data class Metadata(
    val __typename: String,
    val instanceId: String,
    val appId: String,
    val userId: String?,
    val firstName: String?,
    val lastName: String?,
    val profilePictureUrl: String?
  ) {
    companion object {
      /**
       * Indices 0 to 6 match the reads in invoke. Index 3 onward are the nullable fields.
       */
      internal val fields: Array<ResponseField> = arrayOf(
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
   * Each asX property is filled only when the object's __typename matches that type condition. The
   * fifteen condition names are distinct, so at most one is non-null. A __typename outside the
   * listed ones leaves all of them null, while __typename still holds the raw name.
   */
  data class Payload(
    val __typename: String,
    val asText: AsText?,
    val asFile: AsFile?,
    val asButton: AsButton?,
    val asUrlButtonTemplate: AsUrlButtonTemplate?,
    val asCallButtonTemplate: AsCallButtonTemplate?,
    val asQuickButtonsTemplate: AsQuickButtonsTemplate?,
    val asPersistentButtonsTemplate: AsPersistentButtonsTemplate?,
    val asImageTemplate: AsImageTemplate?,
    val asCarouselTemplate: AsCarouselTemplate?,
    val asTypingOn: AsTypingOn?,
    val asLocationTemplate: AsLocationTemplate?,
    val asLocation: AsLocation?,
    val asVideoTemplate: AsVideoTemplate?,
    val asAudioTemplate: AsAudioTemplate?,
    val asAnnouncement: AsAnnouncement?
  ) {
    companion object {
      /**
       * Every fragment entry reuses the name "__typename" and differs only by its type condition.
       * Indices 1 to 15 must line up with the Payload.fields[1..15] reads in invoke; for example,
       * index 9 is the CarouselTemplate condition that fills asCarouselTemplate.
       */
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(Condition.typeCondition(arrayOf("Text")))),
        ResponseField.forFragment("__typename", "__typename", listOf(Condition.typeCondition(arrayOf("File")))),
        ResponseField.forFragment("__typename", "__typename", listOf(Condition.typeCondition(arrayOf("Button")))),
        ResponseField.forFragment("__typename", "__typename", listOf(Condition.typeCondition(arrayOf("UrlButtonTemplate")))),
        ResponseField.forFragment("__typename", "__typename", listOf(Condition.typeCondition(arrayOf("CallButtonTemplate")))),
        ResponseField.forFragment("__typename", "__typename", listOf(Condition.typeCondition(arrayOf("QuickButtonsTemplate")))),
        ResponseField.forFragment("__typename", "__typename", listOf(Condition.typeCondition(arrayOf("PersistentButtonsTemplate")))),
        ResponseField.forFragment("__typename", "__typename", listOf(Condition.typeCondition(arrayOf("ImageTemplate")))),
        ResponseField.forFragment("__typename", "__typename", listOf(Condition.typeCondition(arrayOf("CarouselTemplate")))),
        ResponseField.forFragment("__typename", "__typename", listOf(Condition.typeCondition(arrayOf("TypingOn")))),
        ResponseField.forFragment("__typename", "__typename", listOf(Condition.typeCondition(arrayOf("LocationTemplate")))),
        ResponseField.forFragment("__typename", "__typename", listOf(Condition.typeCondition(arrayOf("Location")))),
        ResponseField.forFragment("__typename", "__typename", listOf(Condition.typeCondition(arrayOf("VideoTemplate")))),
        ResponseField.forFragment("__typename", "__typename", listOf(Condition.typeCondition(arrayOf("AudioTemplate")))),
        ResponseField.forFragment("__typename", "__typename", listOf(Condition.typeCondition(arrayOf("Announcement"))))
      )
    }
  }

  data class AsText(
    val __typename: String,
    val `value`: String
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("value", "value", null, false, null)
      )
    }
  }

  /**
   * fileType is read as a string and turned into AttachmentFormat by safeValueOf. dimensions is
   * optional, but once present both width and height are required.
   */
  data class AsFile(
    val __typename: String,
    val fileId: String,
    val url: String,
    val fileType: AttachmentFormat,
    val dimensions: Dimensions?
  ) {
    companion object {
      /**
       * The fileType entry has response name "fileType" and field name "type". The value is looked
       * up under the key fileType in the response, while the schema field is type.
       */
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("fileId", "fileId", null, false, null),
        ResponseField.forString("url", "url", null, false, null),
        ResponseField.forEnum("fileType", "type", null, false, null),
        ResponseField.forObject("dimensions", "dimensions", null, true, null)
      )
    }
  }

  /**
   * Dimensions and Dimensions1 have the same shape but are distinct types, one for files and one
   * for image templates. A value of one can't be passed where the other is expected.
   */
  data class Dimensions(
    val __typename: String,
    val width: Int,
    val height: Int
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("width", "width", null, false, null),
        ResponseField.forInt("height", "height", null, false, null)
      )
    }
  }

  data class AsButton(
    val __typename: String,
    val buttonId: String
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("buttonId", "buttonId", null, false, null)
      )
    }
  }

  /**
   * All three strings are required. A null message, caption or url throws while reading.
   */
  data class AsUrlButtonTemplate(
    val __typename: String,
    val message: String,
    val caption: String,
    val url: String
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forString("caption", "caption", null, false, null),
        ResponseField.forString("url", "url", null, false, null)
      )
    }
  }

  /**
   * Same shape as AsUrlButtonTemplate, with phoneNumber in place of url. All strings are required.
   */
  data class AsCallButtonTemplate(
    val __typename: String,
    val message: String,
    val caption: String,
    val phoneNumber: String
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forString("caption", "caption", null, false, null),
        ResponseField.forString("phoneNumber", "phoneNumber", null, false, null)
      )
    }
  }

  /**
   * buttons must be a non-null list with no null elements. invoke asserts both, so one null entry
   * makes the whole message fail to read.
   */
  data class AsQuickButtonsTemplate(
    val __typename: String,
    val message: String,
    val buttons: List<Button>
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forList("buttons", "buttons", null, false, null)
      )
    }
  }

  /**
   * Plain quick-reply button. Unlike Button1 to Button4 it carries no action variants, only a
   * caption and a buttonId.
   */
  data class Button(
    val __typename: String,
    val caption: String,
    val buttonId: String
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("caption", "caption", null, false, null),
        ResponseField.forString("buttonId", "buttonId", null, false, null)
      )
    }
  }

  /**
   * Each entry in buttons is a Button1, whose concrete action kind is found by checking which of
   * its three fragments is non-null.
   */
  data class AsPersistentButtonsTemplate(
    val __typename: String,
    val message: String,
    val buttons: List<Button1>
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forList("buttons", "buttons", null, false, null)
      )
    }
  }

  /**
   * Button1, Button2, Button3 and Button4 share one layout of three action-button fragments. Each
   * numbered set belongs to one container: persistent buttons, image template, carousel element
   * and video template. Their numbered AsActionButton types are not interchangeable across
   * containers.
   */
  data class Button1(
    val __typename: String,
    val asActionButtonDefault: AsActionButtonDefault?,
    val asActionButtonUrl: AsActionButtonUrl?,
    val asActionButtonCall: AsActionButtonCall?
  ) {
    companion object {
      /**
       * As in Payload, indices 1 to 3 are the Default, Url and Call conditions, read in that
       * order. At most one of the three is non-null per button.
       */
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(Condition.typeCondition(arrayOf("ActionButtonDefault")))),
        ResponseField.forFragment("__typename", "__typename", listOf(Condition.typeCondition(arrayOf("ActionButtonUrl")))),
        ResponseField.forFragment("__typename", "__typename", listOf(Condition.typeCondition(arrayOf("ActionButtonCall"))))
      )
    }
  }

  data class AsActionButtonDefault(
    val __typename: String,
    val caption: String,
    val buttonId: String
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("caption", "caption", null, false, null),
        ResponseField.forString("buttonId", "buttonId", null, false, null)
      )
    }
  }

  data class AsActionButtonUrl(
    val __typename: String,
    val caption: String,
    val url: String
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("caption", "caption", null, false, null),
        ResponseField.forString("url", "url", null, false, null)
      )
    }
  }

  data class AsActionButtonCall(
    val __typename: String,
    val caption: String,
    val phoneNumber: String
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("caption", "caption", null, false, null),
        ResponseField.forString("phoneNumber", "phoneNumber", null, false, null)
      )
    }
  }

  /**
   * dimensions may be null, but buttons is a required list, so an image template with no buttons
   * arrives as an empty list rather than null.
   */
  data class AsImageTemplate(
    val __typename: String,
    val url: String,
    val dimensions: Dimensions1?,
    val buttons: List<Button2>
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, false, null),
        ResponseField.forObject("dimensions", "dimensions", null, true, null),
        ResponseField.forList("buttons", "buttons", null, false, null)
      )
    }
  }

  data class Dimensions1(
    val __typename: String,
    val width: Int,
    val height: Int
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("width", "width", null, false, null),
        ResponseField.forInt("height", "height", null, false, null)
      )
    }
  }

  data class Button2(
    val __typename: String,
    val asActionButtonDefault1: AsActionButtonDefault1?,
    val asActionButtonUrl1: AsActionButtonUrl1?,
    val asActionButtonCall1: AsActionButtonCall1?
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(Condition.typeCondition(arrayOf("ActionButtonDefault")))),
        ResponseField.forFragment("__typename", "__typename", listOf(Condition.typeCondition(arrayOf("ActionButtonUrl")))),
        ResponseField.forFragment("__typename", "__typename", listOf(Condition.typeCondition(arrayOf("ActionButtonCall"))))
      )
    }
  }

  data class AsActionButtonDefault1(
    val __typename: String,
    val caption: String,
    val buttonId: String
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("caption", "caption", null, false, null),
        ResponseField.forString("buttonId", "buttonId", null, false, null)
      )
    }
  }

  data class AsActionButtonUrl1(
    val __typename: String,
    val caption: String,
    val url: String
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("caption", "caption", null, false, null),
        ResponseField.forString("url", "url", null, false, null)
      )
    }
  }

  data class AsActionButtonCall1(
    val __typename: String,
    val caption: String,
    val phoneNumber: String
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("caption", "caption", null, false, null),
        ResponseField.forString("phoneNumber", "phoneNumber", null, false, null)
      )
    }
  }

  /**
   * ratio goes through OrientationValue.safeValueOf. elements nests two required lists, the
   * elements themselves and each element's buttons; a null at either level throws.
   */
  data class AsCarouselTemplate(
    val __typename: String,
    val ratio: OrientationValue,
    val elements: List<Element>
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("ratio", "ratio", null, false, null),
        ResponseField.forList("elements", "elements", null, false, null)
      )
    }
  }

  /**
   * title is required, while subtitle and imageUrl may be null. buttons must be present, though
   * nothing stops it from being empty.
   */
  data class Element(
    val __typename: String,
    val title: String,
    val subtitle: String?,
    val imageUrl: String?,
    val buttons: List<Button3>
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forString("subtitle", "subtitle", null, true, null),
        ResponseField.forString("imageUrl", "imageUrl", null, true, null),
        ResponseField.forList("buttons", "buttons", null, false, null)
      )
    }
  }

  data class Button3(
    val __typename: String,
    val asActionButtonDefault2: AsActionButtonDefault2?,
    val asActionButtonUrl2: AsActionButtonUrl2?,
    val asActionButtonCall2: AsActionButtonCall2?
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(Condition.typeCondition(arrayOf("ActionButtonDefault")))),
        ResponseField.forFragment("__typename", "__typename", listOf(Condition.typeCondition(arrayOf("ActionButtonUrl")))),
        ResponseField.forFragment("__typename", "__typename", listOf(Condition.typeCondition(arrayOf("ActionButtonCall"))))
      )
    }
  }

  data class AsActionButtonDefault2(
    val __typename: String,
    val caption: String,
    val buttonId: String
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("caption", "caption", null, false, null),
        ResponseField.forString("buttonId", "buttonId", null, false, null)
      )
    }
  }

  data class AsActionButtonUrl2(
    val __typename: String,
    val caption: String,
    val url: String
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("caption", "caption", null, false, null),
        ResponseField.forString("url", "url", null, false, null)
      )
    }
  }

  data class AsActionButtonCall2(
    val __typename: String,
    val caption: String,
    val phoneNumber: String
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("caption", "caption", null, false, null),
        ResponseField.forString("phoneNumber", "phoneNumber", null, false, null)
      )
    }
  }

  /**
   * placeholder is a required Boolean. A missing value throws rather than defaulting to false.
   */
  data class AsTypingOn(
    val __typename: String,
    val placeholder: Boolean
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("placeholder", "placeholder", null, false, null)
      )
    }
  }

  data class AsLocationTemplate(
    val __typename: String,
    val message: String
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("message", "message", null, false, null)
      )
    }
  }

  /**
   * Both coordinates are required Doubles taken as-is; no range check is applied here.
   */
  data class AsLocation(
    val __typename: String,
    val latitude: Double,
    val longitude: Double
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("latitude", "latitude", null, false, null),
        ResponseField.forDouble("longitude", "longitude", null, false, null)
      )
    }
  }

  /**
   * buttons is required with non-null elements, read through Button4.
   */
  data class AsVideoTemplate(
    val __typename: String,
    val url: String,
    val buttons: List<Button4>
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, false, null),
        ResponseField.forList("buttons", "buttons", null, false, null)
      )
    }
  }

  data class Button4(
    val __typename: String,
    val asActionButtonDefault3: AsActionButtonDefault3?,
    val asActionButtonUrl3: AsActionButtonUrl3?,
    val asActionButtonCall3: AsActionButtonCall3?
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(Condition.typeCondition(arrayOf("ActionButtonDefault")))),
        ResponseField.forFragment("__typename", "__typename", listOf(Condition.typeCondition(arrayOf("ActionButtonUrl")))),
        ResponseField.forFragment("__typename", "__typename", listOf(Condition.typeCondition(arrayOf("ActionButtonCall"))))
      )
    }
  }

  data class AsActionButtonDefault3(
    val __typename: String,
    val caption: String,
    val buttonId: String
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("caption", "caption", null, false, null),
        ResponseField.forString("buttonId", "buttonId", null, false, null)
      )
    }
  }

  data class AsActionButtonUrl3(
    val __typename: String,
    val caption: String,
    val url: String
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("caption", "caption", null, false, null),
        ResponseField.forString("url", "url", null, false, null)
      )
    }
  }

  data class AsActionButtonCall3(
    val __typename: String,
    val caption: String,
    val phoneNumber: String
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("caption", "caption", null, false, null),
        ResponseField.forString("phoneNumber", "phoneNumber", null, false, null)
      )
    }
  }

  data class AsAudioTemplate(
    val __typename: String,
    val url: String
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, false, null)
      )
    }
  }

  /**
   * visibility is read as a string and mapped with TokenLifetime.safeValueOf.
   */
  data class AsAnnouncement(
    val __typename: String,
    val text: String,
    val visibility: TokenLifetime
  ) {
    companion object {
      internal val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forEnum("visibility", "visibility", null, false, null)
      )
    }
  }

  companion object {
    /**
     * The top-level read order is 0 __typename, 1 id, 2 time, 3 author, 4 payload, 5 status. Index
     * 2 must stay the forCustomType entry, because invoke casts it to CustomTypeField.
     */
    internal val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("id", "id", null, false, null),
      ResponseField.forCustomType("time", "time", null, false, CustomScalarTypes.LONG, null),
      ResponseField.forObject("author", "author", null, false, null),
      ResponseField.forObject("payload", "payload", null, false, null),
      ResponseField.forEnum("status", "status", null, false, null)
    )

    /**
     * Lets callers write Message(reader). Fields are read in order, and the first required value
     * that comes back null aborts the whole read with NullPointerException.
     */
    operator fun invoke(
      reader: ResponseReader,
      ): Message {
      val typeName = reader.readString(fields[0])!!
      val id = reader.readString(fields[1])!!
      // The cast holds only because fields[2] was built with forCustomType. time stays typed as
      // Any, so callers must cast it to the custom adapter's output type themselves.
      val time = reader.readCustomType<Any>(fields[2] as ResponseField.CustomTypeField)!!
      // Each nested lambda receives a reader scoped to that object and shadows the outer one, so
      // fields inside are resolved against the nested object, not the message.
      val author = reader.readObject<Author>(fields[3]) { reader ->
        Author(
        __typename = reader.readString(Author.fields[0])!!,
        appId = reader.readString(Author.fields[1])!!,
        userId = reader.readString(Author.fields[2]),
        metadata = reader.readObject<Metadata>(Author.fields[3]) { reader ->
          Metadata(
          __typename = reader.readString(Metadata.fields[0])!!,
          instanceId = reader.readString(Metadata.fields[1])!!,
          appId = reader.readString(Metadata.fields[2])!!,
          userId = reader.readString(Metadata.fields[3]),
          firstName = reader.readString(Metadata.fields[4]),
          lastName = reader.readString(Metadata.fields[5]),
          profilePictureUrl = reader.readString(Metadata.fields[6])
          )
        }!!
        )
      }!!
      // The payload fragments are tried one after another. readFragment yields null when the type
      // condition doesn't match, and those nulls go straight into the nullable asX properties
      // without !!.
      val payload = reader.readObject<Payload>(fields[4]) { reader ->
        Payload(
        __typename = reader.readString(Payload.fields[0])!!,
        asText = reader.readFragment(Payload.fields[1]) { reader ->
          AsText(
          __typename = reader.readString(AsText.fields[0])!!,
          value = reader.readString(AsText.fields[1])!!
          )
        },
        asFile = reader.readFragment(Payload.fields[2]) { reader ->
          AsFile(
          __typename = reader.readString(AsFile.fields[0])!!,
          fileId = reader.readString(AsFile.fields[1])!!,
          url = reader.readString(AsFile.fields[2])!!,
          fileType = reader.readString(AsFile.fields[3])!!.let { AttachmentFormat.safeValueOf(it) },
          dimensions = reader.readObject<Dimensions>(AsFile.fields[4]) { reader ->
            Dimensions(
            __typename = reader.readString(Dimensions.fields[0])!!,
            width = reader.readInt(Dimensions.fields[1])!!,
            height = reader.readInt(Dimensions.fields[2])!!
            )
          }
          )
        },
        asButton = reader.readFragment(Payload.fields[3]) { reader ->
          AsButton(
          __typename = reader.readString(AsButton.fields[0])!!,
          buttonId = reader.readString(AsButton.fields[1])!!
          )
        },
        asUrlButtonTemplate = reader.readFragment(Payload.fields[4]) { reader ->
          AsUrlButtonTemplate(
          __typename = reader.readString(AsUrlButtonTemplate.fields[0])!!,
          message = reader.readString(AsUrlButtonTemplate.fields[1])!!,
          caption = reader.readString(AsUrlButtonTemplate.fields[2])!!,
          url = reader.readString(AsUrlButtonTemplate.fields[3])!!
          )
        },
        asCallButtonTemplate = reader.readFragment(Payload.fields[5]) { reader ->
          AsCallButtonTemplate(
          __typename = reader.readString(AsCallButtonTemplate.fields[0])!!,
          message = reader.readString(AsCallButtonTemplate.fields[1])!!,
          caption = reader.readString(AsCallButtonTemplate.fields[2])!!,
          phoneNumber = reader.readString(AsCallButtonTemplate.fields[3])!!
          )
        },
        asQuickButtonsTemplate = reader.readFragment(Payload.fields[6]) { reader ->
          AsQuickButtonsTemplate(
          __typename = reader.readString(AsQuickButtonsTemplate.fields[0])!!,
          message = reader.readString(AsQuickButtonsTemplate.fields[1])!!,
          buttons = reader.readList(AsQuickButtonsTemplate.fields[2]) { reader ->
            reader.readObject<Button>() { reader ->
              Button(
              __typename = reader.readString(Button.fields[0])!!,
              caption = reader.readString(Button.fields[1])!!,
              buttonId = reader.readString(Button.fields[2])!!
              )
            }
          }!!.map { it!! }
          )
        },
        asPersistentButtonsTemplate = reader.readFragment(Payload.fields[7]) { reader ->
          AsPersistentButtonsTemplate(
          __typename = reader.readString(AsPersistentButtonsTemplate.fields[0])!!,
          message = reader.readString(AsPersistentButtonsTemplate.fields[1])!!,
          buttons = reader.readList(AsPersistentButtonsTemplate.fields[2]) { reader ->
            reader.readObject<Button1>() { reader ->
              Button1(
              __typename = reader.readString(Button1.fields[0])!!,
              asActionButtonDefault = reader.readFragment(Button1.fields[1]) { reader ->
                AsActionButtonDefault(
                __typename = reader.readString(AsActionButtonDefault.fields[0])!!,
                caption = reader.readString(AsActionButtonDefault.fields[1])!!,
                buttonId = reader.readString(AsActionButtonDefault.fields[2])!!
                )
              },
              asActionButtonUrl = reader.readFragment(Button1.fields[2]) { reader ->
                AsActionButtonUrl(
                __typename = reader.readString(AsActionButtonUrl.fields[0])!!,
                caption = reader.readString(AsActionButtonUrl.fields[1])!!,
                url = reader.readString(AsActionButtonUrl.fields[2])!!
                )
              },
              asActionButtonCall = reader.readFragment(Button1.fields[3]) { reader ->
                AsActionButtonCall(
                __typename = reader.readString(AsActionButtonCall.fields[0])!!,
                caption = reader.readString(AsActionButtonCall.fields[1])!!,
                phoneNumber = reader.readString(AsActionButtonCall.fields[2])!!
                )
              }
              )
            }
          }!!.map { it!! }
          )
        },
        asImageTemplate = reader.readFragment(Payload.fields[8]) { reader ->
          AsImageTemplate(
          __typename = reader.readString(AsImageTemplate.fields[0])!!,
          url = reader.readString(AsImageTemplate.fields[1])!!,
          dimensions = reader.readObject<Dimensions1>(AsImageTemplate.fields[2]) { reader ->
            Dimensions1(
            __typename = reader.readString(Dimensions1.fields[0])!!,
            width = reader.readInt(Dimensions1.fields[1])!!,
            height = reader.readInt(Dimensions1.fields[2])!!
            )
          },
          buttons = reader.readList(AsImageTemplate.fields[3]) { reader ->
            reader.readObject<Button2>() { reader ->
              Button2(
              __typename = reader.readString(Button2.fields[0])!!,
              asActionButtonDefault1 = reader.readFragment(Button2.fields[1]) { reader ->
                AsActionButtonDefault1(
                __typename = reader.readString(AsActionButtonDefault1.fields[0])!!,
                caption = reader.readString(AsActionButtonDefault1.fields[1])!!,
                buttonId = reader.readString(AsActionButtonDefault1.fields[2])!!
                )
              },
              asActionButtonUrl1 = reader.readFragment(Button2.fields[2]) { reader ->
                AsActionButtonUrl1(
                __typename = reader.readString(AsActionButtonUrl1.fields[0])!!,
                caption = reader.readString(AsActionButtonUrl1.fields[1])!!,
                url = reader.readString(AsActionButtonUrl1.fields[2])!!
                )
              },
              asActionButtonCall1 = reader.readFragment(Button2.fields[3]) { reader ->
                AsActionButtonCall1(
                __typename = reader.readString(AsActionButtonCall1.fields[0])!!,
                caption = reader.readString(AsActionButtonCall1.fields[1])!!,
                phoneNumber = reader.readString(AsActionButtonCall1.fields[2])!!
                )
              }
              )
            }
          }!!.map { it!! }
          )
        },
        asCarouselTemplate = reader.readFragment(Payload.fields[9]) { reader ->
          AsCarouselTemplate(
          __typename = reader.readString(AsCarouselTemplate.fields[0])!!,
          ratio = reader.readString(AsCarouselTemplate.fields[1])!!.let { OrientationValue.safeValueOf(it) },
          elements = reader.readList(AsCarouselTemplate.fields[2]) { reader ->
            reader.readObject<Element>() { reader ->
              Element(
              __typename = reader.readString(Element.fields[0])!!,
              title = reader.readString(Element.fields[1])!!,
              subtitle = reader.readString(Element.fields[2]),
              imageUrl = reader.readString(Element.fields[3]),
              buttons = reader.readList(Element.fields[4]) { reader ->
                reader.readObject<Button3>() { reader ->
                  Button3(
                  __typename = reader.readString(Button3.fields[0])!!,
                  asActionButtonDefault2 = reader.readFragment(Button3.fields[1]) { reader ->
                    AsActionButtonDefault2(
                    __typename = reader.readString(AsActionButtonDefault2.fields[0])!!,
                    caption = reader.readString(AsActionButtonDefault2.fields[1])!!,
                    buttonId = reader.readString(AsActionButtonDefault2.fields[2])!!
                    )
                  },
                  asActionButtonUrl2 = reader.readFragment(Button3.fields[2]) { reader ->
                    AsActionButtonUrl2(
                    __typename = reader.readString(AsActionButtonUrl2.fields[0])!!,
                    caption = reader.readString(AsActionButtonUrl2.fields[1])!!,
                    url = reader.readString(AsActionButtonUrl2.fields[2])!!
                    )
                  },
                  asActionButtonCall2 = reader.readFragment(Button3.fields[3]) { reader ->
                    AsActionButtonCall2(
                    __typename = reader.readString(AsActionButtonCall2.fields[0])!!,
                    caption = reader.readString(AsActionButtonCall2.fields[1])!!,
                    phoneNumber = reader.readString(AsActionButtonCall2.fields[2])!!
                    )
                  }
                  )
                }
              }!!.map { it!! }
              )
            }
          }!!.map { it!! }
          )
        },
        asTypingOn = reader.readFragment(Payload.fields[10]) { reader ->
          AsTypingOn(
          __typename = reader.readString(AsTypingOn.fields[0])!!,
          placeholder = reader.readBoolean(AsTypingOn.fields[1])!!
          )
        },
        asLocationTemplate = reader.readFragment(Payload.fields[11]) { reader ->
          AsLocationTemplate(
          __typename = reader.readString(AsLocationTemplate.fields[0])!!,
          message = reader.readString(AsLocationTemplate.fields[1])!!
          )
        },
        asLocation = reader.readFragment(Payload.fields[12]) { reader ->
          AsLocation(
          __typename = reader.readString(AsLocation.fields[0])!!,
          latitude = reader.readDouble(AsLocation.fields[1])!!,
          longitude = reader.readDouble(AsLocation.fields[2])!!
          )
        },
        asVideoTemplate = reader.readFragment(Payload.fields[13]) { reader ->
          AsVideoTemplate(
          __typename = reader.readString(AsVideoTemplate.fields[0])!!,
          url = reader.readString(AsVideoTemplate.fields[1])!!,
          buttons = reader.readList(AsVideoTemplate.fields[2]) { reader ->
            reader.readObject<Button4>() { reader ->
              Button4(
              __typename = reader.readString(Button4.fields[0])!!,
              asActionButtonDefault3 = reader.readFragment(Button4.fields[1]) { reader ->
                AsActionButtonDefault3(
                __typename = reader.readString(AsActionButtonDefault3.fields[0])!!,
                caption = reader.readString(AsActionButtonDefault3.fields[1])!!,
                buttonId = reader.readString(AsActionButtonDefault3.fields[2])!!
                )
              },
              asActionButtonUrl3 = reader.readFragment(Button4.fields[2]) { reader ->
                AsActionButtonUrl3(
                __typename = reader.readString(AsActionButtonUrl3.fields[0])!!,
                caption = reader.readString(AsActionButtonUrl3.fields[1])!!,
                url = reader.readString(AsActionButtonUrl3.fields[2])!!
                )
              },
              asActionButtonCall3 = reader.readFragment(Button4.fields[3]) { reader ->
                AsActionButtonCall3(
                __typename = reader.readString(AsActionButtonCall3.fields[0])!!,
                caption = reader.readString(AsActionButtonCall3.fields[1])!!,
                phoneNumber = reader.readString(AsActionButtonCall3.fields[2])!!
                )
              }
              )
            }
          }!!.map { it!! }
          )
        },
        asAudioTemplate = reader.readFragment(Payload.fields[14]) { reader ->
          AsAudioTemplate(
          __typename = reader.readString(AsAudioTemplate.fields[0])!!,
          url = reader.readString(AsAudioTemplate.fields[1])!!
          )
        },
        asAnnouncement = reader.readFragment(Payload.fields[15]) { reader ->
          AsAnnouncement(
          __typename = reader.readString(AsAnnouncement.fields[0])!!,
          text = reader.readString(AsAnnouncement.fields[1])!!,
          visibility = reader.readString(AsAnnouncement.fields[2])!!.let { TokenLifetime.safeValueOf(it) }
          )
        }
        )
      }!!
      // Raw values without a matching constant fall back to UNKNOWN__
      val status = reader.readString(fields[5])!!.let { rawValue ->
        MessageStateValue.values().firstOrNull { it.rawValue == rawValue } ?: MessageStateValue.UNKNOWN__
      }
      // __typename is passed through as read, so it reflects the concrete type name sent in the
      // response.
      return Message(
        __typename = typeName,
        id = id,
        time = time,
        author = author,
        payload = payload,
        status = status
      )
    }
  }
}
