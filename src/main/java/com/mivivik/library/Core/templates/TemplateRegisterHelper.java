/*
 * Builder that registers a module type's templates in TemplateBank. onModule fixes the module
 * type, and withAdapter, templateLayout, withVcLayout and withBaseHeightDp set defaults. Each
 * register, registerDp or registerVC call builds a TemplateEntry from those defaults plus its own
 * arguments and registers it immediately. Ids from 1 to 99 are expanded to jsonType*100+900+id,
 * AUTO becomes a fresh negative id, and positive heights are converted from dp to pixels. Defaults
 * are read at each call, so a setter affects only later registrations, and a duplicate id makes
 * TemplateBank throw partway through a chain.
 */
package com.mivivik.library.Core.templates;

import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.Screen;

public class TemplateRegisterHelper {
    /**
     * Default row layout, 0 until templateLayout is called.
     */
    int templateLayout;
    /**
     * Passed to every entry, so entries get 0 instead of TemplateEntry's -1 when withVcLayout is
     * never called.
     */
    int vcLayout;
    ModuleType moduleType;

    private Class<? extends BaseElementAdapter> adapterBaseClass = null;
    /**
     * Held in dp and converted at registration. WRAP_CONTENT (0) and MATCH_PARENT (-1) are not
     * positive, so they stay as markers.
     */
    private int baseHeight = TemplateEntry.WRAP_CONTENT;

    private TemplateRegisterHelper(ModuleType moduleType) {
        this.moduleType = moduleType;
    }

    public static TemplateRegisterHelper onModule(ModuleType moduleType) {
        // Logging only, and it is skipped for modules without an info class. The suggested first
        // id uses jsonType: jsonType 4 gives 400 + 901 = 1301.
        if (moduleType.getInfoClass() != null)
            Log.w(TemplateBank.class.getSimpleName(),
                "Registering templates for module %s - %s (%d). Template should start with id: %d",
                    moduleType.name(),
                    moduleType.getInfoClass().getSimpleName(),
                    moduleType.getJsonType(),
                moduleType.getJsonType() * 100 + 901);

        return new TemplateRegisterHelper(moduleType);
    }

    public TemplateRegisterHelper withAdapter(Class<? extends BaseElementAdapter> adapterBaseClass) {
        this.adapterBaseClass = adapterBaseClass;
        return this;
    }

    public TemplateRegisterHelper templateLayout(int templateLayout) {
        this.templateLayout = templateLayout;
        return this;
    }

    public TemplateRegisterHelper withVcLayout(int vcLayout) {
        this.vcLayout = vcLayout;
        return this;
    }

    public TemplateRegisterHelper withBaseHeightDp(int height) {
        baseHeight = height;
        return this;
    }

    private TemplateRegisterHelper registerInternal(int id, int height, String name, int layout, Class<? extends BaseElementAdapter> bAdapter, int vcLayout) {
        // Only positive values are treated as dp, so 0 and -1 keep their WRAP_CONTENT and
        // MATCH_PARENT meaning.
        if (height > 0)
            height = Screen.dpToPx(height);

        TemplateEntry te = TemplateEntry.build()
                .id(makeId(id))
                .type(moduleType)
                .name(name)
                .height(height)
                .adapter(bAdapter)
                .layout(layout)
                .vcLayout(vcLayout);

        // A duplicate id throws here, so a chained sequence stops at the first collision;
        // otherwise the entry is in the bank before this returns.
        TemplateBank.register(te);
        return this;
    }

    private int makeId(int id) {
        // Ids 1 to 99 are offsets: jsonType 5 with id 3 gives 500 + 900 + 3 = 1403. Zero, 100 and
        // above, and negatives including AUTO go unchanged to TemplateBank.makeId, which replaces
        // only AUTO.
        if (id < 100 && id > 0) {
            id = pass1Id(id);
        }

        return TemplateBank.makeId(id);
    }

    private int pass1Id(int id) {
        // Uses getJsonType, whereas TemplateBank's window check and templateId use getTypeId.
        return moduleType.getJsonType() * 100 + 900 + id;
    }

    public TemplateRegisterHelper checkFirstId(int id) {
        // Only logs an error when id differs from the expanded form of 1; it never throws or
        // changes state.
        if (id != pass1Id(1))
            Log.e(TemplateRegisterHelper.class.getSimpleName(), "Checking first id failed for %s its: %d and should be: %d",
                    moduleType,
                    id,
                    pass1Id(1));
        return this;
    }

    public TemplateRegisterHelper register(int id) {
        // Uses every default, and the name is null.
        return registerInternal(id, baseHeight, null, templateLayout, adapterBaseClass, vcLayout);
    }
    public TemplateRegisterHelper register(int id, String name) {
        return registerInternal(id, baseHeight, name, templateLayout, adapterBaseClass, vcLayout);
    }

    /**
     * The second argument is this entry's own height in dp, which overrides the default base
     * height.
     */
    public TemplateRegisterHelper registerDp(int id, int baseHeight) {
        return registerInternal(id, baseHeight, null, templateLayout, adapterBaseClass, vcLayout);
    }

    /**
     * The argument shadows the field, so this layout applies to this entry only and not to later
     * ones.
     */
    public TemplateRegisterHelper register(int id, int templateLayout) {
        return registerInternal(id, baseHeight, null, templateLayout, adapterBaseClass, vcLayout);
    }

    public TemplateRegisterHelper register(int id, String name, int templateLayout) {
        return registerInternal(id, baseHeight, name, templateLayout, adapterBaseClass, vcLayout);
    }

    /**
     * The vcLayout argument is used for this entry only; the default row layout and adapter still
     * apply.
     */
    public TemplateRegisterHelper registerVC(int id, String name, int vcLayout) {
        return registerInternal(id, baseHeight, name, templateLayout, adapterBaseClass, vcLayout);
    }

    public TemplateRegisterHelper registerVC(int id, int vcLayout) {
        return registerInternal(id, baseHeight, null, templateLayout, adapterBaseClass, vcLayout);
    }

    /**
     * The adapter argument replaces the withAdapter default for this entry only.
     */
    public TemplateRegisterHelper registerVC(int id, String name, int vcLayout, Class<? extends BaseElementAdapter> adapter) {
        return registerInternal(id, baseHeight, name, templateLayout, adapter, vcLayout);
    }

    public TemplateRegisterHelper register(int id, int templateLayout, Class<? extends BaseElementAdapter> adapter
    ) {
        return registerInternal(id, baseHeight, null, templateLayout, adapter, vcLayout);
    }
    public TemplateRegisterHelper register(int id, String name, int templateLayout, Class<? extends BaseElementAdapter> adapter
    ) {
        return registerInternal(id, baseHeight, name, templateLayout, adapter, vcLayout);
    }
    public TemplateRegisterHelper register(int id, int templateLayout, Class<? extends BaseElementAdapter> adapter, int vcLayout
    ) {
        return registerInternal(id, baseHeight, null, templateLayout, adapter, vcLayout);
    }

    public TemplateRegisterHelper register(int id, String name,  int templateLayout, Class<? extends BaseElementAdapter> adapter, int vcLayout
    ) {
        return registerInternal(id, baseHeight, name, templateLayout, adapter, vcLayout);
    }
    public TemplateRegisterHelper registerVC(int id, int height, String name, int vcLayout
    ) {
        // Unlike the other registerVC overloads, this one takes a per-entry height, which is in dp
        // when positive.
        return registerInternal(id, height, name, this.templateLayout, adapterBaseClass, vcLayout);
    }


    // <editor-fold desc="With internal height">

    public TemplateRegisterHelper register(int id, int height, int templateLayout) {
        // In these overloads the second int is the entry's height, in dp when positive; the layout
        // comes third.
        return registerInternal(id, height, null, templateLayout, adapterBaseClass, vcLayout);
    }

    public TemplateRegisterHelper register(int id, int height, String name, int templateLayout) {
        return registerInternal(id, height, name, templateLayout, adapterBaseClass, vcLayout);
    }

    public TemplateRegisterHelper register(int id, int height, int templateLayout, Class<? extends BaseElementAdapter> adapter
    ) {
        return registerInternal(id, height, null, templateLayout, adapter, vcLayout);
    }
    public TemplateRegisterHelper register(int id, int height, String name, int templateLayout, Class<? extends BaseElementAdapter> adapter
    ) {
        return registerInternal(id, height, name, templateLayout, adapter, vcLayout);
    }
    public TemplateRegisterHelper register(int id, int height, int templateLayout, Class<? extends BaseElementAdapter> adapter, int vcLayout
    ) {
        // Height, both layouts and adapter all come from the arguments, so only the module type is
        // taken from the builder.
        return registerInternal(id, height, null, templateLayout, adapter, vcLayout);
    }
    public TemplateRegisterHelper register(int id, int height, String name,  int templateLayout, Class<? extends BaseElementAdapter> adapter, int vcLayout
    ) {
        return registerInternal(id, height, name, templateLayout, adapter, vcLayout);
    }


    // </editor-fold>

}
