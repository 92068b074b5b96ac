/*
 * Draws the search variant of the navigation bar: a font-icon search glyph, a hint, and clear,
 * audio and photo buttons, with an overlay over them. Every handled click opens a search-dialog
 * action built from the module. Between onResume and onPause the fragment is registered on the bus
 * as SearchInterface, so other code can set its query. Its initial text comes from the query_text
 * parameter, and the icon and hint are positioned once after the first layout pass.
 */
package com.mivivik.library.Modules.MiviVikNavigation.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Actions.ActionSearch;
import com.mivivik.library.Actions.ActionSearchShowDialog;
import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Events.SearchInterface;
import com.mivivik.library.Modules.MiviVikNavigation.MiviVikNavigationModule;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;

public class MiviVikNavigationSearchFragment extends BaseModuleFragment<MiviVikNavigationModule> implements View.OnClickListener, SearchInterface {

	/**
	 * A TextView drawn with the font-awesome glyph font, not an image.
	 */
	TextView searchAwsIcon;
	ImageView barcode_button;
	ImageView l_clear_search;
	ImageView l_audio_scan;
	View search_overlay;
	View searchHintCointainer;
	View searchHint;
	View separator;
	EditText query;
	View extraBts;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.module_navigation_search, container, false);
		skipPreLoader();
		searchAwsIcon = view.findViewById(R.id.l_search_aws_text);
		// The font is loaded from assets each time the view is created; Typeface.createFromAsset
		// throws if the file is missing.
		Typeface typeface = Typeface.createFromAsset(IM.context().getAssets(), "fonts/fontawesome-webfont.ttf");
		searchAwsIcon.setTypeface(typeface);

		barcode_button = view.findViewById(R.id.l_photo_recognizer);
		l_clear_search = view.findViewById(R.id.l_clear_search);
		l_audio_scan = view.findViewById(R.id.l_audio_recognizer);
		search_overlay = view.findViewById(R.id.search_overlay);

		// One handler serves all five views; onClick skips the photo button even though it has a
		// listener.
		l_audio_scan.setOnClickListener(this);
		searchAwsIcon.setOnClickListener(this);
		barcode_button.setOnClickListener(this);
		l_clear_search.setOnClickListener(this);
		search_overlay.setOnClickListener(this);

		// The overlay is made visible so that taps on it reach onClick and open the dialog.
		search_overlay.setVisibility(View.VISIBLE);

		searchHintCointainer = view.findViewById(R.id.id_container_2);
		searchHint = view.findViewById(R.id.l_search_hint);
		separator = view.findViewById(R.id.l_separator_buttons);
		extraBts = view.findViewById(R.id.extra_buttons);

		query = view.findViewById(R.id.mod_search_content);
		// Only a String value is applied; any other type under query_text is ignored.
		Object param = getParameter("query_text");
		if (param != null && param instanceof String) {
			query.setText((String) param);
		}

		// Must come after the lookups above, because the listener reads searchHintCointainer,
		// barcode_button, searchAwsIcon and searchHint.
		centerHintOnFirstLayoutPass();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		fetchModuleData(true);
		// Registered here and unregistered in onPause, so changeSearchText only reaches a resumed
		// fragment.
		Event.Bus.register(SearchInterface.class, this);

		Page.overlap().setTopOverlap(0);
	}

	@Override
	public void onPause() {
		super.onPause();
		Event.Bus.unregister(SearchInterface.class, this);
	}

	@Override
	public void onClick(View view) {
		// clicks on the photo recognizer button are ignored
		if (view.getId() != R.id.l_photo_recognizer && module != null) {
			// The dialog action is rebuilt on each click from the current module, so changes to
			// action or cover_scan_url take effect. A click before the module loads does nothing.
			ActionSearchShowDialog action = ActionSearchShowDialog.from(module.action, module.cover_scan_url);
			if (action != null) {
				// Wraps the action with the module and this fragment, then forwards the clicked
				// view to it.
				ActionBank.wrap(action, module, this, null).onClick(view);
			}
		}
	}

	@Override
	public void loadModule(final MiviVikNavigationModule module, Exception load_ex) {
		if (module != null && isAdded() && load_ex == null && module.action != null) {

			if (module.action instanceof ActionSearch) {
			} else {
			}
		}
	}

	@Override
	public void changeSearchText(String query, boolean performSearch) {
		this.query.setText(query);
		setParameter("query", query);
		UI.hideSoftInput(this.query);

		if (performSearch) {
			Log.i("This template does not handle: "+ "performSearch");
		}
	}

	/**
	 * On the first layout, when sizes are known, it asks Tools.Misc for one x position per view,
	 * in array order, so the icon and hint sit centred without overlapping the barcode button.
	 */
	private void centerHintOnFirstLayoutPass() {
		searchHintCointainer.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						View views[] = {searchAwsIcon, searchHint};
						float[] xes = Tools.Misc.calcualteXCenterHintWithoutOverlapping(searchHintCointainer, barcode_button, views);
						for (int i = 0; i < views.length; ++i) {
							views[i].setX(xes[i]);
						}
						// Removes itself so the positions are computed once and later layout
						// passes leave them alone.
						searchHintCointainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					}
				});
	}
}
