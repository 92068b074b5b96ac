package com.mivivik.library.Core.actions;

/**
 * Numeric action type codes as they appear in the "type" field of action JSON. The ids are not
 * sequential, and INCORRECT and LOG use negative ids.
 */
public enum ActionType {
    EMPTY(0),
    PAGE(1),
    PAGE_SPECIAL(18),
    DIALOG(2),
    URL(3),
    SEND_REQUEST(4),
    SEARCH(5),
    CART(6),
    SHOW_MENU(7),
    GO_BACK(8),
    LOGOUT(14),
    SHOW_SEARCH_DIALOG(16),
    SETTINGS(17),
    SHARE(15),
    INCORRECT(-1),
    LOG(-2),
    SYSTEM(777),
    WEBVIEW_AUTHORIZATION(161),
    ;


    int id;

    ActionType(int id) {
        this.id = id;
    }

    /**
     * Linear search over all constants; an unknown id such as 99 returns INCORRECT, and so does
     * -1.
     */
    public static ActionType fromId(int i) {
        synchronized (ActionType.class) {
            for (ActionType config : values()) {
                if (config.id == i)
                    return config;
            }
        }
        return INCORRECT;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        // Prints only the id, not the constant name.
        return "ActionType{" +
                "id=" + id +
                '}';
    }
}
