/*
 * Reads a single boolean value on demand.
 */
package ai.priledex.obfs.flags;

public interface BooleanProvider {

    boolean getValue();
}
