/*
 * Kinds of error emitted through ErrorSource; CHAT_CONNECTION_RESTORED sits among the failure
 * kinds.
 */
package ai.priledex.obfs.model;

public enum ErrorType {
    CHAT_CONNECTION_ERROR,
    CHAT_CONNECTION_RESTORED,
    CHAT_HISTORY_DOWNLOAD_ERROR,
    COULD_NOT_OPEN_FILE_ERROR,
    COULD_NOT_OPEN_WEB_BROWSER_ERROR,
    UNEXPECTED_ERROR,
    FILE_DOWNLOAD_ERROR
}
