/*
 * Event-bus listener that receives the date picked in DatePickerFragment, with a zero-based month.
 */
package com.mivivik.library.Pages.CardBenefit.registerPage;

import com.inverce.mod.events.annotation.Listener;

public interface DatePickerInteractions extends Listener {
    void onDateSet(int year, int month, int day);
}
