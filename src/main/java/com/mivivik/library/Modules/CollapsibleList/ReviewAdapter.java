/*
 * Binds a review row as the base adapter does, then sets its star rating from the element's score.
 */
package com.mivivik.library.Modules.CollapsibleList;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Custom.view.StarsView;
import com.mivivik.library.R;

public class ReviewAdapter extends BindAdapterBase {
    @Override
    public void onBindViewHolder(BindViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);

        // Every item must be a ReviewElement and the layout must hold a StarsView at l_stars, or
        // these casts throw.
        ReviewElement el = (ReviewElement) getElement(i);
        StarsView child = (StarsView) holder.children.get(R.id.l_stars);
        child.setScore((float)el.score);
    }
}
