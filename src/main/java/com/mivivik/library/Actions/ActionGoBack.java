/*
 * An action that steps back once: it is created with the GO_BACK type id or from JSON, and
 * performing it builds and runs a back navigation request.
 */
package com.mivivik.library.Actions;

import android.view.View;

import com.mivivik.library.Core.actions.ActionType;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.page.NavigationRequest;

import org.json.JSONObject;

public class ActionGoBack extends IAction {

	public ActionGoBack() {
		super(ActionType.GO_BACK.getId());
	}

	public ActionGoBack(JSONObject jsonData) {
		super(jsonData);
	}
	
	@Override
	public void performAction(View v, ActionWrapper properties) {
		NavigationRequest.goBack().go();
	}
	
}
