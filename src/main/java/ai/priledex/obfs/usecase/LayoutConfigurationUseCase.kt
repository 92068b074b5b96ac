/*
 * Holds a SettingsStore as its sole property and declares no methods.
 */
package ai.priledex.obfs.usecase

import ai.priledex.obfs.storage3.SettingsStore

class LayoutConfigurationUseCase(val layoutConfigurationRepository: SettingsStore)
