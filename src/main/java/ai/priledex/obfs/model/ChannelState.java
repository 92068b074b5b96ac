/*
 * Model-side channel states, like ChannelStateValue but without its UNKNOWN__ constant.
 */
package ai.priledex.obfs.model;

public enum ChannelState {
    ACTIVE,
    OUT_OF_ORDER
}
