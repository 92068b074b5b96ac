/*
 * Source of string ids; ChatController takes one per outgoing message.
 */
package ai.priledex.obfs.identifiers

interface IdGenerator {
    fun getId(): String
}
