/*
 * Lists sort orders and applies one when it is tapped. A row's title turns blue when its
 * SortElement equals the order in the shared Filtering selection. A tap stores that element as the
 * new order, passes the whole selection and productsUrl to the SelectionAccepted callback, and
 * then navigates back.
 */
package com.mivivik.library.Custom.filtering.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Custom.adapter.RecyclerViewAdapter;
import com.mivivik.library.Custom.filtering.Filtering;
import com.mivivik.library.Custom.filtering.SelectionAccepted;
import com.mivivik.library.Custom.filtering.model.SortElement;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Util;

public class SortAdapter extends RecyclerViewAdapter<SortElement, SortAdapter.ViewHolder> {

    Filtering filtering;

    private final SelectionAccepted postEvents;
    String productsUrl;

    public SortAdapter(Filtering filtering, SelectionAccepted postEvents, String productsUrl) {
        super(null, null);
        this.filtering = filtering;
        this.postEvents = postEvents;
        this.productsUrl = productsUrl;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_sort_page));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SortElement filter = getItem(position);
        holder.title.setText(filter.getName());
        // Uses SortElement.equals, so the highlight follows that class's equality rather than
        // object identity.
        if (filter.equals(filtering.getSelection().getOrder())) {
            holder.title.setTextColor(Util.getColor(R.color.base_blue));
        } else {
            holder.title.setTextColor(Util.getColor(R.color.l_black_text));
        }

        // The listener is replaced on every bind, so a recycled row always applies the element it
        // currently shows.
        holder.itemView.setOnClickListener(view -> {
            filtering.getSelection().setOrder(filter);
            // The selection is updated before it is posted, and the page closes only after the
            // callback returns.
            postEvents.onSelectionAccepted(filtering.getSelection(), productsUrl);
            NavigationRequest.goBack().go();
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;


        public ViewHolder(View v) {
            super(v);

            this.title = v.findViewById(R.id.txtFilterName);

        }
    }

}
