/*
 * Wraps a MetadataFetcher and returns that same instance through the repository property.
 */
package ai.priledex.obfs.usecase

import ai.priledex.obfs.storage3.MetadataFetcher

class WidgetConfigurationUseCase(val widgetConfigRepository: MetadataFetcher) {
    val repository: MetadataFetcher get() = widgetConfigRepository
}
