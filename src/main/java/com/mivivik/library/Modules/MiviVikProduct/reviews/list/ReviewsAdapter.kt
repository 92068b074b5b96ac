/*
 * Renders a product's review list, mixing Review rows with an optional load-more row recognised by
 * the shared marker object. Each row kind has its own binder. Review rows get alternating
 * backgrounds, a star score, a reformatted date and the review text. The load-more row passes
 * button taps to loadMoreCall, which the owning screen assigns.
 */
package com.mivivik.library.Modules.MiviVikProduct.reviews.list

import android.graphics.Color
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.mivivik.library.Custom.view.StarsView
import com.mivivik.library.Models.api.reviews.Review
import com.mivivik.library.R
import com.mivivik.library.Utility.DVH
import com.mivivik.library.Utility.Util
import com.mivivik.library.Utility.setVisible
import com.mivivik.library.Utility.str
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter
import java.text.SimpleDateFormat
import java.util.Date

class ReviewsAdapter : MultiRecyclerAdapter<Any>() {
    companion object {
        // Marker item that renders as the "load more" row
        val loadMore = Any()
    }

    /**
     * Runs when the load-more button is tapped, and does nothing until the owner replaces it.
     */
    var loadMoreCall: () -> Unit = {}
    val sdf = SimpleDateFormat("dd MMMM yyyy", Util.locale())
    val inSdf = SimpleDateFormat("yyyy-MM-dd", Util.locale())

    init {
        // The marker test is registered before the catch-all below, which accepts every item and
        // binds it as a Review.
        register({ it == loadMore }, this::bindReviewMore, ::DVH, R.layout.template_product_review_load_more)
        register({ true }, this::bindReview, ::DVH, R.layout.item_product_review)
    }

    private fun bindReviewMore(dvh: DVH, item: Any, position: Int) {
        dvh.itemView.findViewById<Button>(R.id.load_more_btn).setOnClickListener {
            loadMoreCall()
        }
    }

    private fun bindReview(dvh: DVH, item: Review, position: Int) {
        val view = dvh.itemView
        // Even positions get the light gray background and odd positions get white, so rows 0, 2
        // and 4 are gray.
        view.setBackgroundColor(
                if (position % 2 == 0) ContextCompat.getColor(view.context, R.color.l_gray_background)
                else Color.WHITE
        )
        // Only the year-month-day prefix is parsed. A null date, a value shorter than ten
        // characters or an unparsable one all end up in the catch and show the current date.
        val date = try {
            inSdf.parse(item.creationDate?.substring(0, 10) ?: "")
        } catch (e: Exception) {
            Date()
        }

        // The stars are hidden when the general rating is null or not above zero.
        view.findViewById<StarsView>(R.id.item_product_review_general_review).setVisible(item.ratings?.general?.takeIf { it > 0 } != null)
        view.findViewById<StarsView>(R.id.item_product_review_general_review).setScore(item.ratings?.general?.toFloat() ?: 0f)
        view.findViewById<AppCompatTextView>(R.id.item_product_review_date).text = R.string.review_dot_year.str(sdf.format(date))
        view.findViewById<AppCompatTextView>(R.id.item_product_review_review).text = item.detail

        if (item.verifiedPurchase) {
            view.findViewById<ConstraintLayout>(R.id.item_product_review_verified).visibility = View.VISIBLE
        }

    }
}
