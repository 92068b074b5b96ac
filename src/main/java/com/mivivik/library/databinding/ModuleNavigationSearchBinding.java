/*
 * Holds typed references to the eleven child views of a search layout: four ImageButtons, a
 * TextView, an AppCompatEditText, four layout containers and a plain View. The inflate overloads
 * build the tree and pass it to bind. bind looks up each child by id in a fixed order and builds
 * the instance only when all are present; otherwise it throws with the name of the first missing
 * id. Callers then read the public fields instead of searching the tree themselves.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleNavigationSearchBinding implements ViewBinding {
    /**
     * Root of the layout. It must be a LinearLayout, as bind casts the passed view to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout idContainer2;

    @NonNull
    public final ImageButton lAudioRecognizer;

    @NonNull
    public final ImageButton lClearSearch;

    @NonNull
    public final ImageButton lPhotoRecognizer;

    @NonNull
    public final ImageButton lSearchAction;

    @NonNull
    public final TextView lSearchHint;

    /**
     * An AppCompatEditText, so callers can read and change the entered text through this
     * reference.
     */
    @NonNull
    public final AppCompatEditText modSearchContent;

    @NonNull
    public final LinearLayout searchAudioContainer;

    @NonNull
    public final RelativeLayout searchContainer;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View searchOverlay;

    @NonNull
    public final LinearLayout searchScannerContainer;

    /**
     * Takes the views in the same order bind looks them up, and all must be non-null.
     */
    private ModuleNavigationSearchBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout idContainer2, @NonNull ImageButton lAudioRecognizer,
            @NonNull ImageButton lClearSearch, @NonNull ImageButton lPhotoRecognizer,
            @NonNull ImageButton lSearchAction, @NonNull TextView lSearchHint,
            @NonNull AppCompatEditText modSearchContent,
            @NonNull LinearLayout searchAudioContainer, @NonNull RelativeLayout searchContainer,
            @NonNull View searchOverlay, @NonNull LinearLayout searchScannerContainer) {
        this.rootView = rootView;
        this.idContainer2 = idContainer2;
        this.lAudioRecognizer = lAudioRecognizer;
        this.lClearSearch = lClearSearch;
        this.lPhotoRecognizer = lPhotoRecognizer;
        this.lSearchAction = lSearchAction;
        this.lSearchHint = lSearchHint;
        this.modSearchContent = modSearchContent;
        this.searchAudioContainer = searchAudioContainer;
        this.searchContainer = searchContainer;
        this.searchOverlay = searchOverlay;
        this.searchScannerContainer = searchScannerContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleNavigationSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: with no parent there are no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleNavigationSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. With attachToParent true the root is added below, and then
        // parent must not be null.
        View root = inflater.inflate(R.layout.module_navigation_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleNavigationSearchBinding bind(@NonNull View rootView) {
        int id;
        // ViewBindings.findChildViewById searches each child of the root and that child's
        // descendants, so an id set on the root itself is not matched. Each lookup stores its id
        // first, so a break leaves id pointing at the missing view.
        missingId: {
            id = R.id.id_container_2;
            RelativeLayout idContainer2 = ViewBindings.findChildViewById(rootView, id);
            if (idContainer2 == null) {
                break missingId;
            }

            id = R.id.l_audio_recognizer;
            ImageButton lAudioRecognizer = ViewBindings.findChildViewById(rootView, id);
            if (lAudioRecognizer == null) {
                break missingId;
            }

            id = R.id.l_clear_search;
            ImageButton lClearSearch = ViewBindings.findChildViewById(rootView, id);
            if (lClearSearch == null) {
                break missingId;
            }

            id = R.id.l_photo_recognizer;
            ImageButton lPhotoRecognizer = ViewBindings.findChildViewById(rootView, id);
            if (lPhotoRecognizer == null) {
                break missingId;
            }

            id = R.id.l_search_action;
            ImageButton lSearchAction = ViewBindings.findChildViewById(rootView, id);
            if (lSearchAction == null) {
                break missingId;
            }

            id = R.id.l_search_hint;
            TextView lSearchHint = ViewBindings.findChildViewById(rootView, id);
            if (lSearchHint == null) {
                break missingId;
            }

            id = R.id.mod_search_content;
            // The lookup returns a generic type, so a view of another class with this id would
            // throw ClassCastException on this assignment.
            AppCompatEditText modSearchContent = ViewBindings.findChildViewById(rootView, id);
            if (modSearchContent == null) {
                break missingId;
            }

            id = R.id.search_audio_container;
            LinearLayout searchAudioContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchAudioContainer == null) {
                break missingId;
            }

            id = R.id.search_container;
            RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchContainer == null) {
                break missingId;
            }

            id = R.id.search_overlay;
            View searchOverlay = ViewBindings.findChildViewById(rootView, id);
            if (searchOverlay == null) {
                break missingId;
            }

            id = R.id.search_scanner_container;
            LinearLayout searchScannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchScannerContainer == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. The root cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new ModuleNavigationSearchBinding((LinearLayout) rootView, idContainer2,
                    lAudioRecognizer, lClearSearch, lPhotoRecognizer, lSearchAction, lSearchHint,
                    modSearchContent, searchAudioContainer, searchContainer, searchOverlay,
                    searchScannerContainer);
        }
        // Example: if every view up to l_search_hint is present but mod_search_content is missing,
        // id equals R.id.mod_search_content. The four later lookups are skipped, and the message
        // names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
