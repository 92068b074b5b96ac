/*
 * Binds template_product_review_load_more, whose root view is itself a Button, so there are no
 * child lookups. bind checks the root for null and wraps it, and inflate builds the tree and
 * delegates to bind.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class TemplateProductReviewLoadMoreBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button loadMoreBtn;

  private TemplateProductReviewLoadMoreBinding(@NonNull Button rootView,
      @NonNull Button loadMoreBtn) {
    this.rootView = rootView;
    this.loadMoreBtn = loadMoreBtn;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateProductReviewLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateProductReviewLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_product_review_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateProductReviewLoadMoreBinding bind(@NonNull View rootView) {
    // A null root fails at once with the message rootView instead of at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // loadMoreBtn and rootView refer to the same Button object. The cast throws ClassCastException
    // if the layout root is another view type.
    Button loadMoreBtn = (Button) rootView;

    return new TemplateProductReviewLoadMoreBinding((Button) rootView, loadMoreBtn);
  }
}
