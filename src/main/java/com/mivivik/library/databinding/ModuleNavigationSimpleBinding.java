/*
 * Holds typed references to the seven child views of a simple navigation layout: three ImageViews,
 * a FrameLayout container, a TextView, an AutoResizeTextView and a plain View. The inflate
 * overloads create the tree and pass it to bind. bind resolves each child by id in a fixed order
 * and constructs the instance only when every one is found, otherwise throwing with the name of
 * the first missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;
import com.mivivik.library.Utility.AutoResizeTextView;

public final class ModuleNavigationSimpleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView goBackImage;

    /**
     * Filled from R.id.l_button_container_4, an id the top-sheet binding also looks up.
     */
    @NonNull
    public final FrameLayout lButtonContainer4;

    @NonNull
    public final ImageView navigationLogo;

    @NonNull
    public final TextView navigationReset;

    /**
     * Typed as the library's AutoResizeTextView. The view with this id must be of that class, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AutoResizeTextView navigationTitle;

    @NonNull
    public final View separator;

    @NonNull
    public final ImageView settingsImage;

    private ModuleNavigationSimpleBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView goBackImage, @NonNull FrameLayout lButtonContainer4,
            @NonNull ImageView navigationLogo, @NonNull TextView navigationReset,
            @NonNull AutoResizeTextView navigationTitle, @NonNull View separator,
            @NonNull ImageView settingsImage) {
        this.rootView = rootView;
        this.goBackImage = goBackImage;
        this.lButtonContainer4 = lButtonContainer4;
        this.navigationLogo = navigationLogo;
        this.navigationReset = navigationReset;
        this.navigationTitle = navigationTitle;
        this.separator = separator;
        this.settingsImage = settingsImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleNavigationSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleNavigationSimpleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. Attaching happens below when attachToParent is true, which
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.module_navigation_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleNavigationSimpleBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so breaking on the first null leaves id naming that
        // view and skips the remaining lookups and the constructor.
        missingId: {
            id = R.id.go_back_image;
            ImageView goBackImage = ViewBindings.findChildViewById(rootView, id);
            if (goBackImage == null) {
                break missingId;
            }

            id = R.id.l_button_container_4;
            FrameLayout lButtonContainer4 = ViewBindings.findChildViewById(rootView, id);
            if (lButtonContainer4 == null) {
                break missingId;
            }

            id = R.id.navigation_logo;
            ImageView navigationLogo = ViewBindings.findChildViewById(rootView, id);
            if (navigationLogo == null) {
                break missingId;
            }

            id = R.id.navigation_reset;
            TextView navigationReset = ViewBindings.findChildViewById(rootView, id);
            if (navigationReset == null) {
                break missingId;
            }

            id = R.id.navigation_title;
            AutoResizeTextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
            if (navigationTitle == null) {
                break missingId;
            }

            // R.id.separator is also resolved by the top-sheet binding in its own layout.
            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.settings_image;
            ImageView settingsImage = ViewBindings.findChildViewById(rootView, id);
            if (settingsImage == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the view is a LinearLayout.
            return new ModuleNavigationSimpleBinding((LinearLayout) rootView, goBackImage,
                    lButtonContainer4, navigationLogo, navigationReset, navigationTitle, separator,
                    settingsImage);
        }
        // Example: with settings_image absent but all six earlier views present, id is
        // R.id.settings_image and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
