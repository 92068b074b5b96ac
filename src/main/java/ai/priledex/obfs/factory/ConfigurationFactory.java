package ai.priledex.obfs.factory;

import ai.priledex.PriledexColors;
import ai.priledex.PriledexConfiguration;
import ai.priledex.PriledexLayoutConfiguration;
import ai.priledex.PriledexMetadata;
import ai.priledex.PriledexStrings;
import ai.priledex.obfs.model.ColorsConfiguration;
import ai.priledex.obfs.model.SdkConfiguration;
import ai.priledex.obfs.model.LayoutConfiguration;
import ai.priledex.obfs.model.Metadata;
import ai.priledex.obfs.model.StringsConfiguration;

/**
 * Converts each public Priledex configuration type into its internal model type, with one method per
 * type.
 */
public interface ConfigurationFactory {
    StringsConfiguration createStrings(PriledexStrings stringsConfig);
    ColorsConfiguration createColors(PriledexColors colors);
    /**
     * Returns SdkConfiguration, the same type ChatStateCache holds.
     */
    SdkConfiguration createConfiguration(PriledexConfiguration configuration);
    LayoutConfiguration createLayoutConfiguration(PriledexLayoutConfiguration config);
    /**
     * Metadata is the type ApolloRequestFactory.buildTextItem takes.
     */
    Metadata createMetadata(PriledexMetadata metadata);
}
