package ai.priledex.obfs.usecase

import ai.priledex.obfs.files2.FileHelper

/**
 * Holds the FileHelper only and declares no upload methods of its own.
 */
class FileUploadUseCase(val fileHelper: FileHelper)
