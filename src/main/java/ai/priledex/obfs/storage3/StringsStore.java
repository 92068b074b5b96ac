/*
 * Get/set pair for a StringsConfiguration; update passes straight to setStrings, so overriding
 * setStrings also changes update.
 */
package ai.priledex.obfs.storage3;

import ai.priledex.obfs.model.StringsConfiguration;

public interface StringsStore {

    StringsConfiguration getStrings();
    void setStrings(StringsConfiguration strings);

    default void update(StringsConfiguration strings) {
        setStrings(strings);
    }
}
