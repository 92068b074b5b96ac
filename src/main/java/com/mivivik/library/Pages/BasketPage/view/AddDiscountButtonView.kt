/*
 * Inflates a compound button holding a text and an icon, and recolors both when the enabled state
 * changes so they look active or greyed out together.
 */
package com.mivivik.library.Pages.BasketPage.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.mivivik.library.R

class AddDiscountButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        View.inflate(context, R.layout.view_add_discount_button, this)
    }

    /**
     * Text and icon always get the same color, and SRC_IN keeps the icon's shape and alpha but
     * replaces its pixels with that color. The super call then stores the enabled state itself.
     */
    override fun setEnabled(enabled: Boolean) {
        findViewById<TextView>(R.id.view_add_discount_button_text).
            setTextColor(ContextCompat.getColor(context, if (enabled) R.color.cart_button_text_color else R.color.l_gray_text))
        findViewById<AppCompatImageView>(R.id.view_add_discount_button_icon).
            setColorFilter(ContextCompat.getColor(context, if (enabled) R.color.cart_button_text_color else R.color.l_gray_text),
                PorterDuff.Mode.SRC_IN)
        super.setEnabled(enabled)
    }
}
