/*
 * Binds the banner layout R.layout.item_crm_baner. Either inflate overload inflates it and hands
 * the root to bind, which finds the one required ImageView and wraps it together with the root.
 * Only one lookup runs, so a failure here always reports crm_banner_imageview.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemCrmBanerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView crmBannerImageview;

  private ItemCrmBanerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView crmBannerImageview) {
    this.rootView = rootView;
    this.crmBannerImageview = crmBannerImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmBanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmBanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_crm_baner, parent, false);
    if (attachToParent) {
      // The inflater call above never attaches, so this addView is the only place the root joins
      // parent, and it runs once at most.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmBanerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.crm_banner_imageview;
      ImageView crmBannerImageview = ViewBindings.findChildViewById(rootView, id);
      if (crmBannerImageview == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check. A root of another type throws
      // ClassCastException here, not the missing-view NullPointerException.
      return new ItemCrmBanerBinding((ConstraintLayout) rootView, crmBannerImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
