/*
 * Fragment that shows the user's order history as a paginated list. onCreate obtains the view
 * model. onCreateView inflates the layout, binds views, creates the adapter and sets up the
 * navigation bar. onViewCreated then starts pagination and feeds every emitted list into the
 * adapter. It also toggles the progress bar and the empty-history text from view-model LiveData,
 * and asks for the next page when scrolling stops at the bottom. Because onCreateView runs before
 * onViewCreated, the adapter already exists when the first data arrives.
 */
package com.mivivik.library.Pages.OrdersHistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Modules.NavigationBar.in_app.NavBarUtils;
import com.mivivik.library.Pages.OrdersHistory.adapters.OrdersHistoryAdapter;
import com.mivivik.library.Pages.OrdersHistory.models.UserOrders;
import com.mivivik.library.R;
import com.mivivik.library.Rest.paginated.JoinedPaginationSource;
import com.mivivik.library.Utility.UI;

import java.util.List;

public class OrdersHistoryPage extends BasePageFragment implements NewOrderClickInterface {

    public static OrdersHistoryPage newInstance() {
        return new OrdersHistoryPage();
    }

    private RecyclerView recyclerView;
    private TextView txtNoHistory;
    private OrdersHistoryAdapter adapter;
    private View progressBar;
    private OrdersHistoryViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the view model to this fragment lets it, and the pagination state it holds,
        // outlive view recreation.
        viewModel = new ViewModelProvider(this, new OrdersHistoryViewModel.Factory()).get(OrdersHistoryViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_orders_history, container, false);
        // findViews must run before fillViews, because fillViews dereferences recyclerView.
        findViews(view);
        fillViews();
        NavBarUtils.on(this)
                .setBottomBar()
                .setMenu()
                .commit();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Everything here is tied to the view lifecycle owner, so observers are removed when the
        // view is destroyed while the fragment stays alive. Observing with the fragment itself
        // would stack duplicate observers after each view recreation.
        JoinedPaginationSource source = viewModel.paginateOrders(getViewLifecycleOwner());
        // The source emits a raw List, so the lambda casts it. Each emission replaces the
        // adapter's whole list.
        source.observe(getViewLifecycleOwner(), (Observer<List>) list -> setAdapterData(list));
        viewModel.isLoading().observe(getViewLifecycleOwner(), isLoading -> UI.visible(progressBar, isLoading));
        viewModel.getShouldShowEmptyListPlaceholder().observe(getViewLifecycleOwner(), shouldShow -> UI.visible(txtNoHistory, shouldShow));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once no content remains below. Waiting for
                // SCROLL_STATE_IDLE makes a fling request one page when it settles, not on every
                // intermediate state change.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    source.loadNextPage();
                }
            }
        });
    }

    private void fillViews() {
        adapter = new OrdersHistoryAdapter();
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    private void findViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.page_orders_history_recycler);
        txtNoHistory = rootView.findViewById(R.id.page_order_history_txt_no_history);
        progressBar = rootView.findViewById(R.id.page_orders_history_progress_bar);
    }

    /**
     * Receives the raw list from the pagination observer, so the element type is not checked at
     * runtime.
     */
    private void setAdapterData(List<UserOrders.Order> data) {
        adapter.submitList(data);
    }

    @Override
    public void onNewOrderDetailsClick(Intent newOrderDetailsIntent) {
        startActivity(newOrderDetailsIntent);
    }
}
