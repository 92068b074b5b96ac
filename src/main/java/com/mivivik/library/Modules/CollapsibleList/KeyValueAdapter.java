/*
 * Binds rows as the base adapter does, then stripes them after that binding: even positions get a
 * grey background and odd ones white, so row 0 is grey and row 1 is white.
 */
package com.mivivik.library.Modules.CollapsibleList;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;

public class KeyValueAdapter extends BindAdapterBase {

    @Override
    public void onBindViewHolder(BindViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        int color = i % 2 == 0 ? 0xff888888 : 0xffffffff;
        holder.view.setBackgroundColor(color);
    }
}
