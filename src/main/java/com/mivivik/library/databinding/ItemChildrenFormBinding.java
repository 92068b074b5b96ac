/*
 * Wraps the inflated form layout and keeps typed references to its eight required children: two
 * radio buttons and their RadioGroup, two InputEditTextView fields, two buttons and a
 * CheckBoxRegister. Both inflate overloads build the view tree and hand it to bind. bind finds
 * every child by ID and only then calls the private constructor, so it is the only path that
 * creates an instance. A missing child stops binding with a NullPointerException naming that ID,
 * and a root that is not a LinearLayout fails the cast in bind.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.CheckBoxRegister;
import com.mivivik.library.Custom.view.InputEditTextView;
import com.mivivik.library.R;

public final class ItemChildrenFormBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
     * than as a plain View.
     */
    private final LinearLayout rootView;

    public final AppCompatRadioButton dialogAddChildBoyRadio;

    public final RadioGroup dialogAddChildGenderRadioGroup;

    public final AppCompatRadioButton dialogAddChildGirlRadio;

    public final InputEditTextView dialogAddChildName;

    public final Button itemChildrenFormAddChild;

    public final InputEditTextView itemChildrenFormBirthDate;

    public final Button itemChildrenFormCancel;

    public final CheckBoxRegister lTermE;

    /**
     * Only bind calls this, after each lookup has returned non-null, so every final field is set
     * once and is never null afterward.
     */
    private ItemChildrenFormBinding(LinearLayout rootView, AppCompatRadioButton dialogAddChildBoyRadio,
            RadioGroup dialogAddChildGenderRadioGroup, AppCompatRadioButton dialogAddChildGirlRadio,
            InputEditTextView dialogAddChildName, Button itemChildrenFormAddChild,
            InputEditTextView itemChildrenFormBirthDate, Button itemChildrenFormCancel, CheckBoxRegister lTermE) {
        this.rootView = rootView;
        this.dialogAddChildBoyRadio = dialogAddChildBoyRadio;
        this.dialogAddChildGenderRadioGroup = dialogAddChildGenderRadioGroup;
        this.dialogAddChildGirlRadio = dialogAddChildGirlRadio;
        this.dialogAddChildName = dialogAddChildName;
        this.itemChildrenFormAddChild = itemChildrenFormAddChild;
        this.itemChildrenFormBirthDate = itemChildrenFormBirthDate;
        this.itemChildrenFormCancel = itemChildrenFormCancel;
        this.lTermE = lTermE;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChildrenFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout params are not resolved against any container and
        // the root is left detached; the caller adds getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChildrenFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attachToParent is true, so the call returns the
        // layout's own root instead of parent, while parent still supplies the layout params. When
        // attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_children_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child under rootView in a fixed order, and that order decides which
     * ID is reported when several are missing.
     */
    @NonNull
    public static ItemChildrenFormBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its ID can be reported.
        int id;
        missingId: {
            // id is written before every lookup, so after a break it still holds the ID that came
            // back null. Example: if the boy radio and the group are found but the girl radio is
            // not, the third lookup breaks and id is the girl radio's ID.
            id = R.id.dialog_add_child_boy_radio;
            // findChildViewById is generic, so a child with this ID but of another class fails
            // here with ClassCastException instead of being reported as missing.
            AppCompatRadioButton dialogAddChildBoyRadio = ViewBindings.findChildViewById(rootView, id);
            if (dialogAddChildBoyRadio == null) {
                break missingId;
            }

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

            id = R.id.item_children_form_add_child;
            Button itemChildrenFormAddChild = ViewBindings.findChildViewById(rootView, id);
            if (itemChildrenFormAddChild == null) {
                break missingId;
            }

            id = R.id.item_children_form_birth_date;
            InputEditTextView itemChildrenFormBirthDate = ViewBindings.findChildViewById(rootView, id);
            if (itemChildrenFormBirthDate == null) {
                break missingId;
            }

            id = R.id.item_children_form_cancel;
            Button itemChildrenFormCancel = ViewBindings.findChildViewById(rootView, id);
            if (itemChildrenFormCancel == null) {
                break missingId;
            }

            id = R.id.l_term_e;
            CheckBoxRegister lTermE = ViewBindings.findChildViewById(rootView, id);
            if (lTermE == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. The cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new ItemChildrenFormBinding((LinearLayout) rootView, dialogAddChildBoyRadio,
                    dialogAddChildGenderRadioGroup, dialogAddChildGirlRadio, dialogAddChildName,
                    itemChildrenFormAddChild, itemChildrenFormBirthDate, itemChildrenFormCancel,
                    lTermE);
        }
        // Turns the int ID into its resource name, so the exception message names the view instead
        // of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
