/*
 * An action that shows an informational dialog with a title and message. The action can be built
 * directly or from JSON, and the dialog is shown through InfoDialog when the action is performed.
 */
package com.mivivik.library.Actions;

import android.view.View;

import com.mivivik.library.Core.actions.ActionType;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.dialogs.InfoDialog;

import org.json.JSONObject;

public class ActionDialog extends IAction {
	String title;
	String message;
	
	public ActionDialog(String title, String message) {
		super(ActionType.DIALOG.getId());
		this.title = title;
		this.message = message;
	}

	public ActionDialog(JSONObject jsonData){
		super(jsonData);

		// optString gives an empty string for a missing key, so neither field is null after JSON
		// construction.
		title = jsonData.optString("title");
		message = jsonData.optString("message");
	}
	
	@Override
	public void performAction(View v, ActionWrapper properties) {
		InfoDialog.show(title, message);
	}
}
