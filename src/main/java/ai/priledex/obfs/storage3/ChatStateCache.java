package ai.priledex.obfs.storage3;

import ai.priledex.obfs.model.Configuration2;

/**
 * Get/set pair holding the chat state, typed as Configuration2.
 */
public interface ChatStateCache {

    Configuration2 getChatState();

    void setChatState(Configuration2 config);

    default void update(Configuration2 config) {
        setChatState(config);
    }
}
