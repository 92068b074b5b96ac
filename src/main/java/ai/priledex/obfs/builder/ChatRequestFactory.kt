/*
 * Builds the Apollo GraphQL queries, mutations and new-message subscription used by the chat, with
 * one factory method per operation, by copying the arguments into the generated operation classes.
 * Optional fields are wrapped with Input.optional, which leaves a field out of the request when
 * its value is null instead of sending null. The factory holds no state, so one instance can serve
 * any number of calls.
 */
package ai.priledex.obfs.builder

import ai.priledex.obfs.graphql.ActiveMutation
import ai.priledex.obfs.graphql.ContextMutation
import ai.priledex.obfs.graphql.DeliveredMutation
import ai.priledex.obfs.graphql.DisableNotificationsMutation
import ai.priledex.obfs.graphql.EnableNotificationsMutation
import ai.priledex.obfs.graphql.InactiveMutation
import ai.priledex.obfs.graphql.MessagesQuery
import ai.priledex.obfs.graphql.MetadataMutation
import ai.priledex.obfs.graphql.NewMessageSubscription
import ai.priledex.obfs.graphql.ReadMutation
import ai.priledex.obfs.graphql.SendButtonMutation
import ai.priledex.obfs.graphql.SendFileMutation
import ai.priledex.obfs.graphql.SendReferralMutation
import ai.priledex.obfs.graphql.SendTextMutation
import ai.priledex.obfs.graphql.SignInMutation
import ai.priledex.obfs.graphql.SignUpMutation
import ai.priledex.obfs.graphql.UpdateMessagePreviewMutation
import ai.priledex.obfs.graphql.WidgetConfigQuery
import ai.priledex.obfs.graphql2.AuthType
import ai.priledex.obfs.graphql2.CustomParamInput
import ai.priledex.obfs.model.Metadata

import com.apollographql.apollo.api.Input

class ChatRequestFactory : ApolloRequestFactory {
    /**
     * Each custom param map entry becomes a CustomParamInput name/value pair, in the map's
     * iteration order. A null map stays null, and the field is then omitted.
     */
    override fun createMetadataMutation(
        conversationId: String,
        metadata: Metadata
    ): MetadataMutation {
        val customParams = metadata.customParams?.map { params ->
            CustomParamInput(name = params.key, value = params.value)
        }

        // Every profile field from Metadata is optional, so only the non-null ones reach the
        // server. imageFileId is always left absent.
        return MetadataMutation(
            conversationId = conversationId,
            firstName = Input.optional(metadata.firstName),
            lastName = Input.optional(metadata.lastName),
            name = Input.optional(metadata.name),
            imageFileId = Input.absent(),
            locale = Input.optional(metadata.locale),
            timeZone = Input.optional(metadata.timeZone),
            phoneNumber = Input.optional(metadata.phoneNumber),
            email = Input.optional(metadata.email),
            customParams = Input.optional(customParams)
        )
    }

    /**
     * Password sign-in uses AuthType.CREDENTIALS with the password as the only credential field.
     * The user id is sent as authorId.
     */
    override fun createPasswordSignInMutation(
        instanceId: String,
        userId: String,
        conversationId: String,
        password: String
    ): SignInMutation {
        return SignInMutation(
            instanceId = instanceId,
            authorId = userId,
            authType = AuthType.CREDENTIALS,
            password = Input.optional(password)
        )
    }

    /**
     * The FCM token goes to the server as deviceToken for this conversation.
     */
    override fun createEnableNotificationsMutation(
        conversationId: String,
        fcmToken: String
    ): EnableNotificationsMutation {
        return EnableNotificationsMutation(
            conversationId = conversationId,
            deviceToken = fcmToken
        )
    }

    /**
     * Signing up needs only the instance id.
     */
    override fun createSignUpMutation(instanceId: String): SignUpMutation {
        return SignUpMutation(instanceId)
    }

    /**
     * This query takes no variables.
     */
    override fun createWidgetConfigQuery(): WidgetConfigQuery {
        return WidgetConfigQuery()
    }

    /**
     * The message id is sent as the offset of the messages query.
     */
    override fun createMessagesQuery(
        conversationId: String,
        messageId: Long
    ): MessagesQuery {
        return MessagesQuery(
            conversationId = conversationId,
            offset = messageId
        )
    }

    override fun createContextMutation(
        conversationId: String,
        contextId: String
    ): ContextMutation {
        return ContextMutation(
            conversationId = conversationId,
            contextId = contextId
        )
    }

    /**
     * JWT sign-in uses AuthType.JWT and supplies the token as authToken, and no password. The user
     * id again becomes authorId.
     */
    override fun createJwtSignInMutation(
        instanceId: String,
        userId: String,
        conversationId: String,
        jwtToken: String
    ): SignInMutation {
        return SignInMutation(
            instanceId = instanceId,
            authorId = userId,
            authType = AuthType.JWT,
            authToken = Input.optional(jwtToken)
        )
    }

    /**
     * The timestamp is sent as time, in the same shape as the delivered mutation below.
     */
    override fun createReadMutation(
        conversationId: String,
        deliveredTimestamp: Long
    ): ReadMutation {
        return ReadMutation(
            time = deliveredTimestamp,
            conversationId = conversationId
        )
    }

    override fun createInactiveMutation(conversationId: String): InactiveMutation {
        return InactiveMutation(
            conversationId = conversationId
        )
    }

    /**
     * The timestamp is sent as time for the conversation, mirroring createReadMutation.
     */
    override fun createDeliveredMutation(
        conversationId: String,
        deliveredTimestamp: Long
    ): DeliveredMutation {
        return DeliveredMutation(
            time = deliveredTimestamp,
            conversationId = conversationId
        )
    }

    /**
     * The subscription is scoped to one conversation id.
     */
    override fun createNewMessageSubscription(conversationId: String): NewMessageSubscription {
        return NewMessageSubscription(
            conversationId = conversationId
        )
    }

    /**
     * The text is sent as the conversation's previewText.
     */
    override fun createUpdateMessagePreviewMutation(
        conversationId: String,
        text: String
    ): UpdateMessagePreviewMutation {
        return UpdateMessagePreviewMutation(
            conversationId = conversationId,
            previewText = text
        )
    }

    override fun createSendTextMutation(
        conversationId: String,
        text: String
    ): SendTextMutation {
        // The text goes out unchanged; any trimming or empty-text checks would have to happen
        // before this call.
        return SendTextMutation(
            conversationId = conversationId,
            text = text,
        )
    }

    override fun createDisableNotificationsMutation(
        conversationId: String
    ): DisableNotificationsMutation {
        return DisableNotificationsMutation(
            conversationId = conversationId
        )
    }

    /**
     * tabActivity is always sent as true, which is the only difference from the inactive
     * mutation's arguments.
     */
    override fun createActiveMutation(conversationId: String): ActiveMutation {
        return ActiveMutation(
            conversationId = conversationId,
            tabActivity = Input.optional(true)
        )
    }

    /**
     * Only the button id is sent, so the caption shown to the user never reaches this mutation.
     */
    override fun createSendButtonMutation(
        conversationId: String,
        buttonId: String
    ): SendButtonMutation {
        return SendButtonMutation(
            conversationId = conversationId,
            buttonId = buttonId
        )
    }

    override fun createSendReferralMutation(
        conversationId: String,
        referralId: String
    ): SendReferralMutation {
        return SendReferralMutation(
            conversationId = conversationId,
            referralId = referralId
        )
    }

    /**
     * The file is referenced by an id, so the upload itself must already have produced fileId
     * before this mutation is built.
     */
    override fun createSendFileMutation(
        conversationId: String,
        fileId: String
    ): SendFileMutation {
        return SendFileMutation(
            conversationId = conversationId,
            fileId = fileId
        )
    }
}
