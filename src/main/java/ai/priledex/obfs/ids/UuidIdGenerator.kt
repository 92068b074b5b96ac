/*
 * Supplies identifiers as random UUID strings, a fresh one for each call.
 */
package ai.priledex.obfs.ids

import ai.priledex.obfs.identifiers.IdGenerator
import java.util.UUID

internal class UuidIdGenerator : IdGenerator {
    override fun getId(): String {
        return UUID.randomUUID().toString()
    }
}
