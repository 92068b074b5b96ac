// Stand-in for com.inverce.mod (Inverce-Mod core), which no registry serves: the lifecycle state
// of the current activity, kept up to date by IM's activity callbacks.
package com.inverce.mod.core;

import com.inverce.mod.core.interfaces.LifecycleState;

public final class Lifecycle {
    private static volatile LifecycleState activityState = LifecycleState.None;

    private Lifecycle() {
    }

    public static LifecycleState getActivityState() {
        // IM.activity() also makes sure IM has found the application and tracks activities
        return IM.activity() == null ? LifecycleState.None : activityState;
    }

    static void setActivityState(LifecycleState state) {
        activityState = state;
    }
}
