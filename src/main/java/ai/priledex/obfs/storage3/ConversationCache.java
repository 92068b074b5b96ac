/*
 * Get/set pair holding the conversation as a ColorsConfiguration; update only forwards to
 * setConversation.
 */
package ai.priledex.obfs.storage3;

import ai.priledex.obfs.model.ColorsConfiguration;

public interface ConversationCache {

    ColorsConfiguration getConversation();
    void setConversation(ColorsConfiguration conversation);

    default void update(ColorsConfiguration conversation) {
        setConversation(conversation);
    }
}
