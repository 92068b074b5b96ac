/*
 * Binds the template_news_list_spinner_dropped layout, whose root is itself a single TextView with
 * no children to look up. inflate creates the view and passes it to bind. bind only casts it, so
 * getRoot gives the caller that TextView directly.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class TemplateNewsListSpinnerDroppedBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The binding holds nothing but the root; no child lookups are needed.
   */
  private TemplateNewsListSpinnerDroppedBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNewsListSpinnerDroppedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNewsListSpinnerDroppedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so the TextView itself is returned; it is attached
    // afterwards only if asked.
    View root = inflater.inflate(R.layout.template_news_list_spinner_dropped, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNewsListSpinnerDroppedBinding bind(@NonNull View rootView) {
    // Despite the @NonNull annotation, a null argument is rejected here with a
    // NullPointerException whose message is just "rootView". This runs before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view that is not a TextView fails this cast with ClassCastException.
    return new TemplateNewsListSpinnerDroppedBinding((TextView) rootView);
  }
}
