/*
 * Shows or hides a separator view depending on whether the module it follows on the page is
 * currently displayed. onResume hooks this fragment as a layout-change listener on the current
 * page's root view, and each layout change goes through a DelayedActionHandler whose callback
 * reruns refreshSeparatorState. onPause removes the listener. The check finds the parent module's
 * fragment through module.parentId and applies the visibility on the UI thread.
 */
package com.mivivik.library.Modules.Separator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.R;
import com.mivivik.library.Utility.DelayedActionHandler;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.inverce.mod.core.Ui;

public class SeparatorFragment extends BaseModuleFragment<SeparatorModule> implements View.OnLayoutChangeListener {
	View mView;
	View pageRoot;
	DelayedActionHandler<Integer> actionHandler;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.module_separator, container, false);
		actionHandler = new DelayedActionHandler<>(20);
		return mView;
	}

	@Override
	public void onResume() {
		super.onResume();
		fetchModuleData(true);
		// With no current page, no listener is added and no initial refresh runs, so the separator
		// keeps its inflated visibility.
		if (Page.page() == null) {
			return;
		}
		pageRoot = Page.page().getView();
		if (pageRoot != null)
			pageRoot.addOnLayoutChangeListener(this);
		// Sets the initial state without waiting for a layout change.
		refreshSeparatorState();

	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with the add in onResume. Clearing pageRoot means the next resume attaches to
		// whichever page is current then.
		if (pageRoot != null) {
			pageRoot.removeOnLayoutChangeListener(this);
			pageRoot = null;
		}
	}

	@Override
	public void onLayoutChange(final View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		// The two lambdas accept every incoming value and keep the newest one. The final action
		// ignores the value 1 and just recomputes visibility.
		actionHandler
				.process(1, (previous, next) -> true, (previous, next) -> next, value -> refreshSeparatorState());
	}

	public void refreshSeparatorState() {

		if (module == null) {
			return;
		}
		try {
			if (Page.page() == null) {
				return;
			}

			BaseModuleFragment vc = Page.page().getViewControllerByModInfoId(module.parentId);
			final boolean visible;

			// The separator shows only if the parent's view exists, is VISIBLE and is measured
			// taller than zero. For example, a VISIBLE parent measured at 0px still hides the
			// separator.
			if (vc == null || vc.getView() == null) {
				visible = false;
			} else {
				visible = vc.getView().getVisibility() == View.VISIBLE && vc.getView().getMeasuredHeight() > 0;
			}

			// The result is applied through IM.onUi(), so the view is touched on the UI thread
			// whichever thread ran the check.
			IM.onUi().execute(() -> Ui.visible(mView, visible));
		} catch (Exception e) {
			Log.exs(e);
		}
	}

	@Override
	public void loadModule(SeparatorModule module, Exception load_ex) {

	}
}
