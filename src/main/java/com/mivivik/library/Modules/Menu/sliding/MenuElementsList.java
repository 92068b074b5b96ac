/*
 * Holds every menu entry and answers lookups by parent id or by entry id. Both lookups are
 * synchronized on the list.
 */
package com.mivivik.library.Modules.Menu.sliding;

import android.util.SparseArray;

import java.util.ArrayList;

public class MenuElementsList extends ArrayList<MenuElement> {
    // Built lazily on first lookup
    SparseArray<ArrayList<MenuElement>> elementsByParent;
    public MenuElementsList() { }

    /**
     * The index is built once from the current contents, so entries added later are not seen. A
     * parent with no children returns null, not an empty list.
     */
    public synchronized ArrayList<MenuElement> getElementsByParent(int parent) {
        if(elementsByParent == null) {
            elementsByParent = new SparseArray<>();
            for(MenuElement el : this) {
                if(elementsByParent.get(el.parentId) == null) elementsByParent.put(el.parentId, new ArrayList<MenuElement>());
                elementsByParent.get(el.parentId).add(el);
            }
        }

        return elementsByParent.get(parent);
    }

    /**
     * Matches the entry's own id, not its parentId, and returns null if none matches.
     */
    public synchronized MenuElement getElementWithParent(int parent) {
        for(MenuElement el : this) {
            if(el.getId() == parent) return el;
        }

        return null;
    }
}
