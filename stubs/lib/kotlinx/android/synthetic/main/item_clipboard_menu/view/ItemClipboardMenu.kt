// Stand-in for the Kotlin Android Extensions synthetic view properties (kotlinx.android.synthetic),
// which need the Gradle plugin: each property finds its view by id in a view
// inflated from layout item_clipboard_menu.
package kotlinx.android.synthetic.main.item_clipboard_menu.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mivivik.library.R

/** The view with this id; fails with its name when the layout has none. */
private inline fun <reified T : View> View.find(id: Int): T =
    findViewById<T>(id) ?: throw IllegalStateException("No ${T::class.java.simpleName} with id " + resources.getResourceEntryName(id))

val View.l_image: ImageView get() = find(R.id.l_image)
val View.l_inaccessible: TextView get() = find(R.id.l_inaccessible)
val View.l_price: TextView get() = find(R.id.l_price)
val View.l_price_old: TextView get() = find(R.id.l_price_old)
val View.l_root: LinearLayout get() = find(R.id.l_root)
val View.l_title: TextView get() = find(R.id.l_title)
