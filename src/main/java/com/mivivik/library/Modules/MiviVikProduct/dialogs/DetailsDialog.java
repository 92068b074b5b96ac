/*
 * Full-screen list of a product's additional attributes, filtered by a CMS configuration before
 * display. onCreateView starts filterAttrs, which fetches the config on an IO thread and filters
 * the attributes. Back on the main thread it stores the result in elements and binds it into
 * detailsContainer. If the fetch fails, the unfiltered elements are bound instead. The
 * subscription lives in compositeDisposable, which onStop clears. onStart starts a new fetch only
 * when the view exists, nothing has been bound yet and no subscription is held.
 */
package com.mivivik.library.Modules.MiviVikProduct.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment;
import com.mivivik.library.DataSources.CmsConfigurationRepository;
import com.mivivik.library.Modules.MiviVikProduct.adapters.DetailsAdapter;
import com.mivivik.library.Modules.MiviVikProduct.model.AdditionalAttribute;
import com.mivivik.library.Modules.MiviVikProduct.model.ProductResponse;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;
import com.mivivik.library.Utility.CmsConfigUtils;
import com.mivivik.library.Utility.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DetailsDialog extends AppLibFullScreenDialogFragment {

    ViewGroup detailsContainer;
    List<AdditionalAttribute> elements;
    String title;

    private CompositeDisposable compositeDisposable;
    /**
     * Set once any list has been bound, so that a later onStart never binds the attributes a
     * second time.
     */
    private boolean attrsBound;

    public static DetailsDialog newInstance(ProductResponse product) {
        DetailsDialog dialog = new DetailsDialog();
        Bundle args = new Bundle();
        // The cast requires getAttributes to return an ArrayList at runtime, because the list is
        // stored as a Serializable.
        args.putSerializable("elements", (ArrayList<AdditionalAttribute>) product.getAttributes());
        args.putString("title", product.getTitle());
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeDisposable = new CompositeDisposable();
        if (getArguments() != null) {
            elements = (List<AdditionalAttribute>) getArguments().getSerializable("elements");
            title = getArguments().getString("title", "");

            // A missing list becomes empty, so filtering and binding get a non-null list whenever
            // arguments exist.
            if(elements == null) elements = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = Tools.getInflater().inflate(R.layout.dialog_product_details, container, false);
        detailsContainer = v.findViewById(R.id.l_dtls_container);
        filterAttrs(elements);

        SimpleNavigationBar simpleNavigationBar = v.findViewById(R.id.product_page_top_bar);
        simpleNavigationBar.setBackListener(view -> dismiss());

        return v;
    }

    private void filterAttrs(List<AdditionalAttribute> attributes) {
            Disposable disposable = CmsConfigurationRepository
                    .getInstance()
                    .getProductAttrsConfig()
                    .subscribeOn(Schedulers.io())
                    .map(c -> CmsConfigUtils.filterProductAttrs(attributes, c))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(attrs -> elements = attrs)
                    .subscribe(this::loadAdapterData, e -> loadAdapterData(elements));
        compositeDisposable.add(disposable);
    }

    private void loadAdapterData(List<AdditionalAttribute> attributes){
        attrsBound = true;
        // Items are bound through a throwaway adapter whose holders are pushed into
        // detailsContainer, after which cleanUpAdapter is called; no reference to the adapter is
        // kept.
        new DetailsAdapter()
                .initialize(Tools.getContext(), null, null, false, -1)
                .initializeItemsAdditionalAttributes(attributes)
                .holderPushAllTo(detailsContainer).cleanUpAdapter();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts a config fetch that onStop cancelled before anything was bound.
        if (detailsContainer != null && !attrsBound && compositeDisposable.size() == 0) {
            filterAttrs(elements);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing disposes any pending fetch and empties the composite, which is what makes
        // size() zero for the check in onStart. On the first start, the subscription added in
        // onCreateView keeps the size at one, so no second fetch begins.
        compositeDisposable.clear();
    }
}
