package ai.priledex.obfs.storage3;

import ai.priledex.obfs.model.SdkConfiguration;

/**
 * Get/set pair holding the chat state, typed as SdkConfiguration.
 */
public interface ChatStateCache {

    SdkConfiguration getChatState();

    void setChatState(SdkConfiguration config);

    default void update(SdkConfiguration config) {
        setChatState(config);
    }
}
