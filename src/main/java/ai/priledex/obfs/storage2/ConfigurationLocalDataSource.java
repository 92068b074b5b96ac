package ai.priledex.obfs.storage2;

import ai.priledex.obfs.model.SdkConfiguration;

/**
 * Holds an SdkConfiguration, read with getTemplate and replaced with setTemplate.
 */
public interface ConfigurationLocalDataSource {
    SdkConfiguration getTemplate();

    void setTemplate(SdkConfiguration configuration);
}
