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
 * The return type, not the method name, shows which operation is built. For example, buildLinkItem
 * and buildButtonItem both return SignInMutation.
 */
public interface ItemBuilder {
    ContextMutation buildImageItem(String imageUrl, String thumbnailUrl);
    UpdateMessagePreviewMutation buildVideoItem(String videoUrl, String thumbnailUrl);
    /**
     * The timestamp is a long, and this interface does not fix its unit.
     */
    MessagesQuery buildDateItem(String date, long timestamp);
    SignInMutation buildLinkItem(String linkUrl, String icon, String domain, String view);
    /**
     * Four positional Strings; swapping label, url, icon or from still compiles.
     */
    SignInMutation buildButtonItem(String label, String url, String icon, String from);
    EnableNotificationsMutation buildCarouselItem(String message, String url);
    /**
     * Takes no arguments, so the WidgetConfigQuery it returns carries no caller input.
     */
    WidgetConfigQuery buildEmptyItem();
    ReadMutation buildTimeItem(String fullMessageTimestamp, long updatedTimestamp);
    SendFileMutation buildFooterItem(String link, String message);
    SendButtonMutation buildQuickReplyItem(String attachmentUrl, String attachmentId);
    SendTextMutation buildHeaderItem(String body, String image);
    SignUpMutation buildFileItem(String url);
    SendReferralMutation buildTypingItem(String supportUrl);
    InactiveMutation buildGifItem(String gifUrl);
    ActiveMutation buildDividerItem(String message);
    /**
     * The only builder that takes a model object, Metadata, beside its text.
     */
    MetadataMutation buildTextItem(String originalText, Metadata metadata);
    DeliveredMutation buildStatusItem(String status, long updatedTimestamp);
    NewMessageSubscription buildAudioItem(String attachmentUrl);
    /**
     * The id and the value are both Strings, so keep their order.
     */
    DisableNotificationsMutation buildDisableNotificationsItem(String id, String value);
}
