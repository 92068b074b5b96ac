/*
 * A second search bar over the same SearchBarModule, with a different layout: a font icon, an
 * overlay that starts hidden, and a separator between the extra buttons. Unlike the first bar, it
 * keeps no copy of the search action and reads module.action on every search. It changes only
 * button icons and visibility when text appears. Searching from the action button, the clear
 * button or the keyboard records the query in History and hands it to SearchUtilities; a Search
 * outcome shows a modal progress dialog that loadListener closes.
 */
package com.mivivik.library.Modules.SearchBar.modfragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Actions.ActionSearch;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Events.states.ISoftInputHandler;
import com.mivivik.library.Modules.SearchBar.SearchBarModule;
import com.mivivik.library.Modules.SearchBar.SearchUtilities;
import com.mivivik.library.Modules.SearchBar.adapters.SearchElement;
import com.mivivik.library.R;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Singletons.History.History;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.UI;
import com.bumptech.glide.Glide;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;

public class SearchBarModuleFragment_1 extends BaseModuleFragment<SearchBarModule>
        implements TextWatcher, SearchBarModule.SearchBarNotify, ISoftInputHandler, View.OnClickListener {

	EditText query;

	ImageView action_button;
    ImageView barcode_button;
	ImageView l_clear_search;
	ImageView l_audio_scan;
	TextView searchAwsIcon;
	View extraBts;
	View separator;
	View search_overlay;

	String loadQuery = null;
	/**
	 * True while the field holds text; afterTextChanged updates buttons only when this flips.
	 */
	boolean dark;

	/**
	 * Non-null only from a Search outcome until loadListener clears it.
	 */
	InfoDialog progressDialog;
	/**
	 * -1 means no hint was requested; loadModule reapplies any stored hint.
	 */
	int hintRes = -1;

	/**
	 * Given to SearchUtilities with each search. If dismiss throws, the dialog is made closable by
	 * back key or outside touch. The reference is cleared either way so later callbacks do
	 * nothing.
	 */
	private LoadListener loadListener = new LoadListener() {
		@Override
		public void moduleLoaded(BaseModuleInfo module, Exception ex) {
			if (progressDialog != null && progressDialog.isAdded()) {
				try {
					progressDialog.dismiss();
				} catch (Exception e) {
					try {
						progressDialog.setCancelableOnBackKey(true);
						progressDialog.setCanceledOnTouchOutside(true);
                    } catch (Exception ex2) {
                    }
					Log.exs("Cant hide progressDialog", e);
				}
				progressDialog = null;
			}
		}
	};
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.module_search_bar_new, container, false);

		action_button = (ImageView) view.findViewById(R.id.l_search_action);
        barcode_button = (ImageView) view.findViewById(R.id.l_barcode_scan);
        l_clear_search = (ImageView) view.findViewById(R.id.l_clear_search);
		l_audio_scan = (ImageView) view.findViewById(R.id.l_audio_scan);
		search_overlay = view.findViewById(R.id.search_overlay);
		searchAwsIcon = (TextView) view.findViewById(R.id.l_search_aws_text);

		l_audio_scan.setOnClickListener(this);
		action_button.setOnClickListener(this);
		barcode_button.setOnClickListener(this);
		l_clear_search.setOnClickListener(this);
		// The overlay is a click target but starts hidden, so it receives no clicks unless
		// something shows it.
		search_overlay.setOnClickListener(this);
		search_overlay.setVisibility(View.GONE);
		// The icon text view draws its glyphs from the FontAwesome font file bundled in assets.
		Typeface type= Typeface.createFromAsset(IM.context().getAssets(),"fonts/fontawesome-webfont.ttf");
		searchAwsIcon.setTypeface(type);
		separator = view.findViewById(R.id.l_separator_buttons);
		extraBts = view.findViewById(R.id.extra_buttons);

        query = (EditText) view.findViewById(R.id.mod_search_content);

		// Calls the base getParameter directly because query is already assigned, and the override
		// would return the empty new field. setParameter then fills the field with the stored
		// value.
		setParameter("query", super.getParameter("query"));

		// Only the module with id 236 gets this hint.
		if (module.getId() == 236) {
			requestHint(R.string.order_list_search_hint);
		}
		return view;
	}


	@Override
	public void onResume() {
		super.onResume();

		if (module != null) {
            // Removing before adding keeps one registration across repeated resumes.
            module.getNotifyEvent().removeListener(this);
            module.getNotifyEvent().addListener(this);
        }
		
		fetchModuleData(true);
		Event.Bus.register(ISoftInputHandler.class, this);
    }

	@Override
	public void onPause() {
		super.onPause();
        if (module != null) module.getNotifyEvent().removeListener(this);
		Event.Bus.unregister(ISoftInputHandler.class, this);
		// The keyboard closes whenever the fragment pauses.
		hideSoftInput();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Barcode clicks never match the inner ids, so they do nothing. Any id other than search
		// and clear also does nothing.
		if (id != R.id.l_barcode_scan || module == null) {
			if (id == R.id.l_search_action) {
				performSearchAction(v, loadListener);
			} else if (id == R.id.l_clear_search) {
				// Clearing and then searching runs a search with an empty query.
				query.setText("");
				performSearchAction(v, loadListener);
			}
		}
	}

	public void performSearchAction(View v, final LoadListener loadListener) {
		UI.hideSoftInput(query);
		// The action is read from the module each time, so a search always uses the module's
		// current action.
		if (module == null || !(module.action instanceof ActionSearch)) {
			return;
		}

		String query = (String) getParameter("query");
        // Every search, empty ones included, is recorded in History first.
        History.putSearchElement(new SearchElement(query));

		// Error and Navigation only close the keyboard again. Search shows a non-cancellable
		// progress dialog until loadListener dismisses it.
		switch (SearchUtilities.performSearchAction(((ActionSearch) module.action), query, loadListener)) {
			case Error:
				UI.hideSoftInput(this.query);
				break;
			case Navigation:
				UI.hideSoftInput(this.query);
				break;
			case Search:
				progressDialog = InfoDialog.create().setMessage("Wczytuję dane").setType("ProgressDialog");
				progressDialog.setCancelable(false);
				progressDialog.show();
				break;
		}
	}
	@Override
	public void loadModule(final SearchBarModule module, Exception load_ex) {
		// Detached fragments and failed loads leave the layout as inflated.
		if (module == null || !isAdded() || load_ex != null) {
			return;
		}

		if (!module.show_barcode) {
			barcode_button.setVisibility(View.GONE);
		}
		else{
			String img_url = RestEx2.makeUrl(module.barcode_img_url);
			Glide.with(IM.context()).load(img_url).into(barcode_button);
		}
		if (!module.show_audio_recognizer) {
			l_audio_scan.setVisibility(View.GONE);
		}
		// The separator hides when either button is off, so it shows only when both buttons do.
		if (!module.show_barcode || !module.show_audio_recognizer) {
			separator.setVisibility(View.GONE);
		}
		// Without an ActionSearch, no watcher or editor listener is attached, so keyboard keys
		// never search and the buttons never restyle.
		if (module.action == null || !(module.action instanceof ActionSearch)) {
			return;
		}
		query.addTextChangedListener(this);
		if(hintRes != -1) query.setHint(hintRes);
		query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Done, Search and Next start a search and consume the event; other actions are
				// left to default handling.
				if(actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NEXT) {
					performSearchAction(v, loadListener);
					return true;
				}
				return false;
			}
		});
	}

	@Override
	public void setParameter(String paramName, Object value) {
		// Non-null values are written as strings; null is not written to the field but is still
		// stored in the base class.
		if("query".equals(paramName) && query != null && value != null) query.setText(""+value);
		super.setParameter(paramName, value);
	}
	
	@Override
	public Object getParameter(String paramName) {
		// Returns live field text once the view exists, otherwise the base class value.
		if(!"query".equals(paramName)) return super.getParameter(paramName);
		if(query == null) return super.getParameter(paramName);
		return query.getText().toString();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	@Override
	public void afterTextChanged(Editable s) {
		// Example: typing the first character turns curDark true and shows the active icon and
		// clear button. Deleting the last character restores the plain icon and any enabled extra
		// buttons.
		boolean curDark = s.toString().length() != 0;
		if (dark == curDark) return;
		dark = curDark;

		action_button.setImageResource(dark ? R.drawable.search_active : R.drawable.search);
        barcode_button.setVisibility(!dark && module != null && module.show_barcode ? View.VISIBLE : View.GONE);
		l_clear_search.setVisibility(!dark ? View.GONE : View.VISIBLE);
		l_audio_scan.setVisibility(!dark && module != null && module.show_audio_recognizer ? View.VISIBLE : View.GONE);
    }

	@Override
	public void requestHint(int resId) {
		// Kept even before the view exists so loadModule can apply it.
		hintRes = resId;
		if(resId != -1 && query != null) query.setHint(resId);
    }
	
    @Override
    public void loadSavedState(Bundle savedInstanceState) {
        super.loadSavedState(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the text saved under "query" by onSaveInstanceState.
            loadQuery = savedInstanceState.getString("query", null);
        }
    }

    @Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
        if (query != null) {
            savedInstanceState.putString("query", query.getText().toString());
        }
	}

	@Override
	public void hideSoftInput() {
		if (query != null) UI.hideSoftInput(query);
	}
}
