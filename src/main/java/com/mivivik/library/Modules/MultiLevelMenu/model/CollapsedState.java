/*
 * Links each collapse policy to a numeric id; from() scans all values for a matching id and falls
 * back to AlwaysCollapsed for any unknown id, e.g. from(7).
 */
package com.mivivik.library.Modules.MultiLevelMenu.model;

public enum  CollapsedState {
    AlwaysCollapsed(0),
    AlwaysExpanded(1),
    CollapsedWhenNotLogged(2),
    CollapsedWhenLogged(3),
    ;

    public int id;

    CollapsedState(int id) {
        this.id = id;
    }

    public static CollapsedState from(int id) {
        for (CollapsedState value : CollapsedState.values()) {
            if (value.id == id) {
                return value;
            }
        }

        return AlwaysCollapsed;
    }
}
