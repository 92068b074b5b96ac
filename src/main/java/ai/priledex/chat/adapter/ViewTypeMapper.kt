package ai.priledex.chat.adapter

/**
 * Item kinds are numbered from 1; RecyclerView view types from 0.
 */
internal object ViewTypeMapper {
    fun viewTypeFor(kind: Int): Int = kind - 1

    fun indices(count: Int): IntRange = 1..count
}
