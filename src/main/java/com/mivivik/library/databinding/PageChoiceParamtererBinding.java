/*
 * Binds the page_choice_paramterer layout, which builds its own top bar from plain widgets: a back
 * button, a title, a clear button, a search field, a divider and a list. Control flows from
 * inflate to bind, which resolves the eight ids in order under the LinearLayout root. The binding
 * is built only when every view is present; otherwise a NullPointerException names the first
 * absent id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageChoiceParamtererBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton goBackImage;

  /**
   * Typed as plain View, so any view class may carry the line id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView navigationTitle;

  @NonNull
  public final Button pageChoiceParameterClear;

  @NonNull
  public final RecyclerView pageChoiceParameterList;

  @NonNull
  public final EditText pageChoiceParameterSearch;

  /**
   * bind looks up the back button, title and clear button under the root, not under this
   * container, so their nesting inside it is not checked here.
   */
  @NonNull
  public final RelativeLayout pageChoiceParameterTopBar;

  @NonNull
  public final LinearLayout separator;

  /**
   * Private. bind passes each view only after its null check, so all eight fields are non-null.
   */
  private PageChoiceParamtererBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton goBackImage, @NonNull View line, @NonNull TextView navigationTitle,
      @NonNull Button pageChoiceParameterClear, @NonNull RecyclerView pageChoiceParameterList,
      @NonNull EditText pageChoiceParameterSearch,
      @NonNull RelativeLayout pageChoiceParameterTopBar, @NonNull LinearLayout separator) {
    this.rootView = rootView;
    this.goBackImage = goBackImage;
    this.line = line;
    this.navigationTitle = navigationTitle;
    this.pageChoiceParameterClear = pageChoiceParameterClear;
    this.pageChoiceParameterList = pageChoiceParameterList;
    this.pageChoiceParameterSearch = pageChoiceParameterSearch;
    this.pageChoiceParameterTopBar = pageChoiceParameterTopBar;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageChoiceParamtererBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageChoiceParamtererBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's root. When attachToParent is true, the caller must
    // supply a non-null parent for addView.
    View root = inflater.inflate(R.layout.page_choice_paramterer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageChoiceParamtererBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out of this block on the first null skips the constructor call. Lookups go from
    // go_back_image first to separator last, so a layout missing both would report only
    // go_back_image.
    missingId: {
      id = R.id.go_back_image;
      ImageButton goBackImage = ViewBindings.findChildViewById(rootView, id);
      if (goBackImage == null) {
        break missingId;
      }

      id = R.id.line;
      // Any view class satisfies this lookup. The typed lookups assign the found view to the
      // declared class, and that assignment fails if the layout uses a different class.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      TextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      id = R.id.page_choice_parameter_clear;
      Button pageChoiceParameterClear = ViewBindings.findChildViewById(rootView, id);
      if (pageChoiceParameterClear == null) {
        break missingId;
      }

      id = R.id.page_choice_parameter_list;
      RecyclerView pageChoiceParameterList = ViewBindings.findChildViewById(rootView, id);
      if (pageChoiceParameterList == null) {
        break missingId;
      }

      id = R.id.page_choice_parameter_search;
      EditText pageChoiceParameterSearch = ViewBindings.findChildViewById(rootView, id);
      if (pageChoiceParameterSearch == null) {
        break missingId;
      }

      id = R.id.page_choice_parameter_top_bar;
      RelativeLayout pageChoiceParameterTopBar = ViewBindings.findChildViewById(rootView, id);
      if (pageChoiceParameterTopBar == null) {
        break missingId;
      }

      id = R.id.separator;
      LinearLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires the layout's root to be a
      // LinearLayout.
      return new PageChoiceParamtererBinding((LinearLayout) rootView, goBackImage, line,
          navigationTitle, pageChoiceParameterClear, pageChoiceParameterList,
          pageChoiceParameterSearch, pageChoiceParameterTopBar, separator);
    }
    // Converts the failing id to its resource name, such as one ending in id/separator, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
