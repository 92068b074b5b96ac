/*
 * Binds plain rows of a vertical list module on top of the base adapter's binding. It hides the
 * row separator on the last row, and shows a fixed arrow drawable in the image view when the
 * item's exported JSON has no image.
 */
package com.mivivik.library.Modules.VerticalList.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.adapters.recycler.BindRecyclerAdapter;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Util;
import com.inverce.mod.core.IM;

import org.json.JSONException;
import org.json.JSONObject;

public class VerticalRecyclerAdapter extends BindRecyclerAdapter<BindElement> {

    public VerticalRecyclerAdapter(BaseModuleFragment fragment, BaseModuleInfo module_info, int view_id) {
        super(fragment, module_info, view_id);
    }

    @Override
    public void onBindViewHolder(BindRecyclerHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        View vw = holder.bind.find(R.id.l_separator);
        if (vw != null) {
            // The separator is hidden only on the last row; with 5 items, position 4 meets 4 >= 4
            // and is hidden, while positions 0 to 3 keep it.
            vw.setVisibility(position >= getItemCount() - 1 ? View.GONE : View.VISIBLE);
        }

        ImageView imageView = holder.bind.findT(R.id.l_image);

        try {
            // The item is exported to JSON only to read its image field.
            JSONObject export = getItem(position).export();

            // optString returns an empty string for a missing key, so both an absent and an empty
            // image fall back to the arrow drawable.
            if (Util.nullOrEmpty(export.optString("image"))) {
                imageView.setImageDrawable(ResourcesCompat.getDrawable(IM.application().getResources(), R.drawable.arrow_right_module, null));
            }
        } catch (JSONException e) {
        }
    }
}
