package ai.priledex.obfs.usecase

import ai.priledex.obfs.files2.FileHelper

/**
 * Holds the FileHelper only; it declares no cleanup methods itself.
 */
class FileCleanupUseCase(val fileHelper: FileHelper)
