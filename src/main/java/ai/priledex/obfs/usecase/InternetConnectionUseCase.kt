package ai.priledex.obfs.usecase

import ai.priledex.obfs.flags.ObservableFlag

/**
 * Exposes the ObservableFlag it receives and declares nothing else.
 */
class InternetConnectionUseCase(val internetConnectionStatusChecker: ObservableFlag)
