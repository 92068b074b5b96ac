/*
 * Listener told that a module's pagination moved to a page, receiving the module, its
 * PaginationHelper and the page number.
 */
package com.mivivik.library.Events.page;

import com.inverce.mod.events.annotation.Listener;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Custom.pagination.PaginationHelper;

public interface PaginationListener extends Listener {

	void onPageChanged(BaseModuleInfo module, PaginationHelper helper, int page);
}
