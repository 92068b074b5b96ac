/*
 * Shows a module's product elements in two stacked ListViews, a single-column list and a grid, and
 * cross-fades between them with a toggle button. onCreateView finds the views and shows the
 * preloader, and onResume starts the fetch and derives bestsellerCoupledId from page parameters.
 * preFetch and loadModule are the hooks that receive the module: loadModule builds two adapters
 * over the same element list and attaches a pagination helper whose refresh resizes both lists.
 * onPause detaches the adapters and the switch listener, so the toggle has no listener again until
 * loadModule runs. removeInternal and updateNoResults keep both lists and the empty message in
 * step with the module's elements.
 */
package com.mivivik.library.Modules.Transformer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivivik.library.Actions.ActionSearch;
import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Custom.adapter.ListToGridAdapter;
import com.mivivik.library.Custom.pagination.PaginationHelper;
import com.mivivik.library.Custom.pagination.PaginationHelperFragment;
import com.mivivik.library.Custom.pagination.PagingRow;
import com.mivivik.library.Modules.Transformer.adapters.TransformerAdapterInterface;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.data.ModuleParams;
import com.inverce.mod.core.Ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TransformerFragment extends PaginationHelperFragment<TransformerModule> {
    private static final int ANIMATION_DURATION = 300;
    private Button filterButton;
    private ListView listView, gridView;
    private ImageButton switchContentButton;

    private ViewGroup mView;
    private BaseElementAdapter adapterGrid, adapterList;
    View.OnClickListener actSwitchContentOnClickListener;
    /**
     * True means the single-column list is showing and the grid is transparent. The switch
     * listener flips it before the fade starts, and loadModule reads it to set the grid's starting
     * alpha.
     */
    private boolean isSingleColumn = true;
    TextView header;
    /**
     * Stays -1 unless onResume finds a search category id, or another module id grouped with this
     * one.
     */
    int bestsellerCoupledId = -1;
    private TextView no_products;
    private LinearLayout headerContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //inflate
        mView = (ViewGroup) inflater.inflate(R.layout.module_transformer_list, container, false);
        no_products = (TextView) mView.findViewById(R.id.l_no_products_msg);

        //setup preloader
        setPreLoader(true);

        gridView = (ListView) mView.findViewById(R.id.grid_view);
        gridView.setEnabled(false);
        listView = (ListView) mView.findViewById(R.id.list_view);
        listView.setEnabled(false);
        switchContentButton = (ImageButton) mView.findViewById(R.id.switch_content);
        header = (TextView) mView.findViewById(R.id.header_text);
        headerContainer = (LinearLayout) mView.findViewById(R.id.header_container);

        //place the "no products" message below the header, except for favourites
        if(module != null && !module.getTemplate().getName().equals("favourites")){
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) no_products.getLayoutParams();
            lp.addRule(RelativeLayout.BELOW, R.id.header_container);
            no_products.setLayoutParams(lp);
        }

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The fetch is started before the page parameters are examined.
        fetchModuleData();

        if (Page.paramExist("search", ActionSearch.class)){
            bestsellerCoupledId = Page.param(ActionSearch.class, "search").getCategoryId();

        } else  if (Page.paramExist("edit_modules", ModuleParams.class)){
            ModuleParams moduleParams = Page.param(ModuleParams.class, "edit_modules");
            Map<String, List<Integer>> searchCategory = (Map<String, List<Integer>>) moduleParams.groupByKeys("searchCategory");
            for (Map.Entry<String, List<Integer>> element : searchCategory.entrySet()){
                // Only groups that contain this module and at least one other id are used. For
                // example, a group [7, 12] with module id 12 copies to [7], so bestsellerCoupledId
                // becomes 7. If several groups match, the last one iterated wins.
                if (element.getValue().contains(module.getId()) && element.getValue().size() > 1){
                    ArrayList<Integer> ideas = new ArrayList<>(element.getValue());
                    // The cast to Integer selects remove(Object), so the value is removed rather
                    // than the element at index 12.
                    ideas.remove((Integer) module.getId());
                    bestsellerCoupledId = ideas.get(0);
                }
            }
        }
    }



    @Override
    public void onPause() {
        super.onPause();

        // Adapters are detached from the views before they are cleaned up, and the listener field
        // is dropped. loadModule recreates and reattaches all of these.
        if(listView != null)
            listView.setAdapter(null);
        if(gridView != null)
            gridView.setAdapter(null);
        if(adapterGrid != null)
            adapterGrid.cleanUpAdapter();
        if(adapterList != null)
            adapterList.cleanUpAdapter();
        if(switchContentButton != null)
            switchContentButton.setOnClickListener(null);
        actSwitchContentOnClickListener = null;
    }

    @Override
    protected void preFetch(TransformerModule module) {
        super.preFetch(module);
        // The favourites template hides the header, the filter button and the layout switch.
        if(module.getTemplate().is("favourites")){
            headerContainer.setVisibility(View.GONE);
            if(filterButton != null)
                filterButton.setVisibility(View.GONE);
            switchContentButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPreLoader(boolean should_display) {
        super.setPreLoader(should_display);

        // Showing the preloader also hides the empty message and detaches the adapters, so no old
        // rows or message stay visible while loading.
        if(should_display) {
            addPreLoader(mView);
            if (no_products != null)
                no_products.setVisibility(View.GONE);
            if(listView != null)
                listView.setAdapter(null);
            if(gridView != null)
                gridView.setAdapter(null);
        } else {
            removePreLoader(mView);
        }
    }

    @Override
    public void loadModule(TransformerModule module, Exception load_ex) {
        //check if successfully loaded
        if(module != null && isAdded() && load_ex == null) {
            mView.setVisibility(View.VISIBLE);
            if(switchContentButton!=null)
                switchContentButton.setOnClickListener(getSwitchContentOnClickListener());

            // Initialize data
            if(filterButton != null)
                filterButton.setEnabled(true);
            setPreLoader(false);

            // The two adapters are separate instances over the same element list. They are told
            // apart only by the switchLayout flag: false for the grid and true for the list.
            adapterGrid = BaseElementAdapter.createAdapter(this, module).initializeItems(module.getElements());
            adapterList = BaseElementAdapter.createAdapter(this, module).initializeItems(module.getElements());

            if (adapterGrid instanceof TransformerAdapterInterface)
                ((TransformerAdapterInterface)adapterGrid).switchLayout(false);
            if (adapterList instanceof TransformerAdapterInterface)
                ((TransformerAdapterInterface)adapterList).switchLayout(true);

            // The helper receives both adapters. ModifyCall is given this fragment, and
            // refreshViews reads it back as data.
            setPaginationHelper(
                    PaginationHelper.createFor(module, this, adapterGrid, adapterList)
                            .showOnView(mView, new PaginationHelper.ModifyCall(this) {
                                @Override
                                public void modifyView(PagingRow paginationRow) {
                                    RelativeLayout.LayoutParams width_height = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    // Places the paging row under the content container.
                                    width_height.addRule(RelativeLayout.BELOW, R.id.mod_transformer_content);
                                    paginationRow.setLayoutParams(width_height);
                                }

                                @Override
                                public void refreshViews(PagingRow paginationRow) {
                                    // On each page refresh the default layer scrolls to the top
                                    // and both lists are resized. The empty message is then
                                    // re-evaluated against the helper's own module.
                                    if(data == null) return;
                                    TransformerFragment f = (TransformerFragment) data;
                                    ViewGroup scrollableLayer = f.getPage().getLayer(TargetLayer.DEFAULT);
                                    if(scrollableLayer != null)
                                        scrollableLayer.setScrollY(0);
                                    // Update visible height of contained lists
                                    UI.setListViewHeightBasedOnChildren(f.listView);
                                    UI.setListViewHeightBasedOnChildren(f.gridView);

                                    if (paginationRow.getUserListener() != null && paginationRow.getUserListener() instanceof PaginationHelper) {
                                        PaginationHelper ph = (PaginationHelper) paginationRow.getUserListener();
                                        if (ph.getModule() != null && ph.getModule() instanceof TransformerModule)
                                            f.updateNoResults((TransformerModule) ph.getModule());
                                    }
                                }
                            }));

            // The grid is transparent in the single-column state and opaque in the grid state; the
            // switch fades between them.
            gridView.setAdapter(new ListToGridAdapter(adapterGrid, module.columns).setDivider(1, 0, getResources().getColor(R.color.l_button_grey_bg)));
            gridView.setAlpha(isSingleColumn ? 0 : 1);
            listView.setAdapter((adapterList));

            // Update visible height of contained lists
            UI.setListViewHeightBasedOnChildren(listView);
            UI.setListViewHeightBasedOnChildren(gridView);

            updateNoResults(module);
            setHeaders(mView);

        } else if(module != null && module.getElements().size() == 0){
            mView.setVisibility(View.GONE);
        }
    }



    public void updateNoResults(TransformerModule module) {
        // Each branch runs only when the visibility actually changes, so repeated calls do not
        // resize the view again.
        if(module.showNoResults && no_products.getVisibility() != View.VISIBLE) {
            no_products.setVisibility(View.VISIBLE);

            // The view height is the content height minus 50 dp. With 1800 px of content at
            // density 3, that is 1800 - 150 = 1650 px.
            int halfContent = Screen.getContentSize().y - Screen.dpToPx(50);
            Ui.Layout.on(mView).height(halfContent, true);

            // Only the favourites template replaces the message text. Other templates keep the
            // text from the layout.
            if ("favourites".equals(module.getTemplate().getName()))
                no_products.setText(R.string.transformer_no_favourites_msg);
        }

        if(!module.showNoResults && no_products.getVisibility() != View.GONE) {
            no_products.setVisibility(View.GONE);
            // Hiding the message restores wrap-content height.
            Ui.Layout.on(mView).height(ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
    }

    public void removeInternal(final String sid) {
        // Does nothing until loadModule has created both adapters and onCreateView has found both
        // lists.
        if(module==null || adapterGrid==null || adapterList==null || listView==null || gridView==null)
            return;

        List<BaseModuleElement> elements = ((TransformerModule) module).getElements();
        // Filters a copy for non-null elements whose sid equals the argument. The result then
        // refills the module's own list in place, so the module keeps the same list object.
        elements = Tools.Collection.remove(new ArrayList<>(elements), (it) ->
                it != null && sid.equals(it.sid));

        ((TransformerModule) module).getElements().clear();
        ((TransformerModule) module).getElements().addAll(elements);

        // Both adapters are re-initialised from the updated list and notified. The lists are then
        // resized, because one removed row changes their heights.
        adapterList.initializeItems(((TransformerModule) module).getElements());
        adapterGrid.initializeItems(((TransformerModule) module).getElements());


        adapterList.notifyDataSetChanged();
        adapterGrid.notifyDataSetChanged();

        // Update visible height of contained lists
        UI.setListViewHeightBasedOnChildren(listView);
        UI.setListViewHeightBasedOnChildren(gridView);

        listView.invalidate();
        gridView.invalidate();
    }

    View.OnClickListener getSwitchContentOnClickListener() {
        // The listener is stored in the field as well as returned, so that onPause can drop it.
        return actSwitchContentOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterList != null && adapterGrid != null) {
                    isSingleColumn = !isSingleColumn;
                    // Both views are made visible so that the cross-fade shows. The one faded out
                    // is set to GONE when the list view's animation ends.
                    gridView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.VISIBLE);
                    // The button stays disabled until the list view's fade ends, so a second tap
                    // cannot start an overlapping switch.
                    switchContentButton.setEnabled(false);

                    if (isSingleColumn) {
                        listView.animate().alpha(1.0f)
                                .setDuration(ANIMATION_DURATION)
                                .setInterpolator(new AccelerateDecelerateInterpolator())
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        gridView.setVisibility(View.GONE);
                                        switchContentButton.setEnabled(true);
                                        UI.setListViewHeightBasedOnChildren(listView);
                                    }
                                });
                        // ViewPropertyAnimator keeps a listener across animations. Setting null
                        // clears any listener left on the grid by an earlier switch.
                        gridView.animate().alpha(0f)
                                .setDuration(ANIMATION_DURATION)
                                .setInterpolator(new AccelerateDecelerateInterpolator())
                                .setListener(null);

                        // The icon shows the layout that the next tap will switch to.
                        switchContentButton.setImageResource(R.drawable.two_columns_button);
                    } else {
                        listView.animate().alpha(0f)
                                .setDuration(ANIMATION_DURATION)
                                .setInterpolator(new AccelerateDecelerateInterpolator())
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        listView.setVisibility(View.GONE);
                                        switchContentButton.setEnabled(true);
                                        // After the list fades out, the grid is resized for the
                                        // grid layout.
                                        UI.setListViewHeightBasedOnChildren(gridView);
                                    }
                                });
                        gridView.animate().alpha(1f)
                                .setDuration(ANIMATION_DURATION)
                                .setInterpolator(new AccelerateDecelerateInterpolator())
                                .setListener(null);

                        switchContentButton.setImageResource(R.drawable.single_column_button);
                    }
                }
            }
        };
    }

}
