/*
 * Inflates real form layouts under Robolectric and drives their fields: error labels, validators,
 * input filters, keyboard input and zip-code formatting. Each test builds fresh views through
 * inflater(), so no field state passes from one test to another.
 */
package com.mivivik.library.Custom.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import com.mivivik.library.R;
import com.mivivik.library.Utility.InputFilters;
import com.mivivik.library.Utility.Validator;
import com.mivivik.library.databinding.TemplateForm4RemindBinding;
import com.mivivik.library.databinding.ViewPhoneInputBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The form fields that login, registration, address and personal-data forms type into. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until the manifest's App compiles
public class FormFieldsTest {

    /**
     * The layouts are inflated in the library's theme, since the Config makes the application a
     * plain Application.
     */
    private LayoutInflater inflater() {
        Application app = RuntimeEnvironment.getApplication();
        return LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppLibTheme));
    }

    @Test
    public void remindFormEmailShowsRequiredLabelUntilTyped() {
        InputEditTextView email = TemplateForm4RemindBinding.inflate(inflater()).lEmail;
        assertFalse(Validator.isEmailValid(email.getText()));
        // Showing the required-field error makes the field's error_label visible with that text.
        email.setErrorWithLabel(R.string.this_field_is_required);
        TextView label = email.findViewById(R.id.error_label);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("To pole jest wymagane", label.getText().toString());

        // Typing a valid address hides the label again.
        email.getEdit().setText("jan@example.pl");
        assertEquals(View.GONE, label.getVisibility());
        assertTrue(Validator.isEmailValid(email.getText()));
    }

    @Test
    public void phoneFieldStripsSpacesAndChecksItsRule() {
        FloatingLabelEditText phone = ViewPhoneInputBinding.inflate(inflater()).viewPhoneInputInput;
        // No message is given here, only the length rule.
        phone.setValidator(null, Validator::phoneNumberLengthIsValid);
        phone.setInputFilters(new InputFilters().addCharactersRemovalFilter(" ").addCharacterLimitFilter(9));

        // Six digits fail the length rule.
        phone.setText("600700");
        assertFalse(phone.isValid());
        // The removal filter strips spaces and the limit filter keeps nine characters, so twelve
        // digits become 600700800, which passes.
        phone.setText("600700800123");
        assertEquals("600700800", phone.getText());
        assertTrue(phone.isValid());
    }

    @Test
    public void phoneFieldDropsASpaceTypedOnTheKeyboard() {
        FloatingLabelEditText phone = ViewPhoneInputBinding.inflate(inflater()).viewPhoneInputInput;
        phone.setInputFilters(new InputFilters().addCharactersRemovalFilter(" "));
        // An InputConnection from the edit text feeds text as a keyboard does, composing text
        // included, so the filter is checked on that path and not only through setText.
        InputConnection keyboard = phone.getEditText().onCreateInputConnection(new EditorInfo());

        keyboard.commitText("600", 1);
        // The space is composed and then committed by finishComposingText; the removal filter
        // drops it.
        keyboard.setComposingText(" ", 1);
        keyboard.finishComposingText();
        keyboard.commitText("700", 1);
        assertEquals("600700", phone.getText());
    }

    @Test
    public void zipCodeIsFormattedAsTyped() {
        FloatingLabelEditText zip = ViewPhoneInputBinding.inflate(inflater()).viewPhoneInputInput;
        zip.setValidator("Niepoprawny kod", Validator::zipCodeIsValid);
        // The listener rewrites the text on each change, and zipCodeIsValid decides isValid.
        zip.getEditText().addTextChangedListener(new ZipCodeListener(zip.getEditText()));

        // 001 becomes 00-1, an incomplete code, so the check fails and the error label shows.
        zip.getEditText().setText("001");
        assertEquals("00-1", zip.getText());
        assertFalse(zip.isValid());
        assertEquals(View.VISIBLE, zip.findViewById(R.id.error_label).getVisibility());

        // From 00123x9 only 00-123 remains, a complete code that passes.
        zip.getEditText().setText("00123x9");
        assertEquals("00-123", zip.getText());
        assertTrue(zip.isValid());
    }
}
