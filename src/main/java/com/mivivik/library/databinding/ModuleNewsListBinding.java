/*
 * Binds the module_news_list layout, whose root is a RelativeLayout, to typed handles for six
 * children. These are an ImageView, a RelativeLayout, two LinearLayouts, a Spinner and a
 * ListViewPlus. inflate builds the layout and hands its root to bind. bind looks each child up by
 * id and either returns a binding with every field set or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.ListViewPlus;
import com.mivivik.library.R;

public final class ModuleNewsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout lButtonLookNearby;

  @NonNull
  public final LinearLayout lButtonsUp;

  @NonNull
  public final Spinner lSpinnerCites;

  @NonNull
  public final LinearLayout lSpinnerWrapper;

  /**
   * Typed as ListViewPlus, so the view under this id must be that class; the lookup assigns it
   * without an explicit cast.
   */
  @NonNull
  public final ListViewPlus modVerticalContent;

  private ModuleNewsListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView2,
      @NonNull RelativeLayout lButtonLookNearby, @NonNull LinearLayout lButtonsUp,
      @NonNull Spinner lSpinnerCites, @NonNull LinearLayout lSpinnerWrapper,
      @NonNull ListViewPlus modVerticalContent) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.lButtonLookNearby = lButtonLookNearby;
    this.lButtonsUp = lButtonsUp;
    this.lSpinnerCites = lSpinnerCites;
    this.lSpinnerWrapper = lSpinnerWrapper;
    this.modVerticalContent = modVerticalContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root rather than parent, while
    // parent still supplies layout params. The manual addView that follows means attachToParent
    // true with a null parent fails.
    View root = inflater.inflate(R.layout.module_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsListBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups in a fixed order: imageView2, the look-nearby layout, the buttons row, the
    // spinner, its wrapper, then the vertical list. Each null result breaks out with id still
    // naming the view that failed. So if the spinner is missing, the message names l_spinner_cites
    // even though the list after it is never checked.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.l_button_look_nearby;
      RelativeLayout lButtonLookNearby = ViewBindings.findChildViewById(rootView, id);
      if (lButtonLookNearby == null) {
        break missingId;
      }

      id = R.id.l_buttons_up;
      LinearLayout lButtonsUp = ViewBindings.findChildViewById(rootView, id);
      if (lButtonsUp == null) {
        break missingId;
      }

      id = R.id.l_spinner_cites;
      Spinner lSpinnerCites = ViewBindings.findChildViewById(rootView, id);
      if (lSpinnerCites == null) {
        break missingId;
      }

      id = R.id.l_spinner_wrapper;
      LinearLayout lSpinnerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (lSpinnerWrapper == null) {
        break missingId;
      }

      id = R.id.mod_vertical_content;
      ListViewPlus modVerticalContent = ViewBindings.findChildViewById(rootView, id);
      if (modVerticalContent == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded. The root view must be a RelativeLayout for the
      // cast to hold.
      return new ModuleNewsListBinding((RelativeLayout) rootView, imageView2, lButtonLookNearby,
          lButtonsUp, lSpinnerCites, lSpinnerWrapper, modVerticalContent);
    }
    // Converts the int id left by the failed step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
