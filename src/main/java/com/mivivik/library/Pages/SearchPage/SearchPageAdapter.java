/*
 * Lists autocomplete suggestions for the search page. Each row shows the phrase with the typed
 * text highlighted and, when the suggestion has a category, an in-category line. Tapping a row
 * opens the results page with the suggestion's phrase, and its category when present, as page and
 * module parameters, and reports the search. The typed text passed to setData decides both whether
 * any rows are shown and which part of each phrase is highlighted.
 */
package com.mivivik.library.Pages.SearchPage;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.actions.ActionWrapEditUtils;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Pages.SearchPage.models.SearchSuggestions;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.Util;

import java.util.ArrayList;
import java.util.List;

public class SearchPageAdapter extends RecyclerView.Adapter<SearchPageAdapter.SearchItemHolder> {
    private static final String TAG = "SearchPageAdapter";

    /**
     * Never null, because setData always stores a list.
     */
    private List<SearchSuggestions.Suggestion> data = new ArrayList<>();
    /**
     * The highlight colors are read once, when the adapter is created.
     */
    private int blueColor = ContextCompat.getColor(Tools.getContext(), R.color.base_blue);
    private int grayColor = ContextCompat.getColor(Tools.getContext(), R.color.gray_light);

    private String searchText = "";

    /**
     * Shows the given suggestions only when the text is non-empty. A null list counts as empty,
     * and an empty or null text clears the rows whatever list is passed, so setData(list, "")
     * gives zero items. A non-null list is stored as passed.
     */
    public void setData(List<SearchSuggestions.Suggestion> data, String searchText) {
        List<SearchSuggestions.Suggestion> list = data == null ? new ArrayList<>() : data;
        this.data = new ArrayList<>();
        this.searchText = searchText;
        this.data = Util.nullOrEmpty(searchText) ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public SearchItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SearchItemHolder(inflater.inflate(R.layout.item_search, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchItemHolder holder, int position) {
        SearchSuggestions.Suggestion suggestion = data.get(position);

        String categoryText = "";
        if (suggestion.getCategory() != null) {
            categoryText = Tools.Res.string(R.string.in_category) + " " + suggestion.getCategoryName();
        }

        SpannableString content = new SpannableString(suggestion.getPhrase());
        SpannableString contentCategory = new SpannableString(categoryText);
        try {
            // The first case-insensitive match is painted blue. For phrase "Green tea" and text
            // "TEA", indexOf gives 6 and the span covers 6 to 9; no match leaves the phrase plain.
            if (!Util.nullOrEmpty(searchText)) {
                int indexOf = suggestion.getPhrase().toUpperCase().indexOf(searchText.toUpperCase());
                if (indexOf != -1) {
                    content.setSpan(new ForegroundColorSpan(blueColor), indexOf,
                            indexOf + searchText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // The category line is grayed only when there is search text.
                if (!Util.nullOrEmpty(categoryText)) {
                    contentCategory.setSpan(new ForegroundColorSpan(grayColor), 0, contentCategory.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error setting span");
        }

            // Category suggestions pass the category as search_category and caller_sid and add it
            // as a module parameter next to the phrase, while plain ones pass only the phrase.
            if (suggestion.getCategory() != null) {
                ActionBindHelper.create().setWrapData(null, null, suggestion)
                        .set("search_category", suggestion.getCategory())
                        .set("caller_sid", suggestion.getCategory())
                        .set("query", suggestion.getPhrase())
                        .set("query_text", suggestion.getPhrase())
                        .bind(new ActionPageSpecial(SpecialPage.SearchResultsWithBar), holder.content,
                                ActionWrapEditUtils.withPre((IAction action, ActionWrapper wrap, CancellationToken tok) -> {
                                // The pre-step casts the action to ActionPageSpecial, which is the
                                // action bound here, adds the module parameters for all list
                                // module types and reports the search.
                                ActionPageSpecial actionPageSpecial = ((ActionPageSpecial) action);
                                List<Pair<String, Object>> actionSearchParams = new ArrayList<>();
                                actionSearchParams.add(new Pair<>("phrase", suggestion.getPhrase()));
                                actionSearchParams.add(new Pair<>("category", suggestion.getCategory()));
                                actionPageSpecial.addModuleParams(actionSearchParams, ModuleType.listTypes());
                                Tools.getReporter().reportSearch(suggestion.getPhrase());
                        }));
            } else {
                ActionBindHelper.create().setWrapData(null, null, suggestion)
                        .set("query", suggestion.getPhrase())
                        .set("query_text", suggestion.getPhrase())
                        .bind(new ActionPageSpecial(SpecialPage.SearchResultsWithBar), holder.content,
                                ActionWrapEditUtils.withPre((IAction action, ActionWrapper wrap, CancellationToken tok) -> {
                                ActionPageSpecial actionPageSpecial = ((ActionPageSpecial) action);
                                List<Pair<String, Object>> actionSearchParams = new ArrayList<>();
                                actionSearchParams.add(new Pair<>("phrase", suggestion.getPhrase()));
                                actionPageSpecial.addModuleParams(actionSearchParams, ModuleType.listTypes());
                                Tools.getReporter().reportSearch(suggestion.getPhrase());
                        }));
            }
        holder.icon.setImageResource(R.drawable.search_suggestion_icon);
        holder.text.setText(content);
        // Visibility is set on every bind because rows are recycled and may still show a category
        // line from an earlier suggestion.
        if (!Util.nullOrEmpty(categoryText)) {
            holder.textCategory.setVisibility(View.VISIBLE);
            holder.textCategory.setText(contentCategory);
        } else {
            holder.textCategory.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class SearchItemHolder extends RecyclerView.ViewHolder {
        private TextView text;
        private TextView textCategory;
        private View content;
        private ImageView icon;

        /**
         * Looks up the row's views once per holder, so each bind can reuse them.
         */
        public SearchItemHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.item_search_text);
            textCategory = itemView.findViewById(R.id.item_search_text_category);
            content = itemView.findViewById(R.id.item_search_content);
            icon = itemView.findViewById(R.id.item_search_icon);
        }
    }
}
