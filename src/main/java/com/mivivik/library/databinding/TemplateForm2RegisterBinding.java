/*
 * Exposes the fifteen children of the template_form_2_register layout, under a RelativeLayout
 * root, as typed public final fields. They are three InputEditTextViews, two CheckBoxRegister and
 * two CheckBoxRegisterShort boxes, a ScrollView, three ImageViews, three TextViews and one Button.
 * Both inflate overloads build the tree and pass it to bind, which checks every id in order. bind
 * constructs the binding only when all fifteen are found; otherwise it throws with the first
 * missing id's name. getRoot returns the root that bind cast once.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.CheckBoxRegister;
import com.mivivik.library.Custom.view.CheckBoxRegisterShort;
import com.mivivik.library.Custom.view.InputEditTextView;
import com.mivivik.library.R;

public final class TemplateForm2RegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView enclosure;

  @NonNull
  public final ImageView lBackground;

  @NonNull
  public final Button lButtonAction;

  @NonNull
  public final InputEditTextView lEmail;

  @NonNull
  public final TextView lImportantMsg;

  @NonNull
  public final ImageView lInfo;

  @NonNull
  public final ImageView lInfoRepeat;

  @NonNull
  public final InputEditTextView lPassword;

  @NonNull
  public final InputEditTextView lPasswordRepeat;

  @NonNull
  public final CheckBoxRegister lSelectAllTerms;

  @NonNull
  public final CheckBoxRegister lTermA1;

  @NonNull
  public final CheckBoxRegisterShort lTermCEmail;

  @NonNull
  public final CheckBoxRegisterShort lTermD;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView templateRegisterMoreBenefits;

  /**
   * Sixteen parameters in lookup order, many of them sharing a type. The compiler cannot catch two
   * same-typed arguments swapped, such as lPassword and lPasswordRepeat, so keep this order
   * matched with bind.
   */
  private TemplateForm2RegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView enclosure, @NonNull ImageView lBackground, @NonNull Button lButtonAction,
      @NonNull InputEditTextView lEmail, @NonNull TextView lImportantMsg, @NonNull ImageView lInfo,
      @NonNull ImageView lInfoRepeat, @NonNull InputEditTextView lPassword,
      @NonNull InputEditTextView lPasswordRepeat, @NonNull CheckBoxRegister lSelectAllTerms,
      @NonNull CheckBoxRegister lTermA1, @NonNull CheckBoxRegisterShort lTermCEmail,
      @NonNull CheckBoxRegisterShort lTermD, @NonNull ScrollView scroll,
      @NonNull TextView templateRegisterMoreBenefits) {
    this.rootView = rootView;
    this.enclosure = enclosure;
    this.lBackground = lBackground;
    this.lButtonAction = lButtonAction;
    this.lEmail = lEmail;
    this.lImportantMsg = lImportantMsg;
    this.lInfo = lInfo;
    this.lInfoRepeat = lInfoRepeat;
    this.lPassword = lPassword;
    this.lPasswordRepeat = lPasswordRepeat;
    this.lSelectAllTerms = lSelectAllTerms;
    this.lTermA1 = lTermA1;
    this.lTermCEmail = lTermCEmail;
    this.lTermD = lTermD;
    this.scroll = scroll;
    this.templateRegisterMoreBenefits = templateRegisterMoreBenefits;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateForm2RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot apply parent-specific LayoutParams to the root. Use the
    // three-argument form when the destination container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateForm2RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for LayoutParams here. Attaching happens below so the view
    // returned is the root that bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.template_form_2_register, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at this call, before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateForm2RegisterBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view in `id`.
    int id;
    // The order of checks decides which id the error reports. With both l_term_d and scroll
    // missing, the twelve earlier lookups succeed and id becomes R.id.l_term_d. The message then
    // names l_term_d, and scroll is never tried.
    missingId: {
      id = R.id.enclosure;
      TextView enclosure = ViewBindings.findChildViewById(rootView, id);
      if (enclosure == null) {
        break missingId;
      }

      id = R.id.l_background;
      ImageView lBackground = ViewBindings.findChildViewById(rootView, id);
      if (lBackground == null) {
        break missingId;
      }

      id = R.id.l_button_action;
      Button lButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (lButtonAction == null) {
        break missingId;
      }

      id = R.id.l_email;
      InputEditTextView lEmail = ViewBindings.findChildViewById(rootView, id);
      if (lEmail == null) {
        break missingId;
      }

      id = R.id.l_important_msg;
      TextView lImportantMsg = ViewBindings.findChildViewById(rootView, id);
      if (lImportantMsg == null) {
        break missingId;
      }

      id = R.id.l_info;
      ImageView lInfo = ViewBindings.findChildViewById(rootView, id);
      if (lInfo == null) {
        break missingId;
      }

      id = R.id.l_info_repeat;
      ImageView lInfoRepeat = ViewBindings.findChildViewById(rootView, id);
      if (lInfoRepeat == null) {
        break missingId;
      }

      id = R.id.l_password;
      InputEditTextView lPassword = ViewBindings.findChildViewById(rootView, id);
      if (lPassword == null) {
        break missingId;
      }

      id = R.id.l_password_repeat;
      InputEditTextView lPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (lPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.l_select_all_terms;
      // The CheckBoxRegister and CheckBoxRegisterShort lookups rely on the found views being of
      // those classes. A mismatch shows up as ClassCastException on assignment, not as the
      // missing-view error below.
      CheckBoxRegister lSelectAllTerms = ViewBindings.findChildViewById(rootView, id);
      if (lSelectAllTerms == null) {
        break missingId;
      }

      id = R.id.l_term_a1;
      CheckBoxRegister lTermA1 = ViewBindings.findChildViewById(rootView, id);
      if (lTermA1 == null) {
        break missingId;
      }

      id = R.id.l_term_c_email;
      CheckBoxRegisterShort lTermCEmail = ViewBindings.findChildViewById(rootView, id);
      if (lTermCEmail == null) {
        break missingId;
      }

      id = R.id.l_term_d;
      CheckBoxRegisterShort lTermD = ViewBindings.findChildViewById(rootView, id);
      if (lTermD == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.template_register_more_benefits;
      TextView templateRegisterMoreBenefits = ViewBindings.findChildViewById(rootView, id);
      if (templateRegisterMoreBenefits == null) {
        break missingId;
      }

      // Runs only after all fifteen children were found. The root cast throws ClassCastException
      // if bind received a view that is not a RelativeLayout.
      return new TemplateForm2RegisterBinding((RelativeLayout) rootView, enclosure, lBackground,
          lButtonAction, lEmail, lImportantMsg, lInfo, lInfoRepeat, lPassword, lPasswordRepeat,
          lSelectAllTerms, lTermA1, lTermCEmail, lTermD, scroll, templateRegisterMoreBenefits);
    }
    // Resolves the failing id to its resource name for the message. An id unknown to these
    // Resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
