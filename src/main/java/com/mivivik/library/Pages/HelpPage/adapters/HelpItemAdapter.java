/*
 * RecyclerView adapter showing a flat list of HelpItem rows that expands like a tree. Clicking a
 * row toggles it: every row deeper than it is removed, and if it became checked its children are
 * inserted right below it one level deeper. The adapter is itself the click listener given to
 * every ViewHolder. Each row's indentation, font and arrow come from the item's level, checked
 * flag and children.
 */
package com.mivivik.library.Pages.HelpPage.adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.mivivik.library.Pages.HelpPage.listeners.OnHelpItemClickListener;
import com.mivivik.library.Pages.HelpPage.models.HelpItem;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Util;
import com.inverce.mod.core.IM;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

import java.util.ArrayList;
import java.util.List;

public class HelpItemAdapter extends RecyclerView.Adapter<HelpItemAdapter.ViewHolder> implements OnHelpItemClickListener {

    /**
     * Visible rows: top-level items plus any expanded children, kept as the adapter's own copy of
     * what setData receives.
     */
    private List<HelpItem> data = new ArrayList<>();

    @NonNull
    @Override
    public HelpItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_help_row, parent, false);
        return new HelpItemAdapter.ViewHolder(view).setListener(this);
    }

    @Override
    public void onBindViewHolder(@NonNull HelpItemAdapter.ViewHolder holder, int position) {
        holder.bindData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<HelpItem> data) {
        // Unchecks every item of the old list and all nested children, so objects shared with the
        // new data start collapsed; null becomes an empty list, and the copy keeps expand/collapse
        // edits out of the caller's list.
        clearDataFromSelection(this.data);
        data = (data == null) ? new ArrayList<>() : data;
        this.data = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    private void clearDataFromSelection(List<HelpItem> data) {
        for (HelpItem item : data) {
            if (item.isChecked()) {
                item.setChecked(false);
            }
            if (item.getChildren() != null && !item.getChildren().isEmpty()) {
                clearDataFromSelection(item.getChildren());
            }
        }
    }

    @Override
    public void onHelpItemClick(HelpItem comparisonItem) {
        performOperationOnData(comparisonItem.getChildren(), comparisonItem);
    }

    private void performOperationOnData(List<HelpItem> subcategories, HelpItem category) {
        if (subcategories == null) {
            subcategories = new ArrayList<>();
        }

        // Every row at the clicked row's level or deeper is unchecked, except the clicked row,
        // which flips: unchecked becomes checked, and a checked row closes. Shallower rows keep
        // their state.
        List<HelpItem> sameAsSelectionLevel = Stream.of(data).filter(item -> item.getLevel() >= category.getLevel()).toList();

        for (HelpItem item : sameAsSelectionLevel) {
            if (item == category && !category.isChecked()) {
                item.setChecked(true);
            } else {
                item.setChecked(false);
            }
        }

        // Example: top rows A and B at level 0, with A open and showing A1 and A2 at level 1.
        // Clicking B unchecks A, removes A1 and A2 as deeper than level 0, then inserts B's
        // children after B with their level set to 1 on the child objects themselves.
        data.removeAll(Stream.of(data).filter(item -> item.getLevel() > category.getLevel()).collect(Collectors.toList()));
        if (category.isChecked()) {
            Stream.of(subcategories).forEach(item -> item.setLevel(category.getLevel() + 1));
            data.addAll(data.indexOf(category) + 1, subcategories);
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the row views and the bound item; a click forwards whichever item is currently bound,
     * so a recycled holder reports the row it now shows.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView content;
        ImageView expand;
        HelpItem item;
        OnHelpItemClickListener listener;

        public HelpItemAdapter.ViewHolder setListener(OnHelpItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.list_item_help_second_row_title);
            expand = itemView.findViewById(R.id.list_item_help_second_row_title_extend);

            setListeners();
        }

        private void setListeners(){
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onHelpItemClick(item);
                }
            });
        }

        public void bindData(HelpItem item) {
            this.item = item;
            this.content.setText(this.item.getText());
            // Left padding grows with the item's level, which makes nested rows appear indented.
            this.content.setPadding(Util.calculateIndentationForCategory(this.item.getLevel()), 0, 0,0);

            setViewHolderLayoutOnStateChanged(this.item.isChecked());
        }

        /**
         * Checked rows get bold text and the right arrow, others the regular font and the down
         * arrow; a row with null children hides the arrow and always uses the regular font, even
         * when checked.
         */
        private void setViewHolderLayoutOnStateChanged(boolean isSelected) {
            if (isSelected) {
                content.setTypeface(content.getTypeface(), Typeface.BOLD);
                expand.setImageDrawable(ContextCompat.getDrawable(IM.context(), R.drawable.arrow_right_category));
            } else {
                CalligraphyUtils.applyFontToTextView(IM.context(), content, "fonts/NunitoSans-Regular.ttf");
                expand.setImageDrawable(ContextCompat.getDrawable(IM.context(), R.drawable.arrow_down_category));
            }
            if (item.getChildren() == null) {
                expand.setVisibility(View.GONE);
                CalligraphyUtils.applyFontToTextView(IM.context(), content, "fonts/NunitoSans-Regular.ttf");
            } else {
                expand.setVisibility(View.VISIBLE);
            }
        }
    }
}
