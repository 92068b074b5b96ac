package ai.priledex.obfs.model2;

/**
 * Six statuses in declared order, from PENDING at ordinal 0 to ERROR at ordinal 5.
 */
public enum MessageStatus {
    PENDING,
    SENDING,
    UPLOADING,
    DELIVERED,
    READ,
    ERROR
}
