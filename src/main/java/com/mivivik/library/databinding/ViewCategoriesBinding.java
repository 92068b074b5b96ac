/*
 * Wraps the view_categories layout so callers reach its FrameLayout container and RecyclerView
 * through typed fields instead of repeated lookups. Both inflate overloads end in bind, which
 * checks that every required child exists before building the binding. The binding holds the same
 * view instances found in the tree, with a ConstraintLayout as the root.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout viewCategoriesAndFiltersButtonContainer;

  @NonNull
  public final RecyclerView viewCategoriesRecycler;

  private ViewCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout viewCategoriesAndFiltersButtonContainer,
      @NonNull RecyclerView viewCategoriesRecycler) {
    this.rootView = rootView;
    this.viewCategoriesAndFiltersButtonContainer = viewCategoriesAndFiltersButtonContainer;
    this.viewCategoriesRecycler = viewCategoriesRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the parent only supplies layout parameters and the view is attached
    // separately below. A true attachToParent therefore needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.view_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any missing child straight to the error path. Meanwhile id keeps the
    // last id tried, so the message names the absent view: if the container is found but the
    // recycler is not, it ends with the resource name of view_categories_recycler.
    missingId: {
      id = R.id.view_categories_and_filters_button_container;
      FrameLayout viewCategoriesAndFiltersButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewCategoriesAndFiltersButtonContainer == null) {
        break missingId;
      }

      id = R.id.view_categories_recycler;
      RecyclerView viewCategoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewCategoriesRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ViewCategoriesBinding((ConstraintLayout) rootView,
          viewCategoriesAndFiltersButtonContainer, viewCategoriesRecycler);
    }
    // Runs only after a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
