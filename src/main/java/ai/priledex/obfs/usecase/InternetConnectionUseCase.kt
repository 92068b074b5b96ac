package ai.priledex.obfs.usecase

import ai.priledex.obfs.flags.InternetConnectionStatusChecker

/**
 * Exposes the InternetConnectionStatusChecker it receives and declares nothing else.
 */
class InternetConnectionUseCase(val internetConnectionStatusChecker: InternetConnectionStatusChecker)
