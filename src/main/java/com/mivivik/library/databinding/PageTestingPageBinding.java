/*
 * Gives typed references to the four buttons and two text views of the page_testing_page layout.
 * Both inflate variants inflate that layout and pass its root to bind, which requires every one of
 * the six ids to be present under a RelativeLayout root. If any lookup fails, no binding is built
 * and an exception names the first missing id. The fields are final and are set only in the
 * private constructor, so instances come from bind alone.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageTestingPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonTest1;

  @NonNull
  public final Button buttonTest2;

  @NonNull
  public final Button buttonTest3;

  @NonNull
  public final Button buttonTest4;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private PageTestingPageBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonTest1,
      @NonNull Button buttonTest2, @NonNull Button buttonTest3, @NonNull Button buttonTest4,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.buttonTest1 = buttonTest1;
    this.buttonTest2 = buttonTest2;
    this.buttonTest3 = buttonTest3;
    this.buttonTest4 = buttonTest4;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTestingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTestingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the view is added at most once, by
    // the addView call below.
    View root = inflater.inflate(R.layout.page_testing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTestingPageBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    // Each id is checked before the next one is read, so the ids that follow a missing view are
    // never looked up; with button_test_2 absent, the later buttons and text views are not
    // searched.
    missingId: {
      id = R.id.button_test_1;
      Button buttonTest1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTest1 == null) {
        break missingId;
      }

      id = R.id.button_test_2;
      Button buttonTest2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTest2 == null) {
        break missingId;
      }

      id = R.id.button_test_3;
      Button buttonTest3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTest3 == null) {
        break missingId;
      }

      id = R.id.button_test_4;
      Button buttonTest4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTest4 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated or supplied root is not a
      // RelativeLayout, even when all six children were found.
      return new PageTestingPageBinding((RelativeLayout) rootView, buttonTest1, buttonTest2,
          buttonTest3, buttonTest4, textView2, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException that carries the id's resource name,
    // rather than letting a null reach a field marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
