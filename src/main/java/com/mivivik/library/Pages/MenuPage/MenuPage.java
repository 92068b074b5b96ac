/*
 * Main menu page with a header, a horizontal wish-list strip for logged-in users, and links to
 * orders, shops and help. onCreateView finds views, configures the bottom navigation bar, binds
 * click handlers and builds the header. onViewCreated then attaches a paged wish-list source and
 * the view model's personal data to the view lifecycle. The wish list is invalidated after the
 * recycler is set up and on each resume while logged in, so its data source reloads. Login state
 * is read from User.getInstance() at each step, so the header, wish list and clipboard section
 * follow whatever state holds when each of them runs.
 */
package com.mivivik.library.Pages.MenuPage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Actions.ActionShowMenu;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.actions.ActionWrapEditUtils;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Modules.NavigationBar.in_app.NavBarUtils;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.Pages.ClipBoard.adapters.WishListRecyclerAdapter;
import com.mivivik.library.Pages.ClipBoard.model.ClipboardProductData;
import com.mivivik.library.Pages.MenuPage.wishlist.WishListProductsDataSource;
import com.mivivik.library.Pages.OrdersHistory.NewOrderClickInterface;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.fonts.SpanUtils;
import com.inverce.mod.core.IM;

public class MenuPage extends BasePageFragment implements View.OnClickListener, NewOrderClickInterface {

    private TextView notLogged, logged, clipboardEmpty;
    private TextView goToClipBoard;
    private View clipboard, orders, shops, help;
    private RecyclerView clipboardList;
    private SimpleNavigationBar topBar;
    private WishListRecyclerAdapter wishListRecyclerAdapter;
    /**
     * Kept on the fragment, so it survives view recreation; it is created lazily in onViewCreated
     * and only for a logged-in user.
     */
    private LiveData<PagedList<ClipboardProductData>> wishList;
    private MenuPageViewModel viewModel;

    public static MenuPage newInstance() {
        return new MenuPage();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A fragment-scoped view model, so personal data fetched once stays available across view
        // recreation.
        viewModel = new ViewModelProvider(this, new MenuPageViewModel.Factory()).get(MenuPageViewModel.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.menu_page, container, false);

        findViews(view);
        NavBarUtils.on(this)
                .setBottomBar()
                .setMenuFromHomePage()
                .commit();
        setListeners();
        setupHeader();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (User.getInstance().isLoggedIn()) {
            // The null check reuses the same source when the view is recreated, rather than
            // building a new LiveData on every onViewCreated.
            if(wishList == null)
                wishList = WishListProductsDataSource.getSource(Rest.getServiceRest());
            // setupRecycler must come before observe, because the observer submits to the adapter
            // it creates.
            setupRecycler();
            wishList.observe(getViewLifecycleOwner(), products -> {
                wishListRecyclerAdapter.submitList(products);
                // An empty page list shows the empty-clipboard info; a non-empty one hides it.
                clipboardEmpty.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
            });
        }

        if (User.getInstance().isLoggedIn()) {
            clipboard.setVisibility(View.VISIBLE);
        } else {
            clipboard.setVisibility(View.GONE);
        }

        // Fills the logged-in header text; setupHeader, run earlier from onCreateView, starts the
        // fetch only for logged-in users.
        viewModel.getPersonalData().observe(getViewLifecycleOwner(), this.logged::setText);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (User.getInstance().isLoggedIn()) {
            // On the first show this follows the call in setupRecycler; both do nothing until the
            // LiveData holds a list.
            refreshWishList();
        }
    }

    private void findViews(View view) {
        notLogged = view.findViewById(R.id.menu_page_login_and_register);
        logged = view.findViewById(R.id.menu_page_user);
        clipboard = view.findViewById(R.id.menu_page_clipboard_view);
        orders = view.findViewById(R.id.menu_page_orders);
        shops = view.findViewById(R.id.menu_page_shops);
        help = view.findViewById(R.id.menu_page_help);
        clipboardList = view.findViewById(R.id.menu_page_clipboard_list);
        topBar = view.findViewById(R.id.product_page_top_bar);
        clipboardEmpty = view.findViewById(R.id.menu_page_clipboard_empty_info);
        goToClipBoard = view.findViewById(R.id.menu_page_go_to_clipboard_view);
        // This click listener is set here, not in setListeners, so it is attached as soon as the
        // view is found.
        goToClipBoard.setOnClickListener(v -> NavigationRequest.toPage(SpecialPage.Clipboard).go());
    }

    private void setListeners() {
        orders.setOnClickListener(this);
        shops.setOnClickListener(this);
        help.setOnClickListener(this);
        Log.d("LOGLOGLOG","setListeners MenuPage");
        // Binds a menu action with an empty JSON configuration to the top bar's settings control,
        // wrapped so preAction runs first.
        ActionBindHelper.create()
                .bind(new ActionShowMenu(Json.optJson("{}")), topBar.getSettings(), ActionWrapEditUtils.withPre(MenuPage::preAction));
    }

    /**
     * Matches the pre-action hook signature; it only logs and does not use the cancellation token.
     */
    private static void preAction(IAction iAction, ActionWrapper actionWrapper, CancellationToken cancellationToken) {
        Log.d("LOG1","preAction MenuPage happened");
    }

    private void setupRecycler() {
        wishListRecyclerAdapter = new WishListRecyclerAdapter();
        // Horizontal layout, so wish-list items scroll sideways in a single row.
        clipboardList.setLayoutManager(new LinearLayoutManager(IM.context(), RecyclerView.HORIZONTAL, false));
        clipboardList.setAdapter(wishListRecyclerAdapter);
        refreshWishList();
    }

    private void refreshWishList() {
        if (wishList != null && wishList.getValue() != null) {
            // Invalidating the data source behind the current paged list tells paging to drop it
            // and load a fresh list, which reaches the observer set in onViewCreated.
            wishList.getValue().getDataSource().invalidate();
        }
    }

    private void setupHeader() {
        if (User.getInstance().isLoggedIn()) {
            logged.setVisibility(View.VISIBLE);
            notLogged.setVisibility(View.GONE);
            viewModel.fetchPersonalData();
        } else {
            logged.setVisibility(View.GONE);
            notLogged.setVisibility(View.VISIBLE);
            // Builds one line: welcome text, a bold clickable login link, " or ", and a bold
            // clickable register link, each link opening its page.
            SpanUtils.on(notLogged)
                    .setLinkColor(R.color.base_blue)
                    .normalText(R.string.welcome)
                    .clickableBoldText(R.string.login_button, new SpanUtils.ClickableSpanNoUnderline() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            NavigationRequest.toPage(SpecialPage.Login).go();
                        }
                    })
                    .space()
                    .normalText(R.string.or)
                    .space()
                    .clickableBoldText(R.string.register_button, new SpanUtils.ClickableSpanNoUnderline() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            NavigationRequest.toPage(SpecialPage.Register).go();
                        }
                    })
                    .done();
        }
    }

    @Override
    public SpecialPage specialPage() {
        return SpecialPage.MenuPage;
    }

    @Override
    public void onClick(View view) {
        // Orders needs a logged-in user and otherwise sends the user to login; help and shops
        // always navigate, and any other id is ignored.
        int id = view.getId();
        if (id == R.id.menu_page_orders) {
            if (User.getInstance().isLoggedIn()) {
                NavigationRequest.toPage(SpecialPage.HistoryOrders).go();
            } else {
                NavigationRequest.toPage(SpecialPage.Login).go();
            }
        } else if (id == R.id.menu_page_help) {
            NavigationRequest.toPage(SpecialPage.HELP).go();
        } else if (id == R.id.menu_page_shops) {
            NavigationRequest.toPage(SpecialPage.ShopMap).go();
        }
    }

    @Override
    public void onNewOrderDetailsClick(Intent intent) {
        // Starts whichever intent the order-click callback supplies.
        startActivity(intent);
    }
}
