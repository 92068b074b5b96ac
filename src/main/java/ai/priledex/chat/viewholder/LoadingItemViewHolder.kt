/*
 * Shows an indeterminate progress spinner tinted with the theme's default color. The tint is set
 * once in init, so colorsProvider is read when the holder is constructed.
 */
package ai.priledex.chat.viewholder

import ai.priledex.Priledex
import ai.priledex.obfs.binding.ProgressBinding
import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView

class LoadingItemViewHolder(
    binding: ProgressBinding
) : RecyclerView.ViewHolder(binding.rootFrame) {

    private val theme by lazy {
        Priledex.dependencies.colorsProvider
    }

    init {
        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(theme.defaultColor)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
