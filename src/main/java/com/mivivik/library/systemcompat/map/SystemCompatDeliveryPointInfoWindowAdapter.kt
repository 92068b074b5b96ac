/*
 * Builds the popup view for a delivery point marker by inflating a layout and filling in the
 * point's name, a one-line address and its miscellaneous lines.
 */
package com.mivivik.library.systemcompat.map

import android.content.Context
import android.view.View
import android.widget.TextView
import com.mivivik.library.Pages.Order.model.delivery.PostLikeDeliveryPoint
import com.mivivik.library.Pages.Order.model.delivery.getPointName
import com.mivivik.library.R

abstract class SystemCompatDeliveryPointInfoWindowAdapter(private val context: Context) {

    fun getInfoContents(point: PostLikeDeliveryPoint): View {
        return View.inflate(context, R.layout.dialog_marker_post_like, null).also {
            it.findViewById<TextView>(R.id.dialog_marker_shop_name).text = point.getPointName()
            // A blank street number becomes empty, so street "Main", number "5", zip "12345", city
            // "Town" gives "Main 5, 12345 Town".
            it.findViewById<TextView>(R.id.dialog_marker_shop_address)
                    .text = String.format("%s %s %s", "${point.street} ${ point.streetNumber.takeIf { number -> !number.isBlank() }.orEmpty() },", point.zipCode, point.city)
            // Each miscellaneous entry goes on its own line, and an empty list leaves the text
            // empty.
            it.findViewById<TextView>(R.id.dialog_marker_shop_hours)
                    .text = point.miscellaneous.joinToString("\n") { it }
        }
    }

}
