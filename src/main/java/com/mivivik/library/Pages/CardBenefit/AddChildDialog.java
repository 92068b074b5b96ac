/*
 * Full-screen dialog form for adding a child, with a name, a birth date, a gender and a required
 * consent. The birth date field does not take typing; tapping it opens a date picker whose result
 * comes back through the event bus to onDateSet. The dialog listens for that result only between
 * onResume and onPause. Pressing the add button validates the form, builds a ChildData, posts it
 * as an AddChildEvent and closes the dialog. The relationship spinner gets an adapter but stays
 * hidden, and the relation is always PARENTS.
 */
package com.mivivik.library.Pages.CardBenefit;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment;
import com.mivivik.library.Custom.view.CheckBoxRegister;
import com.mivivik.library.Custom.view.InputEditTextView;
import com.mivivik.library.Modules.Form.FormHelper;
import com.mivivik.library.Pages.CardBenefit.adapters.RelationSpinnerAdapter;
import com.mivivik.library.Pages.CardBenefit.events.AddChildEvent;
import com.mivivik.library.Pages.CardBenefit.models.ChildData;
import com.mivivik.library.Pages.CardBenefit.models.RelationsEnum;
import com.mivivik.library.Pages.CardBenefit.registerPage.DatePickerFragment;
import com.mivivik.library.Pages.CardBenefit.registerPage.DatePickerInteractions;
import com.mivivik.library.R;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Ui;
import com.inverce.mod.events.Event;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

public class AddChildDialog extends AppLibFullScreenDialogFragment implements View.OnClickListener, DatePickerInteractions {
    private InputEditTextView name;
    private InputEditTextView birthDate;
    /**
     * The consent checkbox must be checked to pass validation, and its state is sent as 1 or 0.
     */
    private CheckBoxRegister consentE;

    private Spinner relationship;
    private RadioGroup genderRadioGroup;
    private AppCompatRadioButton boyRadio;
    private AppCompatRadioButton girlRadio;
    private Button addChildButton;
    private TextView enclosure;
    private ImageView closeBtn;
    private RelationSpinnerAdapter relationSpinnerAdapter;

    public static AddChildDialog newInstance() {
        return new AddChildDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // findViews must run before setListeners and setUpAdapter, because both dereference the
        // fields it assigns.
        View dialogView = inflater.inflate(R.layout.dialog_add_child, container, false);
        findViews(dialogView);
        setListeners();
        setUpAdapter();
        UI.visible(relationship, false);
        FormHelper.prepareEnclosure(enclosure);
        return dialogView;
    }

    private void setUpAdapter(){
        // EnumSet.allOf yields the constants in declaration order, so the spinner lists them in
        // the order the enum declares them.
        List<RelationsEnum> items = new ArrayList<>(EnumSet.allOf(RelationsEnum.class));
        relationSpinnerAdapter = new RelationSpinnerAdapter(items);
        relationship.setAdapter(relationSpinnerAdapter);
    }

    private void findViews(View dialogView) {
        name = (InputEditTextView) dialogView.findViewById(R.id.dialog_add_child_name);
        birthDate = (InputEditTextView) dialogView.findViewById(R.id.dialog_add_child_birth_date);
        relationship = (Spinner) dialogView.findViewById(R.id.dialog_add_child_relationship);
        genderRadioGroup = (RadioGroup) dialogView.findViewById(R.id.dialog_add_child_gender_radio_group);
        boyRadio = (AppCompatRadioButton) dialogView.findViewById(R.id.dialog_add_child_boy_radio);
        girlRadio = (AppCompatRadioButton) dialogView.findViewById(R.id.dialog_add_child_girl_radio);
        addChildButton = (Button) dialogView.findViewById(R.id.dialog_add_child_add_child);
        consentE = (CheckBoxRegister) dialogView.findViewById(R.id.l_term_e);
        enclosure = (TextView) dialogView.findViewById(R.id.enclosure);
        closeBtn = (ImageView) dialogView.findViewById(R.id.close_btn);
    }

    private void setListeners() {
        addChildButton.setOnClickListener(this);
        name.getEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the name clears its error mark at once. It is set again only on the
                // next validation.
                name.setError(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        boyRadio.setOnClickListener((v) -> Ui.hideSoftInput(getView()));
        girlRadio.setOnClickListener((v) -> Ui.hideSoftInput(getView()));
        // With focus disabled no keyboard opens for this field, so the date can only be entered
        // through the picker opened by the click listener below.
        birthDate.getEdit().setFocusable(false);
        birthDate.getEdit().setOnClickListener((v) -> {
            if (getView() != null) {
                UI.hideSoftInput(getView().findFocus());
            }
            // The picked date is not returned here. It reaches onDateSet through the bus, and only
            // while this dialog is resumed.
            DatePickerFragment.newInstance().show();
        });
        closeBtn.setOnClickListener((v) -> dismiss());
    }


    @Override
    public void onClick(View v) {
        if (v == addChildButton) {
            // A failed validation shows its own toast and leaves the dialog open with the entered
            // values.
            if (isValid()) {
                ChildData result = getChildDataFromForm();
                UI.hideSoftInput(v);
                // The event is posted before dismiss, and the form values were already copied into
                // result.
                Event.Bus.post(AddChildEvent.class).addChild(result);
                dismiss();
            }
        }
    }

    private ChildData getChildDataFromForm() {
        ChildData childData = new ChildData();
        // the relationship spinner is hidden, so the relation is fixed
        RelationsEnum relation = RelationsEnum.PARENTS;
        // When neither radio button is checked, getCheckedRadioButtonId returns -1, so isBoy is
        // false and gender becomes "f". Validation does not check gender.
        boolean isBoy =  genderRadioGroup.getCheckedRadioButtonId() == boyRadio.getId();
        String m = String.valueOf(name.getText());
        String n = String.valueOf(birthDate.getText());
        int r = relation.getValue();

        childData.setName(m);
        childData.setBirthDate(n);
        childData.setGender(isBoy ? "m" : "f");
        childData.setRelationship(r);
        // This method is only reached after isValid, which requires the consent box to be checked,
        // so the value here is 1.
        childData.setConsentE(consentE.isChecked() ? 1 : 0);

        return childData;
    }

    @Override
    public void onDateSet(int year, int month, int dayOfMonth) {
        // Locale.US keeps the digits ASCII, giving a text like "09-05-2015" in dd-MM-yyyy order.
        SimpleDateFormat s = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        // Calendar.MONTH is zero-based, so callers must pass 0 for January. Time-of-day fields
        // keep the current time, but only the date part is formatted.
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        Date date = c.getTime();
        birthDate.setText(s.format(date));
        // A picked date clears the error mark that isValid set on an empty field.
        birthDate.setError(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Event.Bus.register(DatePickerInteractions.class, this);
    }

    @Override
    public void onPause() {
        // Unregistering before super.onPause stops picker results from reaching a dialog that is
        // no longer in the foreground.
        Event.Bus.unregister(DatePickerInteractions.class, this);
        super.onPause();
    }

    /**
     * All three checks run even after one fails, so every error is marked and listed together.
     * Only the name check clears its own mark on success. The birth date mark is cleared in
     * onDateSet.
     */
    private boolean isValid() {
        StringBuilder builder = new StringBuilder();
        boolean isValid = true;
        if (Util.nullOrEmpty(String.valueOf(name.getText()))) {
            appendErrorMsg(builder, R.string.incorrect_first_name);
            name.setError(true);
            isValid = false;
        } else name.setError(false);
        if (Util.nullOrEmpty(String.valueOf(birthDate.getText()))) {
            birthDate.setError(true);

            appendErrorMsg(builder, R.string.incorrect_date_or_age);
            isValid = false;
        }
        if (!consentE.isChecked()) {
            isValid = false;
            consentE.setStatus(2);
            appendErrorMsg(builder, R.string.agrement_required);
        }
        if (!isValid)
            TopToast.showToastOnDialog(builder.toString(), 0, 5000L, getDialog().getWindow());
        return isValid;
    }

    protected void appendErrorMsg(StringBuilder builder, @StringRes int resLine) {
        // A newline goes in only when text is already present, so the first message has no leading
        // break. A missing name and a missing consent give two lines.
        if (!Util.nullOrEmpty(builder.toString())) builder.append("\n");
        builder.append(IM.application().getString(resLine));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getView() != null) {
            // Hides any keyboard left open by the form once the dialog closes. The null check
            // covers a dialog dismissed after its view is gone.
            Ui.hideSoftInput(getView());
        }

    }


}
