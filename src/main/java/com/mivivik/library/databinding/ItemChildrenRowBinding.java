/*
 * Binds a ConstraintLayout-rooted row layout and holds nine required children: six TextViews, a
 * FrameLayout, an ImageView and a plain View. The inflate overloads create the tree and pass it to
 * bind. bind looks up every child in order and only then calls the private constructor. The first
 * child that is not found stops binding with a NullPointerException whose message carries that
 * child's resource name, and a root of another type fails the ConstraintLayout cast.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemChildrenRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView itemChildDataBirthDate;

    public final TextView itemChildDataBirthDateTitle;

    /**
     * itemChildDataChildImage, a FrameLayout, and itemChildDataChildImageView, an ImageView, come
     * from two separate lookups, and bind requires both to exist.
     */
    public final FrameLayout itemChildDataChildImage;

    public final ImageView itemChildDataChildImageView;

    public final TextView itemChildDataEditData;

    public final TextView itemChildDataName;

    public final TextView itemChildDataRelation;

    public final TextView itemChildDataRelationTitle;

    /**
     * Typed as a plain View, so any view class may carry this ID; bind checks only that the view
     * exists.
     */
    public final View separator;

    /**
     * Called only from bind with nine references that were each checked for null, so no field of a
     * constructed binding is null.
     */
    private ItemChildrenRowBinding(ConstraintLayout rootView, TextView itemChildDataBirthDate,
            TextView itemChildDataBirthDateTitle, FrameLayout itemChildDataChildImage,
            ImageView itemChildDataChildImageView, TextView itemChildDataEditData,
            TextView itemChildDataName, TextView itemChildDataRelation,
            TextView itemChildDataRelationTitle, View separator) {
        this.rootView = rootView;
        this.itemChildDataBirthDate = itemChildDataBirthDate;
        this.itemChildDataBirthDateTitle = itemChildDataBirthDateTitle;
        this.itemChildDataChildImage = itemChildDataChildImage;
        this.itemChildDataChildImageView = itemChildDataChildImageView;
        this.itemChildDataEditData = itemChildDataEditData;
        this.itemChildDataName = itemChildDataName;
        this.itemChildDataRelation = itemChildDataRelation;
        this.itemChildDataRelationTitle = itemChildDataRelationTitle;
        this.separator = separator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChildrenRowBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attachment; the caller must add
        // getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChildrenRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the returned view is the row root. If attachToParent is
        // true, addView attaches it afterwards and throws a NullPointerException when parent is
        // null.
        View root = inflater.inflate(R.layout.item_children_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChildrenRowBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its ID can be reported.
        int id;
        missingId: {
            // Lookups run top to bottom, and id is updated before each one so a break leaves it on
            // the failing ID. Example: if only separator is missing, the eight earlier lookups
            // pass and the ninth breaks with id set to separator's ID.
            id = R.id.item_child_data_birth_date;
            TextView itemChildDataBirthDate = ViewBindings.findChildViewById(rootView, id);
            if (itemChildDataBirthDate == null) {
                break missingId;
            }

            id = R.id.item_child_data_birth_date_title;
            TextView itemChildDataBirthDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemChildDataBirthDateTitle == null) {
                break missingId;
            }

            id = R.id.item_child_data_child_image;
            FrameLayout itemChildDataChildImage = ViewBindings.findChildViewById(rootView, id);
            if (itemChildDataChildImage == null) {
                break missingId;
            }

            id = R.id.item_child_data_child_image_view;
            ImageView itemChildDataChildImageView = ViewBindings.findChildViewById(rootView, id);
            if (itemChildDataChildImageView == null) {
                break missingId;
            }

            id = R.id.item_child_data_edit_data;
            TextView itemChildDataEditData = ViewBindings.findChildViewById(rootView, id);
            if (itemChildDataEditData == null) {
                break missingId;
            }

            id = R.id.item_child_data_name;
            TextView itemChildDataName = ViewBindings.findChildViewById(rootView, id);
            if (itemChildDataName == null) {
                break missingId;
            }

            id = R.id.item_child_data_relation;
            TextView itemChildDataRelation = ViewBindings.findChildViewById(rootView, id);
            if (itemChildDataRelation == null) {
                break missingId;
            }

            id = R.id.item_child_data_relation_title;
            TextView itemChildDataRelationTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemChildDataRelationTitle == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null. The cast throws
            // ClassCastException for a root that is not a ConstraintLayout.
            return new ItemChildrenRowBinding((ConstraintLayout) rootView, itemChildDataBirthDate,
                    itemChildDataBirthDateTitle, itemChildDataChildImage, itemChildDataChildImageView,
                    itemChildDataEditData, itemChildDataName, itemChildDataRelation,
                    itemChildDataRelationTitle, separator);
        }
        // Converts the int ID into its resource name, so the message identifies which child was
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
