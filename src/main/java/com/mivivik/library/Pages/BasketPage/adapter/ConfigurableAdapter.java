/*
 * RecyclerView adapter that lists a cart product's configurable options, one row each. Each row
 * shows the label in light gray followed by a colon, then a space, then the value in black.
 */
package com.mivivik.library.Pages.BasketPage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Pages.BasketPage.models.CartProductConfigurable;
import com.mivivik.library.R;
import com.mivivik.library.Utility.fonts.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfigurableAdapter extends RecyclerView.Adapter<ConfigurableAdapter.ConfigurableViewHolder> {

    /**
     * Never null: it starts empty, and setData replaces null with an empty list, so getItemCount
     * can call size safely.
     */
    private List<CartProductConfigurable> data = new ArrayList<>();

    /**
     * Keeps the given list itself and redraws every row, since no finer change notice is sent.
     */
    public void setData(List<CartProductConfigurable> data) {
        this.data = data == null ? new ArrayList<>() : data;

        notifyDataSetChanged();
    }

    @Override
    public ConfigurableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConfigurableViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_configurable, parent, false));
    }

    @Override
    public void onBindViewHolder(ConfigurableViewHolder holder, int position) {
        // For a label "Size" and value "M", the row reads "Size: M", with "Size:" in gray and "M"
        // in black.
        CartProductConfigurable data = this.data.get(position);
        SpanUtils.on(holder.label)
                .coloredText(data.getLabel() + ":", R.color.gray_light).space()
                .coloredText(data.getValue(), R.color.black)
                .done();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ConfigurableViewHolder extends RecyclerView.ViewHolder {

        private TextView label;

        /**
         * The label view is looked up once per holder, so binding does not repeat findViewById.
         */
        public ConfigurableViewHolder(View itemView) {
            super(itemView);

            label = (TextView) itemView.findViewById(R.id.item_configurable_label);
        }
    }
}
