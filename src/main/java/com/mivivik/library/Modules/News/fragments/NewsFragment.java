/*
 * Showcase fragment that lists the events in a horizontal RecyclerView under a header bound from
 * module.header. onResume fetches data, and loadModule either switches once to the backup URL when
 * the result is empty or builds the adapter and shows the header.
 */
package com.mivivik.library.Modules.News.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Custom.entity.HeaderAdapter;
import com.mivivik.library.Custom.recycler.HorizontalLayoutManager;
import com.mivivik.library.Custom.recycler.RecyclerBaseElementAdapter;
import com.mivivik.library.Custom.recycler.SetSizeWhen;
import com.mivivik.library.Modules.News.NewsModule;
import com.mivivik.library.R;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;

@Deprecated
public class NewsFragment extends BaseModuleFragment<NewsModule> {

    BaseElementAdapter mAdapter;
    ViewGroup headerView;
    private RecyclerView mRecyclerView;
    ViewGroup mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = (ViewGroup) inflater.inflate(R.layout.module_news, container, false);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.mod_horizontal_content);
        mRecyclerView.setHasFixedSize(true);

        HorizontalLayoutManager layoutManager = new HorizontalLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        headerView = (ViewGroup) mView.findViewById(R.id.l_header_container);
        // module.header is set in importFromJson, so the configuration must be imported before
        // this view is created.
        HeaderAdapter.bindData(module, mView, ActionBank.wrapOrEmpty(module.header.getAction()));
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchModuleData();
    }

    @Override
    public void loadModule(NewsModule module, Exception load_ex) {
        // Example: the primary URL returns 0 elements and backupJsonUrl differs from it, so the
        // URL is switched and the data reloaded. If the backup also returns 0, getJsonUrl now
        // equals backupJsonUrl, so the check fails and an empty list is shown instead of reloading
        // again. setJsonUrl also stores lastFilteredUrl, so later configuration imports keep the
        // backup URL.
        if(module.getElements().size() == 0 && !Util.nullOrEmpty(module.backupJsonUrl) && !module.backupJsonUrl.equals(module.getJsonUrl())) {
            module.setJsonUrl(module.backupJsonUrl);
            reload(null);
            return;
        }
        // A new adapter is built on every load, from the module's current elements.
        mAdapter = BaseElementAdapter.createAdapter(this, module)
                .initializeItems(module.getElements());

        UI.visible(headerView, true);
        // The header is shown only once data has loaded. Item size is set through
        // SetSizeWhen.screenSize with factor 0.85.
        mRecyclerView.setAdapter(new RecyclerBaseElementAdapter(mAdapter).setSizeHandler(SetSizeWhen.screenSize(0.85f)));
    }

}
