package com.mivivik.library.Utility

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.inverce.mod.core.IM
import java.io.Serializable

/*
 * Function forms of the accessors in Extensions.kt, for callers that use call syntax. They live in
 * their own file because on the JVM they have the same names as those property accessors.
 */

fun getContext(): Context = IM.context()

fun getStr(@StringRes id: Int, vararg args: Any): String = IM.resources().getString(id, *args)

fun getColorInt(@ColorRes id: Int): Int = ContextCompat.getColor(IM.context(), id)

/** Shows the view, or hides it with GONE. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

/** The same with the view as an argument, for callers that pass it. */
@JvmName("setViewVisible")
fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

@JvmName("isViewVisible")
fun isVisible(view: View): Boolean = view.isVisible()

fun Bundle.setData(value: Serializable?) = putSerializable("data", value)

fun Bundle.getData(): Serializable? = getSerializable("data")
