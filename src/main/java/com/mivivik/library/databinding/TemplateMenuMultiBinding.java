/*
 * Binds template_menu_multi, a LinearLayout root holding a content ListView and a
 * SimpleNavigationBar top bar. inflate builds the tree and hands it to bind. bind checks that both
 * children exist beneath the root and either constructs the holder or throws a
 * NullPointerException naming the missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class TemplateMenuMultiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView modMenuContent;

  /**
   * The project's own SimpleNavigationBar type; the view under product_page_top_bar must be that
   * class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SimpleNavigationBar productPageTopBar;

  private TemplateMenuMultiBinding(@NonNull LinearLayout rootView,
      @NonNull ListView modMenuContent, @NonNull SimpleNavigationBar productPageTopBar) {
    this.rootView = rootView;
    this.modMenuContent = modMenuContent;
    this.productPageTopBar = productPageTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMenuMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMenuMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only added to parent below when asked, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.template_menu_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMenuMultiBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view is reported by name.
    int id;
    missingId: {
      // Checking mod_menu_content before product_page_top_bar decides which id the error names
      // when both are missing.
      id = R.id.mod_menu_content;
      ListView modMenuContent = ViewBindings.findChildViewById(rootView, id);
      if (modMenuContent == null) {
        break missingId;
      }

      id = R.id.product_page_top_bar;
      SimpleNavigationBar productPageTopBar = ViewBindings.findChildViewById(rootView, id);
      if (productPageTopBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new TemplateMenuMultiBinding((LinearLayout) rootView, modMenuContent,
          productPageTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
