/*
 * Module element holding a menu title; setTitle returns the element itself so calls can be
 * chained.
 */
package com.mivivik.library.Modules.CollapsibleMenu;

import com.mivivik.library.Core.module.BaseModuleElement;

public class MenuElement extends BaseModuleElement {
    String title;

    public String getTitle() {
        return title;
    }

    public MenuElement setTitle(String title) {
        this.title = title;
        return this;
    }
}
