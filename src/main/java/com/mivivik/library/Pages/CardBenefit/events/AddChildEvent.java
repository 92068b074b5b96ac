/*
 * Listener contract for adding a child, given its data, or removing one.
 */
package com.mivivik.library.Pages.CardBenefit.events;

import com.mivivik.library.Pages.CardBenefit.models.ChildData;
import com.inverce.mod.events.annotation.Listener;

public interface AddChildEvent extends Listener {
    void addChild(ChildData childData);

    void removeChild();
}
