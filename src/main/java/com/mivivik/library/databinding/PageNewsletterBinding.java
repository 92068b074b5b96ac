/*
 * Wraps the page_newsletter layout so callers reach its nine child views as typed fields instead
 * of repeated id lookups. Both inflate overloads build the view tree and hand its root to bind.
 * bind resolves each child by id and creates the binding only when all nine are found; otherwise
 * it throws a NullPointerException naming the first id it could not find. Callers that already
 * hold an inflated root call bind directly, and every field is final, so a binding always points
 * into the tree it was built from.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.CheckBoxRegister;
import com.mivivik.library.Custom.view.InputEditTextView;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageNewsletterBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts it to RelativeLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView enclosure;

  @NonNull
  public final CheckBoxRegister lTermCEmail;

  @NonNull
  public final LinearLayout modulesBottom;

  @NonNull
  public final FrameLayout modulesOverlayMenu;

  @NonNull
  public final LinearLayout modulesTop;

  @NonNull
  public final InputEditTextView pageNewsletterMailInput;

  @NonNull
  public final Button pageNewsletterSubscribe;

  @NonNull
  public final SimpleNavigationBar productPageTopBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private PageNewsletterBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView enclosure, @NonNull CheckBoxRegister lTermCEmail,
      @NonNull LinearLayout modulesBottom, @NonNull FrameLayout modulesOverlayMenu,
      @NonNull LinearLayout modulesTop, @NonNull InputEditTextView pageNewsletterMailInput,
      @NonNull Button pageNewsletterSubscribe, @NonNull SimpleNavigationBar productPageTopBar) {
    this.rootView = rootView;
    this.content = content;
    this.enclosure = enclosure;
    this.lTermCEmail = lTermCEmail;
    this.modulesBottom = modulesBottom;
    this.modulesOverlayMenu = modulesOverlayMenu;
    this.modulesTop = modulesTop;
    this.pageNewsletterMailInput = pageNewsletterMailInput;
    this.pageNewsletterSubscribe = pageNewsletterSubscribe;
    this.productPageTopBar = productPageTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's own layout_* attributes get no parent to build layout
   * params from, and the root is left detached for the caller to add.
   */
  @NonNull
  public static PageNewsletterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageNewsletterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than the parent, which is
    // the view bind needs, while a non-null parent still supplies layout params. Attaching is then
    // done by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.page_newsletter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageNewsletterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Success returns from inside this labeled block, so the lines after it run only when a lookup
    // broke out, with id still holding the failing id. If content resolves but enclosure does not,
    // id is R.id.enclosure and the remaining seven lookups never run.
    missingId: {
      id = R.id.content;
      // findChildViewById searches the root's descendants and yields null when none carries this
      // id, which is the case that breaks out.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.enclosure;
      TextView enclosure = ViewBindings.findChildViewById(rootView, id);
      if (enclosure == null) {
        break missingId;
      }

      id = R.id.l_term_c_email;
      CheckBoxRegister lTermCEmail = ViewBindings.findChildViewById(rootView, id);
      if (lTermCEmail == null) {
        break missingId;
      }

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

      id = R.id.page_newsletter_mail_input;
      InputEditTextView pageNewsletterMailInput = ViewBindings.findChildViewById(rootView, id);
      if (pageNewsletterMailInput == null) {
        break missingId;
      }

      id = R.id.page_newsletter_subscribe;
      Button pageNewsletterSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (pageNewsletterSubscribe == null) {
        break missingId;
      }

      id = R.id.product_page_top_bar;
      SimpleNavigationBar productPageTopBar = ViewBindings.findChildViewById(rootView, id);
      if (productPageTopBar == null) {
        break missingId;
      }

      // The cast runs only after all nine children are found, so a missing child is reported
      // before a wrong root type would be.
      return new PageNewsletterBinding((RelativeLayout) rootView, content, enclosure, lTermCEmail,
          modulesBottom, modulesOverlayMenu, modulesTop, pageNewsletterMailInput,
          pageNewsletterSubscribe, productPageTopBar);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/enclosure". The local may share the label's name because
    // Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
