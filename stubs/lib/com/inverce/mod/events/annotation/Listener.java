// Stand-in for com.inverce.mod (Inverce-Mod events), which no registry serves: marker for the
// interfaces that can be posted through com.inverce.mod.events.Event.
package com.inverce.mod.events.annotation;

public interface Listener {
}
