/*
 * Binds the dialog_add_review layout, whose root is a LinearLayoutCompat, to eighteen public final
 * view fields. These are three AppCompatEditTexts, three StarsViews, a SimpleNavigationBar, a
 * Button, eight AppCompatTextViews, a ConstraintLayout Barrier and a nested LinearLayoutCompat.
 * The two inflate overloads create the tree from the layout and hand its root to bind. bind looks
 * every id up in a fixed order and either builds the binding with all of them or throws naming the
 * first id it could not find. The fields are set once and never reassigned.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.StarsView;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class DialogAddReviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; a different object from modulesTop even though both are
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText addReviewCity;

  @NonNull
  public final Button addReviewDoneButton;

  @NonNull
  public final StarsView addReviewGeneralReviewStars;

  @NonNull
  public final SimpleNavigationBar addReviewNavBar;

  @NonNull
  public final AppCompatEditText addReviewNick;

  @NonNull
  public final AppCompatEditText addReviewOpinion;

  @NonNull
  public final StarsView addReviewPriceStars;

  @NonNull
  public final AppCompatTextView addReviewProductName;

  @NonNull
  public final StarsView addReviewQualityStars;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  /**
   * A Barrier is a ConstraintLayout helper that extends View, so it is found and held like the
   * other views here.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayoutCompat modulesTop;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView7;

  /**
   * Eighteen positional view arguments, many of the same type: swapping textView5 and textView6,
   * or two StarsViews, still compiles, so the order here must match the call in bind.
   */
  private DialogAddReviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText addReviewCity, @NonNull Button addReviewDoneButton,
      @NonNull StarsView addReviewGeneralReviewStars, @NonNull SimpleNavigationBar addReviewNavBar,
      @NonNull AppCompatEditText addReviewNick, @NonNull AppCompatEditText addReviewOpinion,
      @NonNull StarsView addReviewPriceStars, @NonNull AppCompatTextView addReviewProductName,
      @NonNull StarsView addReviewQualityStars, @NonNull AppCompatTextView appCompatTextView,
      @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3,
      @NonNull Barrier barrier, @NonNull LinearLayoutCompat modulesTop,
      @NonNull AppCompatTextView textView, @NonNull AppCompatTextView textView5,
      @NonNull AppCompatTextView textView6, @NonNull AppCompatTextView textView7) {
    this.rootView = rootView;
    this.addReviewCity = addReviewCity;
    this.addReviewDoneButton = addReviewDoneButton;
    this.addReviewGeneralReviewStars = addReviewGeneralReviewStars;
    this.addReviewNavBar = addReviewNavBar;
    this.addReviewNick = addReviewNick;
    this.addReviewOpinion = addReviewOpinion;
    this.addReviewPriceStars = addReviewPriceStars;
    this.addReviewProductName = addReviewProductName;
    this.addReviewQualityStars = addReviewQualityStars;
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView2 = appCompatTextView2;
    this.appCompatTextView3 = appCompatTextView3;
    this.barrier = barrier;
    this.modulesTop = modulesTop;
    this.textView = textView;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root and uses the parent only for
    // layout params; the manual addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddReviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup first stores its id, so on a miss id names that view; e.g. if all views up to
    // add_review_nick exist but add_review_opinion does not, the sixth check breaks out and the
    // message names add_review_opinion.
    missingId: {
      id = R.id.add_review_city;
      AppCompatEditText addReviewCity = ViewBindings.findChildViewById(rootView, id);
      if (addReviewCity == null) {
        break missingId;
      }

      id = R.id.add_review_done_button;
      Button addReviewDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (addReviewDoneButton == null) {
        break missingId;
      }

      id = R.id.add_review_general_review_stars;
      StarsView addReviewGeneralReviewStars = ViewBindings.findChildViewById(rootView, id);
      if (addReviewGeneralReviewStars == null) {
        break missingId;
      }

      id = R.id.add_review_nav_bar;
      // The assignment casts the found view to SimpleNavigationBar, so a view of another class
      // under this id throws ClassCastException instead of the missing-view error.
      SimpleNavigationBar addReviewNavBar = ViewBindings.findChildViewById(rootView, id);
      if (addReviewNavBar == null) {
        break missingId;
      }

      id = R.id.add_review_nick;
      AppCompatEditText addReviewNick = ViewBindings.findChildViewById(rootView, id);
      if (addReviewNick == null) {
        break missingId;
      }

      id = R.id.add_review_opinion;
      AppCompatEditText addReviewOpinion = ViewBindings.findChildViewById(rootView, id);
      if (addReviewOpinion == null) {
        break missingId;
      }

      id = R.id.add_review_price_stars;
      StarsView addReviewPriceStars = ViewBindings.findChildViewById(rootView, id);
      if (addReviewPriceStars == null) {
        break missingId;
      }

      id = R.id.add_review_product_name;
      AppCompatTextView addReviewProductName = ViewBindings.findChildViewById(rootView, id);
      if (addReviewProductName == null) {
        break missingId;
      }

      id = R.id.add_review_quality_stars;
      StarsView addReviewQualityStars = ViewBindings.findChildViewById(rootView, id);
      if (addReviewQualityStars == null) {
        break missingId;
      }

      // These ids are camelCase rather than snake_case, and each field mirrors its id name as
      // written.
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView3;
      AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      // A missing barrier fails the whole bind just as a missing visible view does.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Searched under rootView like every other id, so this nested container is distinct from the
      // root that the cast below checks.
      id = R.id.modules_top;
      LinearLayoutCompat modulesTop = ViewBindings.findChildViewById(rootView, id);
      if (modulesTop == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView5;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayoutCompat; any other root type
      // throws ClassCastException.
      return new DialogAddReviewBinding((LinearLayoutCompat) rootView, addReviewCity,
          addReviewDoneButton, addReviewGeneralReviewStars, addReviewNavBar, addReviewNick,
          addReviewOpinion, addReviewPriceStars, addReviewProductName, addReviewQualityStars,
          appCompatTextView, appCompatTextView2, appCompatTextView3, barrier, modulesTop,
          textView, textView5, textView6, textView7);
    }
    // Resolving the failed id to its package:type/entry name gives a readable message; the
    // exception type is NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
