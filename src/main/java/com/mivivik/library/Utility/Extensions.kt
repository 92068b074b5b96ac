/*
 * Shared top-level helpers: delegate operators so a Value can back a property with `by`, resource
 * lookups and thread dispatch through IM, view and Bundle conveniences, number formatting, and
 * ViewBinding registration on a MultiRecyclerAdapter. The only top-level state is the decimFormats
 * map, which decimal() fills on demand and asPrice() reaches through decimal(). The
 * onUi/onBg/onLooper variants differ only in which IM executor runs the block and whether it runs
 * once, after a delay, or repeatedly.
 */
package com.mivivik.library.Utility

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.mivivik.library.Modules.MultiLevelMenu.model.MultiElement
import com.mivivik.library.R
import com.inverce.mod.core.IM
import com.inverce.mod.core.configuration.Value
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.io.Serializable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

import kotlin.reflect.KProperty

import org.json.JSONObject

/**
 * Together with getValue this lets a property be declared `by someValue`; the owner and property
 * arguments are ignored and every access goes straight to set/get.
 */
inline operator fun <reified T : Any?> Value<T>.setValue(utm: Any, property: KProperty<*>, value: T) {
    set(value)
}

inline operator fun <reified T : Any?> Value<T>.getValue(utm: Any, property: KProperty<*>) : T {
    return get()
}

fun <T: Fragment> T.applyArguments(function: Bundle.() -> Unit) : T {
    // Existing arguments are reused so earlier keys survive, and the fragment is returned for
    // chaining, e.g. Frag().applyArguments { data = item }.
    arguments = (arguments ?: Bundle()).apply { function() }
    return this
}

/**
 * The provider lookup is deferred until first read and is scoped to this fragment, not its
 * activity.
 */
inline fun <reified T : ViewModel> Fragment.viewModel() = lazy {
    ViewModelProvider(this).get(T::class.java)
}


/**
 * Keyed by pattern followed by the separator, e.g. "#,##0.00,".
 */
private val decimFormats = HashMap<String, DecimalFormat>()
/**
 * 0 and -1 mean "no resource" and give null instead of a getString call.
 */
val Int.str: String? get() = if (this == -1 || this == 0) null else IM.resources().getString(this)
val Int.strOrEmpty: String get() = str ?: ""
fun Int.str(vararg params: Any): String = IM.resources().getString(this, *params)
val Int.dimenPx: Int get() = IM.resources().getDimensionPixelSize(this)
val Int.colorInt: Int get() = ActivityCompat.getColor(IM.context(), this)
inline fun now(): Long = System.currentTimeMillis()

inline fun onUi(crossinline exec: () -> Unit) = IM.onUi().execute { exec() }
inline fun onBg(crossinline exec: () -> Unit) = IM.onBg().execute { exec() }
inline fun onLooper(crossinline exec: () -> Unit) = IM.onLooper().execute { exec() }

inline fun onUi(exec: Runnable) = IM.onUi().execute(exec)
inline fun onBg(exec: Runnable) = IM.onBg().execute(exec)
inline fun onLooper(exec: Runnable) = IM.onLooper().execute(exec)

/**
 * The returned future lets the caller cancel before the delay, which is in milliseconds unless
 * unit says otherwise.
 */
inline fun onUi(delay: Long, unit: TimeUnit = TimeUnit.MILLISECONDS, crossinline exec: () -> Unit): ScheduledFuture<*> = IM.onUi().schedule(Runnable { exec() }, delay, unit)
inline fun onBg(delay: Long, unit: TimeUnit = TimeUnit.MILLISECONDS, crossinline exec: () -> Unit): ScheduledFuture<*> = IM.onBg().schedule(Runnable { exec() }, delay, unit)

/**
 * The first run comes after initialDelay, which defaults to delay, then repeats every delay.
 */
inline fun onBgFixedRate(delay: Long, initialDelay: Long = delay, unit: TimeUnit = TimeUnit.MILLISECONDS, crossinline exec: () -> Unit): ScheduledFuture<*> = IM.onBg().scheduleAtFixedRate(Runnable { exec() }, initialDelay, delay, unit)
inline fun onUiFixedRate(delay: Long, initialDelay: Long = delay, unit: TimeUnit = TimeUnit.MILLISECONDS, crossinline exec: () -> Unit): ScheduledFuture<*> = IM.onUi().scheduleAtFixedRate(Runnable { exec() }, initialDelay, delay, unit)

val context: Context get() = IM.context()

/**
 * false maps to GONE, so the view frees its layout space; the getter is false for both INVISIBLE
 * and GONE.
 */
var View.isVisible
    get() = visibility == View.VISIBLE
    set(v) { visibility = if (v) View.VISIBLE else View.GONE }

operator fun CompositeDisposable.plusAssign(disposable: Disposable) { add(disposable) }

/**
 * Uses the fixed key "data", so writers and readers of one Bundle share a single slot.
 */
var Bundle.data : Serializable?
    get() = getSerializable("data")
    set(value) = putSerializable("data", value)

fun StringBuilder.appendErrorMsg(@StringRes resLine: Int) {
    // A line separator is added only between messages, so the first has no leading newline.
    if (toString().isNotEmpty()) {
        append(System.lineSeparator())
    }

    append(IM.application().getString(resLine))
}

fun String.onlyFirstUpperCase() = buildString {
    // first() throws NoSuchElementException on an empty string; "hELLO" becomes "Hello".
    append(this@onlyFirstUpperCase.first().toUpperCase())
    if (this@onlyFirstUpperCase.length > 1) {
        append(this@onlyFirstUpperCase.substring(1, this@onlyFirstUpperCase.length).toLowerCase(Locale.getDefault()))
    }
}

fun View.waitForLayout(block: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself so block runs once; removal is skipped on a dead
            // observer, which would throw.
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            block()
        }
    })
}

/**
 * Only the first direct child whose JSON "element_type" matches is changed; unparsable JSON counts
 * as no match.
 */
fun hideElement(root: MultiElement, elementType: String, predicate: Boolean) {
    root.children.find { element ->
        runCatching { JSONObject(element.json).getString("element_type") }.getOrNull() == elementType
    }?.also {
        it.hidden = predicate
    }
}

fun Activity.openMarket(fallbackUrl: String? = null): Completable {
    // Nothing launches until subscription; a launch failure goes to the browser fallback if given,
    // else is swallowed and the Completable still completes.
    return Completable.fromCallable {
        val appPackageName = applicationContext.packageName

        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")).also {
            it.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

            try {
                startActivity(it)
            }
            catch (ex: Exception) {
                fallbackUrl?.let {
                    UrlUtils.openInBrowser(this, fallbackUrl)
                }
            }
        }
    }
}

// Formats are cached per pattern and decimal separator
fun Number.decimal(format : String = "#,##0.00", separator : Char = ','): String = decimFormats
    .getOrPut(format + separator) {
        DecimalFormatSymbols(Locale.getDefault()).setDecimalSeparator(separator)

        // Grouping is always a space; with defaults, 1234.5 gives "1 234,50".
        DecimalFormatSymbols(Locale.getDefault()).apply {
            decimalSeparator = separator
            groupingSeparator = ' '
        }.let {
            DecimalFormat(format, it)
        }
    }
    .format(this.toDouble())

/**
 * The formatted number is the single format argument of the pattern resource.
 */
fun Number.asPrice(pattern : Int = R.string.format_price, decimalFormat : String = "#,##0.00"): String = context.getString(pattern, decimal(format = decimalFormat))

fun <ITEM : Any, I : ITEM, B: ViewBinding> MultiRecyclerAdapter<ITEM>.registerBinding(
        checkType: (ITEM) -> Boolean, binder: (BVH<B>, I, Int) -> Unit,
        createBinding: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> B
): Int = register({ checkType(it) }, { vh: BVH<B>, item: I, position: Int ->
    binder(vh, item, position)
}, { parent: ViewGroup, inflater: LayoutInflater ->
    val binding = createBinding(inflater, parent, false)
    // Bindings are always inflated with attachToParent false; the Int from register is returned.
    BVH(binding.root, binding)
})
