/*
 * Runs a search dialog that rebuilds its ActionSearchShowDialog from the fragment arguments and
 * shows saved history while the field is empty. Each text change starts an autocomplete request
 * that replaces the previous one. OkHttp delivers results on its own thread, and they are applied
 * on the UI thread only if that call is still the current one. Submitting text or tapping a row
 * saves it to History and runs SearchUtilities.performSearchAction, closing the dialog only when
 * that returns Search. Event bus listeners, active between onStart and onStop, react to
 * connectivity and keyboard height, and scanner or photo taps hand the action to
 * SearchBarDialogStatePreserver.
 */
package com.mivivik.library.Modules.SearchBar.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mivivik.library.Actions.ActionSearchShowDialog;
import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.dialogs.AppLibDialog;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.view.BaseViewFragment;
import com.mivivik.library.Events.OnKeyboardSizeChanged;
import com.mivivik.library.Events.states.AppInternetStateCheckListener;
import com.mivivik.library.Modules.SearchBar.SearchUtilities;
import com.mivivik.library.Modules.SearchBar.adapters.SearchAdapter;
import com.mivivik.library.Modules.SearchBar.adapters.SearchElement;
import com.mivivik.library.R;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Singletons.History.History;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.animation.Animation;
import com.mivivik.library.Utility.animation.Techniques;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Ui;
import com.inverce.mod.events.Event;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchBarDialogFragment extends AppLibDialog
        implements View.OnClickListener, TextWatcher, Callback, AdapterView.OnItemClickListener, AppInternetStateCheckListener, OnKeyboardSizeChanged {

	SearchAdapter adapter;
	ListView searchList;
	View audio_cont;
	View scann_cont;
	EditText searchEditText;

	// Hint elements
	View cancelBtn;
	View searchHint;
	View searchIcon;
	View photoRecognizer;
    View searchHintCointainer;

	/**
	 * The autocomplete request in flight, also used as an identity check so that late responses
	 * from replaced calls are dropped; it is only reassigned on the UI thread.
	 */
	Call autoCall;
	/**
	 * Set only when the keyboard was hidden because the connection was lost, so that regaining the
	 * connection reopens it only in that case.
	 */
	boolean isHideFromInternet = false;
	/**
	 * True until the first onCreateView; later calls return a placeholder instead of a second
	 * inflated layout.
	 */
	boolean focusedNeutral = true;
	/**
	 * Driven by keyboard height events, and decides whether the cancel button clears the text or
	 * navigates back.
	 */
	boolean isKeyboardShown = false;

    private static final long ANIMATION_DURATION_HINT_SLIDE = 400;
	ActionSearchShowDialog action;

	/**
	 * The action travels as its exported string under the "action" key; a null action leaves the
	 * bundle without that key, and onCreate then ends with a null action.
	 */
	public static SearchBarDialogFragment newInstance(ActionSearchShowDialog action) {
		SearchBarDialogFragment fragment = new SearchBarDialogFragment();
		Bundle bundle = new Bundle();
		if (action != null) {
			bundle.putString("action", action.export());
		}
		fragment.setArguments(bundle);
		return fragment;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			String json = getArguments().getString("action", null);
			// Any parse or creation failure is caught and printed, which leaves action null.
			try {
				IAction action = ActionBank.createFromJson(new JSONObject(json));
				// Any other IAction type is ignored.
				if (action instanceof ActionSearchShowDialog) {
					this.action = (ActionSearchShowDialog) action;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated only once; later calls get an empty placeholder view
		if (focusedNeutral) {
			View view = inflater.inflate(R.layout.dialog_search, container, false);
			searchList = view.findViewById(R.id.search_list_results);
            audio_cont = view.findViewById(R.id.search_audio_container);
            scann_cont = view.findViewById(R.id.search_scanner_container);
			searchEditText = view.findViewById(R.id.mod_search_content);
			cancelBtn = view.findViewById(R.id.cancel_search);
            searchIcon = view.findViewById(R.id.l_search_action);
            searchHint = view.findViewById(R.id.l_search_hint);
            searchHintCointainer = view.findViewById(R.id.id_container_2);
			view.findViewById(R.id.l_audio_recognizer).setOnClickListener(this);
			(photoRecognizer = view.findViewById(R.id.l_photo_recognizer)).setOnClickListener(this);
            audio_cont.setOnClickListener(this);
            scann_cont.setOnClickListener(this);
			cancelBtn.setOnClickListener(this);
			searchList.setAdapter(adapter = new SearchAdapter(new ArrayList<>()));
			searchList.setOnItemClickListener(this);

			// The field starts empty, so the list starts with search history rather than
			// suggestions.
			showHistory();


			searchEditText.addTextChangedListener(this);

			Log.e("Dialog", "onDialogCreate");
			searchEditText.setFocusableInTouchMode(true);
			searchEditText.setFocusable(true);
			searchEditText.requestFocus();
			searchEditText.setFocusableInTouchMode(false);
			searchEditText.setFocusable(false);

			searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					// Done, Search and Next are all treated as submit. The typed text goes into
					// history before the search runs, even if the search does not end in Search,
					// and returning true consumes the key.
					if (actionId == EditorInfo.IME_ACTION_DONE ||
							actionId == EditorInfo.IME_ACTION_SEARCH ||
							actionId == EditorInfo.IME_ACTION_NEXT) {

						History.putSearchElement(new SearchElement(searchEditText.getText().toString()));
						// Only the Search result closes the dialog; other results keep it open.
						if (SearchUtilities.performSearchAction(action, searchEditText.getText().toString(), null, null) == SearchUtilities.SearchResult.Search) {
							SearchBarDialogFragment.this.dismiss();
						}
						return true;
					}
					return false;
				}
			});
			focusedNeutral = false;
            // Placement needs measured sizes, so the hint slide waits for the container's first
            // layout pass.
            animateHintOnFirstLayoutPass();
            return view;
		} else {
			Log.w("Focused fix");
			return new View(Tools.getContext());
		}

	}

	public void onResume() {
		super.onResume();

		// The keyboard is requested on every resume, not only the first one.
		UI.showSoftInput(searchEditText);
	}

	@Override
	public void onClick(View view) {
		// A null view maps to -1, which matches no id, so nothing happens.
		int id = view != null ? view.getId() : -1;
		if (id == R.id.search_scanner_container || id == R.id.l_photo_recognizer) {
			// The scanner and photo entries only store the action and the current page, so the
			// dialog can be reopened when that page is restored.
			SearchBarDialogStatePreserver.preserve(action);
		} else if (id == R.id.cancel_search) {
			// With the keyboard up, the first tap clears the text and hides the keyboard. Once a
			// height event reports it hidden, the next tap navigates back.
			if (isKeyboardShown) {
				searchEditText.setText("");
				UI.hideSoftInput(searchEditText);
			} else {
                NavigationRequest.goBack().go();
			}
		}

	}

	private void showHistory() {
		adapter.setItems(History.getSearchHistory());
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		// Clearing the field cancels the pending call and nulls autoCall, so any response that
		// still arrives fails the identity check and cannot overwrite the history list.
		if (charSequence.length() == 0) {
            audio_cont.setVisibility(View.VISIBLE);
            scann_cont.setVisibility(View.VISIBLE);
            searchHint.setVisibility(View.VISIBLE);

            if (autoCall != null) {
                autoCall.cancel();
                autoCall = null;
            }

            showHistory();
		} else {
			audio_cont.setVisibility(View.GONE);
            scann_cont.setVisibility(View.GONE);
			searchHint.setVisibility(View.GONE);

			// Typing "a" and then "ab" cancels the "a" call and replaces autoCall. An "a" response
			// that arrives anyway is ignored at the identity check.
			if (autoCall != null)
				autoCall.cancel();

			autoCall = RestEx2.data().requestAutoComplete(charSequence.toString(), this);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void onFailure(Call call, IOException e) {
		// Runs on OkHttp's thread; the reset is posted to the UI thread, and only clears autoCall
		// if this call is still current.
		IM.onUi().execute(() -> { if (autoCall == call) autoCall = null; });
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		// The body is closed unread when the response failed, the field was emptied in the
		// meantime, or the fragment is no longer added.
		if (!response.isSuccessful() || searchEditText.getText().length() < 1 || !isAdded()) {
			Log.e("Autocomplate", "Failed");
			response.close();
			IM.onUi().execute(() -> { if (autoCall == call) autoCall = null; });
			return;
		}

		// Parsing runs on the callback thread; only the finished list is handed to the UI thread,
		// with blacklisted elements left out.
		JSONArray array = Json.optArray(response.body().string());
		ArrayList<SearchElement> items = new ArrayList<>();
		for (JSONObject el : Json.iterate(array)) {
			SearchElement element = new SearchElement(el);
			if (!element.isBlackListed()) {
				items.add(element);
			}
		}

		IM.onUi().execute(() -> {
			// A stale call is skipped, and isAdded is checked again because the fragment may have
			// been removed before this task ran.
			if (autoCall == call) {
				autoCall = null;
				if (isAdded()) adapter.setItems(items);
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		SearchElement item = adapter.getItem(position);
		History.putSearchElement(item);
		// Unlike typed text, a tapped suggestion also passes its category id to the search.
		if (SearchUtilities.performSearchAction(action, item.getTitle(), item.getCategoryId(), null) == SearchUtilities.SearchResult.Search) {
			SearchBarDialogFragment.this.dismiss();
		}
	}

    @Override
    public void requestNavigation(CancellationToken token, BaseViewFragment fragment) {
        // The keyboard is hidden before navigation is handed to the base dialog.
        UI.hideSoftInput(searchEditText);

        super.requestNavigation(token, fragment);
    }

    @Override
    public void onStateChanged(boolean hasInternetAccess) {
        // Losing the connection hides the keyboard and sets the flag; regaining it shows the
        // keyboard only if the flag was set.
        if (hasInternetAccess) {
            if (isHideFromInternet) {
                isHideFromInternet = false;
                UI.showSoftInput(searchEditText);
            }
        } else {
            isHideFromInternet = true;
            UI.hideSoftInput(searchEditText);
        }
    }

    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so bus events reach the dialog only
        // while it is started.
        Event.Bus.register(AppInternetStateCheckListener.class, this);
        Event.Bus.register(OnKeyboardSizeChanged.class, this);
    }

    public void onStop() {
        super.onStop();
        Event.Bus.unregister(AppInternetStateCheckListener.class, this);
        Event.Bus.unregister(OnKeyboardSizeChanged.class, this);
    }

    @Override
    public void softInputSizeChanged(int height, int oldHeight) {
        if (searchList != null) {
            // The list's bottom margin follows the keyboard height so the keyboard does not cover
            // the rows.
            Ui.Margin.on(searchList)
                    .bottom(height, true)
                    .done();

            // Heights of 10 or less count as a hidden keyboard.
            isKeyboardShown = height > 10;
        }
    }

    private void animateHintOnFirstLayoutPass() {
        searchHintCointainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        slideInSearchHint();
                        // The listener removes itself after the first callback, so the slide plays
                        // once per inflated view.
                        searchHintCointainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    private void slideInSearchHint() {
        View views[] = new View[]{searchIcon, searchHint};
        // The helper returns one x value per entry in views, in the same order: the icon first,
        // then the hint.
        float positions[] = Tools.Misc.calcualteXCenterHintWithoutOverlapping(searchHintCointainer, photoRecognizer, views);
        float firstPosition = positions[0];
        for (int i = 0; i < views.length; i++) {
            views[i].setX(positions[i]);
        }
        for (int i = 0; i < views.length; i++) {
            // Each view animates from positions[i] to positions[i] minus the icon's value, so both
            // shift by the same amount and keep their spacing. With 120 and 160, they end at 0 and
            // 40.
            Animation.create(views[i])
                    .addTechnique(Techniques.TRANSLATE_X, positions[i], positions[i] - firstPosition)
                    .setDuration(ANIMATION_DURATION_HINT_SLIDE)
                    .setInterpolator(new DecelerateInterpolator(1f))
                    .play();
        }
    }

}
