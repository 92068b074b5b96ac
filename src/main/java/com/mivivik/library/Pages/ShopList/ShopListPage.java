/*
 * Shows a store search page: the user types a city or postal code, the text is sent to the
 * findStores REST call, and the stores that come back fill a vertical RecyclerView. The smykLogo
 * image stands in whenever there is nothing to show. onCreateView wires the views, listeners and
 * adapter, then starts in the empty state. The search button and the keyboard's Enter or Done both
 * go through searchByText, which either warns about empty input or starts the request. The
 * request's callback then picks between the list, the placeholder and an error toast.
 */
package com.mivivik.library.Pages.ShopList;

import android.location.Location;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Custom.view.InputEditTextView;
import com.mivivik.library.Modules.NavigationBar.in_app.NavBarUtils;
import com.mivivik.library.Pages.CardBenefit.TopToast;
import com.mivivik.library.Pages.Order.model.StoresResponse;
import com.mivivik.library.Pages.ShopList.adapter.ShopListPageNewAdapter;
import com.mivivik.library.Pages.ShopMap.CityInputWatcher;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Rest.RestHelper;
import com.mivivik.library.Utility.DefaultEnterListener;
import com.mivivik.library.Utility.LocationCallback;
import com.google.common.base.Strings;
import com.inverce.mod.core.Ui;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopListPage extends BasePageFragment implements LocationCallback {

    private RecyclerView shopRecycleView;

    private ShopListPageNewAdapter adapter;

    private Button search;

    private InputEditTextView cityEdit;

    private ProgressBar progressBar;

    private ImageView smykLogo;

    public static ShopListPage newInstance() {
        return new ShopListPage();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_shop_list, container, false);

        NavBarUtils.on(this)
                .setBottomBar()
                .setMenu()
                .commit();

        // Order matters: setListener, initRecycle and noShopsFound all use the fields that
        // findViews assigns, so findViews must run first.
        findViews(view);
        setListener();
        initRecycle();
        // Starts in the empty state, so the list stays hidden until a search returns stores.
        noShopsFound(true);

        return view;
    }

    @Override
    public void onReceive(Location location) {

    }

    private void findViews(View mView) {
        cityEdit = mView.findViewById(R.id.page_shop_list_city_edit);
        search = mView.findViewById(R.id.page_shop_list_my_location);
        shopRecycleView = mView.findViewById(R.id.page_shop_list_list);
        progressBar = mView.findViewById(R.id.progress_bar);
        smykLogo = mView.findViewById(R.id.smyk_logo);

        // Gives the soft keyboard a Done action, which the editor action listener below treats as
        // a search trigger.
        cityEdit.getEdit().setImeOptions(EditorInfo.IME_ACTION_DONE);
        cityEdit.setText("");
        cityEdit.setShortHintText(true, getResources().getString(R.string.edittext_hint), getResources().getString(R.string.edittext_hint_short));
    }

    private void setListener() {
        search.setOnClickListener((view) -> {
            // Closes the keyboard before searching so it does not cover the results.
            Ui.hideSoftInput(search);
            searchByText();
        });

        cityEdit.getEdit().setOnKeyListener(new DefaultEnterListener(false));
        cityEdit.getEdit().setOnEditorActionListener((view, actionId, event) -> {
            // Fires on an Enter key event, or on the Done action when the IME sends no event
            // (event is null); returning false leaves the event unconsumed, so default editor
            // handling still runs.
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                searchByText();
            }
            return false;
        });

        cityEdit.getEdit().addTextChangedListener(new CityInputWatcher(cityEdit.getEdit()));
    }

    /**
     * Null or empty text only shows the enter_city_or_zip dialog and sends nothing; any other
     * text, including plain spaces, is searched exactly as typed.
     */
    private void searchByText() {
        if (Strings.isNullOrEmpty(cityEdit.getText())) {
            InfoDialog.show(R.string.enter_city_or_zip);
        } else {
            getStoresList();
        }
    }

    private void initRecycle() {
        adapter = new ShopListPageNewAdapter();
        shopRecycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        shopRecycleView.setAdapter(adapter);
    }

    /**
     * Shows the progress bar, then queries stores for the current text asynchronously; Retrofit
     * delivers both callbacks on the Android main thread, so they update views directly, and both
     * paths hide the progress bar again.
     */
    private void getStoresList() {
        setProgressBarVisibility(true);
        Rest.getServiceRest().findStores(cityEdit.getText()).enqueue(new Callback<StoresResponse>() {
            @Override
            public void onResponse(Call<StoresResponse> call, Response<StoresResponse> response) {
                setProgressBarVisibility(false);
                // A 2xx response with a body goes to proceedWithStories; a 2xx with a null body
                // shows the generic error_api toast and leaves the list's visibility as it was.
                if (response.isSuccessful()) {
                    StoresResponse storesResponse = response.body();
                    if (storesResponse != null) {
                        proceedWithStories(storesResponse.getStores());
                    } else {
                        TopToast.show(R.string.error_api, 0, 2500);
                    }
                } else {
                    // Non-2xx responses reset to the empty state and show the message RestHelper
                    // builds from the error body.
                    noShopsFound(true);
                    TopToast.show(RestHelper.prepareErrorToShow(response.errorBody()), 0, 2500);
                }
            }

            @Override
            public void onFailure(Call<StoresResponse> call, Throwable t) {
                // Network or conversion failure: empty state plus the generic error_api toast.
                noShopsFound(true);
                setProgressBarVisibility(false);
                TopToast.show(R.string.error_api, 0, 2500);
            }
        });
    }

    /**
     * A non-empty list is handed to the adapter and the RecyclerView is revealed; an empty list,
     * e.g. a search matching zero stores, keeps the placeholder and shows
     * error_cc_store_not_found.
     */
    private void proceedWithStories(List<StoresResponse.Store> stores) {
        if (!stores.isEmpty()) {
            adapter.setData(stores, true);
            noShopsFound(false);
        } else {
            noShopsFound(true);
            TopToast.show(R.string.error_cc_store_not_found, 0, 2500);
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden bar takes no layout space.
     */
    private void setProgressBarVisibility(boolean visibility) {
        if (visibility) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps exactly one of the list and smykLogo visible: true shows the logo, false shows the
     * list.
     */
    private void noShopsFound(boolean noShops) {
        if (noShops) {
            shopRecycleView.setVisibility(View.GONE);
            smykLogo.setVisibility(View.VISIBLE);
        } else {
            shopRecycleView.setVisibility(View.VISIBLE);
            smykLogo.setVisibility(View.GONE);
        }
    }
}
