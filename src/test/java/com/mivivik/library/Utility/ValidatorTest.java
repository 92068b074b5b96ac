/*
 * Pins the Validator rules with samples that must pass and samples that must fail, run under
 * Robolectric with a plain Application. The birth-date test builds its dates from today's
 * calendar, so the adult-age boundary stays exact on any day.
 */
package com.mivivik.library.Utility;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The form rules that login, registration, checkout and the loyalty forms rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until the manifest's App compiles
public class ValidatorTest {

    @Test
    public void accountRules() {
        // Spaces around the address are tolerated.
        assertTrue(Validator.isEmailValid(" jan.kowalski@example.com "));
        assertFalse(Validator.isEmailValid("jan.kowalski@"));
        assertTrue(Validator.isPasswordValid("Haslo1234"));
        // Differs from the passing sample only in the case of its first letter, so a capital is
        // required.
        assertFalse(Validator.isPasswordValid("haslo1234"));
        // Rejected even though it has a capital and a digit.
        assertFalse(Validator.isPasswordValid("Hasło1"));
        // Polish letters are accepted in names; a digit rejects them.
        assertTrue(Validator.firstNameIsValid("Łucja"));
        assertFalse(Validator.firstNameIsValid("J4n"));
        assertTrue(Validator.firstAndLastNameIsValid("Anna Nowak-Kowalska"));
        // A single name is not enough for the full-name field.
        assertFalse(Validator.firstAndLastNameIsValid("Anna"));
    }

    @Test
    public void addressAndPhoneRules() {
        assertTrue(Validator.zipCodeIsValid("00-950"));
        // The dash in the postal code is required.
        assertFalse(Validator.zipCodeIsValid("00950"));
        // A letter and a slash may follow the number, but not lead it.
        assertTrue(Validator.isHouseNumberValid("12a/3"));
        assertFalse(Validator.isHouseNumberValid("a12"));
        // An empty flat number passes, so the field is optional.
        assertTrue(Validator.isFlatNumberValid(""));
        assertTrue(Validator.isPhoneNumberValid("+48 600 700 800"));
        // The format check is separate from isPhoneNumberValid; a number without the +48 prefix
        // fails it.
        assertFalse(Validator.phoneNumberFormatIsValid("600 700 800"));
        assertTrue(Validator.nipNumberIsValid("526-000-12-46"));
        // Differs from the accepted number in its last digit and its missing dashes; with the NIP
        // weights 6,5,7,2,3,4,5,6,7 the first nine digits sum to 127, and 127 mod 11 = 6, so only
        // 6 is a valid last digit.
        assertFalse(Validator.nipNumberIsValid("5260001247"));
    }

    @Test
    public void birthDateAndAdultAge() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar day = Calendar.getInstance();
        // Exactly eighteen years ago: the eighteenth birthday is today, which counts as adult.
        day.add(Calendar.YEAR, -18);
        assertTrue(Validator.userIsAdult(format.format(day.getTime())));
        // One day later, the birthday is tomorrow, so the user is still under age.
        day.add(Calendar.DAY_OF_MONTH, 1);
        assertFalse(Validator.userIsAdult(format.format(day.getTime())));
        // A well-formed but impossible calendar date is rejected.
        assertFalse(Validator.dateIsValid("2001-02-30"));
        // A future date cannot be a birth date.
        assertFalse(Validator.birthDateIsValid("2999-01-01"));
    }
}
