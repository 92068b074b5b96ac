/*
 * Module layers: each constant pairs a numeric position id with an R.id resource id.
 */
package com.mivivik.library.Core.module;

import com.mivivik.library.R;

public enum TargetLayer {
    DEFAULT(0, R.id.modules_main),
    TOP(1, R.id.modules_top),
    BOTTOM(2, R.id.modules_bottom),
    OVERLAY(3, R.id.modules_overlay),
    OVERLAY_MENU(7, R.id.modules_overlay_menu),
    CONTENT_OVERLAY(4, R.id.modules_content_overlay),
    CONTENT_SINGLE(5, R.id.modules_content_single),
    DRAWER(6, R.id.left_drawer),
    COORDINATOR(-2, R.id.modules_coordinator),
    INCORRECT(-1, -1);

    int positionId;
    int targetLayer;
    TargetLayer(int position, int targetLayer) {
        this.positionId = position;
        this.targetLayer = targetLayer;
    }

    public int getTargetLayer() {
        return targetLayer;
    }

    /**
     * Searches by positionId rather than declaration order, e.g. 7 gives OVERLAY_MENU. No match
     * returns INCORRECT.
     */
    public TargetLayer fromId(int id) {
        for(TargetLayer layer: values()){
            if(id == layer.positionId) {
                return layer;
            }
        }

        return INCORRECT;
    }
}
