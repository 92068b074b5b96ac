/*
 * Keeps app-wide data-source settings: a Boolean preference for showing the help wizard and an
 * enum of default data sources whose display names come from a string-array resource. Two static
 * helpers work on the Room database: one wipes every table, and the other checks that pages, the
 * Home special page and modules are all present.
 */
package com.mivivik.library.DataSources;

import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.sources.Preference;
import com.mivivik.library.DataSources.sources.SmykRoomDatabase;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.Tools;

import java.lang.ref.WeakReference;

public class DataSource {
  public static final Preference<Boolean> SHOW_HELP_WIZARD = new Preference<>(Boolean.class, "app.wizard.show", "ek", true);

  public enum Defaults {
    SCHEMA(null);

    public final String url;
    public final Class<?> dbModel;
    public final boolean rewriteInDb;

    // Display names are loaded lazily from resources and may be reclaimed by the GC
    private static WeakReference<String[]> names;
    /**
     * Indexes the name array by ordinal and returns an empty string when the array is shorter than
     * the enum, so a missing resource entry does not throw.
     */
    public String getDisplayName() {
      String[] n = names();
      return n.length > ordinal() ? n[ordinal()] : "";
    }

    /**
     * Rereads the resource when the weak reference was never set or has been cleared; the local
     * strong reference keeps the returned array alive for the caller.
     */
    public static String[] names() {
      String[] nm = names == null ? null : names.get();
      if (nm == null) {
        nm = Tools.getContext().getResources().getStringArray(R.array.settings_load_texts);
        names = new WeakReference<>(nm);
      }
      return nm;
    }

    /**
     * Every constant gets rewriteInDb set to true.
     */
    Defaults(String url, Class<?> dbModel) {
      this.url = url;
      this.dbModel = dbModel;
      this.rewriteInDb = true;
    }

    Defaults(String url) {
      this(url, null);
    }
  }

  /**
   * Exceptions are logged and swallowed, so callers cannot tell whether the tables were cleared.
   */
  public static void reset() {
    try {
      SmykRoomDatabase.db.clearAllTables();
    } catch(Exception e){
      Log.ex(e);
    }
  }

  /**
   * Returns false at the first missing piece, checking the page count, then the Home page lookup,
   * then the module count.
   */
  public static boolean checkIntegrity() {
    if (SmykRoomDatabase.pageModelDao().getCount() == 0) return false;
    if (Schema.getPage(SpecialPage.Home) == null) return false;
    if (SmykRoomDatabase.moduleModelDao().getCount() == 0) return false;

    return true;
  }
}
