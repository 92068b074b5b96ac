package ai.priledex.obfs.usecase

import ai.priledex.obfs.files2.FileHelper

/**
 * Whether a file the chat refers to is still there: the FileHelper's exists check.
 * Holds the FileHelper only; it declares no access methods of its own.
 */
class CheckIfFileExistsUseCase(val fileHelper: FileHelper)
