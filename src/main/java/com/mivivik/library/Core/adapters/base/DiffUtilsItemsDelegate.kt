/*
 * Adapter property delegate: each assignment builds a DiffUtil callback from the old and new
 * lists, stores the new list and dispatches the diff to the adapter.
 */
package com.mivivik.library.Core.adapters.base

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KProperty

class DiffUtilsItemsDelegate<T>(private val getCallback : (List<T>, List<T>)-> DiffUtil.Callback)  {


    var field : List<T> = emptyList<T>()

    operator fun setValue(thisRef: RecyclerView.Adapter<out RecyclerView.ViewHolder>, kProperty: KProperty<*>, value: List<T>) {
        // The callback is built before the field is overwritten, so its old side is the previous
        // list.
        val callback = getCallback.invoke(field, value)
        field = value
        DiffUtil.calculateDiff(callback).dispatchUpdatesTo(thisRef)
    }

    operator fun getValue(thisRef: RecyclerView.Adapter<out RecyclerView.ViewHolder>, kProperty: KProperty<*>): List<T> {
        return field
    }
}
