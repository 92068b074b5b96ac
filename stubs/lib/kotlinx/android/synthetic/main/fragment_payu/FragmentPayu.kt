// Stand-in for the Kotlin Android Extensions synthetic view properties (kotlinx.android.synthetic),
// which need the Gradle plugin: each property finds its view by id in the fragment's view
// (layout fragment_payu).
package kotlinx.android.synthetic.main.fragment_payu

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar
import com.mivivik.library.R
import com.payu.android.front.sdk.payment_library_payment_chooser.payment_method.external.widget.PaymentChooserWidget

/** The view with this id; fails with its name when the layout has none. */
private inline fun <reified T : View> View.find(id: Int): T =
    findViewById<T>(id) ?: throw IllegalStateException("No ${T::class.java.simpleName} with id " + resources.getResourceEntryName(id))

val Fragment.fragment_finalize_order_payment_progress_bar: FrameLayout
    get() = requireView().find(R.id.fragment_finalize_order_payment_progress_bar)

val Fragment.page_order_payment_payment_button: Button
    get() = requireView().find(R.id.page_order_payment_payment_button)

val Fragment.page_order_payment_top_bar: SimpleNavigationBar
    get() = requireView().find(R.id.page_order_payment_top_bar)

val Fragment.payment_chooser_widget: PaymentChooserWidget
    get() = requireView().find(R.id.payment_chooser_widget)
