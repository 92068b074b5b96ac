/*
 * Binds item_child_data: a RelativeLayout root with three TextViews and two ImageViews, namely a
 * birth date and its title, a name, a child image and a remove icon. inflate builds the layout
 * detached, attaches it on request, and passes the root to bind. bind must find all five children
 * below the root before it builds the instance. On the first missing child it throws, naming that
 * child's id.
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

public final class ItemChildDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemChildDataBirthDate;

  @NonNull
  public final TextView itemChildDataBirthDateTitle;

  @NonNull
  public final ImageView itemChildDataChildImage;

  @NonNull
  public final TextView itemChildDataName;

  @NonNull
  public final ImageView itemChildDataRemove;

  private ItemChildDataBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemChildDataBirthDate, @NonNull TextView itemChildDataBirthDateTitle,
      @NonNull ImageView itemChildDataChildImage, @NonNull TextView itemChildDataName,
      @NonNull ImageView itemChildDataRemove) {
    this.rootView = rootView;
    this.itemChildDataBirthDate = itemChildDataBirthDate;
    this.itemChildDataBirthDateTitle = itemChildDataBirthDateTitle;
    this.itemChildDataChildImage = itemChildDataChildImage;
    this.itemChildDataName = itemChildDataName;
    this.itemChildDataRemove = itemChildDataRemove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildDataBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; addView does it when asked, and parent is otherwise
    // used only for layout params. attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_child_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildDataBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Five lookups run in the order written. Example: if the birth date, its title and the image
    // are found but the name is not, the break leaves id as item_child_data_name, and the remove
    // icon is never looked up.
    missingId: {
      id = R.id.item_child_data_birth_date;
      TextView itemChildDataBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (itemChildDataBirthDate == null) {
        break missingId;
      }

      id = R.id.item_child_data_birth_date_title;
      TextView itemChildDataBirthDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemChildDataBirthDateTitle == null) {
        break missingId;
      }

      id = R.id.item_child_data_child_image;
      ImageView itemChildDataChildImage = ViewBindings.findChildViewById(rootView, id);
      if (itemChildDataChildImage == null) {
        break missingId;
      }

      id = R.id.item_child_data_name;
      TextView itemChildDataName = ViewBindings.findChildViewById(rootView, id);
      if (itemChildDataName == null) {
        break missingId;
      }

      id = R.id.item_child_data_remove;
      ImageView itemChildDataRemove = ViewBindings.findChildViewById(rootView, id);
      if (itemChildDataRemove == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException.
      return new ItemChildDataBinding((RelativeLayout) rootView, itemChildDataBirthDate,
          itemChildDataBirthDateTitle, itemChildDataChildImage, itemChildDataName,
          itemChildDataRemove);
    }
    // Reached only through a break; the message carries the package:type/entry name of the failed
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
