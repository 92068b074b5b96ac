// Stand-in for com.inverce.mod (Inverce-Mod events), which no registry serves: the thread an
// event call is delivered on.
package com.inverce.mod.events.annotation;

public enum ThreadPolicy {
    /** Main (UI) thread: direct when posted there, else queued to the main looper. */
    UiThread,
    /** Background thread: direct when posted off the main thread, else run on IM.onBg(). */
    BgThread
}
