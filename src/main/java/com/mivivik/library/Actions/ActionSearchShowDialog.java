/*
 * A search action that opens the search bar dialog for itself when performed and also carries a
 * cover scan URL. from() converts any ActionSearch into this type by re-reading its exported JSON
 * with the dialog type id and the URL set.
 */
package com.mivivik.library.Actions;

import android.view.View;

import com.mivivik.library.Core.actions.ActionType;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Modules.SearchBar.dialog.SearchBarDialogFragment;
import com.mivivik.library.Utility.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionSearchShowDialog extends ActionSearch {
    private String coverScanUrl;

    public ActionSearchShowDialog(JSONObject jsonData) {
		super(jsonData);

		coverScanUrl = jsonData.optString("cover_scan_url");
	}
	
	@Override
	public void performAction(View v, ActionWrapper properties) {
		SearchBarDialogFragment.newInstance(this).show();
	}

	public static ActionSearchShowDialog from(IAction action, String coverScanUrl) {
		// A non-search action gives null, and so does a JSON failure.
		if(!(action instanceof ActionSearch))
			return null;

		try {
			JSONObject json = new JSONObject(action.export());
			// The type is overwritten so the new action reports the dialog type, not the source
			// action's type.
			json.put("type", ActionType.SHOW_SEARCH_DIALOG.getId());
			json.put("cover_scan_url", coverScanUrl);

			return new ActionSearchShowDialog(json);
		} catch (JSONException e) {
			Log.exs("Action Search", e);
		}

		return null;
	}


    public String getCoverScanUrl() {
        return coverScanUrl;
    }
}
