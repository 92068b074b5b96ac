package ai.priledex.obfs.usecase

import ai.priledex.obfs.files2.FileStore

/**
 * Holds the FileStore only and declares no upload methods of its own.
 */
class FileUploadUseCase(val fileHelper: FileStore)
