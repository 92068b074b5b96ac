/*
 * Each method turns one public configuration object into its internal model. Strings and colors go
 * through ResourceProvider, while configuration, layout and metadata are built directly by their
 * constructors.
 */
package ai.priledex.obfs.factory

import ai.priledex.PriledexColors
import ai.priledex.PriledexConfiguration
import ai.priledex.PriledexLayoutConfiguration
import ai.priledex.PriledexMetadata
import ai.priledex.PriledexStrings
import ai.priledex.obfs.model.SdkConfiguration
import ai.priledex.obfs.model.LayoutConfiguration
import ai.priledex.obfs.model.Metadata
import ai.priledex.obfs.resources.ResourceProvider

/**
 * Maps the public Priledex types onto the internal models; colors and strings are completed from
 * the resource defaults.
 */
internal class AccessTokenProvider(private val resourceProvider: ResourceProvider) : ConfigurationFactory {

    override fun createStrings(stringsConfig: PriledexStrings) = resourceProvider.getStrings(stringsConfig)

    override fun createColors(colors: PriledexColors) = resourceProvider.getColors(colors)

    /**
     * chatHost is required: a null value throws IllegalStateException with the message chatHost
     * not set!, while the other three fields pass through unchecked.
     */
    override fun createConfiguration(configuration: PriledexConfiguration) = SdkConfiguration(
        configuration.instanceId,
        configuration.conversationInitReferral,
        configuration.authenticationType,
        checkNotNull(configuration.chatHost) { "chatHost not set!" },
    )

    override fun createLayoutConfiguration(config: PriledexLayoutConfiguration) =
        LayoutConfiguration(config.nameFormat, config.showAuthorId)

    /**
     * The eighth Metadata argument is always null here; the other seven come from metadata in
     * order.
     */
    override fun createMetadata(metadata: PriledexMetadata) = Metadata(
        metadata.firstName, metadata.lastName, metadata.name, metadata.locale,
        metadata.timeZone, metadata.phoneNumber, metadata.email, null,
    )
}
