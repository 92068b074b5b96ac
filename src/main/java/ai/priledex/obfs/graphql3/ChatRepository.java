package ai.priledex.obfs.graphql3;

import ai.priledex.obfs.model.ColorsConfiguration;

/**
 * Returns the conversation typed as ColorsConfiguration, the same type ConversationCache holds.
 */
public interface ChatRepository {
    ColorsConfiguration getConversation();
}
