/*
 * Names the two edges an item can snap to.
 */
package ai.priledex.view;

public enum SnapPosition {
    SNAP_TO_END,
    SNAP_TO_START,
}
