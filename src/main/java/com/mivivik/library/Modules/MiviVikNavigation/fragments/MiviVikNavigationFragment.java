/*
 * Draws the plain top navigation bar. onCreateView inflates the layout, keeps the button and title
 * views and sets the title from the page model. loadModule later binds a go-back action to the
 * left button and the module's action to the right one. It hides the back button on the main page
 * and picks the right button's icon from the action type. loadModule uses the views stored by
 * onCreateView, so it depends on that having run first.
 */
package com.mivivik.library.Modules.MiviVikNavigation.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Actions.ActionGoBack;
import com.mivivik.library.Actions.ActionSearch;
import com.mivivik.library.Actions.ActionSearchShowDialog;
import com.mivivik.library.Actions.ActionShare;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Core.page.controllers.BasePageController;
import com.mivivik.library.DataSources.models.internal.PageModel;
import com.mivivik.library.Modules.MiviVikNavigation.MiviVikNavigationModule;
import com.mivivik.library.R;
import com.mivivik.library.Utility.UI;

public class MiviVikNavigationFragment extends BaseModuleFragment<MiviVikNavigationModule> {
	/**
	 * Public, static and mutable. It is used here and by the module's JSON fallback whenever a
	 * page title is missing.
	 */
	public static String DEFAULT_TITLE = "Application";

	ViewGroup mView;
	ImageView actionLeft;
	ImageView actionRight;
	TextView textTitleView;
	ImageView imageTitleView;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = (ViewGroup) inflater.inflate(optVCLayout(R.layout.module_soup_navigation), container, false);

		actionLeft = mView.findViewById(R.id.mod_nav_primary_action);
		actionRight = mView.findViewById(R.id.mod_nav_secondary_action);
		textTitleView = mView.findViewById(R.id.mod_nav_title);
		imageTitleView = mView.findViewById(R.id.mod_nav_image_title);

		// Sets a title at creation so the bar is not blank before module data arrives; loadModule
		// sets it again.
		setTitleView(getPage());
		return mView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Requests module data again on every resume, then resets the page's top overlap to 0.
		fetchModuleData(true);

		Page.overlap().setTopOverlap(0);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void loadModule(MiviVikNavigationModule module, Exception load_ex) {
		// If the module is null, the fragment is detached or loading failed, nothing is bound and
		// the preloader stays in place.
		if (module != null && isAdded() && load_ex == null) {
			removePreLoader(mView);
			// Binds within mView: ActionGoBack goes on the left button and the module's own action
			// on the right.
			ActionBindHelper.create()
					.withRoot(mView)
					.setWrapData(module, this, null)

					.bind(new ActionGoBack(), R.id.mod_nav_primary_action, null)
					.bind(module.action, R.id.mod_nav_secondary_action, null);

			BasePageFragment p = getPage();
			if (p instanceof BasePageController) {
				PageModel pageModel = ((BasePageController) p).getPageModel();

				if (pageModel != null) {
					// The back button is hidden only on the main page. When the page is not a
					// BasePageController or has no model, the layout's default visibility stays.
					UI.visible(actionLeft, !pageModel.isMainPage(), true);
				}
			}

			// The right button is shown only for a share or search action; any other action leaves
			// its icon and visibility as inflated.
			if (module.action instanceof ActionShare) {
				actionRight.setImageResource(R.drawable.icon_clip_share);
				UI.visible(actionRight, true, true);
			}

			if (module.action instanceof ActionSearchShowDialog || module.action instanceof ActionSearch) {
				actionRight.setImageResource(R.drawable.icon_search_btn);
				UI.visible(actionRight, true, true);
			}

			setTitleView(p);

		}
	}

	/**
	 * Does nothing for a null page or one that is not a BasePageController. The model is read
	 * through getPage(), not the parameter.
	 */
	private void setTitleView(BasePageFragment page) {
		if (page == null) return;
		if (page instanceof BasePageController) {
			textTitleView.setVisibility(View.VISIBLE);
			PageModel pageModel = ((BasePageController) getPage()).getPageModel();
			if (pageModel != null) {
				// A title that is null, empty or the literal string "null" falls back; for
				// example, "null" shows "Application".
				if (pageModel.getTitle() != null && !"null".equals(pageModel.getTitle()) && pageModel.getTitle().length() > 0) {
					textTitleView.setText(pageModel.getTitle());
				} else {
					textTitleView.setText(DEFAULT_TITLE);
				}
			} else {
				textTitleView.setText(DEFAULT_TITLE);
			}
		}
	}
}
