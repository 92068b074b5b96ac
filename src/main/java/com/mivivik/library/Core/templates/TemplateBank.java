/*
 * Process-wide registry of templates keyed by numeric id, held in a static SparseArray that is
 * seeded with INVALID under AUTO (-1). register throws on a null entry or an id that is already
 * taken. getTemplateFromId returns INVALID for unknown ids. makeId hands out decreasing negative
 * ids for entries that ask for AUTO. register, lookup and id generation are synchronized on the
 * class.
 */
package com.mivivik.library.Core.templates;

import android.util.SparseArray;

import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.Tools;

public class TemplateBank {
    public static final int AUTO = -1;

    static SparseArray<TemplateEntry> registeredTemplatesByTypeId = new SparseArray<TemplateEntry>();
    /**
     * makeId pre-decrements this value, so the first auto id is -101, then -102, and so on, which
     * keeps auto ids clear of AUTO.
     */
    static int nextAutoId = -100;


    public static final TemplateEntry INVALID = TemplateEntry.build().type(ModuleType.UNKNOWN).id(AUTO).name("UNKNOWN");

    static {
        registeredTemplatesByTypeId.put(AUTO, INVALID);
    }

    protected static synchronized TemplateEntry register(TemplateEntry templateEntry) {
        if (templateEntry == null)
            throw new RuntimeException("Cant register an null templateEntry");

        // Expected id windows: base+900 to base+1000 or baseM+9000 to baseM+10000. For example,
        // type id 3 gives 1200 to 1300 or 12000 to 13000.
        int base = templateEntry.moduleType.getTypeId() * 100;
        int baseM = templateEntry.moduleType.getTypeId() * 1000;

        // An id outside both windows is still registered. A warning is logged only when
        // Tools.isDebug() is true, and UNKNOWN types are exempt.
        if (!Tools.MathEx.within(templateEntry.id, base + 900, base + 1000) &&
                !Tools.MathEx.within(templateEntry.id, baseM + 9000, baseM + 10000) &&
                templateEntry.moduleType != ModuleType.UNKNOWN) {
            if (Tools.isDebug()) {
                Log.w("Registering template with id " + templateEntry.id +
                        " to " + templateEntry.moduleType.name() + " template id is not withing default match");
            }
        }


        // The duplicate check throws. This includes id -1, which INVALID already holds.
        TemplateEntry v = registeredTemplatesByTypeId.get(templateEntry.getId());
        if (v != null)
            throw new RuntimeException("Cant register entry, template type id already taken by " + v + " on " + v.getModuleType());


        // append keeps keys sorted whatever order ids arrive in. It is fast only when each new key
        // is larger than every existing one.
        registeredTemplatesByTypeId.append(templateEntry.getId(), templateEntry);
        Log.v("TemplateBank", "Template registered: " + templateEntry + " (" + registeredTemplatesByTypeId.size() + ")");
        return templateEntry;
    }

    synchronized static public TemplateEntry getTemplateFromId(int typeId) {
        TemplateEntry te = registeredTemplatesByTypeId.get(typeId);
        return te == null ? INVALID : te;
    }

    protected static synchronized int makeId(int id) {
        if (id != AUTO)
            return id;

        return --nextAutoId;
    }

    public static int templateId(ModuleType moduleType, int gen) {
        // Same layout as the helper's pass1Id but based on getTypeId. For example, type id 2 with
        // gen 1 gives 200 + 900 + 1 = 1101.
        return moduleType.getTypeId() * 100 + 900 + gen;
    }

    synchronized static public SparseArray<TemplateEntry> getRegisteredTemplates() {
        // Returns the live array itself, so anything done through it changes what every later
        // lookup sees.
        return registeredTemplatesByTypeId;
    }
}
