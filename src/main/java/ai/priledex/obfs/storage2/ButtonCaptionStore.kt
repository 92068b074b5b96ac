/*
 * Keeps button captions in an in-memory map keyed by button id; unknown ids read as null and a
 * second put overwrites.
 */
package ai.priledex.obfs.storage2

internal class ButtonCaptionStore : KeyValueStore {
    private val captions = mutableMapOf<String, String>()

    override fun getValue(buttonId: String): String? {
        return captions[buttonId]
    }

    override fun putValue(buttonId: String, caption: String) {
        captions[buttonId] = caption
    }
}
