/*
 * Chooses one of three button layouts for each row from the element's style, then sets the title's
 * gravity from its text alignment and shows or hides the arrow after the base binding has run.
 * getItemViewType reports the style. onCreateViewHolder maps that style to a layout resource,
 * stores it in the inherited layout field, and then lets the base class create the holder.
 */
package com.mivivik.library.Modules.SingleFrame.Button;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.R;

public class ButtonAdapter extends BindAdapterBase {
    @Override
    public BindViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // viewType is the element's style as returned by getItemViewType: 0 is default, 1 is gray
        // and 2 is orange, and any other value also gets the default layout.
        switch (viewType) {
            case 0:
                layout = R.layout.template_single_frame_button_default;
                break;
            case 1:
                layout = R.layout.template_single_frame_button_gray;
                break;
            case 2:
                layout = R.layout.template_single_frame_button_orange;
                break;
            default:
                layout = R.layout.template_single_frame_button_default;
                break;
        }
        return super.onCreateViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        // The base binding runs first, and the gravity and arrow changes below are applied on top
        // of it.
        super.onBindViewHolder(holder, position);
        ButtonElement element = (ButtonElement) getElement(position);
        String title = element.title;
        TextView lTitle = (TextView) holder.find(R.id.l_title);

        // 0 = left, 2 = right, anything else = centered
        switch(element.textAlignment) {
            case 0:
                lTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                break;
            case 2:
                lTitle.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;
            default:
                lTitle.setGravity(Gravity.CENTER);
                break;
        }

        // The arrow shows only when show_arrow is exactly 1; 0 or any other value hides it.
        holder.visible(element.showArrow == 1, R.id.l_arrow);
    }

    @Override
    public int getItemViewType(int position) {
        ButtonElement element = (ButtonElement) getElement(position);
        return element.style;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }
}
