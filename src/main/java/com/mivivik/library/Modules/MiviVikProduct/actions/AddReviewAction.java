/*
 * Action that opens the add-review page with the tapped element as caller and the action source
 * passed as the "action_source" parameter.
 */
package com.mivivik.library.Modules.MiviVikProduct.actions;

import android.view.View;

import com.mivivik.library.Core.actions.ActionWrapEditUtils;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;

@SuppressWarnings("unused")
public class AddReviewAction extends IAction {
	@Override
	protected void performAction(View v, ActionWrapper wrapper) {
		BaseModuleElement element = wrapper.getElement();
		String source = ActionWrapEditUtils.getSource(wrapper);
		// With no element the tap does nothing and no dialog is shown.
		if (element != null) {
			NavigationRequest.toPage(SpecialPage.ADD_REVIEW)
					.setCaller(element)
					.addParam("action_source", source)
					.go();
		}
	}
}
