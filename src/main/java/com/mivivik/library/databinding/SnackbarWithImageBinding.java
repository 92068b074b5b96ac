/*
 * Gives typed references to the views of the snackbar_with_image layout: a LinearLayout holder, an
 * image, and a description text and a title text under a RelativeLayout root. Both inflate
 * variants inflate the layout and pass its root to bind. bind looks up four child ids in a fixed
 * order and builds the binding only when all of them are present. Otherwise it throws, naming the
 * first id that was missing.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class SnackbarWithImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be found like the other views, so removing dummy_holder from the layout makes bind throw
   * even though no other field depends on it.
   */
  @NonNull
  public final LinearLayout dummyHolder;

  @NonNull
  public final TextView lDescription;

  @NonNull
  public final ImageView lImage;

  @NonNull
  public final TextView lTitle;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private SnackbarWithImageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dummyHolder, @NonNull TextView lDescription, @NonNull ImageView lImage,
      @NonNull TextView lTitle) {
    this.rootView = rootView;
    this.dummyHolder = dummyHolder;
    this.lDescription = lDescription;
    this.lImage = lImage;
    this.lTitle = lTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflation calls never attach the root, so even with attachToParent true, the view is
    // added exactly once, by addView.
    View root = inflater.inflate(R.layout.snackbar_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarWithImageBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    // The order of the ids sets which one is reported: if l_image and l_title are both missing,
    // the message names l_image, and l_title is never looked up.
    missingId: {
      id = R.id.dummy_holder;
      LinearLayout dummyHolder = ViewBindings.findChildViewById(rootView, id);
      if (dummyHolder == null) {
        break missingId;
      }

      id = R.id.l_description;
      TextView lDescription = ViewBindings.findChildViewById(rootView, id);
      if (lDescription == null) {
        break missingId;
      }

      id = R.id.l_image;
      ImageView lImage = ViewBindings.findChildViewById(rootView, id);
      if (lImage == null) {
        break missingId;
      }

      id = R.id.l_title;
      TextView lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      // This cast needs a RelativeLayout root; any other root type throws ClassCastException at
      // this point.
      return new SnackbarWithImageBinding((RelativeLayout) rootView, dummyHolder, lDescription,
          lImage, lTitle);
    }
    // getResourceName gives the full resource name of the id that failed, for use in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
