/*
 * Binds a discount model into a banner row with a bold name, the description, the code, and a
 * copy-code action on the button.
 */
package com.mivivik.library.Custom.entity

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.mivivik.library.Actions.ActionCopyDiscount
import com.mivivik.library.Core.adapters.bind.BindElement
import com.mivivik.library.Modules.GridAlternate.discount.GridAlternativeDiscountModel
import com.mivivik.library.R

class DiscountElement(model: GridAlternativeDiscountModel) : BindElement()
{
    init
    {
        // The bold span covers the whole name, and its inclusive edges keep text added at either
        // end bold.
        addSpannableText(R.id.template_discount_banner_name_text_view, SpannableStringBuilder(model.name ?: "").apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        })
        addText(R.id.template_discount_banner_description_text_view, model.description ?: "")
        addText(R.id.template_discount_banner_code_text_view, model.code ?: "")
        // A null code leaves the code text empty and attaches no copy action.
        model.code?.let {
            addAction(R.id.template_discount_banner_button, ActionCopyDiscount(it))
        }
    }
}
