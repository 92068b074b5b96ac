/*
 * Runs a background check that logs a warning for every registered template whose id is missing
 * from the schema's list of used templates. Before the comparison, it loads each module type's
 * info class by name. A class that fails to load is silently skipped. The comparison then runs
 * against the templates TemplateBank holds at that moment.
 */
package com.mivivik.library.Utility.debug;

import android.os.AsyncTask;
import android.util.SparseArray;

import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateBank;
import com.mivivik.library.Core.templates.TemplateEntry;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.Utility.Log;

import java.util.List;

public class DebugTools {

    public static void checkForUnused() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                checkUnusedTemplates();

                return null;
            }
        }.execute();
    }

    private static void checkUnusedTemplates() {
        // loads module info classes so their templates get registered
        for (ModuleType value : ModuleType.values()) {
            if (value.getInfoClass() != null) {
                try {
                    Class.forName(value.getInfoClass().getName());
                } catch (Exception e) {
                }
            }
        }

        List<Integer> ids = Schema.getUsedTemplates();
        SparseArray<TemplateEntry> templates = TemplateBank.getRegisteredTemplates();

        for (int i = 0; i < templates.size(); i++) {
            int id = templates.keyAt(i);
            // The int id is boxed, so List.contains compares it by equals against the Integer
            // entries.
            if (!ids.contains(id)) {
                Log.w("Template not used", String.valueOf(templates.valueAt(i)));
            }
        }
    }
}
