/*
 * Binds the module_news layout, whose root is a RelativeLayout, to a typed handle for its one
 * RecyclerView. inflate builds the layout and passes its root to bind. bind can also be used on a
 * view that is already inflated. It looks up the child by id and throws a NullPointerException
 * naming that id if the child is absent.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView modHorizontalContent;

  private ModuleNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView modHorizontalContent) {
    this.rootView = rootView;
    this.modHorizontalContent = modHorizontalContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so its layout params are used. False makes the inflater return the
    // layout's own root rather than parent, and that root is what bind needs. Attaching happens
    // just below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.module_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.mod_horizontal_content;
      RecyclerView modHorizontalContent = ViewBindings.findChildViewById(rootView, id);
      if (modHorizontalContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type makes this
      // throw ClassCastException.
      return new ModuleNewsBinding((RelativeLayout) rootView, modHorizontalContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
