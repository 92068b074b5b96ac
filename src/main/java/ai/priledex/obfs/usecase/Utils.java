/*
 * A final class that declares no members, so it contributes only the type itself.
 */
package ai.priledex.obfs.usecase;

public final class Utils {
}
