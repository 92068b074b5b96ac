/*
 * Wraps an inflated search bar layout and exposes its ten child views as typed, non-null fields,
 * with getRoot returning the outer RelativeLayout. Callers either inflate the layout through one
 * of the inflate overloads or hand an existing view tree to bind, and every route ends in bind.
 * bind looks each child up by id in a fixed order and only builds the object once every lookup has
 * succeeded. If any lookup fails, it throws instead of returning a partly filled binding.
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

public final class ModuleSearchBarNewBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. It is the same view that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final ImageButton pageSearchClear;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final View searchOverlay;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private ModuleSearchBarNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout extraButtons, @NonNull ImageView lAudioScan,
      @NonNull ImageView lBarcodeScan, @NonNull ImageButton lClearSearch,
      @NonNull TextView lSearchAwsText, @NonNull View lSeparatorButtons,
      @NonNull EditText modSearchContent, @NonNull ImageButton pageSearchClear,
      @NonNull RelativeLayout searchContainer, @NonNull View searchOverlay) {
    this.rootView = rootView;
    this.extraButtons = extraButtons;
    this.lAudioScan = lAudioScan;
    this.lBarcodeScan = lBarcodeScan;
    this.lClearSearch = lClearSearch;
    this.lSearchAwsText = lSearchAwsText;
    this.lSeparatorButtons = lSeparatorButtons;
    this.modSearchContent = modSearchContent;
    this.pageSearchClear = pageSearchClear;
    this.searchContainer = searchContainer;
    this.searchOverlay = searchOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSearchBarNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive the root's layout params from, and the
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSearchBarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater never attaches the view itself. The parent is used only
    // to supply layout params, and attaching happens below so that bind receives the inflated root
    // in both cases.
    View root = inflater.inflate(R.layout.module_search_bar_new, parent, false);
    // When attachToParent is true, parent must be non-null, or parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSearchBarNewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    missingId: {
      // The lookups run in field order and id is updated before each one. If extra_buttons is
      // found but l_audio_scan is not, the break leaves id equal to R.id.l_audio_scan, and that is
      // the name reported.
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

      id = R.id.page_search_clear;
      ImageButton pageSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (pageSearchClear == null) {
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

      // Reached only when all ten views were found. The root itself must be a RelativeLayout, or
      // this cast throws a ClassCastException.
      return new ModuleSearchBarNewBinding((RelativeLayout) rootView, extraButtons, lAudioScan,
          lBarcodeScan, lClearSearch, lSearchAwsText, lSeparatorButtons, modSearchContent,
          pageSearchClear, searchContainer, searchOverlay);
    }
    // Only reached through a break. It turns the numeric id into its resource name so the
    // exception message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
