/*
 * Runs the search screen. Each text change asks the search controller for autocomplete
 * suggestions, and the controller's result callback fills the suggestion list and toggles the
 * empty-state text. That callback also shows the recommended searches only while the query is
 * empty. Recommended searches come from a fragment-scoped view model and are filtered by status
 * and publication window before display. Pressing Enter or the search icon opens the results page
 * with the typed query and the category of the first stored suggestion, so the suggestion field is
 * shared between the autocomplete callback and that submit path.
 */
package com.mivivik.library.Pages.SearchPage;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Actions.ActionGoBack;
import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.AppLibMainActivity;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Custom.view.TextOnKeyboardEnter;
import com.mivivik.library.Modules.NavigationBar.in_app.NavBarUtils;
import com.mivivik.library.Pages.SearchPage.models.RecommendedSearches;
import com.mivivik.library.Pages.SearchPage.models.SearchSuggestions;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.SharedUtils;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.UrlUtils;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.verification.Conditions;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;

/**
 * Acts as its own text watcher and as the controller's autocomplete result receiver.
 */
public class SearchPage extends BasePageFragment implements TextWatcher, SearchController.AutocompleteSearchResult {

    private RecyclerView recommendedSearchesRecyclerView;
    private RecyclerView recyclerView;
    private TextView noProductsFound;
    private SearchPageAdapter adapter;
    private ImageButton clearBt;
    private SearchRecomendedSearchesAdapter recommendedSearchesAdapter;
    private EditText searchEditText;
    private SearchViewModel viewModel;
    private TextView recommendedSearchTitle;
    private View pageSearchRecyclerDivider;
    private TextView searchAwsIcon;
    /**
     * Latest autocomplete result, read by goToSearchWithBar for its first entry's category; it
     * stays null until the first result arrives.
     */
    private List<SearchSuggestions.Suggestion> suggestions;
    private SearchController searchController;
    private Call autocompleteCall;

    public static String TAG = "SearchPage";

    public static SearchPage newInstance() {
        return new SearchPage();
    }

    /**
     * Status codes of recommended-search entries; initRecommendedSearchAdapter compares each
     * entry's status against them to decide whether it is shown.
     */
    private final static int STATUS_ACTIVE = 0;
    private final static int STATUS_PLANNED = 200;
    private final static int STATUS_DRAFT = 100;
    private final static int STATUS_INACTIVE = 99;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller gets this page as its result receiver, so autocomplete results come back
        // through onResultAutocomplete.
        searchController = new SearchController(this, Rest.getServiceRest2());
        SearchViewModel.Factory factory = new SearchViewModel.Factory();
        // Scoped to this fragment through ViewModelProvider, so the same view model is returned
        // across view recreations while the fragment lives.
        viewModel = new ViewModelProvider(this, factory).get(SearchViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_search, container, false);
        findViews(view);
        setRecycler();
        NavBarUtils.on(this)
                .setBottomBar()
                .setMenu()
                .commit();

        // Binds the go-back action to the cancel view of this layout.
        ActionBindHelper.create()
                .withRoot(view)
                .setWrapData(null, null, null)
                .bind(new ActionGoBack(), R.id.l_cancel, null);

        // Clearing the text fires onTextChanged like any other edit, so autocomplete is also
        // requested for the empty phrase.
        clearBt.setOnClickListener(view1 -> searchEditText.setText(""));
        searchEditText.requestFocus();
        // The watcher is added before any prefilled query is set below, so that prefill also
        // triggers an autocomplete request.
        searchEditText.addTextChangedListener(this);
        searchEditText.setOnEditorActionListener(new TextOnKeyboardEnter() {
            @Override
            public void onKeyboardEnter() {
                goToSearchWithBar();
            }
        });

        searchAwsIcon.setOnClickListener(view1 -> goToSearchWithBar());

        UI.showSoftInput(view);
        // A query passed in the page parameters is prefilled and the cursor placed at its end;
        // without that parameter the field stays as inflated.
        String query = params.get(String.class, "query_text");
        if (query != null) {
            searchEditText.setText(query);
            searchEditText.setSelection(searchEditText.getText().length());
        }
        searchEditText.setHintTextColor(getResources().getColor(R.color.text_search_new));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle owner stops delivery once this view is destroyed, and
        // each delivered value replaces the recommended list.
        viewModel.loadRecommendedSearches();
        viewModel.getRecommendedSearches().observe(getViewLifecycleOwner(), this::initRecommendedSearchAdapter);
    }

    /**
     * Submits the current text. The category comes from the first suggestion when the last
     * autocomplete result is non-empty and is null otherwise, and the text falls back to an empty
     * string when the field holds none. The search is reported first, the same category fills both
     * search_category and caller_sid, and the phrase module parameter is URL-encoded and sent to
     * every list module type.
     */
    void goToSearchWithBar() {
        SearchSuggestions.Suggestion searchSuggestion = Conditions.notNullOrEmpty(suggestions) ? suggestions.get(0) : null;
        String query = searchEditText.getText() == null ? "" : searchEditText.getText().toString();
        String category = null;
        if (searchSuggestion != null) {
            category = searchSuggestion.getCategory();
            searchSuggestion.getPhrase();
        }
        Tools.getReporter().reportSearch(query);
        new ActionPageSpecial(SpecialPage.SearchResultsWithBar)
                .addParam("query_text", query)
                .addParam("search_category", category)
                .addParam("caller_sid", category)
                .addParam("query", query)
                .addModuleParam("phrase", UrlUtils.encodeToUft8(query), ModuleType.listTypes())
                .invoke(searchEditText);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The view can be absent when pausing, so the keyboard is hidden only when one exists.
        if (getView() != null) {
            UI.hideSoftInput(getView());
        }
    }


    private void findViews(View mView) {
        searchEditText = mView.findViewById(R.id.mod_search_content);
        recommendedSearchesRecyclerView = mView.findViewById(R.id.page_recomended_search_recycler_view);
        recommendedSearchTitle = mView.findViewById(R.id.recommended_searches_title);
        pageSearchRecyclerDivider = mView.findViewById(R.id.page_search_recycler_view_divider);
        recyclerView = mView.findViewById(R.id.page_search_recycler_view);
        noProductsFound = mView.findViewById(R.id.no_products_found);
        clearBt = mView.findViewById(R.id.page_search_clear);
        // The clear button is shown from the start, whether or not the field holds text.
        clearBt.setVisibility(View.VISIBLE);
        searchAwsIcon = mView.findViewById(R.id.l_search_aws_text);

        // The search icon is a text view drawn with an icon font loaded from the app assets.
        Typeface type = Typeface.createFromAsset(IM.context().getAssets(), "fonts/fontawesome-webfont.ttf");
        searchAwsIcon.setTypeface(type);
    }


    private void setRecycler() {
        adapter = new SearchPageAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Starts the suggestion list empty, since setData clears the rows whenever the search text
        // is empty.
        adapter.setData(null, "");

        // Stays empty until the view model delivers recommended searches.
        recommendedSearchesAdapter = new SearchRecomendedSearchesAdapter(Collections.emptyList());
        recommendedSearchesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recommendedSearchesRecyclerView.setAdapter(recommendedSearchesAdapter);
    }


    /**
     * Replaces the recommended list with the entries fit for display, and only when the host
     * activity is an AppLibMainActivity. An entry with no status is dropped, active entries are
     * kept, and inactive entries or unknown codes are dropped.
     */
    private void initRecommendedSearchAdapter(RecommendedSearches recomendedSearches) {
        if (getActivity() instanceof AppLibMainActivity) {

            if (getActivity() == null) {
                return;
            }

            recommendedSearchesAdapter.setData(recomendedSearches.getRecommendedSearches().stream().filter(search ->
            {
                if (search.getStatusType() == null) {
                    return false;
                }

                if (search.getStatusType() == SearchPage.STATUS_ACTIVE) {
                    return true;
                } else if (search.getStatusType() == SearchPage.STATUS_PLANNED) {
                    // A planned entry is kept only while now lies after its start and before its
                    // end, with a missing bound treated as open; an entry with only an end time,
                    // for example, shows until that time passes. Both bounds are parsed with the
                    // pattern yyyy-MM-dd HH:mm:ss, and a value that fails to parse is logged and
                    // the entry falls through to being dropped.
                    try {
                        LocalDateTime now = LocalDateTime.now();
                        String pattern = "yyyy-MM-dd HH:mm:ss";

                        LocalDateTime parsedDateTimeFrom = null;
                        if (search.getPublicDateFrom() != null) {
                            parsedDateTimeFrom = LocalDateTime.parse(search.getPublicDateFrom(), DateTimeFormatter.ofPattern(pattern));
                        }

                        LocalDateTime parsedDateTimeTo = null;
                        if (search.getPublicDateEnd() != null) {
                            parsedDateTimeTo = LocalDateTime.parse(search.getPublicDateEnd(), DateTimeFormatter.ofPattern(pattern));
                        }

                        // Both comparisons are strict, so the entry is hidden at exactly its start
                        // or end time.
                        return ((parsedDateTimeFrom == null || now.isAfter(parsedDateTimeFrom)) &&
                                (parsedDateTimeTo == null || now.isBefore(parsedDateTimeTo)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (search.getStatusType() == SearchPage.STATUS_DRAFT && SharedUtils.getIsDraftOn()) {
                    return true;
                } else if (search.getStatusType() == SearchPage.STATUS_INACTIVE) {
                    return false;
                }

                return false;
            }).collect(Collectors.toList()));


        }
    }

    @Override
    public SpecialPage specialPage() {
        return SpecialPage.SearchPage;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each keystroke starts an autocomplete request for the whole current text as a
        // phrase-type search.
        searchController.autocompleteSearch(new SearchType(s.toString(), SearchType.Type.PHRASE));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onResultAutocomplete(String text, List<SearchSuggestions.Suggestion> data) {
        // Views are updated through the UI executor. An empty result shows the no-products text,
        // but an empty query hides it again.
        IM.onUi().execute(() -> {
            setRecyclerVisibility(!data.isEmpty());
            if (text == null || text.isEmpty()) {
                noProductsFound.setVisibility(View.GONE);
            }
            adapter.setData(data, text);
        });
        // Kept for goToSearchWithBar, which takes the category from its first entry.
        this.suggestions = data;
        // The recommended section shows only for an empty query.
        showRecommended(text.isEmpty());
    }

    private void showRecommended(Boolean show) {
        UI.visible(recommendedSearchTitle, show);
        UI.visible(recommendedSearchesRecyclerView, show);
        UI.visible(pageSearchRecyclerDivider, show);
        // The results list gets a 15 dp top margin while the recommended section above it is
        // visible and none when it is hidden; the changed params are set back so the layout
        // updates.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        if (show) {
            layoutParams.setMargins(0, Screen.dpToPx(15.0F), 0, 0);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }
        recyclerView.setLayoutParams(layoutParams);
    }


    private void setRecyclerVisibility(boolean isVisible) {
        if (isVisible) {
            recyclerView.setVisibility(View.VISIBLE);
            noProductsFound.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            noProductsFound.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // The controller is disposed before the fragment itself is destroyed.
        searchController.dispose();
        super.onDestroy();
    }
}
