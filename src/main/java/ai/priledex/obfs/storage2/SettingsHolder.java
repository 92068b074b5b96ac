/*
 * Holds one LayoutConfiguration, read by getSettings and replaced by setSettings.
 */
package ai.priledex.obfs.storage2;

import ai.priledex.obfs.model.LayoutConfiguration;

public interface SettingsHolder {
    LayoutConfiguration getSettings();

    void setSettings(LayoutConfiguration layoutConfiguration);
}
