/*
 * Inflates or binds the dialog_search layout and holds typed, final references to twelve views
 * inside it plus the LinearLayout root. inflate reads the layout without attaching it, adds the
 * root to the parent only on request, and passes it to bind. bind looks up each required child by
 * id in a fixed order inside a labeled block. It either builds the binding from all of them, or it
 * leaves the block at the first missing view and throws with that id's resource name. The
 * references are taken once, so they reflect the view tree as it was at bind time.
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

import com.mivivik.library.Custom.view.ListViewPlus;
import com.mivivik.library.R;

public final class DialogSearchBinding implements ViewBinding {
  /**
   * The root of the inflated layout; it stays private, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton cancelSearch;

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

  @NonNull
  public final AppCompatEditText modSearchContent;

  @NonNull
  public final LinearLayout searchAudioContainer;

  @NonNull
  public final RelativeLayout searchContainer;

  /**
   * This field has the project's ListViewPlus type. If a view has this id but another type, the
   * assignment in bind throws ClassCastException instead of reporting the view as missing.
   */
  @NonNull
  public final ListViewPlus searchListResults;

  @NonNull
  public final LinearLayout searchScannerContainer;

  /**
   * This constructor is private and is called only from bind, after every lookup has returned a
   * view, so none of the arguments is null.
   */
  private DialogSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageButton cancelSearch,
      @NonNull RelativeLayout idContainer2, @NonNull ImageButton lAudioRecognizer,
      @NonNull ImageButton lClearSearch, @NonNull ImageButton lPhotoRecognizer,
      @NonNull ImageButton lSearchAction, @NonNull TextView lSearchHint,
      @NonNull AppCompatEditText modSearchContent, @NonNull LinearLayout searchAudioContainer,
      @NonNull RelativeLayout searchContainer, @NonNull ListViewPlus searchListResults,
      @NonNull LinearLayout searchScannerContainer) {
    this.rootView = rootView;
    this.cancelSearch = cancelSearch;
    this.idContainer2 = idContainer2;
    this.lAudioRecognizer = lAudioRecognizer;
    this.lClearSearch = lClearSearch;
    this.lPhotoRecognizer = lPhotoRecognizer;
    this.lSearchAction = lSearchAction;
    this.lSearchHint = lSearchHint;
    this.modSearchContent = modSearchContent;
    this.searchAudioContainer = searchAudioContainer;
    this.searchContainer = searchContainer;
    this.searchListResults = searchListResults;
    this.searchScannerContainer = searchScannerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params declared on the root in XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent still
    // supplies layout params, and attaching is done separately so that root stays the inflated
    // view; LayoutInflater would return the parent if it attached the view itself.
    View root = inflater.inflate(R.layout.dialog_search, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks to the throw below the block, and id still holds the id that
    // failed. For example, if search_container is absent, the first nine lookups succeed, id is
    // left at R.id.search_container, and the exception names that resource. A full pass returns
    // from inside the block.
    missingId: {
      id = R.id.cancel_search;
      ImageButton cancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearch == null) {
        break missingId;
      }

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

      id = R.id.search_list_results;
      ListViewPlus searchListResults = ViewBindings.findChildViewById(rootView, id);
      if (searchListResults == null) {
        break missingId;
      }

      id = R.id.search_scanner_container;
      LinearLayout searchScannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchScannerContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twelve lookups succeed, so a wrong root
      // type is reported as a ClassCastException, not a missing view.
      return new DialogSearchBinding((LinearLayout) rootView, cancelSearch, idContainer2,
          lAudioRecognizer, lClearSearch, lPhotoRecognizer, lSearchAction, lSearchHint,
          modSearchContent, searchAudioContainer, searchContainer, searchListResults,
          searchScannerContainer);
    }
    // getResourceName returns the full "package:type/entry" form, so the message names the exact
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
