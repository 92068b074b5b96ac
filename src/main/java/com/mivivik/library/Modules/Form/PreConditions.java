/*
 * Field checks for form rows held in a BindViewHolder: each check fetches a child view by id from
 * holder.children, casts it to the expected widget type and tests its text, score or checked
 * state. On failure most checks cancel the shared CancellationToken with a reason string, move
 * focus to the field, put the widget into its error look and pass a string resource to
 * Validate.appendMessage. They then return true, so true means the check failed and false means it
 * passed. Several checks can run against one token, and callers combine the booleans. A private
 * helper gives an EditText a red-bordered look and keeps its watcher in a view tag so that the
 * next call replaces the old watcher.
 */
package com.mivivik.library.Modules.Form;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Custom.view.CheckBoxRegister;
import com.mivivik.library.Custom.view.FloatingLabelEditText;
import com.mivivik.library.Custom.view.InputEditTextView;
import com.mivivik.library.Custom.view.StarsView;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Util;
import com.mivivik.library.Utility.Validator;
import com.inverce.mod.core.IM;

import java.lang.ref.WeakReference;

public class PreConditions {

	/**
	 * Colour resource used only for the hint colour in setColorChangeOnTextEdit.
	 */
	int errorTint = R.color.red;
	int correctedTint = R.color.blue;


	private PreConditions() {

	}

	/**
	 * The constructor is private, so this is the only way to get an instance; each call builds a
	 * fresh one that holds nothing but the two tint ids.
	 */
	public static PreConditions create() {
		return new PreConditions();
	}

	/**
	 * The cast throws ClassCastException if the child under et_id is another widget type, and a
	 * null lookup result fails at getText. This check adds no Validate message.
	 */
	public boolean checkIfNotEmpty(BindViewHolder holder, int et_id, final CancellationToken token){
		InputEditTextView Et = (InputEditTextView) holder.children.get(et_id);
		if (Util.nullOrEmpty(Et.getText())) {
			token.cancel().addMsg("Canceled by empty field that should be filled");

			// In touch mode a view that is not focusable in touch mode ignores requestFocus, so
			// this flag is set first; the same order is repeated in every check below.
			Et.setFocusableInTouchMode(true);
			Et.requestFocus();
			Et.setError(true);

			return true;
		}

		return false;
	}


	/**
	 * Same flow as checkIfNotEmpty for the floating-label widget, ending in validate(true); no
	 * Validate message is added.
	 */
	public boolean checkIfFloatEditNotEmpty(BindViewHolder holder, int et_id, final CancellationToken token){
		FloatingLabelEditText Et = (FloatingLabelEditText) holder.children.get(et_id);
		if (Util.nullOrEmpty(Et.getText())) {
			token.cancel().addMsg("Canceled by empty field that should be filled");

			Et.setFocusableInTouchMode(true);
			Et.requestFocus();
			Et.validate(true);

			return true;
		}

		return false;
	}

	/**
	 * Both fields are always evaluated, so each widget gets its error or valid state in one pass
	 * and up to two messages are appended. Example: malformed email plus empty password cancels
	 * the token twice, leaves focus on the email, appends incorrect_email then
	 * message_error_password_is_required, and returns true from the password branch.
	 */
	public boolean checkIfFloatingCredentialsAreValid(BindViewHolder holder, int et_id, int password_et_id, CancellationToken token){
		FloatingLabelEditText email_EdT = (FloatingLabelEditText) holder.children.get(et_id);
		FloatingLabelEditText password_EdT = (FloatingLabelEditText) holder.children.get(password_et_id);
		String password = password_EdT.getText();
		String email = email_EdT.getText();

		// Remembers the email failure so the password block leaves focus on the email and the
		// final return still reports it.
		boolean emailIsNotValid = false;

		if (!Validator.isEmailValid(email)) {
			token.cancel().addMsg("Canceled by empty field that should be filled by email");

			email_EdT.setFocusableInTouchMode(true);
			email_EdT.requestFocus();
			emailIsNotValid = true;
			// The Validator result decides failure; this split only picks between the missing and
			// the malformed message.
			if(Util.nullOrEmpty(email)) {
				Validate.appendMessage(R.string.message_error_email_is_required);
			} else {
				Validate.appendMessage(R.string.incorrect_email);
			}

			email_EdT.validate(false);
		} else {
			email_EdT.validate(true);
		}

		if (password.isEmpty()) {
			token.cancel().addMsg("Canceled by empty field that should be filled by password");

			// Focus moves to the password only when the email passed, so the upper invalid field
			// keeps focus.
			if(!emailIsNotValid) {
				password_EdT.setFocusableInTouchMode(true);
				password_EdT.requestFocus();

			}
			Validate.appendMessage(R.string.message_error_password_is_required);
			password_EdT.validate(false);
			return true;
		} else {
			password_EdT.validate(true);
		}

		// Reached only with a non-empty password, so the result now depends on the email alone.
		return emailIsNotValid;
	}

	/**
	 * Validator.isPasswordValid decides the outcome; the empty test only selects password_required
	 * or password_invalid.
	 */
	public boolean checkIfFloatingPasswordIsCorrect(BindViewHolder holder, int et_id, CancellationToken cancellationToken) {
		FloatingLabelEditText password_EdT = (FloatingLabelEditText) holder.children.get(et_id);
		String password = password_EdT.getText();

		if (!Validator.isPasswordValid(password)) {
			cancellationToken.cancel().addMsg("Canceled by password which does not match regex");

			password_EdT.setFocusableInTouchMode(true);
			password_EdT.requestFocus();
			password_EdT.validate(false);
			if(Util.nullOrEmpty(password)) {
				Validate.appendMessage(R.string.password_required);
			} else{
				Validate.appendMessage(R.string.password_invalid);
			}

			return true;
		}

		return false;
	}

	/**
	 * Any exception from the lookup, the cast or getScore is swallowed and the check passes.
	 */
	public boolean checkIfNotZero(BindViewHolder holder, int et_id, final CancellationToken token) {
		try {
			StarsView v = (StarsView) holder.children.get(et_id);
			// A score below 0.5 fails, so 0.0 cancels and returns true while a half star (0.5)
			// returns false.
			if (v.getScore() < 0.5f) {
				token.cancel().addMsg("Canceled by empty field that should be filled");
				return true;
			}
		} catch (Exception ignore) {

		}

			return false;
		}

	/**
	 * On failure the box shows the invalid drawable and gets a listener that swaps to the on or
	 * off drawable at the next toggle, which clears the error look. setOnCheckedChangeListener
	 * replaces any listener already on the box, and each failing call installs a new one.
	 */
	public boolean checkIfChecked(BindViewHolder holder, int box_id, final CancellationToken token) {
		CheckBox box = (CheckBox) holder.children.get(box_id);


		if (!box.isChecked()) {
			token.cancel().addMsg("Canceled by checkbox that should be checked");
			box.setButtonDrawable(R.drawable.checkbox_invalid);

			box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (box.isChecked()) {
						box.setButtonDrawable(R.drawable.checkbox_on9);

					} else {
						box.setButtonDrawable(R.drawable.checkbox_off9);
					}
				}
			});

			return true;
		}
		return false;
	}

	/**
	 * Plain read of the checked state; neither the token nor the view is changed.
	 */
	public boolean isLoyaltyChbxChecked(BindViewHolder holder, int box_id) {
		CheckBoxRegister box = (CheckBoxRegister) holder.children.get(box_id);
		return box.isChecked();
	}

	/**
	 * Fails on an unchecked box: cancels, calls setError on the CheckBoxRegister and appends
	 * rules_agreement_required.
	 */
	public boolean checkIfRegisterBoxChecked(final BindViewHolder holder, int box_id, final CancellationToken token) {
		CheckBoxRegister box = (CheckBoxRegister) holder.children.get(box_id);


		if (!box.isChecked()) {
			token.cancel().addMsg( "Cancelled by checkbox that should be checked");
			box.setError();
			Validate.appendMessage(R.string.rules_agreement_required);
			return true;
		}
		return false;
	}

    /**
     * Fails when the first checkbox is checked but the second one is not.
     * @param box_c_id first checkbox
     * @param box_b_id second checkbox - marked as error when it is not checked while the first one is
     */
	public boolean checkIfConsentCBoxChecked(final BindViewHolder holder, int box_c_id, int box_b_id,  final CancellationToken token) {
		// Only the returned true reports this failure, because the token is not cancelled here.
		// Example: first checked and second unchecked returns true; first unchecked returns false
		// whatever the second holds; both checked returns false.
		CheckBoxRegister box_c = (CheckBoxRegister) holder.children.get(box_c_id),
                            box_b = (CheckBoxRegister) holder.children.get(box_b_id);

        if(box_c.isChecked() && !box_b.isChecked()){
            box_b.setError();
            Validate.appendMessage(R.string.field_are_required);
            return true;
        }else if(!box_b.isChecked()){
            // no check and not false value - do nothing
        }

		return false;
	}

	/**
	 * Same steps as checkIfRegisterBoxChecked, differing only in the appended all_check_required
	 * message.
	 */
	public boolean checkIfRegBoxChecked(final BindViewHolder holder, int box_id, final CancellationToken token) {
		CheckBoxRegister box = (CheckBoxRegister) holder.children.get(box_id);

		if (!box.isChecked()) {
			token.cancel().addMsg("Cancelled by checkbox that should be checked");
			box.setError();
			Validate.appendMessage(R.string.all_check_required);
			return true;
		}
		return false;
	}

	/**
	 * Like checkIfChecked, but it uses the error, checked and plain checkbox drawables and the box
	 * is declared final for the listener.
	 */
	public boolean checkIfCheckedReg(BindViewHolder holder, int box_id, final CancellationToken token) {
		final CheckBox box = (CheckBox) holder.children.get(box_id);

		if (!box.isChecked()) {
			token.cancel().addMsg("Canceled by checkbox that should be checked");

			box.setButtonDrawable(R.drawable.checkbox_error);

			box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (box.isChecked()) {
						box.setButtonDrawable(R.drawable.checkbox_checked);

					} else {
						box.setButtonDrawable(R.drawable.checkbox);
					}
				}
			});

			return true;
		}
		return false;
	}

    /**
     * An empty email gets setErrorWithLabel with the generic required label plus email_required. A
     * non-empty malformed one gets setError(true) and incorrect_email. A valid email returns false
     * without touching the view, so an earlier error state stays.
     */
    public boolean checkIfEmailIsCorrect(BindViewHolder holder, int et_id, final CancellationToken token) {
        InputEditTextView email_EdT = (InputEditTextView) holder.children.get(et_id);
        String email = email_EdT.getText();

        if (!Validator.isEmailValid(email)) {
            token.cancel().addMsg("Canceled by empty field that should be filled by email");

            email_EdT.setFocusableInTouchMode(true);
            email_EdT.requestFocus();

            if(Util.nullOrEmpty(email)) {
                Validate.appendMessage(R.string.email_required);
                email_EdT.setErrorWithLabel(R.string.this_field_is_required);

            } else {
                Validate.appendMessage(R.string.incorrect_email);
                email_EdT.setError(true);
            }

            return true;
        }

        return false;
    }

    /**
     * Same two-field flow as checkIfFloatingCredentialsAreValid, using setError(true/false)
     * instead of validate. The password is tested only for emptiness, not against
     * Validator.isPasswordValid.
     */
    public boolean checkIfCredentialsAreValid(BindViewHolder holder, int et_id, int l_password, CancellationToken token) {
        InputEditTextView email_EdT = (InputEditTextView) holder.children.get(et_id);
        InputEditTextView password_EdT = (InputEditTextView) holder.children.get(l_password);
        String email = email_EdT.getText();

        boolean emailIsNotValid = false;

        if (!Validator.isEmailValid(email)) {
            token.cancel().addMsg("Canceled by empty field that should be filled by email");

            email_EdT.setFocusableInTouchMode(true);
            email_EdT.requestFocus();
            emailIsNotValid = true;
            if(Util.nullOrEmpty(email)) {
                Validate.appendMessage(R.string.message_error_email_is_required);
            } else {
                Validate.appendMessage(R.string.incorrect_email);
            }
            email_EdT.setError(true);
        } else {
            email_EdT.setError(false);
        }

        if (password_EdT.getText().isEmpty()) {
            token.cancel().addMsg("Canceled by password which does not match regex");

            if(!emailIsNotValid) {
                password_EdT.setFocusableInTouchMode(true);
                password_EdT.requestFocus();

            }
            Validate.appendMessage(R.string.message_error_password_is_required);
            password_EdT.setError(true);
            return true;
        } else {
            password_EdT.setError(false);
        }

        return emailIsNotValid;
    }

    /**
     * Any non-empty text passes; only null or empty fails, with message_required appended.
     */
    public boolean checkIfMessageIsCorrect(BindViewHolder holder, int et_id, CancellationToken token) {
        InputEditTextView message_EdT = (InputEditTextView) holder.children.get(et_id);
        String message = message_EdT.getText();

        if (Util.nullOrEmpty(message)) {
            token.cancel().addMsg("Canceled by empty field that should be filled by message");

            message_EdT.setFocusableInTouchMode(true);
            message_EdT.requestFocus();

            message_EdT.setError(true);
            Validate.appendMessage(R.string.message_required);

            return true;
        }
        return false;
    }

	/**
	 * One field holds both names, and Validator.firstAndLastNameIsValid judges the whole string;
	 * the empty test only picks the message.
	 */
	public boolean checkIfNameAndLastNameIsCorrect(BindViewHolder holder, int et_id, CancellationToken token) {
		InputEditTextView name_last_name_EdT = (InputEditTextView) holder.children.get(et_id);
		String name_last_name = name_last_name_EdT.getText();

		if (!Validator.firstAndLastNameIsValid(name_last_name)) {
			token.cancel().addMsg("Canceled by empty field that should be filled by name and lastname");

			name_last_name_EdT.setFocusableInTouchMode(true);
			name_last_name_EdT.requestFocus();

			name_last_name_EdT.setError(true);
			if(Util.nullOrEmpty(name_last_name)) {
				Validate.appendMessage(R.string.name_and_last_name_required);
			} else {
				Validate.appendMessage(R.string.name_and_last_name_required_invalid);
			}

			return true;
		}
		return false;
	}


	/**
	 * Sets a red border and an error-tinted hint, then attaches a watcher that restores the grey
	 * border and hint at the first text change after this call.
	 */
	private void setColorChangeOnTextEdit(final EditText editText) {
		editText.setBackgroundResource(R.drawable.red_border_edit_text);
		editText.setHintTextColor(color(errorTint));

		TextWatcher textWatcher = new TextWatcherAdapter() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// The tag is null until this method sets it, so it is read as Object and the
				// instanceof test guards the unboxing cast.
				Object isAlreadyChangedObject = editText.getTag(R.id.key_tag_is_already_changed);
				// dont change color after first change in text
				boolean isAlreadyChanged = isAlreadyChangedObject instanceof Boolean
						&& (boolean)editText.getTag(R.id.key_tag_is_already_changed);

				if (!isAlreadyChanged) {
					editText.setBackgroundResource(R.drawable.gray_border_edit_text);
					editText.setHintTextColor(color(R.color.l_gray_text));
					// Once the flag is true, later changes skip the reset, so the grey look is
					// applied once per outer call.
					editText.setTag(R.id.key_tag_is_already_changed, true);
				}
			}
		};

		// The watcher from a previous call is found through the WeakReference tag and removed, so
		// repeated calls do not stack watchers. If the reference is already cleared, nothing is
		// removed.
		Object oldTextWatcher = editText.getTag(R.id.key_tag_text_changed_listener);
		if (oldTextWatcher != null && oldTextWatcher instanceof WeakReference) {
			WeakReference<TextWatcher> watcherWeakReference = (WeakReference<TextWatcher>) oldTextWatcher;
			if (watcherWeakReference.get() != null) {
				editText.removeTextChangedListener(watcherWeakReference.get());
			}
		}
		editText.addTextChangedListener(textWatcher);
		editText.setTag(R.id.key_tag_text_changed_listener, new WeakReference<>(textWatcher));
		// The flag is reset after the new watcher is attached, so the next edit triggers the grey
		// reset again.
		editText.setTag(R.id.key_tag_is_already_changed, false);

	}

	/**
	 * Resolves the colour against the application context from IM.application(), so no view or
	 * activity is needed.
	 */
	private static int color(final int colorRes) {
		return ContextCompat.getColor(IM.application(), colorRes);
	}

	/**
	 * Same flow as checkIfFloatingPasswordIsCorrect for InputEditTextView, using setError(true)
	 * instead of validate(false).
	 */
	public boolean checkIfPasswordValid(BindViewHolder holder, int l_password, final CancellationToken token) {
		InputEditTextView password_EdT = (InputEditTextView) holder.children.get(l_password);
		String password = password_EdT.getText();

		if (!Validator.isPasswordValid(password)) {
			token.cancel().addMsg("Canceled by password which does not match regex");

			password_EdT.setFocusableInTouchMode(true);
			password_EdT.requestFocus();
			password_EdT.setError(true);
			if(Util.nullOrEmpty(password)) {
				Validate.appendMessage(R.string.password_required);
			} else{
		 		Validate.appendMessage(R.string.password_invalid);
			}

			return true;
		}

		return false;
	}

	/**
	 * Package-private. An empty repeat is tested before equality, so it gets repeat_password_alert
	 * rather than passwords_not_the_same. Example: "abc" and "" gives repeat_password_alert; "abc"
	 * and "abd" gives passwords_not_the_same; "abc" and "abc" returns false. Only the repeat field
	 * is marked, and the first field's content is not validated here.
	 */
	boolean checkIfPasswordIsRepeated(BindViewHolder holder, int l_password, int l_password_repeated, final CancellationToken token) {
		InputEditTextView password_EdT = (InputEditTextView) holder.children.get(l_password);
		InputEditTextView password_repeated_EdT = (InputEditTextView) holder.children.get(l_password_repeated);

		String password = password_EdT.getText();
		String passwordRepeated = password_repeated_EdT.getText();

		if(Util.nullOrEmpty(passwordRepeated)){
			markInvalid(token, password_repeated_EdT);
            Validate.appendMessage(R.string.repeat_password_alert);
			return true;
		}

		if (!password.equals(passwordRepeated)) {
			markInvalid(token, password_repeated_EdT);
            Validate.appendMessage(R.string.passwords_not_the_same);
			return true;
		}
		return false;
	}

	/**
	 * Shared failure steps for both repeat-password cases: cancel with the same reason text,
	 * focus, then the error state. The caller appends its own message.
	 */
	private void markInvalid(CancellationToken token, InputEditTextView et) {
		token.cancel().addMsg("Canceled by password which does not match regex");
		et.setFocusableInTouchMode(true);
		et.requestFocus();
		et.setError(true);
	}

	/**
	 * Validator.firstNameIsValid decides; the empty test picks firstname_required or
	 * firstname_invalid.
	 */
	public boolean checkIfNameValid(BindViewHolder holder, int l_name, final CancellationToken token) {
		InputEditTextView name_EdT = (InputEditTextView) holder.children.get(l_name);
		String firstname = name_EdT.getText();

		if (!Validator.firstNameIsValid(firstname)) {
			token.cancel().addMsg("Canceled by name which does not match regex");

			name_EdT.setFocusableInTouchMode(true);
			name_EdT.requestFocus();
			name_EdT.setError(true);
			if (Util.nullOrEmpty(firstname)) {
				Validate.appendMessage(R.string.firstname_required);
			} else {
				Validate.appendMessage(R.string.firstname_invalid);
			}

			return true;
		}

		return false;
	}

	/**
	 * Mirrors checkIfNameValid with Validator.lastNameIsValid and the lastname messages.
	 */
	public boolean checkIfSurnameValid(BindViewHolder holder, int l_name, final CancellationToken token) {
		InputEditTextView lastname_EdT = (InputEditTextView) holder.children.get(l_name);
		String lastname = lastname_EdT.getText();

		if (!Validator.lastNameIsValid(lastname)) {
			token.cancel().addMsg("Canceled by name which does not match regex");

			lastname_EdT.setFocusableInTouchMode(true);
			lastname_EdT.requestFocus();
			lastname_EdT.setError(true);
			if (Util.nullOrEmpty(lastname)) {
				Validate.appendMessage(R.string.lastname_required);
			} else {
				Validate.appendMessage(R.string.lastname_invalid);
			}

			return true;
		}

		return false;
	}


	/**
	 * Unlike the other lookups, a null box passes instead of throwing. The message resource comes
	 * from the caller, so one method serves several agreement boxes.
	 */
	public boolean checkIfAgreementChecked(BindViewHolder holder, int box_id, final CancellationToken token, int message) {
		CheckBoxRegister box = (CheckBoxRegister) holder.children.get(box_id);
		if (box != null && !box.isChecked()) {
			token.cancel().addMsg("Cancelled by checkbox that should be checked");
			box.setError();
			Validate.appendMessage(message);
			return true;
		}

		return false;
	}


	/**
	 * No-op TextWatcher, so anonymous subclasses override only the callback they need, as
	 * setColorChangeOnTextEdit does with onTextChanged.
	 */
	public static class TextWatcherAdapter implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	}
}
