// Stand-in for com.inverce.mod (Inverce-Mod core), which no registry serves: receives every
// message and exception that com.inverce.mod.core.Log handles.
package com.inverce.mod.core.interfaces;

public interface LogListener {
    /** @return true when the listener took care of the message */
    boolean handleMsg(int lvl, String tag, String msg);

    /** @return true when the listener took care of the exception */
    boolean handleExc(int simple_lvl, String tag, String msg, Throwable o);
}
