/*
 * Binds the module_multimenu_footer layout to its single TextView. Its root is a LinearLayout, so
 * getRoot returns that type. bind performs one lookup and either builds the binding or throws a
 * NullPointerException carrying the resource name of mod_multimenu_footer_text. Both inflate
 * overloads inflate without attaching and then call bind.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleMultimenuFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView modMultimenuFooterText;

  private ModuleMultimenuFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView modMultimenuFooterText) {
    this.rootView = rootView;
    this.modMultimenuFooterText = modMultimenuFooterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMultimenuFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMultimenuFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Adding the root to it afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.module_multimenu_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMultimenuFooterBinding bind(@NonNull View rootView) {
    int id = R.id.mod_multimenu_footer_text;
    TextView modMultimenuFooterText = ViewBindings.findChildViewById(rootView, id);
    if (modMultimenuFooterText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires a LinearLayout root, so bind on a root of any other type throws
    // ClassCastException.
    return new ModuleMultimenuFooterBinding((LinearLayout) rootView, modMultimenuFooterText);
  }
}
