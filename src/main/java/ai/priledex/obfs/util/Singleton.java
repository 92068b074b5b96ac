/*
 * Holds one eagerly created shared instance in a static final field.
 */
package ai.priledex.obfs.util;

public final class Singleton {

  public static final Singleton instance = new Singleton();
}
