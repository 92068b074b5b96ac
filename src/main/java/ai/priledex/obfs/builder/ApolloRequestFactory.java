/*
 * Declares one factory method per GraphQL operation, each returning a ready operation object built
 * from plain ids, text or timestamps. Every method except createSignUpMutation and
 * createWidgetConfigQuery takes a conversationId. MessageReceiver calls createWidgetConfigQuery
 * and sends the result on the authenticated client to fetch the profile.
 */
package ai.priledex.obfs.builder;

import ai.priledex.obfs.graphql.ActiveMutation;
import ai.priledex.obfs.graphql.ContextMutation;
import ai.priledex.obfs.graphql.DeliveredMutation;
import ai.priledex.obfs.graphql.DisableNotificationsMutation;
import ai.priledex.obfs.graphql.EnableNotificationsMutation;
import ai.priledex.obfs.graphql.InactiveMutation;
import ai.priledex.obfs.graphql.MessagesQuery;
import ai.priledex.obfs.graphql.MetadataMutation;
import ai.priledex.obfs.graphql.NewMessageSubscription;
import ai.priledex.obfs.graphql.ReadMutation;
import ai.priledex.obfs.graphql.SendButtonMutation;
import ai.priledex.obfs.graphql.SendFileMutation;
import ai.priledex.obfs.graphql.SendReferralMutation;
import ai.priledex.obfs.graphql.SendTextMutation;
import ai.priledex.obfs.graphql.SignInMutation;
import ai.priledex.obfs.graphql.SignUpMutation;
import ai.priledex.obfs.graphql.UpdateMessagePreviewMutation;
import ai.priledex.obfs.graphql.WidgetConfigQuery;
import ai.priledex.obfs.model.Metadata;

/**
 * One method per chat operation; the password and JWT sign-ins both build a SignInMutation.
 */
public interface ApolloRequestFactory {
    /**
     * Metadata is the internal model, which AccessTokenProvider.createMetadata builds from the
     * public PriledexMetadata.
     */
    MetadataMutation createMetadataMutation(String conversationId, Metadata metadata);
    /**
     * This method has the same four-string shape as createJwtSignInMutation and differs only in
     * the last credential. All four parameters are strings, so a swapped argument compiles
     * silently.
     */
    SignInMutation createPasswordSignInMutation(String instanceId, String userId, String conversationId, String password);
    EnableNotificationsMutation createEnableNotificationsMutation(String conversationId, String fcmToken);
    SignUpMutation createSignUpMutation(String instanceId);
    WidgetConfigQuery createWidgetConfigQuery();
    /**
     * messageId is a primitive long, so it can never be null.
     */
    MessagesQuery createMessagesQuery(String conversationId, long messageId);
    ContextMutation createContextMutation(String conversationId, String contextId);
    SignInMutation createJwtSignInMutation(String instanceId, String userId, String conversationId, String jwtToken);
    ReadMutation createReadMutation(String conversationId, long deliveredTimestamp);
    InactiveMutation createInactiveMutation(String conversationId);
    DeliveredMutation createDeliveredMutation(String conversationId, long deliveredTimestamp);
    /**
     * This is the only subscription here; every other method returns a mutation or a query.
     */
    NewMessageSubscription createNewMessageSubscription(String conversationId);
    UpdateMessagePreviewMutation createUpdateMessagePreviewMutation(String conversationId, String text);
    SendTextMutation createSendTextMutation(String conversationId, String text);
    DisableNotificationsMutation createDisableNotificationsMutation(String conversationId);
    ActiveMutation createActiveMutation(String conversationId);
    SendButtonMutation createSendButtonMutation(String conversationId, String buttonId);
    SendReferralMutation createSendReferralMutation(String conversationId, String referralId);
    SendFileMutation createSendFileMutation(String conversationId, String fileId);
}
