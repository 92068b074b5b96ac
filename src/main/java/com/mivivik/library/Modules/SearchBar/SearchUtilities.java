/*
 * Runs a search from an ActionSearch and a query, and reports what happened as a SearchResult. A
 * null or empty query, or having no current page, gives Error. If the search targets another page,
 * a navigation request carries the query, category and action there. On the target page, the
 * module fragment's JSON URL is rewritten with the query and category, and the fragment is
 * reloaded. The page parameters are then stored and SearchInterface listeners are told the new
 * text.
 */
package com.mivivik.library.Modules.SearchBar;

import com.mivivik.library.Actions.ActionSearch;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Custom.pagination.PaginationHelperFragment;
import com.mivivik.library.Events.SearchInterface;
import com.mivivik.library.Utility.Log;
import com.inverce.mod.events.Event;

public class SearchUtilities {

	public enum SearchResult {
		Error,
		Navigation,
		Search
	}

	/**
	 * Convenience overload that searches with no category.
	 */
	public static SearchResult performSearchAction(final ActionSearch search, String v, BaseModuleFragment.LoadListener listener) {
		return performSearchAction(search, v, null, listener);
	}

	public static SearchResult performSearchAction(final ActionSearch search, String v, String category, BaseModuleFragment.LoadListener listener) {
		// Both null and "" are rejected before any page lookup.
		if (v == null || v.length() < 1) {
			Log.w("Search", SearchResult.Error.name());
			return SearchResult.Error;
		}

		final BasePageFragment page = Page.page();
		if (page == null) {
			InfoDialog.show("Błąd wyszukiwania, spróbuj ponownie później.");
			Log.w("Search", SearchResult.Error.name());
			return SearchResult.Error;
		}
		// The action's page id decides between navigating away and searching in place.
		if (page.getPageId() != search.getPageId()) {
			NavigationRequest.toPage(search.getPageId()).set("query", v).set("search_category", category).set("search", search).set("report_search_result", true).go();
			Log.w("Search", SearchResult.Navigation.name());
			return SearchResult.Navigation;
		} else {
			page.setParameter("query", v);
			// The module is looked up by the action's module id among the current page's
			// fragments. If it is absent, the result is Error after "query" has already been set
			// on the page.
			BaseModuleFragment frag = Page.post().getViewControllerByModInfoId(search.getModuleId());
			if (frag == null) {
				Log.w("IAction", "I can't find module with id: " + search.getModuleId() + " on current page");
				return SearchResult.Error;
			}

			String url = frag.getModule().getJsonUrl();
			// For paginated fragments, the pagination is cleared, and list modules use their
			// page-1 URL, so a new query starts from the first page rather than the page last
			// shown.
			if (frag instanceof PaginationHelperFragment) {
				PaginationHelperFragment pf = (PaginationHelperFragment) frag;
				pf.clearPagin();
				if (pf.getModule() instanceof ListModuleInfoBase) {
					url = ((ListModuleInfoBase) pf.getModule()).getUrlForPage(1);
				}
			}

			// The URL is rewritten in two steps: first with the query and category, then the
			// category alone.
			String baseUrl = search.reParse(url, v, category);
			baseUrl = search.reParseCategory(baseUrl, category);
			frag.getModule().setJsonUrl(baseUrl);
			// The loaded time is zeroed before reload so the new URL is fetched along with the
			// preloader.
			frag.getModule().setLoadedTime(0);
			frag.setPreLoader(true);
			frag.reload(listener);

			BasePageFragment pageFrag = frag.getPage();
			if (pageFrag != null) {
				pageFrag.setParameter("query", v);
				pageFrag.setParameter("search_category", category);
				pageFrag.setParameter("search", search);
			}

			// Tells SearchInterface listeners the query text, passing false as the second
			// argument.
			Event.Bus.post(SearchInterface.class).changeSearchText(v, false);

			Log.w("Search", SearchResult.Search.name());
			return SearchResult.Search;
		}
	}
}
