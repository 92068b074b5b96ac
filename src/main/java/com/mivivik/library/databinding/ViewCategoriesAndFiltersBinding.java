/*
 * Binds a categories-and-filters panel whose root is a ConstraintLayout, containing a FrameLayout
 * button container, a LinearLayout content area and two RecyclerView children. inflate creates the
 * tree and passes it to bind. bind resolves the four children by id in declaration order and
 * either returns a holder with every field set or throws a NullPointerException naming the first
 * absent id. The binding only holds references and sets no adapter or layout manager on either
 * RecyclerView.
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

import com.mivivik.library.R;

public final class ViewCategoriesAndFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout viewCategoriesAndFiltersButtonContainer;

  @NonNull
  public final LinearLayout viewCategoriesAndFiltersContent;

  /**
   * The two RecyclerView fields share a type, so only their ids tell them apart. Each field gets
   * whatever RecyclerView carries its own id.
   */
  @NonNull
  public final RecyclerView viewCategoriesAndFiltersMenuRecycler;

  @NonNull
  public final RecyclerView viewCategoriesAndFiltersValuesRecycler;

  private ViewCategoriesAndFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout viewCategoriesAndFiltersButtonContainer,
      @NonNull LinearLayout viewCategoriesAndFiltersContent,
      @NonNull RecyclerView viewCategoriesAndFiltersMenuRecycler,
      @NonNull RecyclerView viewCategoriesAndFiltersValuesRecycler) {
    this.rootView = rootView;
    this.viewCategoriesAndFiltersButtonContainer = viewCategoriesAndFiltersButtonContainer;
    this.viewCategoriesAndFiltersContent = viewCategoriesAndFiltersContent;
    this.viewCategoriesAndFiltersMenuRecycler = viewCategoriesAndFiltersMenuRecycler;
    this.viewCategoriesAndFiltersValuesRecycler = viewCategoriesAndFiltersValuesRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoriesAndFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoriesAndFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for LayoutParams without attaching, so the ConstraintLayout root
    // is what bind receives. Attaching is done afterwards only when requested, and then the parent
    // must not be null.
    View root = inflater.inflate(R.layout.view_categories_and_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoriesAndFiltersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids are checked as button container, content, menu recycler, values recycler. Any
      // failure stops the chain, so only the first missing id is ever reported.
      id = R.id.view_categories_and_filters_button_container;
      FrameLayout viewCategoriesAndFiltersButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewCategoriesAndFiltersButtonContainer == null) {
        break missingId;
      }

      id = R.id.view_categories_and_filters_content;
      LinearLayout viewCategoriesAndFiltersContent = ViewBindings.findChildViewById(rootView, id);
      if (viewCategoriesAndFiltersContent == null) {
        break missingId;
      }

      id = R.id.view_categories_and_filters_menu_recycler;
      RecyclerView viewCategoriesAndFiltersMenuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewCategoriesAndFiltersMenuRecycler == null) {
        break missingId;
      }

      id = R.id.view_categories_and_filters_values_recycler;
      // A view under this id that is not a RecyclerView makes this assignment throw
      // ClassCastException instead of reaching the missing-id path.
      RecyclerView viewCategoriesAndFiltersValuesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewCategoriesAndFiltersValuesRecycler == null) {
        break missingId;
      }

      // Reached only when all four children were found. The root must still be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new ViewCategoriesAndFiltersBinding((ConstraintLayout) rootView,
          viewCategoriesAndFiltersButtonContainer, viewCategoriesAndFiltersContent,
          viewCategoriesAndFiltersMenuRecycler, viewCategoriesAndFiltersValuesRecycler);
    }
    // id still holds the value of the lookup that broke out of the block, and it is resolved to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
