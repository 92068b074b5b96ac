/*
 * Event listener told when a filter selection and its URL are accepted.
 */
package com.mivivik.library.Custom.filtering;

import com.inverce.mod.events.annotation.Listener;

public interface SelectionAccepted extends Listener {

    void onSelectionAccepted(FilterSelection selection, String urlString);
}
