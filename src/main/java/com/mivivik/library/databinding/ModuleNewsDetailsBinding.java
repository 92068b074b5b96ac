/*
 * Binds the module_news_details layout, a RelativeLayout root, to typed handles for four TextViews
 * and one ImageView. inflate creates the layout from the inflater and hands the root to bind. bind
 * resolves each child by id, in a fixed order, and keeps them in final fields. The result is
 * either a fully populated binding or a NullPointerException naming the first child that could not
 * be found.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleNewsDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView modNewsContact;

  @NonNull
  public final TextView modNewsDateAndPlace;

  @NonNull
  public final TextView modNewsDetails;

  @NonNull
  public final ImageView modNewsImage;

  @NonNull
  public final TextView modNewsTitle;

  private ModuleNewsDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView modNewsContact, @NonNull TextView modNewsDateAndPlace,
      @NonNull TextView modNewsDetails, @NonNull ImageView modNewsImage,
      @NonNull TextView modNewsTitle) {
    this.rootView = rootView;
    this.modNewsContact = modNewsContact;
    this.modNewsDateAndPlace = modNewsDateAndPlace;
    this.modNewsDetails = modNewsDetails;
    this.modNewsImage = modNewsImage;
    this.modNewsTitle = modNewsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the returned View is always the layout root, not parent,
    // so bind below sees the right tree. Attaching is done by hand instead, which is why
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.module_news_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run contact, date and place, details, image, title. A break on any of them leaves id
    // set to that view's id. For example, if contact and date and place resolve but details does
    // not, the message names the details id.
    missingId: {
      id = R.id.mod_news_contact;
      TextView modNewsContact = ViewBindings.findChildViewById(rootView, id);
      if (modNewsContact == null) {
        break missingId;
      }

      id = R.id.mod_news_date_and_place;
      TextView modNewsDateAndPlace = ViewBindings.findChildViewById(rootView, id);
      if (modNewsDateAndPlace == null) {
        break missingId;
      }

      id = R.id.mod_news_details;
      TextView modNewsDetails = ViewBindings.findChildViewById(rootView, id);
      if (modNewsDetails == null) {
        break missingId;
      }

      id = R.id.mod_news_image;
      ImageView modNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (modNewsImage == null) {
        break missingId;
      }

      id = R.id.mod_news_title;
      TextView modNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (modNewsTitle == null) {
        break missingId;
      }

      // Reached only once all five lookups returned non-null. The root must be a RelativeLayout or
      // the cast throws.
      return new ModuleNewsDetailsBinding((RelativeLayout) rootView, modNewsContact,
          modNewsDateAndPlace, modNewsDetails, modNewsImage, modNewsTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the exception says which
    // view the layout lacks instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
