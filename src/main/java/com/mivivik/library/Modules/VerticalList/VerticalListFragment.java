/*
 * Shows a vertical list module in a RecyclerView with a header, an optional message line, a
 * preloader and pagination. onCreateView falls back to an empty module when none is set and picks
 * a layout with a message area for templates 1411 and 1412. It forces the preloader for 1410 and
 * looks up the views. onResume sets the header and calls fetchModuleData. loadModule takes a
 * loaded module or a load error, hides the view on failure or empty data, and otherwise builds the
 * adapter from the module. It then wires pagination below the list and attaches the adapter.
 */
package com.mivivik.library.Modules.VerticalList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.adapters.recycler.BindRecyclerAdapter;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Custom.pagination.PaginationHelper;
import com.mivivik.library.Custom.pagination.PaginationHelperFragment;
import com.mivivik.library.Custom.pagination.PagingRow;
import com.mivivik.library.R;

public class VerticalListFragment extends PaginationHelperFragment<VerticalListModule> {

    ViewGroup mView;
    ViewGroup preLoaderContainer;
    RecyclerView contentList;
    TextView headerView;
    TextView messageText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without a module, the template checks below would throw, so an empty default module
        // stands in.
        if (module == null) {
            module = new VerticalListModule();
        }

        if(module.isTemplateOneOf(1411, 1412)){
            mView = (ViewGroup) inflater.inflate(optVCLayout(R.layout.module_vertical_scroll_with_message), container, false);
        }else {
            mView = (ViewGroup) inflater.inflate(optVCLayout(R.layout.module_vertical_scroll), container, false);
        }

        // Only template 1410 forces the preloader; other templates keep their own setting.
        if (module.isTemplateOneOf(1410))
            module.setShowPreLoader(true);

        contentList = (RecyclerView) mView.findViewById(R.id.mod_vertical_content);
        headerView = (TextView) mView.findViewById(R.id.vertical_header);
        preLoaderContainer = (ViewGroup) mView.findViewById(R.id.preLoaderContainer);
        messageText = (TextView) mView.findViewById(R.id.mod_vertical_message_text);
        // The preloader stays until loadModule reaches its visible branch.
        addPreLoader(mView);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is set from the current module before data loads; loadModule may replace it.
        if(headerView != null && module != null){
            headerView.setText(module.headerText);
        }

        fetchModuleData();
    }

    @Override
    public void loadModule(VerticalListModule module, Exception load_ex) {
        // On a load error, a detached fragment or an empty list (other than templates 1411 and
        // 1412), the whole module view is hidden and the preloader is left in place.
        if(module == null || !isAdded() || load_ex != null || (module.getElements().size() == 0 && !module.isTemplateOneOf(1411, 1412))){
            mView.setVisibility(View.GONE);
            return;
        } else {
            mView.setVisibility(View.VISIBLE);
            removePreLoader(mView);
        }
        if (headerView != null) {
            // Only templates 1411 and 1412 can reach this point with zero elements, and they get
            // the "no products" header.
            if(module.getElements().size() == 0){
                headerView.setText(R.string.audio_recognizer_no_produktu);
            } else {
                headerView.setText(module.headerText);
            }
        }


        // The module picks the adapter class by template; elements are cast to BindElement because
        // setData takes that type.
        BindRecyclerAdapter adapter = module.createAdapter(this);
        adapter.setData(Stream.of(module.getElements())
            .map(e -> (BindElement)e)
            .toList()
        );
        setPaginationHelper(PaginationHelper.createFor(module, this, adapter)
            .showOnView(mView, new PaginationHelper.ModifyCall() {
                @Override
                public void modifyView(PagingRow element) {
                    // Places the paging row full-width directly below the RecyclerView.
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    lp.addRule(RelativeLayout.BELOW, R.id.mod_vertical_content);
                    element.setLayoutParams(lp);
                }

                @Override
                public void refreshViews(PagingRow scrollView) {
                    // On refresh, the page's default layer scrolls back to the top; the layer can
                    // be null, so it is checked.
                    ViewGroup viewGroup = getPage().getLayer(TargetLayer.DEFAULT);
                    if (viewGroup != null) {
                        viewGroup.setScrollY(0);
                    }
                }
            }));
        // Given the early return above, the else branch can hide the view only for a 1411 or 1412
        // template with no elements and no message view.
        if(module.isTemplateOneOf(1411, 1412) && module.getElements().size() == 0 && messageText != null) {
            messageText.setText(R.string.no_promo_items_message);
            messageText.setVisibility(View.VISIBLE);
        } else {
            if(module.getElements().size() < 1) {
                mView.setVisibility(View.GONE);
            }
        }

        // A new layout manager and adapter are attached on every load, replacing the previous
        // ones.
        contentList.setLayoutManager(new LinearLayoutManager(getContext()));
        contentList.setAdapter(adapter);


        // header
        setHeaders(mView);
    }
}
