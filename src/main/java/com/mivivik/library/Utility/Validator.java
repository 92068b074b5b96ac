/*
 * Checks form fields with whole-text regular expressions, a NIP checksum and strict yyyy-MM-dd
 * parsing. Most checks pass input through text(), which turns null into empty text and trims it.
 * The password check alone sees the raw text, and the phone and NIP checks also drop spaces and
 * dashes. Date rules compare with the device's current time.
 */
package com.mivivik.library.Utility;

import android.util.Patterns;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Form rules. Every check takes the raw field text (null counts as empty) and trims it first.
 */
public class Validator {
    /**
     * Letter set shared by the name, street and city patterns: ASCII letters, accented Latin
     * letters by range, and the Polish letters listed one by one.
     */
    private static final String LETTERS = "A-Za-zÀ-ÖØ-öø-žĄąĆćĘęŁłŃńÓóŚśŹźŻż";
    /**
     * Words joined by exactly one space, apostrophe or hyphen: "Anna-Maria" and "O'Neil" match,
     * while "Anna  Maria" with two inner spaces does not.
     */
    private static final Pattern NAME = Pattern.compile("[" + LETTERS + "]+([ '-][" + LETTERS + "]+)*");
    /**
     * Two or more space-separated words of at least two characters each: "Jan Kowalski" matches,
     * while "Jan" and "J Kowalski" do not.
     */
    private static final Pattern NAME_AND_LAST_NAME = Pattern.compile("[" + LETTERS + "'-]{2,}( [" + LETTERS + "'-]{2,})+");
    /**
     * Lookaheads demand a lower-case letter, an upper-case letter and a digit anywhere, and any
     * characters count toward the eight: "abcDEF12" passes, "abcdefgh" fails.
     */
    private static final Pattern PASSWORD = Pattern.compile("(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).{8,}");
    private static final Pattern HOUSE_NUMBER = Pattern.compile("\\d+[A-Za-z]?(/\\d+[A-Za-z]?)?");
    private static final Pattern FLAT_NUMBER = Pattern.compile("\\d+[A-Za-z]?");
    /**
     * A letter or digit first, then at least one more allowed character, so a street needs two or
     * more characters.
     */
    private static final Pattern STREET = Pattern.compile("[" + LETTERS + "0-9][" + LETTERS + "0-9 .,'/-]+");
    private static final Pattern CITY = Pattern.compile("[" + LETTERS + "]+([ .'-]+[" + LETTERS + "]+)*");
    private static final Pattern PHONE_DIGITS = Pattern.compile("\\d{9}");
    private static final Pattern PHONE = Pattern.compile("(\\+?48)?\\d{9}");
    private static final Pattern ZIP_CODE = Pattern.compile("\\d{2}-\\d{3}");
    /**
     * Weights for the first nine NIP digits; the tenth is the check digit.
     */
    private static final int[] NIP_WEIGHTS = {6, 5, 7, 2, 3, 4, 5, 6, 7};
    private static final int ADULT_AGE = 18;

    private static String text(CharSequence value) {
        return value == null ? "" : value.toString().trim();
    }

    private static boolean matches(Pattern pattern, CharSequence value) {
        return pattern.matcher(text(value)).matches();
    }

    public static boolean isNotEmpty(CharSequence value) {
        return !text(value).isEmpty();
    }

    public static boolean isEmailValid(CharSequence email) {
        return matches(Patterns.EMAIL_ADDRESS, email);
    }

    /** At least 8 characters with an upper-case letter, a lower-case letter and a digit. */
    public static boolean isPasswordValid(CharSequence password) {
        // Not passed through text(), so surrounding spaces count toward the eight characters.
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean firstNameIsValid(CharSequence name) {
        // The length check rejects a single letter such as "A", which NAME alone would accept.
        return text(name).length() >= 2 && matches(NAME, name);
    }

    public static boolean lastNameIsValid(CharSequence name) {
        return firstNameIsValid(name);
    }

    public static boolean firstAndLastNameIsValid(CharSequence name) {
        return matches(NAME_AND_LAST_NAME, name);
    }

    public static boolean isHouseNumberValid(CharSequence number) {
        return matches(HOUSE_NUMBER, number);
    }

    /** The flat number is optional: an empty one passes. */
    public static boolean isFlatNumberValid(CharSequence number) {
        // Whitespace alone also passes, since it is empty after trimming.
        return !isNotEmpty(number) || matches(FLAT_NUMBER, number);
    }

    public static boolean streetIsValid(CharSequence street) {
        return matches(STREET, street);
    }

    public static boolean cityIsValid(CharSequence city) {
        return text(city).length() >= 2 && matches(CITY, city);
    }

    private static String phoneDigits(CharSequence phone) {
        return text(phone).replaceAll("[\\s-]", "");
    }

    /** Nine digits, optionally after the +48 prefix; spaces and dashes are ignored. */
    public static boolean isPhoneNumberValid(CharSequence phone) {
        return PHONE.matcher(phoneDigits(phone)).matches();
    }

    public static boolean phoneIsValid(CharSequence phone) {
        return isPhoneNumberValid(phone);
    }

    /** Exactly nine digits, nothing else. */
    public static boolean phoneNumberFormatIsValid(CharSequence phone) {
        // No separators are removed here: "123 456 789" fails, though phoneNumberLengthIsValid
        // accepts it.
        return matches(PHONE_DIGITS, phone);
    }

    public static boolean phoneNumberLengthIsValid(CharSequence phone) {
        return PHONE_DIGITS.matcher(phoneDigits(phone)).matches();
    }

    public static boolean zipCodeIsValid(CharSequence zipCode) {
        return matches(ZIP_CODE, zipCode);
    }

    /** Ten digits (dashes and spaces ignored) whose last one is the weighted checksum mod 11. */
    public static boolean nipNumberIsValid(CharSequence nip) {
        String digits = text(nip).replaceAll("[\\s-]", "");
        if (!digits.matches("\\d{10}")) return false;
        int sum = 0;
        for (int i = 0; i < NIP_WEIGHTS.length; i++) sum += NIP_WEIGHTS[i] * (digits.charAt(i) - '0');
        // "1234563218" gives 6+10+21+8+15+24+15+12+7 = 118, and 118 mod 11 = 8 matches the last
        // digit. A remainder of 10 never equals a single digit, so such numbers always fail.
        return sum % 11 == digits.charAt(9) - '0';
    }

    private static Date parseDate(CharSequence date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Strict parsing rejects a 30 February instead of rolling it into March.
        format.setLenient(false);
        try {
            // The regex comes first because the parser alone accepts one-digit months and days and
            // ignores text after a valid date.
            return text(date).matches("\\d{4}-\\d{2}-\\d{2}") ? format.parse(text(date)) : null;
        } catch (ParseException e) {
            return null;
        }
    }

    /** A real calendar date written yyyy-MM-dd. */
    public static boolean dateIsValid(CharSequence date) {
        return parseDate(date) != null;
    }

    /** A valid date that is not in the future. */
    public static boolean birthDateIsValid(CharSequence date) {
        Date birth = parseDate(date);
        // Only a date after now fails, so today passes; parsed dates fall at local midnight.
        return birth != null && !birth.after(new Date());
    }

    /** Born at least 18 years ago (the birthday itself counts). */
    public static boolean userIsAdult(CharSequence birthDate) {
        Date birth = parseDate(birthDate);
        if (birth == null) return false;
        Calendar adult = Calendar.getInstance();
        adult.setTime(birth);
        // Calendar.add clamps the day, so someone born on 29 February reaches 18 on 28 February of
        // a non-leap year.
        adult.add(Calendar.YEAR, ADULT_AGE);
        // Not after now, so from midnight of the 18th birthday the user already counts as adult.
        return !adult.getTime().after(new Date());
    }
}
