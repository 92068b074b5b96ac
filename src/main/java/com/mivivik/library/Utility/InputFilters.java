/*
 * A list of input filters built by chaining add methods, meant to be turned into an array for a
 * text field.
 */
package com.mivivik.library.Utility;

import android.text.InputFilter;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InputFilters extends ArrayList<InputFilter> {

    public InputFilters addCharacterLimitFilter(int maxLength) {
        add(new InputFilter.LengthFilter(maxLength));
        return this;
    }

    public InputFilters addCharactersRemovalFilter(CharSequence... charsToRemove) {
        return addCharactersRemovalFilter(Arrays.asList(charsToRemove));
    }

    public InputFilters addCharactersRemovalFilter(List<CharSequence> charsToRemove) {
        // Returning "" drops the typed or pasted chunk, while null keeps it. A chunk is dropped
        // only if the whole chunk equals one entry, so pasting "ab" with "a" listed is kept.
        add((source, start, end, dest, dstart, dend) -> containsText(charsToRemove, source.subSequence(start, end)) ? "" : null);
        return this;
    }

    private static boolean containsText(List<CharSequence> list, CharSequence text) {
        for (CharSequence item : list) {
            if (TextUtils.equals(item, text)) return true;
        }
        return false;
    }

}
