/*
 * Exposes a boolean value as a coroutine Flow for observers to collect.
 */
package ai.priledex.obfs.flags;

import kotlinx.coroutines.flow.Flow;

public interface FlowProvider {

    Flow<Boolean> observe();
}
