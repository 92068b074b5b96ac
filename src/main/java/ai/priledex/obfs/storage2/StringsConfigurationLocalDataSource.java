/*
 * Holds one StringsConfiguration, though its accessors are named getUser and setUser.
 */
package ai.priledex.obfs.storage2;

import ai.priledex.obfs.model.StringsConfiguration;

public interface StringsConfigurationLocalDataSource {
    StringsConfiguration getUser();

    void setUser(StringsConfiguration stringsConfiguration);
}
