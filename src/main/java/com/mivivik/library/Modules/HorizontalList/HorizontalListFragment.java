/*
 * Shows a module's elements in a horizontally scrolling RecyclerView that stays hidden until data
 * is ready. onCreateView inflates the layout, sets up the list and shows headers for some
 * templates. onResume first fills any placeholders in the module's JSON URL from a product lookup,
 * then calls fetchModuleData. loadModule gets the loaded module or an error, builds the adapter,
 * and hides the whole view on failure or empty data. While resumed, the fragment is registered for
 * pagination events, which toggle its visibility inside search results.
 */
package com.mivivik.library.Modules.HorizontalList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.mivivik.library.Actions.ActionSearch;
import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Custom.pagination.PaginationHelper;
import com.mivivik.library.Custom.recycler.HorizontalLayoutManager;
import com.mivivik.library.Custom.recycler.RecyclerBaseElementAdapter;
import com.mivivik.library.Custom.recycler.SetSizeWhen;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.Events.page.PaginationListener;
import com.mivivik.library.Modules.MiviVikProduct.ProductRepository;
import com.mivivik.library.Modules.MiviVikProduct.model.AdditionalAttribute;
import com.mivivik.library.Modules.MiviVikProduct.model.ProductResponse;
import com.mivivik.library.R;
import com.mivivik.library.Rest.BaseCallback;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.events.Event;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit2.Call;

public class HorizontalListFragment extends BaseModuleFragment<HorizontalListModule>
    implements PaginationListener {

    ViewGroup mView, headerView;
    BaseElementAdapter mAdapter;
    private RecyclerView mRecyclerView;
    PaginationHelper paginationHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = (ViewGroup) inflater.inflate(optVCLayout(R.layout.module_horizontal_scroll), container, false);
        // The preloader stays until loadModule gets usable data; on failure the whole view is set
        // to GONE instead.
        addPreLoader(mView);

        mRecyclerView = mView.findViewById(R.id.mod_horizontal_content);

        if(mRecyclerView != null) {
            mRecyclerView.setHasFixedSize(true);

            HorizontalLayoutManager layoutManager = new HorizontalLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
        }

        headerView = mView.findViewById(R.id.l_header_container);
        // A header exists only for templates 1302, 1304 and 1307, since importFromJson builds one
        // only for those.
        if (module != null && module.header != null && module.isTemplateOneOf(1302, 1304, 1307)) {
            setHeaders(mView);
        }

        ActionSearch search = params.get(ActionSearch.class, "search");
        // Inside a search aimed at this module's category, the module shows only when a specific
        // category other than "all" is selected.
        if (search != null && this.module.getId() == search.getCategoryId()) {
            String category = params.get(String.class, "search_category");
            UI.visible(mView, category != null && !"all".equals(category));
        }

        return mView;
    }

    @Override
    protected void preFetch(HorizontalListModule module) {
        super.preFetch(module);

        // The sid is appended only to a URL that ends with "/": for example ".../related/" with
        // sid "42" becomes ".../related/42". Other URLs are left unchanged.
        if (module != null && module.getJsonUrl() != null && getParameter("caller_sid") != null){
            if (module.getJsonUrl().endsWith("/")){
                module.setJsonUrl(module.getJsonUrl() + getParameter("caller_sid"));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Placeholders are replaced in the stored URL, so after a successful lookup, later resumes
        // skip this branch and fetch directly.
        if (module.getJsonUrl().contains("{mark}") || module.getJsonUrl().contains("{category_id}")) {

            // Placeholders in the url are filled from the product currently shown
            String url = Schema.getProductModule().productUrl;
            new ProductRepository()
                    .getProductBySku(url, (String) getParameter("caller_sid"))
                    .enqueue(new BaseCallback<ProductResponse>(true, false) {
                        @Override
                        public void onResponse(ProductResponse model) {

                            // The mark is looked up only when the URL needs it, taking the first
                            // attribute whose code is "mark".
                            AdditionalAttribute markAttribute = null;
                            if (module.getJsonUrl().contains("{mark}")) {
                                markAttribute = Stream.of(model.getAttributes())
                                        .filter(value -> value.getAttributeCode() != null)
                                        .filter(value -> value.getAttributeCode().equals("mark"))
                                        .findFirst().orElse(null);
                            }

                            try {
                                // Example: "?cat={category_id}&mark={mark}" with category "12" and
                                // mark "A B" becomes "?cat=12&mark=A+B". A missing mark attribute
                                // leaves an empty value, and the category id is inserted without
                                // encoding.
                                module.setJsonUrl(
                                        module.getJsonUrl() != null
                                                ? module.getJsonUrl()
                                                .replace("{category_id}", model.getCategoryId())
                                                .replace("{mark}", markAttribute == null ? "" : URLEncoder.encode(markAttribute.getValue().toString(), "UTF-8"))
                                                : ""
                                );
                            } catch (UnsupportedEncodingException ex) {

                            }

                            // Data is fetched after both success and failure, so the module still
                            // loads; after a failure the URL keeps its placeholders.
                            fetchModuleData();
                        }
                        @Override
                        public void onFailure(Call<ProductResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            fetchModuleData();
                        }
                    });
        } else {
            fetchModuleData();
        }
        // Registration makes onPageChanged receive pagination events; onPause undoes it, so events
        // arrive only while resumed.
        Event.Bus.register(PaginationListener.class, this);
    }



    @Override
    public void onPause() {
        super.onPause();
        Event.Bus.unregister(PaginationListener.class, this);
        if(paginationHelper != null){
            paginationHelper.dispose();
        }
        paginationHelper = null;
    }

    @Override
    public void loadModule(HorizontalListModule module, Exception e) {
        // Detached fragments, load errors and empty lists all hide the view and leave the
        // preloader in place.
        if (module == null || !isAdded() ||  e != null || module.getElements().size() == 0) {
            mView.setVisibility(View.GONE);
            return;
        }

        removePreLoader(mView);
        if (module.isTemplateOneOf(1304, 1307) && module.getElements().size() == 0) {
            mView.setVisibility(View.GONE);
        } else if (headerView != null) {
            headerView.setVisibility(View.VISIBLE);
        }

        // The adapter is rebuilt on every load, replacing the one from any earlier load.
        mAdapter = BaseElementAdapter.createAdapter(this, module).initializeItems(module.getElements());
        if(mRecyclerView != null) {
            // The size handler is chosen by template. 1305 uses elementsLess(5, allVisible()) with
            // screenSize(.2f) as the other option, and 1302 uses screenSize with 2/9 (0.2222…).
            mRecyclerView.setAdapter(new RecyclerBaseElementAdapter(mAdapter)
                    .setSizeHandler(new SetSizeWhen(
                            SetSizeWhen.onTemplate(1305, new SetSizeWhen(SetSizeWhen.elementsLess(5, SetSizeWhen.allVisible()), SetSizeWhen.screenSize(.2f))) ,
                            SetSizeWhen.onTemplate(1302, SetSizeWhen.screenSize(0.22222222f))
                    ))
            );
        }

        // Headers are set again after data arrives for every template, not only the three handled
        // in onCreateView.
        setHeaders(mView);
    }

    @Override
    public void onPageChanged(BaseModuleInfo module, PaginationHelper helper, int page) {
        ActionSearch search = params.get(ActionSearch.class, "search");
        // This is the onCreateView rule, with one addition: the module shows only on page 1 of the
        // results.
        if (search != null && this.module.getId() == search.getCategoryId()) {
            String category = params.get(String.class, "search_category");
            UI.visible(mView, page == 1 && category != null && !"all".equals(category));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRecyclerView != null) {
            // Detaching the adapter stops the RecyclerView from holding element views and adapter
            // references after the fragment's view is gone.
            mRecyclerView.setAdapter(null);
        }
    }
}
