/*
 * Single slot for a ColorsConfiguration, read with getConfig and replaced with setConfig.
 */
package ai.priledex.obfs.storage2;

import ai.priledex.obfs.model.ColorsConfiguration;

public interface ColorsConfigurationLocalDataSource {
    ColorsConfiguration getConfig();

    void setConfig(ColorsConfiguration colorsConfiguration);
}
