package ai.priledex.obfs.model2;

/**
 * Four states, declared in the order TO_DOWNLOAD, DOWNLOADING, DOWNLOAD_COMPLETED, then NONE.
 */
public enum DownloadState {
    TO_DOWNLOAD,
    DOWNLOADING,
    DOWNLOAD_COMPLETED,
    NONE
}
