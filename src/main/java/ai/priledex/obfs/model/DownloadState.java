/*
 * Download stages from TO_DOWNLOAD through DOWNLOAD_COMPLETED, plus a separate NONE constant.
 */
package ai.priledex.obfs.model;

public enum DownloadState {
    TO_DOWNLOAD,
    DOWNLOADING,
    DOWNLOAD_COMPLETED,
    NONE
}
