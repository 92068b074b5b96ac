/*
 * Binds the dialog_add_child layout: a RelativeLayout root whose ten child views become public
 * final fields. These include two InputEditTextView fields, two AppCompatRadioButtons with their
 * RadioGroup, a Spinner and a CheckBoxRegister. inflate builds the tree and passes its root to
 * bind. bind looks each id up in turn and either calls the private constructor with all ten views
 * or throws naming the first id it could not find.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.CheckBoxRegister;
import com.mivivik.library.Custom.view.InputEditTextView;
import com.mivivik.library.R;

public final class DialogAddChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final Button dialogAddChildAddChild;

  @NonNull
  public final InputEditTextView dialogAddChildBirthDate;

  @NonNull
  public final AppCompatRadioButton dialogAddChildBoyRadio;

  @NonNull
  public final RadioGroup dialogAddChildGenderRadioGroup;

  @NonNull
  public final AppCompatRadioButton dialogAddChildGirlRadio;

  @NonNull
  public final InputEditTextView dialogAddChildName;

  @NonNull
  public final Spinner dialogAddChildRelationship;

  @NonNull
  public final TextView enclosure;

  /**
   * Field name kept as lTermE to match the l_term_e id it is bound from.
   */
  @NonNull
  public final CheckBoxRegister lTermE;

  /**
   * Arguments are positional, so the two AppCompatRadioButtons and the two InputEditTextViews can
   * be swapped without a compile error; bind must pass them in field order.
   */
  private DialogAddChildBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull Button dialogAddChildAddChild,
      @NonNull InputEditTextView dialogAddChildBirthDate,
      @NonNull AppCompatRadioButton dialogAddChildBoyRadio,
      @NonNull RadioGroup dialogAddChildGenderRadioGroup,
      @NonNull AppCompatRadioButton dialogAddChildGirlRadio,
      @NonNull InputEditTextView dialogAddChildName,
      @NonNull Spinner dialogAddChildRelationship, @NonNull TextView enclosure,
      @NonNull CheckBoxRegister lTermE) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.dialogAddChildAddChild = dialogAddChildAddChild;
    this.dialogAddChildBirthDate = dialogAddChildBirthDate;
    this.dialogAddChildBoyRadio = dialogAddChildBoyRadio;
    this.dialogAddChildGenderRadioGroup = dialogAddChildGenderRadioGroup;
    this.dialogAddChildGirlRadio = dialogAddChildGirlRadio;
    this.dialogAddChildName = dialogAddChildName;
    this.dialogAddChildRelationship = dialogAddChildRelationship;
    this.enclosure = enclosure;
    this.lTermE = lTermE;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the explicit addView keeps the return value the
    // inflated root, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_add_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddChildBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Ten lookups run top to bottom; e.g. with close_btn present and dialog_add_child_add_child
    // absent, the second check breaks out, id holds the second id and the eight later views are
    // never searched.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dialog_add_child_add_child;
      Button dialogAddChildAddChild = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddChildAddChild == null) {
        break missingId;
      }

      id = R.id.dialog_add_child_birth_date;
      InputEditTextView dialogAddChildBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddChildBirthDate == null) {
        break missingId;
      }

      id = R.id.dialog_add_child_boy_radio;
      AppCompatRadioButton dialogAddChildBoyRadio = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddChildBoyRadio == null) {
        break missingId;
      }

      // The group is looked up separately from the two radio buttons, so bind does not check that
      // the buttons sit inside it.
      id = R.id.dialog_add_child_gender_radio_group;
      RadioGroup dialogAddChildGenderRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddChildGenderRadioGroup == null) {
        break missingId;
      }

      id = R.id.dialog_add_child_girl_radio;
      AppCompatRadioButton dialogAddChildGirlRadio = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddChildGirlRadio == null) {
        break missingId;
      }

      id = R.id.dialog_add_child_name;
      InputEditTextView dialogAddChildName = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddChildName == null) {
        break missingId;
      }

      id = R.id.dialog_add_child_relationship;
      Spinner dialogAddChildRelationship = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddChildRelationship == null) {
        break missingId;
      }

      id = R.id.enclosure;
      TextView enclosure = ViewBindings.findChildViewById(rootView, id);
      if (enclosure == null) {
        break missingId;
      }

      id = R.id.l_term_e;
      // The found view is cast to CheckBoxRegister on assignment, so a view of another type under
      // l_term_e throws ClassCastException here rather than reporting a missing id.
      CheckBoxRegister lTermE = ViewBindings.findChildViewById(rootView, id);
      if (lTermE == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout or this cast throws.
      return new DialogAddChildBinding((RelativeLayout) rootView, closeBtn, dialogAddChildAddChild,
          dialogAddChildBirthDate, dialogAddChildBoyRadio, dialogAddChildGenderRadioGroup,
          dialogAddChildGirlRadio, dialogAddChildName, dialogAddChildRelationship, enclosure,
          lTermE);
    }
    // Reached only through a break, so id is always the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
