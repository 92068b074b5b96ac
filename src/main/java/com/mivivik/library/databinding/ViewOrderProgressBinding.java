/*
 * Binds the view_order_progress layout, a LinearLayout root with one ImageView and three TextViews
 * for stages 1 to 3. bind looks these up in that order, with one nested check per view, and builds
 * the binding only when all four exist. Each labeled break exits to a shared throw that reports
 * the id assigned last, which is the first view not found. The two inflate overloads differ only
 * in whether a parent is supplied.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewOrderProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by the id view_order_progress, which shares its name with the layout but is a separate
     * id resource.
     */
    @NonNull
    public final ImageView viewOrderProgress;

    /**
     * The stage TextViews are three separate fields, so adding a stage means a new field, a
     * constructor parameter and another nested lookup in bind.
     */
    @NonNull
    public final TextView viewOrderProgressStage1;

    @NonNull
    public final TextView viewOrderProgressStage2;

    @NonNull
    public final TextView viewOrderProgressStage3;

    private ViewOrderProgressBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView viewOrderProgress, @NonNull TextView viewOrderProgressStage1,
            @NonNull TextView viewOrderProgressStage2, @NonNull TextView viewOrderProgressStage3) {
        this.rootView = rootView;
        this.viewOrderProgress = viewOrderProgress;
        this.viewOrderProgressStage1 = viewOrderProgressStage1;
        this.viewOrderProgressStage2 = viewOrderProgressStage2;
        this.viewOrderProgressStage3 = viewOrderProgressStage3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOrderProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOrderProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the root is returned rather than the parent;
        // addView below does the attaching.
        View root = inflater.inflate(R.layout.view_order_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOrderProgressBinding bind(@NonNull View rootView) {
        int id;
        // Worked case: the image and stage 1 are found but stage 2 is missing. id is then
        // view_order_progress_stage_2, and the break at the stage 2 check reaches the throw with
        // that name.
        missingId: {
            id = R.id.view_order_progress;
            ImageView viewOrderProgress = ViewBindings.findChildViewById(rootView, id);
            if (viewOrderProgress != null) {
                id = R.id.view_order_progress_stage_1;
                TextView viewOrderProgressStage1 = ViewBindings.findChildViewById(rootView, id);
                if (viewOrderProgressStage1 != null) {
                    id = R.id.view_order_progress_stage_2;
                    TextView viewOrderProgressStage2 = ViewBindings.findChildViewById(rootView, id);
                    if (viewOrderProgressStage2 != null) {
                        id = R.id.view_order_progress_stage_3;
                        TextView viewOrderProgressStage3 = ViewBindings.findChildViewById(rootView, id);
                        if (viewOrderProgressStage3 != null) {
                            // The cast throws ClassCastException if the root is not a
                            // LinearLayout.
                            return new ViewOrderProgressBinding((LinearLayout) rootView, viewOrderProgress, viewOrderProgressStage1, viewOrderProgressStage2, viewOrderProgressStage3);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Reached through a break or a failed outer check. On each path, id was set just before
        // the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
