/*
 * Recycler adapter for grid modules that stores the column count and sets the inherited maxPxSize
 * from the per-column screen width.
 */
package com.mivivik.library.Modules.GridAlternate;

import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.adapters.recycler.BindRecyclerAdapter;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.inverce.mod.core.Screen;

public class GridBindRecyclerAdapter<T extends BindElement> extends BindRecyclerAdapter<T> {
	private int columns = 1;

	public GridBindRecyclerAdapter(int columns, BaseModuleFragment moduleFragment, BaseModuleInfo moduleInfo, int layout) {
		super(moduleFragment, moduleInfo, layout);
		// Clamped to at least 1 so that a zero or negative column count cannot cause a division by
		// zero below.
		this.columns = Math.max(1, columns);
		// The per-column share of the screen width, but never below 100 dp in pixels; for example,
		// a 1080 px wide screen with 3 columns gives 360 px, unless 100 dp is larger on that
		// screen.
		maxPxSize = Math.max(Screen.dpToPx(100), Screen.getScreenSize().x / this.columns);
	}
}
