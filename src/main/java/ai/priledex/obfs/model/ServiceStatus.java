/*
 * Service availability, with the same two constants as ChannelState.
 */
package ai.priledex.obfs.model;

public enum ServiceStatus {
    ACTIVE,
    OUT_OF_ORDER
}
