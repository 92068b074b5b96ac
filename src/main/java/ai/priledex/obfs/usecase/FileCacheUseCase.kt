package ai.priledex.obfs.usecase

import ai.priledex.obfs.files2.FileHelper

/**
 * Exposes the FileHelper as is; it declares no methods of its own.
 */
class FileCacheUseCase(val fileHelper: FileHelper)
