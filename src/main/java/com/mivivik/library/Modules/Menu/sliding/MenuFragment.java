/*
 * Shows the sliding menu as a stack of full-size panels in a FrameLayout, one panel per menu
 * level, starting at level -1. ShowMenu opens the top level. navigateToMenu builds a panel,
 * animates it in and pushes it onto menuLevels. onBackPressed pops one level, and HideMenu removes
 * every panel, either at once or after an exit animation. Menu and navigation events are handled
 * only between onResume and onPause, and onPause hides the menu instantly. isShowingMenu,
 * visibleMenu, lastMenu and menuLevels are the state these methods keep in step.
 */
package com.mivivik.library.Modules.Menu.sliding;

import android.animation.Animator;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.view.BaseViewFragment;
import com.mivivik.library.Events.navigation.MenuListener;
import com.mivivik.library.Events.navigation.NavBarListener;
import com.mivivik.library.Events.navigation.NavigationWatchListener;
import com.mivivik.library.Modules.Menu.MenuModule;
import com.mivivik.library.R;
import com.mivivik.library.Rest.interfaces.IGetAsync;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.animation.Animation;
import com.mivivik.library.Utility.animation.Techniques;
import com.mivivik.library.Utility.im.linq.Where;
import com.inverce.mod.events.Event;

import java.util.ArrayList;
import java.util.Stack;

public class MenuFragment extends BaseModuleFragment<MenuModule> implements MenuListener, NavigationWatchListener {
	FrameLayout mView;

	/**
	 * visibleMenu is the top panel and lastMenu the one beneath it; the horizontal slide
	 * transitions animate the two together.
	 */
	ViewGroup visibleMenu, lastMenu;
	public Stack<ViewGroup> menuLevels;

	boolean isShowingMenu;
	int animation_time = 350;
	Animation.Technique techniqueIn = Techniques.SLIDE_IN_DOWN;
	Animation.Technique techniqueOut = Techniques.SLIDE_OUT_DOWN;
	boolean isHorizontal = false;
	Point screenSize;
	LayoutInflater inflater;
	
	@Override
	public void loadModule(MenuModule module, Exception load_ex) { }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;

		mView = new FrameLayout(getActivity());

		skipPreLoader();
 		// HideMenu tolerates a null stack, but navigateToMenu and onBackPressed expect the stack
 		// created here to exist.
 		menuLevels = new Stack<>();
		screenSize = Screen.getScreenSize();
		
		isShowingMenu = false;
		
		return mView;
	}
	
	@Override
	public void onPause() {
		super.onPause();

		Event.Bus.unregister(MenuListener.class, this);
		Event.Bus.unregister(NavigationWatchListener.class, this);

		HideMenu(true);
	}
	
	@Override
	public void onResume() {
		super.onResume();

		fetchModuleData();
		
		// Registration lasts only while the fragment is resumed, matching the unregister calls in
		// onPause.
		Event.Bus.register(MenuListener.class, this);
		Event.Bus.register(NavigationWatchListener.class, this);
	}

	public void navigateToMenu(int lvl) {
		ArrayList<MenuElement> items = module.getElements().getElementsByParent(lvl);
		// A level with no children hides the nav bar menu state and clears isShowingMenu when no
		// panel is left. An empty child list returns without any change.
		if(items == null) {
			Log.i("Empty menu");
			Event.Bus.post(NavBarListener.class).requestMenuState(false);
			if (menuLevels.empty()) isShowingMenu = false;
			return;
		} else if(items.size() == 0) {
			return;
		}
		Event.Bus.post(NavBarListener.class).requestMenuState(true);

		lastMenu = visibleMenu;

		// -1 is MATCH_PARENT. The margins keep the top and bottom bars visible, with each
		// overlapped by 4 dp.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);;
		params.topMargin = Screen.getTopBarSize().y - Screen.dpToPx(4);
		params.bottomMargin = Screen.getBottomBarSize().y - Screen.dpToPx(4);

        visibleMenu = (ViewGroup) inflater.inflate(R.layout.template_menu_main, mView, false);
        visibleMenu.setLayoutParams(params);
        visibleMenu.setTag(R.id.menu_level, lvl);

		TextView text = (TextView) visibleMenu.findViewById(R.id.l_header_text);
		int highlight = getResources().getColor(R.color.l_blue_text);

        String user = Tools.getUser().isLoggedIn() ? ", " + Tools.getUser().getUserNick() : "";
					 
		// Drops the space before the placeholder because user already starts with ", "; for
		// example, "Hi {user_name}!" for nick Ann becomes "Hi, Ann!".
		module.headerText = module.headerText == null ? null : module.headerText.replace(" {user_name}", "{user_name}");

		String value = module.headerText == null ? "" : module.headerText.replace("{user_name}", user);
		// The index is taken before the replacement, so it marks where the inserted user text
		// begins in value.
		int index = module.headerText == null ? -1 : module.headerText.indexOf("{user_name}");

		// Highlight the user nick (skipping the leading ", ") and make the whole header bold
		SpannableStringBuilder spannable = new SpannableStringBuilder(value);
		// Example: with "Hi{user_name}!" and user ", Ann", index is 2 and the colour span covers 4
		// to 7, which is "Ann". When logged out, user is empty and the span has zero length.
		spannable.setSpan(new ForegroundColorSpan(highlight), index == -1 ? 0 : index + (user.length() > 2 ? 2 : 0), index == -1 ? 0 : index + user.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		// Sub-levels show the title of the entry whose id equals lvl, while the top level shows
		// the formatted header.
		text.setText(lvl != -1 ? module.getElements().getElementWithParent(lvl).title : spannable);

		final ViewGroup chosenMenu = visibleMenu;
		chosenMenu.findViewById(R.id.l_menu_top_container).setVisibility(lvl != -1 ? View.VISIBLE : View.GONE);
		chosenMenu.findViewById(R.id.l_menu_top_header).setVisibility(lvl == -1 ? View.VISIBLE : View.GONE);
		chosenMenu.findViewById(R.id.l_menu_go_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The back button posts a back event, which this fragment's onBackPressed receives
				// while it is registered.
				Event.Bus.post(NavigationWatchListener.class).onBackPressed(new CancellationToken());
			}
		});

		ListView content = (ListView) visibleMenu.findViewById(R.id.mod_menu_content);

		// Entries flagged needLogin are filtered out unless the user is logged in.
		final boolean logged = Tools.getUser().isLoggedIn();

		content.setAdapter(MenuElementAdapter.createAdapter(this, module).initializeItems(Tools.Collection.select(items, new Where<MenuElement>() {
			@Override public boolean select(MenuElement item) { return !item.needLogin || logged; }
		})));

		if (mView != null) mView.addView(visibleMenu);

		// The first panel starts one screen off and slides in vertically with techniqueIn. Deeper
		// panels slide in from the right while the previous one slides out to the left.
		if(menuLevels.empty()) {
			if(isHorizontal) visibleMenu.setTranslationX(-screenSize.x);
			else visibleMenu.setTranslationY(-screenSize.y);

			Animation.playOnNextLayout(Animation.create(visibleMenu)
					.setDuration(animation_time)
					.addTechnique(techniqueIn, isHorizontal ? screenSize.x : screenSize.y));
		} else {
			visibleMenu.setTranslationX(-screenSize.x);

			Animation.playAllOnNextLayout(Animation.create(visibleMenu)
					.setDuration(animation_time)
					.addTechniques(Techniques.SLIDE_IN_RIGHT),
					Animation.create(lastMenu)
					.setDuration(animation_time)
					.addTechniques(Techniques.SLIDE_OUT_LEFT));
		}

		// The push comes after the empty check, so that check saw the stack before this panel was
		// added.
		menuLevels.push(visibleMenu);
	}

	@Override
	public void setMenuState(boolean show, Animation.Technique techniqueOut, boolean isHorizontal, IGetAsync<Void> done) {
		// Nothing happens when the requested state equals the current one, and in that case done
		// is not invoked.
		if (isShowingMenu != show) {
			if (show) ShowMenu();
			else  {
				if (techniqueOut != null)
					HideMenu(false, techniqueOut, isHorizontal, 250, done);
				else
					HideMenu(true);
			}
		}
	}
	
	public void ShowMenu() {
		// Clearing existing panels first leaves the stack empty, so the top level gets the
		// vertical entry animation.
		if(isShowingMenu) HideMenu(true);
		
		isShowingMenu = true;
		Event.Bus.post(NavBarListener.class).requestMenuState(true);
		
		navigateToMenu(-1);
	}
	
	public void HideMenu(boolean instantaneous){
		HideMenu(instantaneous, techniqueOut, isHorizontal, animation_time, null);
	}

	/**
	 * Instant mode resets the state and removes every panel from the stack. Otherwise, the visible
	 * panel's exit animation ends by calling HideMenu(true) and then done.
	 */
	public void HideMenu(boolean instantaneous, Animation.Technique techniqueOut, boolean isHorizontal, long animation_time, final IGetAsync<Void> done) {
		if(instantaneous){
			isShowingMenu = false;
			visibleMenu = null;
			lastMenu = null;


			if (mView != null) {
				while (menuLevels != null && !menuLevels.empty()) {
					mView.removeView(menuLevels.pop());
				}
			}

			Event.Bus.post(NavBarListener.class).requestMenuState(false);
		} else {
			// The hidingAnimationPlaying flag stops a second exit animation from starting before
			// the first one's end callback clears it.
			if (visibleMenu != null && isShowingMenu && !hidingAnimationPlaying) {
				hidingAnimationPlaying = true;

				Animation.create(visibleMenu)
						.setDuration(animation_time)
						.addAnimationListener(new Animation.AnimatorAdapter() {
							boolean played = false;

							@Override
							public void onAnimationEnd(final Animator animation) {
								super.onAnimationEnd(animation);
								hidingAnimationPlaying = false;

								// The played flag makes the cleanup run only once, even if the end
								// callback fires again after the cancel below.
								if (played)	return;

								HideMenu(true);
								if (done != null) done.complete(null);

								played = true;
								animation.removeAllListeners();
								animation.removeListener(this);
								animation.cancel();
							}
						})
						.addTechnique(techniqueOut, isHorizontal ? screenSize.x : screenSize.y)
						.play();

				// The nav bar is told that the menu is closed as the exit animation starts, not
				// when it ends.
				Event.Bus.post(NavBarListener.class).requestMenuState(false);
			}
		}

		if (mView != null)
			Log.i("Menu", "Hiding menu %d children left", mView.getChildCount());
	}
	
	@Override
	public void toggleMenuVisibility() {
		// A menu on the bottom layer slides up and any other menu slides down; both are vertical.
		if (module.getModuleLayer() == TargetLayer.BOTTOM) {
			techniqueIn = Techniques.SLIDE_IN_UP;
			techniqueOut = Techniques.SLIDE_OUT_UP;
			isHorizontal = false;
		} else {
			techniqueIn = Techniques.SLIDE_IN_DOWN;
			techniqueOut = Techniques.SLIDE_OUT_DOWN;
			isHorizontal = false;
		}

		// Before the fragment is initialized, only the animation choice is updated.
		if(!initialized) return;
		
		if(isShowingMenu) HideMenu(false);
		else ShowMenu();
	}
	
	@Override
	public void onBackPressed(CancellationToken token) {
		if(isShowingMenu) {
			// While the menu is shown, the back press is consumed here so that global back
			// handling stops.
			token.cancel().addMsg("Menu is shown, hiding, canceling globalOnBackPress");

			// Running animations on both panels are cancelled so they do not overlap the new
			// slides.
			Animation.cancelAllOn(visibleMenu);
			Animation.cancelAllOn(lastMenu);
			
			// With more than one level, the top panel slides out to the right and is popped when
			// that slide ends, while the one beneath slides back in from the left. A single level
			// hides the whole menu with animation.
			if(menuLevels.size() > 1) {
				Animation.create(visibleMenu)
						.setDuration(animation_time)
						.addTechniques(Techniques.SLIDE_OUT_RIGHT)
						.addAnimationListener(new Animation.AnimatorAdapter() {
							@Override
							public void onAnimationEnd(Animator animation) {
								super.onAnimationEnd(animation);
								if(mView != null) mView.removeView(menuLevels.pop());
								else {
									ViewGroup menu = menuLevels.pop();
									if (menu != null && menu.getParent() != null) {
										((ViewGroup)menu.getParent()).removeView(menu);
									}
								}
								// After the pop, the new top panel becomes visibleMenu, and
								// lastMenu becomes the one under it, or null at the top level.
								visibleMenu = menuLevels.peek();
								if(menuLevels.size() > 1) lastMenu = menuLevels.get(menuLevels.size() - 2);
								else lastMenu = null;
							}
						})
						.play();
				
				Animation.create(lastMenu)
						.setDuration(animation_time)
						.addTechniques(Techniques.SLIDE_IN_LEFT)
						.play();
			} else if(menuLevels.size() == 1) {
				HideMenu(false);
			}
		}
	}

	@Override
	public void requestNavigation(CancellationToken token, BaseViewFragment requester) {
		// Any navigation request closes the menu at once.
		HideMenu(true);
	}

	/**
	 * This flag is set while a non-instant hide animation is running.
	 */
	private boolean hidingAnimationPlaying = false;
}
