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
import ai.priledex.obfs.model.Credentials;
import ai.priledex.obfs.model.Message;
import ai.priledex.obfs.model.Profile;

/**
 * Maps GraphQL response data into internal models; the message methods also take the current user's id
 * beside the data.
 */
public interface ApolloObjectsMapper {
    Message mapNewMessage(NewMessageSubscription.Data data, String userId);

    /**
     * Reduces the sign-in data to a single String.
     */
    String mapSignInToken(SignInMutation.Data d);

    Profile mapWidgetConfig(WidgetConfigQuery.WidgetConfigData d);

    Credentials mapSignUp(SignUpMutation.SignUpData d);

    /**
     * The send methods return nested Message types rather than a whole Message.
     */
    Message.ButtonReply mapSendButton(SendButtonMutation.Data d, String userId);

    Message.File mapSendFile(SendFileMutation.SendFileData d, String userId);

    Message.Text mapSendText(SendTextMutation.Data d, String userId);

    Attachment mapMessages(MessagesQuery.MessagesData d, String userId);
}
