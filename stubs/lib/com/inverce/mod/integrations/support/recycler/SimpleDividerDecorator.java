// Stand-in for com.inverce.mod (Inverce-Mod integrations), which no registry serves: draws a
// drawable resource as the divider under every row of a vertical list except the last.
package com.inverce.mod.integrations.support.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleDividerDecorator extends RecyclerView.ItemDecoration {
    @DrawableRes
    private final int drawableRes;
    private Drawable divider;

    public SimpleDividerDecorator(@DrawableRes int drawableRes) {
        this.drawableRes = drawableRes;
    }

    /** Loaded from the list's context on first use. */
    private Drawable divider(RecyclerView parent) {
        if (divider == null) divider = ContextCompat.getDrawable(parent.getContext(), drawableRes);
        return divider;
    }

    private static int height(Drawable drawable) {
        return drawable == null ? 0 : Math.max(drawable.getIntrinsicHeight(), 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean last = position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : height(divider(parent)));
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Drawable drawable = divider(parent);
        if (drawable == null) return;
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) continue;
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin + Math.round(child.getTranslationY());
            drawable.setBounds(left, top, right, top + height(drawable));
            drawable.draw(canvas);
        }
    }
}
