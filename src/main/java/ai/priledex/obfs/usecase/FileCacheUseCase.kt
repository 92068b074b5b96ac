package ai.priledex.obfs.usecase

import ai.priledex.obfs.files2.FileStore

/**
 * Exposes the FileStore as is; it declares no methods of its own.
 */
class FileCacheUseCase(val fileHelper: FileStore)
