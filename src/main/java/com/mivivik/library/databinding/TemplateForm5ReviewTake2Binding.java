/*
 * Holds typed references to the RelativeLayout root of the template_form_5_review_take2 layout and
 * to seven views inside it, among them a StarsView, two EditTexts and a Space. bind looks each
 * required view up and builds the object only when all seven exist, and both inflate overloads go
 * through bind, so no field is ever null.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.StarsView;
import com.mivivik.library.R;

public final class TemplateForm5ReviewTake2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button lButtonAction;

  @NonNull
  public final TextView lImportantMsg;

  @NonNull
  public final EditText lReview;

  @NonNull
  public final Space lSpace2;

  @NonNull
  public final TextView lStarCountText;

  @NonNull
  public final StarsView lStars;

  @NonNull
  public final EditText lTitle;

  private TemplateForm5ReviewTake2Binding(@NonNull RelativeLayout rootView,
      @NonNull Button lButtonAction, @NonNull TextView lImportantMsg, @NonNull EditText lReview,
      @NonNull Space lSpace2, @NonNull TextView lStarCountText, @NonNull StarsView lStars,
      @NonNull EditText lTitle) {
    this.rootView = rootView;
    this.lButtonAction = lButtonAction;
    this.lImportantMsg = lImportantMsg;
    this.lReview = lReview;
    this.lSpace2 = lSpace2;
    this.lStarCountText = lStarCountText;
    this.lStars = lStars;
    this.lTitle = lTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateForm5ReviewTake2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent and is not
    // placed in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateForm5ReviewTake2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the inflated root rather than the parent; when
    // requested, attaching happens in the next step.
    View root = inflater.inflate(R.layout.template_form_5_review_take2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateForm5ReviewTake2Binding bind(@NonNull View rootView) {
    // On breaking out, id holds the first required view ID that was not found.
    int id;
    missingId: {
      id = R.id.l_button_action;
      Button lButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (lButtonAction == null) {
        break missingId;
      }

      id = R.id.l_important_msg;
      TextView lImportantMsg = ViewBindings.findChildViewById(rootView, id);
      if (lImportantMsg == null) {
        break missingId;
      }

      id = R.id.l_review;
      EditText lReview = ViewBindings.findChildViewById(rootView, id);
      if (lReview == null) {
        break missingId;
      }

      // The Space is required like the other views, so a layout without l_space_2 makes bind
      // throw.
      id = R.id.l_space_2;
      Space lSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (lSpace2 == null) {
        break missingId;
      }

      id = R.id.l_star_count_text;
      TextView lStarCountText = ViewBindings.findChildViewById(rootView, id);
      if (lStarCountText == null) {
        break missingId;
      }

      id = R.id.l_stars;
      // A view with ID l_stars that is not a StarsView throws ClassCastException on this
      // assignment.
      StarsView lStars = ViewBindings.findChildViewById(rootView, id);
      if (lStars == null) {
        break missingId;
      }

      id = R.id.l_title;
      EditText lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      // Arguments are positional, and lImportantMsg and lStarCountText are both TextViews, so
      // swapping them would still compile but wire the wrong views.
      return new TemplateForm5ReviewTake2Binding((RelativeLayout) rootView, lButtonAction,
          lImportantMsg, lReview, lSpace2, lStarCountText, lStars, lTitle);
    }
    // Reached only through a break, with id holding the first ID not found in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
