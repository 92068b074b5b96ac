/*
 * Shows a search box for a SearchBarModule and runs searches from it. loadModule shapes the bar
 * from the module's flags. Only when the module's action is an ActionSearch does it keep that
 * action and attach the text watcher and keyboard handler. A search started by the action button,
 * the clear button or the keyboard saves the query to History and passes it to SearchUtilities. On
 * a Search outcome it shows a modal progress dialog, which the shared loadListener closes when
 * loading ends; the "query" parameter lives in the EditText once it exists.
 */
package com.mivivik.library.Modules.SearchBar.modfragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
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
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.UI;
import com.bumptech.glide.Glide;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Ui;
import com.inverce.mod.events.Event;

public class SearchBarModuleFragment extends BaseModuleFragment<SearchBarModule> implements TextWatcher, SearchBarModule.SearchBarNotify, ISoftInputHandler, View.OnClickListener {

	EditText query;

	ImageButton action_button;
	View l_bottom_tint;
	ImageButton l_clear_search;

    ActionSearch search;
    String loadQuery = null;
    /**
     * True while the field holds text; afterTextChanged restyles only when this flips, so typing
     * further characters does no layout work.
     */
    boolean dark;
    ImageButton barcode_button; 
	ImageButton l_audio_scan;
    
    /**
     * Non-null only from a Search outcome in performSearchAction until loadListener clears it.
     */
    InfoDialog progressDialog;
    /**
     * -1 means no hint was requested; the value is kept so loadModule can apply a hint that was
     * requested earlier.
     */
    int hintRes = -1;
    
    /**
     * Handed to SearchUtilities with each search. If dismiss throws, the dialog is made closable
     * by back key or outside touch so the user is not stuck behind it. The reference is dropped in
     * both cases, so a later callback does nothing.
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
		View view = inflater.inflate(R.layout.module_search_bar, container, false);
		// onResume removes and re-adds this listener, so this early add does not leave a duplicate
		// registration.
		if (module != null) module.getNotifyEvent().addListener(this);

		action_button = (ImageButton) view.findViewById(R.id.l_search_action);

		barcode_button = (ImageButton) view.findViewById(R.id.l_barcode_scan);
		l_bottom_tint = view.findViewById(R.id.l_bottom_tint);
		l_clear_search = (ImageButton) view.findViewById(R.id.l_clear_search);
		l_audio_scan = (ImageButton) view.findViewById(R.id.l_audio_scan);
		// Read while query is still null, so getParameter falls back to the base class. After
		// query is assigned it would return the new, empty field text instead. setParameter then
		// copies the value into the field.
		Object query_text = getParameter("query");
        query = (EditText) view.findViewById(R.id.mod_search_content);
		setParameter("query", query_text);
		
		// Only the module with id 236 gets this hint.
		if (module.getId() == 236) {
			requestHint(R.string.order_list_search_hint);
		}
		
		// onClick acts only on the search and clear ids, so audio and barcode clicks are received
		// but do nothing here.
		l_audio_scan.setOnClickListener(this);
		action_button.setOnClickListener(this);
		barcode_button.setOnClickListener(this);
		l_clear_search.setOnClickListener(this);
		return view;
	}


	@Override
	public void onResume() {
		super.onResume();

		if (module != null) {
            // Removing first keeps exactly one registration however often the fragment resumes.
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
		// The keyboard is closed whenever the fragment leaves the foreground.
		hideSoftInput();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.l_search_action) {
			performSearchAction(v, loadListener);
		} else if (id == R.id.l_clear_search) {
			// Clearing and then searching runs a search with an empty query.
			query.setText("");
			performSearchAction(v, loadListener);
		}
	}

	@Override
	public void loadModule(final SearchBarModule module, Exception load_ex) {
		// Detached fragments and failed loads leave the bar exactly as it was inflated.
		if (module == null || !isAdded() || load_ex != null) {
			return;
		}

		if (module.show_barcode) {
            String img_url = RestEx2.makeUrl(module.barcode_img_url);
            Glide.with(IM.context())
                    .load(img_url).into(barcode_button);
        } else {
            barcode_button.setVisibility(View.GONE);
        }
		if (!module.show_audio_recognizer) {
			l_audio_scan.setVisibility(View.GONE);
		}
		// Right margin of the tint line is 15 when neither extra button shows and 40 when only
		// audio shows. It is left unchanged when barcode shows.
		if (!module.show_barcode && !module.show_audio_recognizer && l_bottom_tint != null) {
			Ui.Margin.on(l_bottom_tint).right(15, false).done();
		}
		else if (!module.show_barcode && module.show_audio_recognizer) {
			if (l_bottom_tint != null) Ui.Margin.on(l_bottom_tint).right(40, false).done();
		}
		// Without an ActionSearch, search stays null and no watcher or editor listener is
		// attached. Searches then return early and the bar never restyles.
		if (module.action == null || !(module.action instanceof ActionSearch)) {
			return;
		}
		search = (ActionSearch) module.action;
		query.addTextChangedListener(this);
		if(hintRes != -1) query.setHint(hintRes);
		query.setOnEditorActionListener((TextView view, int actionId, KeyEvent event)->{
			// Done, Search and Next all start a search and consume the event; other actions fall
			// through to default handling.
			if(actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NEXT) {
				performSearchAction(view, loadListener);
				return true;
            }
			return false;
        });
	}

	
	@Override
	public Object getParameter(String paramName) {
		// Returns the live field text once the view exists, otherwise the value held by the base
		// class.
		if(!"query".equals(paramName)) return super.getParameter(paramName);
		if(query == null) return super.getParameter(paramName);
		return query.getText().toString();
	}
	
	@Override
	public void setParameter(String paramName, Object value) {
		// Any non-null value is written as its string form, e.g. 42 becomes "42". Null leaves the
		// field untouched but is still stored in the base class.
		if("query".equals(paramName) && query != null && value != null) query.setText(""+value);
		super.setParameter(paramName, value);
	}
    
  
	public void performSearchAction(View v, final LoadListener loadListener) {
		// The keyboard is hidden even when no search action is set.
		UI.hideSoftInput(query);
		if (search == null) {
			return;
		}

		// This local shadows the field; this.query below refers to the EditText.
		String query = (String) getParameter("query");
        // Every search, empty ones included, is recorded in History before it runs.
        History.putSearchElement(new SearchElement(query));

		// Error and Navigation outcomes only close the keyboard. Search shows a progress dialog
		// that cannot be cancelled until loadListener dismisses it.
		switch (SearchUtilities.performSearchAction(search, query, loadListener)) {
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
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	@Override
	public void afterTextChanged(Editable s) {
		// Example: typing "a" into an empty box gives length 1 and curDark true, which differs
		// from false and restyles once. Typing "ab" next changes nothing, and deleting the last
		// character flips it back.
		boolean curDark = s.toString().length() != 0;
		if (dark == curDark) return;
		dark = curDark;
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) l_bottom_tint.getLayoutParams();
		// Filled uses 3 dp and empty 2 dp, halved with integer division, so an odd pixel count
		// drops its remainder.
		layoutParams.height = Screen.dpToPx(dark ? 3 : 2) / 2;
		l_bottom_tint.setLayoutParams(layoutParams);
		l_bottom_tint.setBackgroundColor(dark ? 0xFF000000 : 0xFFc3c3c3);
		
        action_button.setImageResource(dark ? R.drawable.search_active : R.drawable.search);
        // Barcode and audio buttons show only when the box is empty and the module enables them;
        // the clear button shows only when there is text.
        barcode_button.setVisibility(!dark && module != null && module.show_barcode ? View.VISIBLE : View.GONE);
		l_clear_search.setVisibility(!dark ? View.GONE : View.VISIBLE);
		l_audio_scan.setVisibility(!dark && module != null && module.show_audio_recognizer ? View.VISIBLE : View.GONE);
	}

	@Override
	public void requestHint(int resId) {
		// Stored even before the view exists, so loadModule can apply it later.
		hintRes = resId;
		if(resId != -1 && query != null) query.setHint(resId);
    }
	
    @Override
    public void loadSavedState (Bundle savedInstanceState) {
        super.loadSavedState(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the text that onSaveInstanceState saved under "query".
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
