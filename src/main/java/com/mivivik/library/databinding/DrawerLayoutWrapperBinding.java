/*
 * Binds the drawer_layout_wrapper layout, whose root is itself the DrawerLayout, so drawerLayout
 * and getRoot return the same object. Only left_drawer is searched for, so bind needs no labeled
 * block. A single null check throws a NullPointerException naming that id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DrawerLayoutWrapperBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This is the same instance as rootView; it is exposed under its own name as well as through
   * getRoot.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout leftDrawer;

  private DrawerLayoutWrapperBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout leftDrawer) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.leftDrawer = leftDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerLayoutWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerLayoutWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so root is the DrawerLayout itself rather than the parent.
    View root = inflater.inflate(R.layout.drawer_layout_wrapper, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerLayoutWrapperBinding bind(@NonNull View rootView) {
    // The drawer is the root itself, so it is obtained by a cast rather than a child search. A
    // root that is not a DrawerLayout throws ClassCastException here, before left_drawer is looked
    // up.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    int id = R.id.left_drawer;
    FrameLayout leftDrawer = ViewBindings.findChildViewById(rootView, id);
    if (leftDrawer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same root object is passed twice, once as the root and once as drawerLayout.
    return new DrawerLayoutWrapperBinding((DrawerLayout) rootView, drawerLayout, leftDrawer);
  }
}
