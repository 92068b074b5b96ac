/*
 * Plain tab model for the standalone tab view, holding a name, an optional description and a
 * selection flag. The setters return this so calls can chain. setSelected is protected, so
 * selection changes go through the adapter in this package.
 */
package com.mivivik.library.Modules.TabView.view;

public class DefaultTab {
    String name;
    String desc;
    boolean isSelected;

    public DefaultTab() {
    }

    public DefaultTab(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public DefaultTab setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isSelected() {
        return isSelected;
    }

    protected DefaultTab setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public DefaultTab setDesc(String desc) {
        this.desc = desc;
        return this;
    }
}
