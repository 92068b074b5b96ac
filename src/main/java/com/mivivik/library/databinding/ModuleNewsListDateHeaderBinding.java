/*
 * Binds the module_news_list_date_header layout, a FrameLayout root holding one TextView. inflate
 * builds the layout and passes the root to bind. bind finds the TextView by id and either wraps it
 * with the root or throws a NullPointerException naming the missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleNewsListDateHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView modNewsHeader;

  private ModuleNewsListDateHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView modNewsHeader) {
    this.rootView = rootView;
    this.modNewsHeader = modNewsHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsListDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsListDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from returning parent, so bind always gets the header's own
    // FrameLayout. Attaching is then done by hand when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_news_list_date_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsListDateHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one child there is one lookup; if it returns null the break skips the constructor and
      // falls to the throw.
      id = R.id.mod_news_header;
      TextView modNewsHeader = ViewBindings.findChildViewById(rootView, id);
      if (modNewsHeader == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
      return new ModuleNewsListDateHeaderBinding((FrameLayout) rootView, modNewsHeader);
    }
    // Builds the error from the resource name of the header id, the only id this method can fail
    // on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
