/*
 * Message delivery states from UPLOADING through READ, plus ERROR.
 */
package ai.priledex.obfs.model;

public enum MessageStatus {
    UPLOADING,
    DELIVERED,
    READ,
    ERROR
}
