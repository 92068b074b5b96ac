/*
 * Get/set pair for a LayoutConfiguration; the default update only calls setSettings, so overriding
 * setSettings also changes update.
 */
package ai.priledex.obfs.storage3;

import ai.priledex.obfs.model.LayoutConfiguration;

public interface SettingsStore {
    LayoutConfiguration getSettings();
    void setSettings(LayoutConfiguration settings);

    default void update(LayoutConfiguration settings) {
        setSettings(settings);
    }
}
