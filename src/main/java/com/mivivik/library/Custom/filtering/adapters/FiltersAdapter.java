/*
 * Backs a list-style view of filter keys, with one row per FilterKey. setData supplies the rows,
 * and setFilterSelection and setRedDots record which key is highlighted and which keys carry a red
 * dot. Each setter calls notifyDataSetChanged, so getView rebinds the visible rows. getView reuses
 * recycled row views through a holder stored in the view tag, and that holder reads the adapter's
 * selection fields when it binds.
 */
package com.mivivik.library.Custom.filtering.adapters;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.annimon.stream.Stream;
import com.mivivik.library.Custom.filtering.model.FilterKey;
import com.mivivik.library.R;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.verification.Conditions;

import java.util.ArrayList;
import java.util.List;

public class FiltersAdapter extends BaseAdapter {
    private List<FilterKey> filters = new ArrayList<>();

    /**
     * Key of the highlighted row, compared with each row's key by equals; a value that matches no
     * key highlights no row.
     */
    String selectedFilter;

    /**
     * Keys whose rows get a red dot; setData creates an empty list only when none has been set
     * yet.
     */
    List<String> selectedIds;

    public void setData(List<FilterKey> filters) {
        // A null list becomes an empty one, so getCount and getItem have a list to read.
        this.filters = filters == null ? new ArrayList<FilterKey>() : filters;
        if (selectedIds == null) selectedIds = new ArrayList<>();
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return filters.size();
    }

    @Override
    public Object getItem(int position) {
        return filters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        FilterKey filter = (FilterKey) getItem(position);
        // Only a new row is inflated and given a holder; a recycled view already carries its
        // holder in its tag.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.view_subfilter_item, parent, false);
            holder = new ViewHolder();
            holder.findViews(convertView);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (filter != null) {
            holder.bindData(filter);
        }
        return convertView;
    }

    public void setFilterSelection(String selection) {
        this.selectedFilter = selection;
        notifyDataSetChanged();
    }

    public void setRedDots(List<String> selections) {
        this.selectedIds = selections;
        notifyDataSetChanged();
    }

    class ViewHolder {

        View itemView;


        TextView subfilterName;

        View blueView;

        public void findViews(View itemView) {
            this.itemView = itemView;

            subfilterName = itemView.findViewById(R.id.view_subfilter_item_title);
            blueView = itemView.findViewById(R.id.view_subfilter_item_blue_line);
        }

        void bindData(FilterKey values) {
            // The selected row shows the blue line on a white background; every other row gets the
            // grey button background and no line.
            setBgColor(values.getKey().equals(selectedFilter));
            setRedDot(Stream.of(selectedIds).anyMatch(s -> s.equals(values.getKey())), values);
        }

        private void setBgColor(boolean selected) {
            UI.visible(blueView, selected);
            itemView.setBackgroundColor(ActivityCompat.getColor(IM.context(), selected ? R.color.white : R.color.l_button_grey_bg));
        }

        private void setRedDot(boolean selected, FilterKey values) {
            // Uses the name when Conditions.notNullOrEmpty accepts it, otherwise the key; for
            // example, an empty name with key "size" shows "size".
            String subcatName = Conditions.notNullOrEmpty(values.getName()) ? values.getName() : values.getKey();

            // A one-word label is kept on a single line, while a label containing a space may
            // wrap.
            subfilterName.setSingleLine(!subcatName.contains(" "));
            if (selected) {
                final String dotChar = "\u25cf";
                // The label becomes the dot, a non-breaking space and the name, so the dot stays
                // on the same line as the first word.
                final String subcatNameWithDot = dotChar + "\u00a0" + subcatName;
                Spannable dotSpan = new SpannableString(subcatNameWithDot);
                // Only the first character, the dot, is colored red; the name keeps the TextView's
                // own color.
                dotSpan.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                subfilterName.setText(dotSpan, TextView.BufferType.SPANNABLE);
            } else {
                subfilterName.setText(subcatName);
            }
        }
    }
}
