/*
 * Runs one settings operation chosen by an integer code, taken from the JSON "setting" key or
 * passed directly. The operations clear the recently viewed table or the search history with a
 * confirmation dialog, open the system app-details screen for the notification and localization
 * codes, or clear the cache and post a schema refresh to InteractionListener subscribers.
 */
package com.mivivik.library.Actions;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.DataSources.sources.SmykRoomDatabase;
import com.mivivik.library.Events.InteractionListener;
import com.mivivik.library.Singletons.History.History;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.events.Event;

import org.json.JSONObject;

public class ActionSettings extends IAction {

    /**
     * These codes must match the integer values of the "setting" key in JSON.
     */
    public static final int SECleanLastSeen = 1;
    public static final int SECleanSearchHistory = 2;
    public static final int SENotification = 3;
    public static final int SELocalization = 4;
    public static final int SEClearCache = 5;

    /**
     * The JSON constructor overwrites -1 with optInt, which gives 0 when "setting" is missing. No
     * case matches 0, so the action then does nothing.
     */
    int type = -1;

    public ActionSettings(JSONObject json) {
        super(json);
        type = json.optInt("setting");
    }

    public ActionSettings(int type) {
        // Builds the equivalent JSON, e.g. {"setting":5}, so the base class sees the same data as
        // the JSON path.
        super(Json.optJson("{\"setting\":" + type + "}"));
        this.type = type;
    }

    @Override
    public void performAction(View view, ActionWrapper wrapper) {
        // Codes outside 1..5 match no case and do nothing.
        switch (type) {
            case SECleanLastSeen:
                SmykRoomDatabase.lastSeenHistoryDao().clearTable();
                InfoDialog.show("Informacja", "Ostatnio oglądane produkty zostały usunięte.");
                break;
            case SECleanSearchHistory:
                History.clearSearchHistory();
                InfoDialog.show("Informacja", "Wyszukiwane produkty zostały usunięte.");
                break;
            case SELocalization:
                showAppSettings();
                break;
            case SENotification:
                showAppSettings();
                break;
            case SEClearCache:
                Tools.Cache.clearCache();
                // The refresh is posted only after the cache clear has returned.
                Event.Bus.post(InteractionListener.class).refreshSchema();
                break;
        }
    }

    /**
     * Opens this package's system details page. NEW_TASK allows starting it from a non-activity
     * context, and NO_HISTORY and EXCLUDE_FROM_RECENTS keep it out of the back stack and recents.
     * Any exception, such as no matching activity, shows a failure dialog instead.
     */
    private void showAppSettings() {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);

            intent.setData(Uri.parse("package:" + Tools.getContext().getPackageName()));

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

            Tools.getContext().startActivity(intent);
        } catch (Exception ignore) {
            InfoDialog.show("Informacja", "Nie udało się uruchomić ustawień aplikacji.");
        }
    }

    private void showSettingsForApps() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);

            Tools.getContext().startActivity(intent);
        } catch (Exception ignore) {
        }
    }
}
