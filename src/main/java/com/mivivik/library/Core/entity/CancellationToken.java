/*
 * Holds a cancel flag and a list of messages that callers pass around so a handler can veto an
 * action. cancel and reset flip the flag and return the same token for chaining, while messages
 * pile up and survive reset.
 */
package com.mivivik.library.Core.entity;

import java.util.ArrayList;

public class CancellationToken {

    boolean cancel;
    final ArrayList<String> cancelMsg = new ArrayList<>(1);

    public CancellationToken reset() {
        cancel = false;
        return this;
    }

    public CancellationToken cancel() {
        cancel = true;
        return this;
    }

    public void addMsg(String msg) {
        cancelMsg.add(msg);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("\n");
        // Each message goes on its own tab-indented line, numbered from 0, and null entries print
        // as [null].
        for (int i = 0; i < cancelMsg.size(); i++) {
            Object o = cancelMsg.get(i);
            builder.append("\t").append(i).append(". ").append(o != null ? o.toString() : "[null]").append("\n");
        }

        return builder.toString();
    }

    public boolean isCancel() {
        return cancel;
    }
}
