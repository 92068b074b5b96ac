/*
 * Subclass of MultiLevelAdapter that overrides nothing, so it behaves exactly like its parent; the
 * fragment picks it on the categories page.
 */
package com.mivivik.library.Modules.MultiLevelMenu.adapter;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;

public class MultiLevelReportingAdapter extends MultiLevelAdapter {
    public MultiLevelReportingAdapter(BaseModuleInfo module_, BaseModuleFragment moduleFragment) {
        super(module_, moduleFragment);
    }
}
