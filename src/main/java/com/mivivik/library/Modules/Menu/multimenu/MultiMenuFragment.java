/*
 * Hosts the overlay menu: an empty FrameLayout into which the menu layout is inflated on each
 * opening and from which every view is removed on closing. It listens to MenuListener and
 * NavigationWatchListener on the event bus from onResume to onPause. Opening resets the tree's
 * collapsed state, builds a new adapter and fades the menu in. Closing either fades out first or
 * clears at once, and each close tells the nav bar the menu is closed. isShowingMenu and
 * hidingAnimationPlaying together keep a close that arrives during a fade from running the clear
 * twice.
 */
package com.mivivik.library.Modules.Menu.multimenu;

import android.animation.Animator;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.view.BaseViewFragment;
import com.mivivik.library.Events.navigation.MenuListener;
import com.mivivik.library.Events.navigation.NavBarListener;
import com.mivivik.library.Events.navigation.NavigationWatchListener;
import com.mivivik.library.Modules.Menu.MenuModule;
import com.mivivik.library.Modules.MultiLevelMenu.adapter.tree.TreeAdapterBase;
import com.mivivik.library.R;
import com.mivivik.library.Rest.interfaces.IGetAsync;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.animation.Animation;
import com.mivivik.library.Utility.animation.Techniques;
import com.inverce.mod.events.Event;

public class MultiMenuFragment extends BaseModuleFragment<MenuModule> implements
		MenuListener,
		NavigationWatchListener
{
	Point screenSize;
	boolean isShowingMenu;
	private boolean hidingAnimationPlaying = false;
	/**
	 * One duration is shared by the fade-in and the fade-out.
	 */
	private long animation_time = 100;

	ViewGroup mView;
	ViewGroup visibleMenu;

	private TextView userName;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The container is built in code and stays empty until the menu is shown.
		mView = new FrameLayout(getActivity());
		skipPreLoader();
		isShowingMenu = false;

		screenSize = Screen.getScreenSize();
		return mView;
	}

	public ViewGroup onCreateMenuView(LayoutInflater inflater, ViewGroup container) {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// The negative 8dp bottom margin extends the menu 8dp past the container's bottom edge.
		params.bottomMargin = -Screen.dpToPx(8);

		visibleMenu = (ViewGroup) inflater.inflate(R.layout.template_menu_multi, container, false);
		// The menu starts fully transparent so that the ALPHA_IN fade in setMenuState makes it
		// appear.
		visibleMenu.setAlpha(0);

		mView.addView(visibleMenu, params);

		// Each opening resets the tree so that every branch starts in its default collapsed state.
		module.getRoot().resetCollapsedStateToDefault();

		ListView listview = (ListView) visibleMenu.findViewById(R.id.mod_menu_content);

		TreeAdapterBase adapter = new MultiMenuAdapter(module, this).setRoot(module.getRoot());

		listview.setAdapter(adapter);

		adapter.notifyDataSetChanged();

		return visibleMenu;
	}

	@Override
	public void toggleMenuVisibility() {
		// Toggles are ignored until the base fragment reports it is initialized.
		if (!initialized) return;

		if (isShowingMenu) {
			HideMenu(false, null);
		} else {
			setMenuState(true, null, false, null);
		}
	}

	/**
	 * fast removes the views at once, notifies the nav bar and completes done. Otherwise the menu
	 * fades out first and then takes the fast path; a hide that arrives during the fade takes the
	 * fast path at once.
	 */
	public void HideMenu(boolean fast, final IGetAsync<Void> done) {
		if (fast) {
			isShowingMenu = false;
			hidingAnimationPlaying = false;
			if (mView != null) {
				mView.removeAllViews();
			}

			Event.Bus.post(NavBarListener.class).requestMenuState(false);
			if (done != null) {
				done.complete(null);
			}
			return;
		}

		// When the menu is not shown, a slow request also falls through to the fast path, which
		// still posts the closed state and completes done.
		if (isShowingMenu && !hidingAnimationPlaying) {
			hidingAnimationPlaying = true;
			Animation.create(visibleMenu)
					.setDuration(animation_time)
					.addTechnique(Techniques.ALPHA_OUT, 0)
			.addAnimationListener(new Animation.AnimatorAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);

					// The fast path clears the views and resets isShowingMenu only after the fade
					// ends, unless a fast hide already ran during the fade.
					if (hidingAnimationPlaying) {
						HideMenu(true, null);
					}

					animation.removeAllListeners();
					animation.removeListener(this);
					animation.cancel();
					// done completes here whether or not the fast path above ran.
					if (done != null) {
						done.complete(null);
					}
				}
			}).play();

			return;
		}

		HideMenu(true, done);
	}

	@Override
	public void setMenuState(boolean state, Animation.Technique technique, boolean skipNavBar, final IGetAsync<Void> finished) {
		// Asking for the current state only completes the callback, so opening an already open
		// menu does not rebuild it.
		if (isShowingMenu == state) {
			if (finished != null) {
				finished.complete(null);
			}
			return;
		}

		if (!state) {
			// Any non-null technique selects the fade-out, but the technique object itself is not
			// passed on.
			if (technique != null) {
				HideMenu(false, finished);
			} else {
				HideMenu(true, finished);
			}
			return;
		}

		// Leftover views, including a menu still fading out, are cleared first. The nav bar
		// therefore receives false and then true.
		HideMenu(true, null);

		isShowingMenu = true;
		visibleMenu = onCreateMenuView(Tools.getInflater(), mView);

		Event.Bus.post(NavBarListener.class).requestMenuState(true);

		// The fade-in waits for the next layout of the freshly added menu.
		Animation.playOnNextLayout(Animation.create(visibleMenu)
				.setDuration(animation_time)
				.addTechnique(Techniques.ALPHA_IN, 1)
				.addAnimationListener(new Animation.AnimatorAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);

						animation.removeAllListeners();
						animation.removeListener(this);
						animation.cancel();
						if (finished != null) {
							finished.complete(null);
						}
					}
				}));
	}

	@Override
	public void onBackPressed(CancellationToken backToken) {
		if (isShowingMenu) {
			// Cancelling the back token with a message means this press only closes the menu.
			backToken.cancel().addMsg("Menu is shown, hiding, canceling globalOnBackPress");
			HideMenu(false, null);
		}
	}

	@Override
	public void requestNavigation(CancellationToken cancelToken, BaseViewFragment triggerer) {
		// Any navigation closes the menu at once, without a fade.
		HideMenu(true, null);
	}

	@Override
	public void onPause() {
		super.onPause();
		Event.Bus.unregister(MenuListener.class, this);
		Log.i("DEBUG","Unregistering event bus listeners");
		Event.Bus.unregister(NavigationWatchListener.class, this);
		// Listeners are unregistered first, then the menu is cleared immediately, so a paused
		// fragment receives no bus events.
		HideMenu(true, null);
	}



	@Override
	public void loadModule(MenuModule m, Exception load_ex) {
	}



	@Override
	public void onResume() {
		super.onResume();
		fetchModuleData();

		Log.i("DEBUG","Registering event bus listeners");
		Event.Bus.register(MenuListener.class, this);
		Event.Bus.register(NavigationWatchListener.class, this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// The fast hide path checks mView for null, so it still works after the view is destroyed.
		mView = null;
		visibleMenu = null;
	}
}
