/*
 * Binds the search bar layout that has a cart variant and exposes its ten child views as typed,
 * non-null fields, with getRoot returning the outer RelativeLayout. Both inflate overloads inflate
 * the layout and then delegate to bind, which resolves every child by id before it builds the
 * instance. A missing child makes bind throw, so a returned binding always has all of its fields
 * set.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleSearchBarNewWithCartBinding implements ViewBinding {
  /**
   * Private. It is the view given to bind, cast to RelativeLayout, and callers reach it through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton cleanSearchText;

  @NonNull
  public final LinearLayout extraButtons;

  @NonNull
  public final ImageView lAudioScan;

  @NonNull
  public final ImageView lBarcodeScan;

  @NonNull
  public final ImageButton lClearSearch;

  @NonNull
  public final TextView lSearchAwsText;

  @NonNull
  public final View lSeparatorButtons;

  @NonNull
  public final EditText modSearchContent;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final View searchOverlay;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private ModuleSearchBarNewWithCartBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton cleanSearchText, @NonNull LinearLayout extraButtons,
      @NonNull ImageView lAudioScan, @NonNull ImageView lBarcodeScan,
      @NonNull ImageButton lClearSearch, @NonNull TextView lSearchAwsText,
      @NonNull View lSeparatorButtons, @NonNull EditText modSearchContent,
      @NonNull RelativeLayout searchContainer, @NonNull View searchOverlay) {
    this.rootView = rootView;
    this.cleanSearchText = cleanSearchText;
    this.extraButtons = extraButtons;
    this.lAudioScan = lAudioScan;
    this.lBarcodeScan = lBarcodeScan;
    this.lClearSearch = lClearSearch;
    this.lSearchAwsText = lSearchAwsText;
    this.lSeparatorButtons = lSeparatorButtons;
    this.modSearchContent = modSearchContent;
    this.searchContainer = searchContainer;
    this.searchOverlay = searchOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSearchBarNewWithCartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSearchBarNewWithCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching the view. The parent still shapes the
    // layout params, and the manual addView below does the attaching when it is asked for.
    View root = inflater.inflate(R.layout.module_search_bar_new_with_cart, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSearchBarNewWithCartBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    missingId: {
      // clean_search_text is checked first. A root that lacks it fails here, before any other
      // lookup runs, and the exception names clean_search_text even if later views are also
      // absent.
      id = R.id.clean_search_text;
      ImageButton cleanSearchText = ViewBindings.findChildViewById(rootView, id);
      if (cleanSearchText == null) {
        break missingId;
      }

      id = R.id.extra_buttons;
      LinearLayout extraButtons = ViewBindings.findChildViewById(rootView, id);
      if (extraButtons == null) {
        break missingId;
      }

      id = R.id.l_audio_scan;
      ImageView lAudioScan = ViewBindings.findChildViewById(rootView, id);
      if (lAudioScan == null) {
        break missingId;
      }

      id = R.id.l_barcode_scan;
      ImageView lBarcodeScan = ViewBindings.findChildViewById(rootView, id);
      if (lBarcodeScan == null) {
        break missingId;
      }

      id = R.id.l_clear_search;
      ImageButton lClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (lClearSearch == null) {
        break missingId;
      }

      id = R.id.l_search_aws_text;
      TextView lSearchAwsText = ViewBindings.findChildViewById(rootView, id);
      if (lSearchAwsText == null) {
        break missingId;
      }

      id = R.id.l_separator_buttons;
      View lSeparatorButtons = ViewBindings.findChildViewById(rootView, id);
      if (lSeparatorButtons == null) {
        break missingId;
      }

      id = R.id.mod_search_content;
      EditText modSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (modSearchContent == null) {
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

      // Runs only after all ten lookups succeed. The cast requires the root to be a
      // RelativeLayout, or it throws a ClassCastException.
      return new ModuleSearchBarNewWithCartBinding((RelativeLayout) rootView, cleanSearchText,
          extraButtons, lAudioScan, lBarcodeScan, lClearSearch, lSearchAwsText, lSeparatorButtons,
          modSearchContent, searchContainer, searchOverlay);
    }
    // Only a break reaches this point, with id still holding the first id that could not be found.
    // Its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
