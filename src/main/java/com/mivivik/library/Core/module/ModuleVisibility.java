/*
 * Audience rules for a module: from parses the JSON name, and hasVisibility checks whether one
 * rule covers a requested rule through the implies chain.
 */
package com.mivivik.library.Core.module;

import com.mivivik.library.Utility.Util;

public enum ModuleVisibility {
    LOGGED("logged_only"),
    NOT_LOGGED("not_logged_only"),
    IN_CUSTOMER_PROGRAM("in_customer_program", LOGGED),
    NOT_IN_CUSTOMER_PROGRAM("not_in_customer_program", LOGGED),
    ALL("all");

    static final ModuleVisibility DEFAULT_VISIBILITY = ALL;
    String jsonName;
    ModuleVisibility[] implies;

    ModuleVisibility(String jsonName, ModuleVisibility... implies) {
        this.jsonName = jsonName;
        this.implies = implies;
    }

    /**
     * Null, empty or unknown names all give ALL.
     */
    public static ModuleVisibility from(String jsonName) {
        for(ModuleVisibility moduleVisibility: values()) {
            if(!Util.nullOrEmpty(jsonName) && jsonName.equals(moduleVisibility.jsonName)) return moduleVisibility;
        }

        return DEFAULT_VISIBILITY;
    }

    /**
     * Recursion always ends because a constant can only imply constants declared before it.
     * Example: IN_CUSTOMER_PROGRAM.hasVisibility(LOGGED) is true, but
     * LOGGED.hasVisibility(IN_CUSTOMER_PROGRAM) is false.
     */
    public boolean doesImply(ModuleVisibility moduleVisibility) {
        if(moduleVisibility == ALL) return true;

        for(ModuleVisibility implied: implies) {
            if(implied == moduleVisibility || implied.doesImply(moduleVisibility)) return true;
        }
        return false;
    }

    public boolean hasVisibility(ModuleVisibility moduleVisibility) {

        if(moduleVisibility == ALL) return true;

        if(this.equals(moduleVisibility) || doesImply(moduleVisibility)) {
            return true;
        } else {
            return false;
        }
    }


}
