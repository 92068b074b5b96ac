package com.mivivik.library.Events;

import android.graphics.Point;
import android.view.ViewGroup;

import com.inverce.mod.events.annotation.Listener;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.page.BasePageFragment;

/**
 * Implemented by the page that is shown; {@link com.mivivik.library.Core.page.Page} asks it through the bus.
 */
public interface PageListener extends Listener {

	BasePageFragment getPage();

	BaseModuleFragment getViewControllerByModInfoId(int moduleId);

	ViewGroup getLayer(TargetLayer layer);

	Point getLayerSize(TargetLayer layer);

	void preFragmentNavigation(boolean finish);
}
