/*
 * Binds the product music dialog layout, a LinearLayout root with a ListView and a TopNavBar, to
 * two typed fields. inflate creates the tree from R.layout.dialog_product_music and hands the root
 * to bind, which checks both ids before constructing the instance.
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

import com.mivivik.library.Modules.MiviVikNavigation.views.TopNavBar;
import com.mivivik.library.R;

public final class DialogProductMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lMusicList;

  /**
   * TopNavBar comes from a different navigation package than the SimpleNavigationBar of the other
   * product dialogs, and its id topNavBar is camel case, so layouts must use exactly that id.
   */
  @NonNull
  public final TopNavBar topNavBar;

  private DialogProductMusicBinding(@NonNull LinearLayout rootView, @NonNull ListView lMusicList,
      @NonNull TopNavBar topNavBar) {
    this.rootView = rootView;
    this.lMusicList = lMusicList;
    this.topNavBar = topNavBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout's root, not the parent, so bind's LinearLayout
    // cast holds; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_product_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if l_music_list is found but topNavBar is not, id equals R.id.topNavBar when the
    // exception is built.
    missingId: {
      id = R.id.l_music_list;
      ListView lMusicList = ViewBindings.findChildViewById(rootView, id);
      if (lMusicList == null) {
        break missingId;
      }

      id = R.id.topNavBar;
      TopNavBar topNavBar = ViewBindings.findChildViewById(rootView, id);
      if (topNavBar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout or a subclass.
      return new DialogProductMusicBinding((LinearLayout) rootView, lMusicList, topNavBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
