/*
 * Callback invoked with the HelpItem of a clicked help row.
 */
package com.mivivik.library.Pages.HelpPage.listeners;

import com.mivivik.library.Pages.HelpPage.models.HelpItem;

public interface OnHelpItemClickListener {
    void onHelpItemClick(HelpItem item);
}
