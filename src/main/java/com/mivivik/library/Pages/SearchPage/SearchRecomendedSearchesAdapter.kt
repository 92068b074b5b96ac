/*
 * Shows recommended search phrases in a RecyclerView, each row with a name and, when present, a
 * subname line. setData swaps the list and redraws every row. Clicking a row reads the current
 * list at that row's position, passes its action to ActionBank.wrapOrEmpty and, if a non-null
 * object comes back, gives it fresh Properties and calls its onClick with the clicked view.
 */
package com.mivivik.library.Pages.SearchPage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Core.actions.ActionBank
import com.mivivik.library.Pages.SearchPage.models.RecommendedSearches
import com.mivivik.library.R
import com.mivivik.library.Utility.data.Properties

class SearchRecomendedSearchesAdapter(var elements: List<RecommendedSearches.RecommendedSearch>) :
    RecyclerView.Adapter<SearchRecomendedSearchesAdapter.RecomendedSearchesItemHolder>() {

    fun setData(recommendedSearches: List<RecommendedSearches.RecommendedSearch>) {
        // notifyDataSetChanged rebinds every visible row, since no per-item diff is computed.
        this.elements = recommendedSearches
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecomendedSearchesItemHolder = RecomendedSearchesItemHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recomended_search, parent, false)
    )

    override fun getItemCount(): Int = elements.size

    override fun onBindViewHolder(holder: RecomendedSearchesItemHolder, position: Int) {
        val phrase = elements[position]
        holder.recommendedSearchPhrase.text = phrase.name
        // Both branches set visibility because holders are reused; without the GONE branch a row
        // with no subname could show another row's category.
        if (!phrase.subname.isNullOrEmpty()) {
            holder.recommendedSearchPhraseCategory.text = phrase.subname
            holder.recommendedSearchPhraseCategory.visibility = View.VISIBLE
        } else {
            holder.recommendedSearchPhraseCategory.visibility = View.GONE
        }
    }

    inner class RecomendedSearchesItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val recommendedSearchPhrase: TextView = view.findViewById(R.id.item_recommended_search_text)
        val recommendedSearchPhraseCategory: TextView =
            view.findViewById(R.id.item_recommended_search_text_category)

        init {
            view.setOnClickListener {
                // The element is looked up when the click happens, not at bind time, so after
                // setData the click uses the row's current item.
                ActionBank.wrapOrEmpty(elements[bindingAdapterPosition].action, null, null, null)?.apply {
                    properties =Properties()
                }?.onClick(it)
            }
        }
    }
}
