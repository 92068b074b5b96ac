/*
 * Fluent description of one list template: id, name, owning module type, row layout, VC layout,
 * element adapter class and height, with each setter returning this for chaining. Entries start
 * from build and are filled in by TemplateRegisterHelper or TemplateBank. type is protected, so
 * module type is set only within this package or by subclasses. getCalculatedHeight turns the
 * stored height into a pixel value or a layout constant for views.
 */
package com.mivivik.library.Core.templates;

import android.view.ViewGroup;

import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Utility.Screen;

public class TemplateEntry {
    public static final int WRAP_CONTENT = 0;
    public static final int MATCH_PARENT = -1;

    /**
     * Package-private, so TemplateBank reads moduleType and id directly.
     */
    int id;
    String name;
    int layout;
    Class<? extends BaseElementAdapter> elementAdapterClass;
    ModuleType moduleType;
    int height;
    /**
     * Starts at -1. Entries made through TemplateRegisterHelper receive its vcLayout field
     * instead, which is 0 unless withVcLayout was called.
     */
    int vcLayout = -1;

    @Override
    public String toString() {
        return id + ". " + moduleType + ":" + name;
    }

    public int getId() {
        return id;
    }

    public TemplateEntry id(int id) {
        this.id = id;
        return this;
    }

    public int getLayout() {
        return layout;
    }

    public TemplateEntry layout(int layout) {
        this.layout = layout;
        return this;
    }

    public int getVCLayout() {
        return vcLayout;
    }

    public TemplateEntry vcLayout(int vcLayout) {
        this.vcLayout = vcLayout;
        return this;
    }

    public String getName() {
        return name;
    }

    public TemplateEntry name(String name) {
        this.name = name;
        return this;
    }

    public ModuleType getModuleType() {
        return moduleType;
    }

    protected TemplateEntry type(ModuleType moduleType) {
        this.moduleType = moduleType;
        return this;
    }

    public Class<? extends BaseElementAdapter> getElementAdapterClass() {
        return elementAdapterClass;
    }

    public TemplateEntry adapter(Class<? extends BaseElementAdapter> elementAdapterClass) {
        this.elementAdapterClass = elementAdapterClass;
        return this;
    }

    public static TemplateEntry build() {
        return new TemplateEntry();
    }

    /**
     * Throws NullPointerException for a null argument. An entry whose own name is null never
     * matches.
     */
    public boolean is(String name) {
        return name.equals(this.name);
    }

    public int getHeight() {
        return height;
    }

    /**
     * Resolves MATCH_PARENT to the expected content height in pixels and
     * WRAP_CONTENT to the layout params value; other heights are returned as is.
     */
    public int getCalculatedHeight() {
        int h = getHeight();
        if (h == MATCH_PARENT) {
            // Without a page, the fallback is screen height minus 133 dp.
            if (Page.hasPage()) {
                return Page.page().getExpectedContentSize();
            } else
                return Screen.getScreenSize().y - Screen.dpToPx(133.0F);
        }
        else if (h == WRAP_CONTENT) {
            // A stored 0 becomes the platform wrap constant (-2). Positive heights, already in
            // pixels when set through the helper, pass through unchanged.
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return getHeight();
    }

    public TemplateEntry height(int height) {
        this.height = height;
        return this;
    }

}
