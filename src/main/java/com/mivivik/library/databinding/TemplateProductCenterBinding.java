/*
 * Binds the template_product_center layout, a RelativeLayout root holding the addPackageBtn button
 * and the packageNettoPrice and priceInPackage text views. inflate creates the view tree and
 * passes its root to bind. bind finds the three children by id, and if any is absent it throws a
 * NullPointerException carrying that id's resource name. When all are present it returns an
 * instance whose public fields reference them directly.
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

public final class TemplateProductCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addPackageBtn;

  @NonNull
  public final TextView packageNettoPrice;

  @NonNull
  public final TextView priceInPackage;

  private TemplateProductCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addPackageBtn, @NonNull TextView packageNettoPrice,
      @NonNull TextView priceInPackage) {
    this.rootView = rootView;
    this.addPackageBtn = addPackageBtn;
    this.packageNettoPrice = packageNettoPrice;
    this.priceInPackage = priceInPackage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateProductCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no container layout params
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateProductCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_product_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateProductCenterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below names the missing one.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the first
      // absent one of addPackageBtn, package_netto_price and price_in_package.
      id = R.id.addPackageBtn;
      Button addPackageBtn = ViewBindings.findChildViewById(rootView, id);
      if (addPackageBtn == null) {
        break missingId;
      }

      id = R.id.package_netto_price;
      TextView packageNettoPrice = ViewBindings.findChildViewById(rootView, id);
      if (packageNettoPrice == null) {
        break missingId;
      }

      id = R.id.price_in_package;
      TextView priceInPackage = ViewBindings.findChildViewById(rootView, id);
      if (priceInPackage == null) {
        break missingId;
      }

      return new TemplateProductCenterBinding((RelativeLayout) rootView, addPackageBtn,
          packageNettoPrice, priceInPackage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
