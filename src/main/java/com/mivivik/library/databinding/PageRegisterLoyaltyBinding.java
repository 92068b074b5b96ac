/*
 * Ties the page_register_loyalty layout to six typed references: two LinearLayout containers, an
 * overlay FrameLayout, a SimpleNavigationBar, a FrameLayout under a progress-bar ID, and a
 * RecyclerView. inflate builds the view tree and passes it to bind. bind must find every one of
 * these IDs before the private constructor stores them with the ConstraintLayout root. A missing
 * ID ends in an exception rather than a partial instance.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageRegisterLoyaltyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout modulesBottom;

  @NonNull
  public final FrameLayout modulesOverlayMenu;

  @NonNull
  public final LinearLayout modulesTop;

  @NonNull
  public final SimpleNavigationBar pageOrderConfirmTopBar;

  /**
   * Typed FrameLayout even though the ID names a progress bar; the binding guarantees only a
   * FrameLayout under that ID.
   */
  @NonNull
  public final FrameLayout registerToLoyaltyProgramFormProgressBar;

  /**
   * Only the view itself is bound. It needs an adapter and a layout manager supplied elsewhere
   * before it can show items.
   */
  @NonNull
  public final RecyclerView registerToLoyaltyProgramFormRv;

  private PageRegisterLoyaltyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout modulesBottom, @NonNull FrameLayout modulesOverlayMenu,
      @NonNull LinearLayout modulesTop, @NonNull SimpleNavigationBar pageOrderConfirmTopBar,
      @NonNull FrameLayout registerToLoyaltyProgramFormProgressBar,
      @NonNull RecyclerView registerToLoyaltyProgramFormRv) {
    this.rootView = rootView;
    this.modulesBottom = modulesBottom;
    this.modulesOverlayMenu = modulesOverlayMenu;
    this.modulesTop = modulesTop;
    this.pageOrderConfirmTopBar = pageOrderConfirmTopBar;
    this.registerToLoyaltyProgramFormProgressBar = registerToLoyaltyProgramFormProgressBar;
    this.registerToLoyaltyProgramFormRv = registerToLoyaltyProgramFormRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageRegisterLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its layout_ attributes are ignored until a
    // container adds it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageRegisterLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater create matching LayoutParams, while attachToRoot false leaves
    // attaching to the next step.
    View root = inflater.inflate(R.layout.page_register_loyalty, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the root is added before bind runs, so it
      // stays attached even if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageRegisterLoyaltyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups in fixed order. Example: if modules_top is missing, modules_bottom and
    // modules_overlay_menu are found, then id becomes R.id.modules_top and the break skips the
    // last three lookups. The message names modules_top.
    missingId: {
      id = R.id.modules_bottom;
      LinearLayout modulesBottom = ViewBindings.findChildViewById(rootView, id);
      if (modulesBottom == null) {
        break missingId;
      }

      id = R.id.modules_overlay_menu;
      FrameLayout modulesOverlayMenu = ViewBindings.findChildViewById(rootView, id);
      if (modulesOverlayMenu == null) {
        break missingId;
      }

      id = R.id.modules_top;
      LinearLayout modulesTop = ViewBindings.findChildViewById(rootView, id);
      if (modulesTop == null) {
        break missingId;
      }

      id = R.id.page_order_confirm_top_bar;
      SimpleNavigationBar pageOrderConfirmTopBar = ViewBindings.findChildViewById(rootView, id);
      if (pageOrderConfirmTopBar == null) {
        break missingId;
      }

      id = R.id.register_to_loyalty_program_form_progress_bar;
      FrameLayout registerToLoyaltyProgramFormProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (registerToLoyaltyProgramFormProgressBar == null) {
        break missingId;
      }

      id = R.id.register_to_loyalty_program_form_rv;
      RecyclerView registerToLoyaltyProgramFormRv = ViewBindings.findChildViewById(rootView, id);
      if (registerToLoyaltyProgramFormRv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout, even when all
      // six children exist.
      return new PageRegisterLoyaltyBinding((ConstraintLayout) rootView, modulesBottom,
          modulesOverlayMenu, modulesTop, pageOrderConfirmTopBar,
          registerToLoyaltyProgramFormProgressBar, registerToLoyaltyProgramFormRv);
    }
    // id here is always the ID of the lookup that returned null, since nothing assigns it after
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
