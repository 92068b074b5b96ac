package com.mivivik.library.Utility;

import android.text.InputFilter;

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
        add((source, start, end, dest, dstart, dend) -> charsToRemove.contains(source) ? "" : null);
        return this;
    }

}
