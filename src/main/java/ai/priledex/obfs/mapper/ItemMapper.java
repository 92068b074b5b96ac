package ai.priledex.obfs.mapper;

import ai.priledex.obfs.graphql.MessagesQuery;
import ai.priledex.obfs.graphql.NewMessageSubscription;
import ai.priledex.obfs.graphql.SendButtonMutation;
import ai.priledex.obfs.graphql.SendFileMutation;
import ai.priledex.obfs.graphql.SendTextMutation;
import ai.priledex.obfs.graphql.SignInMutation;
import ai.priledex.obfs.graphql.SignUpMutation;
import ai.priledex.obfs.graphql.WidgetConfigQuery;
import ai.priledex.obfs.model.Attachment;
import ai.priledex.obfs.model.CacheItem;
import ai.priledex.obfs.model.Message2;
import ai.priledex.obfs.model.Profile;

/**
 * Maps GraphQL response data into internal models; several methods also take a conId or localId
 * beside the data.
 */
public interface ItemMapper {
    Message2 mapMessage(NewMessageSubscription.Data data, String conId);

    /**
     * Reduces the sign-in data to a single String.
     */
    String mapButton(SignInMutation.SignInData d);

    Profile mapWidgetConfig(WidgetConfigQuery.WidgetConfigData d);

    CacheItem mapSignUp(SignUpMutation.SignUpData d);

    /**
     * The localId methods return nested Message2 types rather than a whole Message2.
     */
    Message2.ItemStatus mapAudio(SendButtonMutation.Data d, String localId);

    Message2.ItemTimestamp mapFile(SendFileMutation.SendFileData d, String localId);

    Message2.ItemProgress mapText(SendTextMutation.Data d, String localId);

    Attachment mapAttachment(MessagesQuery.MessagesData d, String id);
}
