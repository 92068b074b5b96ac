/*
 * Wraps a bound layout of an edit, an eye button and an error label, taking the hint and input
 * type from the android:hint and android:inputType attributes. A password input type starts masked
 * and shows the eye, whose tap toggles the masking. Typing calls setError(false), so any error
 * state ends at the next edit. Focus changes reapply the hint chosen by setShortHintText.
 */
package com.mivivik.library.Custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.StringRes;

import com.google.android.material.textfield.TextInputEditText;
import com.mivivik.library.R;
import com.mivivik.library.databinding.InputEditTextViewBinding;

/**
 * Form text field: an edit with a floating hint, an error state (red border and an optional label
 * under the field) that clears when the user types, and an eye that shows or hides a password.
 */
public class InputEditTextView extends FrameLayout {
    private final InputEditTextViewBinding binding;
    private String hint, shortHint;

    public InputEditTextView(Context context) {
        this(context, null);
    }

    public InputEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = InputEditTextViewBinding.inflate(LayoutInflater.from(context), this, true);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        // The attributes are read by their position in this array: 0 is the hint and 1 is the
        // input type.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint, android.R.attr.inputType});
        binding.inputEditTextViewLayout.setHint(a.getText(0));
        // Without android:inputType, the edit gets plain text.
        int inputType = a.getInt(1, InputType.TYPE_CLASS_TEXT);
        a.recycle();
        binding.inputEditTextViewEdit.setInputType(inputType);
        // Only class and variation are kept, so flags added to a password type still match. A
        // numeric password belongs to the number class and leaves the eye hidden.
        int variation = inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        if (variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)) {
            binding.inputEditTextViewEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            binding.inputEditTextViewEye.setVisibility(VISIBLE);
        }
        // The listener is set for every input type, but the eye can only be tapped when it has
        // been made visible above.
        binding.inputEditTextViewEye.setOnClickListener(v -> togglePasswordVisible());
        binding.inputEditTextViewEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { setError(false); }
        });
        binding.inputEditTextViewEdit.setOnFocusChangeListener((v, hasFocus) -> showHint());
    }

    public TextInputEditText getEdit() {
        return binding.inputEditTextViewEdit;
    }

    public String getText() {
        Editable text = binding.inputEditTextViewEdit.getText();
        return text == null ? "" : text.toString();
    }

    public void setText(String text) {
        binding.inputEditTextViewEdit.setText(text);
    }

    public void setError(boolean error) {
        binding.inputEditTextViewEdit.setBackgroundResource(error ? R.drawable.red_border_edit_text : R.drawable.gray_border_edit_text);
        // Clearing hides the label. setError(true) alone leaves the label as it was, so only
        // setErrorWithLabel shows it.
        if (!error) binding.errorLabel.setVisibility(GONE);
    }

    public void setErrorWithLabel(@StringRes int label) {
        setError(true);
        binding.errorLabel.setText(label);
        binding.errorLabel.setVisibility(VISIBLE);
    }

    public void setInputEnabled(boolean enabled) {
        binding.inputEditTextViewEdit.setEnabled(enabled);
        binding.inputEditTextViewEye.setEnabled(enabled);
    }

    /** When enabled, the short hint is shown while the field has focus or text, the full one otherwise. */
    public void setShortHintText(boolean enabled, String hint, String shortHint) {
        this.hint = hint;
        // When disabled, both hints are the same text, so focus changes never swap it.
        this.shortHint = enabled ? shortHint : hint;
        showHint();
    }

    private void showHint() {
        // Until setShortHintText gives a hint, the hint from XML stays untouched.
        if (hint == null) return;
        // Example: with hint "Postal code" and short hint "Code", an empty unfocused field shows
        // the full hint, while a focused or filled one shows "Code".
        boolean raised = binding.inputEditTextViewEdit.hasFocus() || !getText().isEmpty();
        binding.inputEditTextViewLayout.setHint(raised ? shortHint : hint);
    }

    /** Caps the text at the given number of characters. */
    public void setMaxCharacterNumber(int max) {
        // Replaces every filter already on the edit with this single length cap.
        binding.inputEditTextViewEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
    }

    @Override
    public void setOnKeyListener(View.OnKeyListener listener) {
        // Key events are taken by the edit, so the listener is attached there rather than to the
        // frame.
        binding.inputEditTextViewEdit.setOnKeyListener(listener);
    }

    private void togglePasswordVisible() {
        TextInputEditText edit = binding.inputEditTextViewEdit;
        boolean hidden = edit.getTransformationMethod() instanceof PasswordTransformationMethod;
        edit.setTransformationMethod(hidden ? null : PasswordTransformationMethod.getInstance());
        // Keeps the cursor at the end after the display toggles.
        edit.setSelection(getText().length());
    }
}
