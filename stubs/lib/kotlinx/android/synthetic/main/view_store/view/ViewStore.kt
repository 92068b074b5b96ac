// Stand-in for the Kotlin Android Extensions synthetic view properties (kotlinx.android.synthetic),
// which need the Gradle plugin: each property finds its view by id in a view
// inflated from layout view_store.
package kotlinx.android.synthetic.main.view_store.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.R

/** The view with this id; fails with its name when the layout has none. */
private inline fun <reified T : View> View.find(id: Int): T =
    findViewById<T>(id) ?: throw IllegalStateException("No ${T::class.java.simpleName} with id " + resources.getResourceEntryName(id))

val View.distance: TextView get() = find(R.id.distance)
val View.distance_container: LinearLayout get() = find(R.id.distance_container)
val View.open_hours_container: LinearLayout get() = find(R.id.open_hours_container)
val View.phone_number: TextView get() = find(R.id.phone_number)
val View.quantity_status: TextView get() = find(R.id.quantity_status)
val View.shops_hours_recycler: RecyclerView get() = find(R.id.shops_hours_recycler)
val View.show_hours: ImageView get() = find(R.id.show_hours)
val View.store_address: TextView get() = find(R.id.store_address)
val View.store_name: TextView get() = find(R.id.store_name)
val View.store_status: TextView get() = find(R.id.store_status)
val View.store_status_container: LinearLayout get() = find(R.id.store_status_container)
val View.store_status_info: TextView get() = find(R.id.store_status_info)
