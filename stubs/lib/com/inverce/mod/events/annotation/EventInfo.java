// Stand-in for com.inverce.mod (Inverce-Mod events), which no registry serves: names the thread
// a listener method (or every method of a listener type) is called on.
package com.inverce.mod.events.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface EventInfo {
    ThreadPolicy thread();
}
