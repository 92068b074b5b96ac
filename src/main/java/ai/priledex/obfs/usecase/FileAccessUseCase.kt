package ai.priledex.obfs.usecase

import ai.priledex.obfs.files2.FileStore

/**
 * Holds the FileStore only; it declares no access methods of its own.
 */
class FileAccessUseCase(val fileHelper: FileStore)
