/*
 * A tap-to-open search bar: it shows the current query, but any tap other than the barcode button
 * opens the search page. It passes the box text there as both "query" and "query_text". The layout
 * depends on whether the module uses template 1203, and the overlay is visible from the start.
 * When the view is created and again when the module loads, the box is filled from "query_text"
 * unless "search_type" mentions author or brand. Between resume and pause it is registered as a
 * SearchInterface, so other code can set its text through changeSearchText.
 */
package com.mivivik.library.Modules.SearchBar.modfragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.Actions.ActionSearch;
import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Events.SearchInterface;
import com.mivivik.library.Modules.SearchBar.SearchBarModule;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;

public class SearchBarModuleFragment_2 extends BaseModuleFragment<SearchBarModule> implements View.OnClickListener,SearchInterface{

	EditText query;
	ImageView clean_button;
	TextView searchAwsIcon;

	ImageView barcode_button;
	ImageView l_audio_scan;

	View extraBts;
	View separator;
	View search_overlay;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view;
		if(module.isTemplateOneOf(1203)){
			view = inflater.inflate(R.layout.module_search_bar_new_with_cart, container, false);
		} else {
			view = inflater.inflate(R.layout.module_search_bar_new, container, false);
		}

		skipPreLoader();

		clean_button = (ImageView) view.findViewById(R.id.clean_search_text);
        barcode_button = (ImageView) view.findViewById(R.id.l_barcode_scan);
		l_audio_scan = (ImageView) view.findViewById(R.id.l_audio_scan);
		search_overlay = view.findViewById(R.id.search_overlay);
		searchAwsIcon = (TextView) view.findViewById(R.id.l_search_aws_text);

		Typeface type= Typeface.createFromAsset(IM.context().getAssets(),"fonts/fontawesome-webfont.ttf");
		searchAwsIcon.setTypeface(type);

		l_audio_scan.setOnClickListener(this);
		searchAwsIcon.setOnClickListener(this);
		barcode_button.setOnClickListener(this);
		search_overlay.setOnClickListener(this);
		// The visible overlay takes clicks, and onClick turns them into opening the search page.
		search_overlay.setVisibility(View.VISIBLE);
		separator = view.findViewById(R.id.l_separator_buttons);
		extraBts = view.findViewById(R.id.extra_buttons);

        query = (EditText) view.findViewById(R.id.mod_search_content);

			// Text is copied only when "query_text" is a String. A "search_type" containing
			// "author" or "brand" blanks the box, e.g. "brand_list" gives an empty box, while a
			// missing or non-String type keeps the text.
			Object query_text = getParameter("query_text");
			if (query_text != null && query_text instanceof String) {
				Object search_type = getParameter("search_type");
				if (search_type != null && search_type instanceof String) {
					String search_type2 = (String) search_type;
					if (search_type2.contains("author") || search_type2.contains("brand")) {
						query.setText("");
					}else{
						query.setText((String) query_text);
					}
				}
				else{
					query.setText((String) query_text);
				}

      }


		return view;
	}


	@Override
	public void onResume() {
		super.onResume();
		fetchModuleData(true);
		Event.Bus.register(SearchInterface.class, this);
    }

	@Override
	public void onPause() {
		super.onPause();
		Event.Bus.unregister(SearchInterface.class, this);
	}

	@Override
	public void onClick(View v) {
		// Any click except the barcode button opens the search page
		if(v.getId() != R.id.l_barcode_scan && module != null){
			// The same text is sent under both keys. The wrapped action receives this module and
			// fragment and runs at once with the clicked view.
			ActionBank.wrap(new ActionPageSpecial(SpecialPage.SearchPage).addParam("query", query.getText().toString()).addParam("query_text", query.getText().toString()), module,this,null).onClick(v);
		}
	}

	@Override
	public void loadModule(final SearchBarModule module, Exception load_ex) {
		if (module == null || !isAdded() || load_ex != null) {
			return;
		}

		if (!module.show_barcode) {
			barcode_button.setVisibility(View.GONE);
		}
		if (!module.show_audio_recognizer) {
			l_audio_scan.setVisibility(View.GONE);
		}
		// The separator hides when either button is off, so it shows only between both.
		if (!module.show_barcode || !module.show_audio_recognizer) {
			separator.setVisibility(View.GONE);
		}

			// Repeats the prefill from params, so a value set after view creation is applied once
			// the module loads.
			Object query_text = params.get(String.class, "query_text");
			if (query_text != null && query_text instanceof String) {
				Object search_type = params.get(String.class, "search_type");
				if (search_type != null && search_type instanceof String) {
					String search_type2 = (String) search_type;
					if (search_type2.contains("author") || search_type2.contains("brand")) {
						query.setText("");
					}
					else{
						query.setText((String) query_text);
					}
				}
				else{
					query.setText((String) query_text);
				}

			}

		if (module.action == null || !(module.action instanceof ActionSearch)) {
			return;
		}
	}

	@Override
	public void changeSearchText(String query_text, boolean search_automatically) {
		// The text is also stored as the "query" parameter, and the keyboard is closed.
		query.setText(query_text);
		setParameter("query",query_text);
		UI.hideSoftInput(query);
		// A request for an automatic search is only logged; changing the text is all that happens.
		if(search_automatically){
			Log.i("This template does not handle: performSearch");
		}
	}
}
