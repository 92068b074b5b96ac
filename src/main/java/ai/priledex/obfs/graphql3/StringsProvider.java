package ai.priledex.obfs.graphql3;

import ai.priledex.obfs.model.StringsConfiguration;

/**
 * Supplies a StringsConfiguration, the same type StringsStore gets and sets.
 */
public interface StringsProvider {
    StringsConfiguration getStrings();
}
