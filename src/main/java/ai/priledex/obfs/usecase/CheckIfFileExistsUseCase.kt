package ai.priledex.obfs.usecase

import ai.priledex.obfs.files2.FileStore

/**
 * Whether a file the chat refers to is still there: the FileStore's exists check.
 * Holds the FileStore only; it declares no access methods of its own.
 */
class CheckIfFileExistsUseCase(val fileHelper: FileStore)
