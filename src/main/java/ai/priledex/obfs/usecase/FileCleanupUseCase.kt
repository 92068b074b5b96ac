package ai.priledex.obfs.usecase

import ai.priledex.obfs.files2.FileStore

/**
 * Holds the FileStore only; it declares no cleanup methods itself.
 */
class FileCleanupUseCase(val fileHelper: FileStore)
