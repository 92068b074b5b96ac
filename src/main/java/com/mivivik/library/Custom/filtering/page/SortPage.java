/*
 * Lists the sort options of a Filtering state in a vertical RecyclerView page. newInstance puts
 * the Filtering state, through Parceler, and the product URL into the arguments and adds the
 * listener to the event. onCreate restores both, and onCreateView hands them, with the event's
 * post proxy, to SortAdapter and fills it with filtering's sort elements.
 */
package com.mivivik.library.Custom.filtering.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Custom.filtering.Filtering;
import com.mivivik.library.Custom.filtering.SelectionAccepted;
import com.mivivik.library.Custom.filtering.adapters.SortAdapter;
import com.mivivik.library.Modules.NavigationBar.in_app.NavBarUtils;
import com.mivivik.library.R;
import com.inverce.mod.events.Event;

import org.parceler.Parcels;

public class SortPage extends BasePageFragment {
    private RecyclerView filtersRecycler;
    private SortAdapter adapter;
    Filtering filtering;
    /**
     * Event through which the adapter's post proxy reaches the listener added in newInstance.
     */
    Event<SelectionAccepted> selectionAcceptedEvent = new Event<>(SelectionAccepted.class, true);
    private static final String FILTER = "pickedFilter";
    private static final String URL = "URL";
    String productsUrl;

    public static SortPage newInstance(Filtering filtering, SelectionAccepted selectionAccepted, String productUrl) {
        // The chained argument calls return the base page type, so the result is cast back to
        // SortPage.
        SortPage sortPage = (SortPage) new SortPage().addArgumentParcelable(FILTER, Parcels.wrap(filtering))
                .addArgumentString(URL, productUrl);
        sortPage.selectionAcceptedEvent.addListener(selectionAccepted);
        return sortPage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filtering = Parcels.unwrap(getArgumentParcelable(FILTER));
        productsUrl = getArgumentString(URL, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflated = inflater.inflate(R.layout.page_sort_page, container, false);

        // Depends on onCreate having set filtering and productsUrl; a null filtering would fail at
        // getSortElements.
        adapter = new SortAdapter(filtering, selectionAcceptedEvent.post(), productsUrl);
        adapter.setData(filtering.getSortElements());
        filtersRecycler = inflated.findViewById(R.id.page_search_result_sort);
        // Vertical and not reversed, so options appear in the order of the list.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        filtersRecycler.setLayoutManager(mLayoutManager);
        filtersRecycler.setAdapter(adapter);
        // Sets the bottom bar and menu for this page, in the same way FilterPage does.
        NavBarUtils.on(this).setBottomBar().setMenu().commit();
        return inflated;
    }
}
