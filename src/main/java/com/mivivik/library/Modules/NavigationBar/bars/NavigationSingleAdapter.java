/*
 * Binds navigation items as single buttons by forcing view type 2 for every position and copying
 * each element's title onto the l_button view after the base binding.
 */
package com.mivivik.library.Modules.NavigationBar.bars;

import android.widget.Button;

import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.R;

public class NavigationSingleAdapter extends NavigationAdapter{

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        final NavigationElement element = (NavigationElement) getElement(position);
        Button button = (Button) holder.children.get(R.id.l_button);

        if (button != null)
            button.setText(element.title);
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }
}
