/*
 * Menu element that groups child MenuElements under its own title. setTitle is overridden only to
 * return HeaderElement, so chained calls keep the subtype.
 */
package com.mivivik.library.Modules.CollapsibleMenu;

import java.util.ArrayList;

public class HeaderElement extends MenuElement {
    ArrayList<MenuElement> elements = new ArrayList<>();

    public ArrayList<MenuElement> getElements() {
        return elements;
    }

    @Override
    public HeaderElement setTitle(String title) {
        super.setTitle(title);
        return this;
    }
}
