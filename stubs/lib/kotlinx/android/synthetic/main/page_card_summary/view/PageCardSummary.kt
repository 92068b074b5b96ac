// Stand-in for the Kotlin Android Extensions synthetic view properties (kotlinx.android.synthetic),
// which need the Gradle plugin: each property finds its view by id in a view
// inflated from layout page_card_summary.
package kotlinx.android.synthetic.main.page_card_summary.view

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.R

/** The view with this id; fails with its name when the layout has none. */
private inline fun <reified T : View> View.find(id: Int): T =
    findViewById<T>(id) ?: throw IllegalStateException("No ${T::class.java.simpleName} with id " + resources.getResourceEntryName(id))

val View.group: Group get() = find(R.id.group)
val View.no_coupons_textview: TextView get() = find(R.id.no_coupons_textview)
val View.page_card_summary_banners_recycler_view: RecyclerView get() = find(R.id.page_card_summary_banners_recycler_view)
val View.page_card_summary_puzzle_amount: TextView get() = find(R.id.page_card_summary_puzzle_amount)
val View.page_card_summary_puzzle_marker: View get() = find(R.id.page_card_summary_puzzle_marker)
val View.page_card_summary_puzzle_subtext: TextView get() = find(R.id.page_card_summary_puzzle_subtext)
val View.page_puzzle_summary_coupon_recycler: RecyclerView get() = find(R.id.page_puzzle_summary_coupon_recycler)
val View.page_puzzle_summary_your_coupons_button: Button get() = find(R.id.page_puzzle_summary_your_coupons_button)
val View.progress_bar: ProgressBar get() = find(R.id.progress_bar)
val View.puzzle_amount_aftertext: TextView get() = find(R.id.puzzle_amount_aftertext)
val View.puzzle_amount_pretext: TextView get() = find(R.id.puzzle_amount_pretext)
val View.zero_puzzle: TextView get() = find(R.id.zero_puzzle)
