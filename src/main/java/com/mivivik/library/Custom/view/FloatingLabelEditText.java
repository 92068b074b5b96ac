/*
 * Wraps a bound layout of a text input and an error label in a FrameLayout, taking the hint from
 * this view's android:hint attribute. setValidator stores a rule and a message. isValid runs the
 * rule on the current text and passes the outcome to validate, which sets the border and the
 * label. Each edit calls validate(true), so an error shown by isValid lasts only until the text
 * changes.
 */
package com.mivivik.library.Custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.mivivik.library.R;
import com.mivivik.library.databinding.FloatingLabelEdittextBinding;

import java.util.List;

/**
 * Form text field with a floating label and its own validation rule: isValid() checks the text
 * against the rule and marks the field (red border, optional message under it) until the user types.
 */
public class FloatingLabelEditText extends FrameLayout {
    public interface Rule {
        boolean isValid(CharSequence text);
    }

    private final FloatingLabelEdittextBinding binding;
    private Rule rule;
    private String errorMessage;

    public FloatingLabelEditText(Context context) {
        this(context, null);
    }

    public FloatingLabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = FloatingLabelEdittextBinding.inflate(LayoutInflater.from(context), this, true);
        // The frame itself takes focus only when no child wants it, so focus goes to the edit.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        // Index 0 is the hint, the only attribute asked for; a missing hint gives null.
        binding.floatingLabelEditTextViewLayout.setHint(a.getText(0));
        a.recycle();
        binding.floatingLabelEditTextViewEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { validate(true); }
        });
    }

    public TextInputEditText getEditText() {
        return binding.floatingLabelEditTextViewEdit;
    }

    public String getText() {
        Editable text = binding.floatingLabelEditTextViewEdit.getText();
        return text == null ? "" : text.toString();
    }

    public void setText(String text) {
        binding.floatingLabelEditTextViewEdit.setText(text);
    }

    /** @param errorMessage shown under the field when the rule fails; null marks the field only */
    public void setValidator(String errorMessage, Rule rule) {
        this.errorMessage = errorMessage;
        this.rule = rule;
    }

    public boolean isValid() {
        // With no rule set, any text, including empty, is valid.
        boolean valid = rule == null || rule.isValid(getText());
        validate(valid);
        return valid;
    }

    public void validate(boolean valid) {
        binding.floatingLabelEditTextViewEdit.setBackgroundResource(valid ? R.drawable.gray_border_edit_text : R.drawable.red_border_edit_text);
        // The message is set even on success; visibility alone decides whether it shows.
        binding.errorLabel.setText(errorMessage);
        // Shown only for a failed check with a non-null message; otherwise only the border turns
        // red.
        binding.errorLabel.setVisibility(valid || errorMessage == null ? GONE : VISIBLE);
    }

    public void setInputFilters(List<InputFilter> filters) {
        binding.floatingLabelEditTextViewEdit.setFilters(filters.toArray(new InputFilter[0]));
    }

    /** Switches the text between masked (password) and plain. */
    public void setPasswordInputType() {
        TextInputEditText edit = binding.floatingLabelEditTextViewEdit;
        boolean masked = edit.getTransformationMethod() instanceof PasswordTransformationMethod;
        edit.setTransformationMethod(masked ? null : PasswordTransformationMethod.getInstance());
        // Puts the cursor after the last character once the display changes.
        edit.setSelection(getText().length());
    }
}
