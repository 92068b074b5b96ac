// Stand-in for com.inverce.mod (Inverce-Mod core), which no registry serves: lifecycle states of
// the current activity, in lifecycle order (states before Paused mean "active"; None = no activity).
package com.inverce.mod.core.interfaces;

public enum LifecycleState {
    Created, Started, Resumed, Paused, Stopped, Destroyed, None
}
