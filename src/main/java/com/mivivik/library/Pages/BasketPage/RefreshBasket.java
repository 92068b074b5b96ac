/*
 * Event-bus listener contract for basket screens; both methods are delivered on the UI thread, as
 * their EventInfo annotations declare, so implementations may update views directly.
 */
package com.mivivik.library.Pages.BasketPage;

import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;

public interface RefreshBasket extends Listener {
    @EventInfo(thread = ThreadPolicy.UiThread)
    public void refreshBasket();

    @EventInfo(thread = ThreadPolicy.UiThread)
    public void refreshCount();
}
