/*
 * Hosts the navigation bar module. It inflates six button containers, and when module data arrives
 * it creates an adapter through NavigationBottomAdapter.createAdapter and pushes its holders into
 * those containers. Event-bus listeners for menu state, back-button visibility, cart count and
 * keyboard size are registered in onResume and unregistered in onPause. Each listener either
 * re-pushes the holders or rebuilds the adapter. isMenuShown is read by the adapters while
 * binding, so it must be updated before the holders are re-pushed.
 */
package com.mivivik.library.Modules.NavigationBar.bars;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Events.OnKeyboardSizeChanged;
import com.mivivik.library.Events.navigation.NavBarListener;
import com.mivivik.library.Events.navigation.SchemaRefreshInterface;
import com.mivivik.library.Modules.NavigationBar.NavigationModule;
import com.mivivik.library.Modules.NavigationBar.ProductCounterListener;
import com.mivivik.library.R;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.SharedUtils;
import com.mivivik.library.Utility.data.TimeMonitor;
import com.mivivik.library.Utility.dialogs.snackbar.SnackbarListener;
import com.bumptech.glide.Glide;
import com.inverce.mod.events.Event;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;

public class NavigationBarFragment extends BaseModuleFragment<NavigationModule> implements NavBarListener, ProductCounterListener, OnKeyboardSizeChanged {

    BaseElementAdapter adapter;
    ViewGroup mView;
    /**
     * Six containers, in layout order. findViewById leaves an entry null when the layout has no
     * view with that id.
     */
    ViewGroup[] buttonsContainers;
    private int count = 0;
    View draftBt;
    /**
     * Read by NavigationAdapter and NavigationAdapterNew during binding to decide which button is
     * highlighted.
     */
    protected boolean isMenuShown = false;
    CompositeDisposable disposer;
    boolean showBackActionButton = true;
    private int draftCountClick = 0;
    private static final int DRAFT_CLICK_TIME_INTERVAL = 1000;
    /**
     * Static, so the draft-button tap timing is shared by every instance of this fragment.
     */
    private static long draftLastClick = 0;
    private static long lastRequest = -1;
    private static final long REQUEST_DIF = 15_000;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = (ViewGroup) inflater.inflate(optVCLayout(R.layout.module_navigation), container, false);
        if (mView != null) {
            buttonsContainers = new ViewGroup[]{
                    (ViewGroup) mView.findViewById(R.id.l_button_container_1),
                    (ViewGroup) mView.findViewById(R.id.l_button_container_2),
                    (ViewGroup) mView.findViewById(R.id.l_button_container_3),
                    (ViewGroup) mView.findViewById(R.id.l_button_container_4),
                    (ViewGroup) mView.findViewById(R.id.l_button_container_5),
                    (ViewGroup) mView.findViewById(R.id.l_button_container_6),
            };
            // The preloader stays visible until loadModule removes it on a successful load.
            addPreLoader(mView, false);
            draftBt = mView.findViewById(R.id.draft_field);
        }
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        disposer = new CompositeDisposable();
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchModuleData();

        Event.Bus.register(NavBarListener.class, this);
        Event.Bus.register(ProductCounterListener.class, this);

        // Templates 1003 and 1006 reserve bottom overlap and raise the snackbar margin, which
        // onStop lowers again. Template 1007 clears the bottom overlap. Every other template
        // reserves top overlap.
        if(module.isTemplateOneOf(1003, 1006)) {
            Page.overlap().setBottomOverlap(2);
            Event.Bus.post(SnackbarListener.class).updateBottomBarMargin(true);
        }else if(module.isTemplateOneOf(1007)){
            Page.overlap().setBottomOverlap(0);
        }else{
            Page.overlap().setTopOverlap(2);
        }
        Event.Bus.register(OnKeyboardSizeChanged.class, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposables added while resumed are dropped here. The bus listeners are removed so no
        // events arrive while paused.
        disposer.clear();
        Event.Bus.unregister(NavBarListener.class, this);
        Event.Bus.unregister(ProductCounterListener.class, this);
        Event.Bus.unregister(OnKeyboardSizeChanged.class, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Undoes the snackbar margin raised in onResume for templates 1003 and 1006.
        if(module.isTemplateOneOf(1003, 1006)){
            Event.Bus.post(SnackbarListener.class).updateBottomBarMargin(false);
        }
        clearAdapter();
    }

    @Override
    public void loadModule(NavigationModule module, Exception load_ex) {
        // A null module, a load error or a detached fragment leaves the current buttons and the
        // preloader as they are.
        if (module == null || !isAdded() || load_ex != null) {
            return;
        }
        if (mView != null) {
            removePreLoader(mView);
        }
        
        ImageView imageBrand = (ImageView) mView.findViewById(R.id.l_logo);
        if (imageBrand != null) {
            this.loadImage(imageBrand, RestEx2.makeUrl(module.logoImg));
        }

        // The old adapter is cleaned up before a new one is built, so two adapters never push into
        // the same containers.
        clearAdapter();
        if (buttonsContainers != null) {
            adapter = NavigationBottomAdapter.createAdapter(this, module).initializeItems(module.getElements());
            // Only NavigationAdapter takes the back-button flag. It is set before the push so the
            // first bind already sees it.
            if(adapter instanceof NavigationAdapter){
                ((NavigationAdapter) adapter).setShowBackActionButton(showBackActionButton);
            }
            this.adapter.holderPushToContainers(Arrays.asList(buttonsContainers));
        }
        setupDraftButton();
    }

    /**
     * The draft button is only wired on the Home page. Five taps, each within 1000 ms of the
     * previous one, post a schema refresh. For example: a first tap after a pause sets the count
     * to 1, quick taps raise it to 2, 3, 4 and then 5, which fires the refresh and resets the
     * count to 0.
     */
    private void setupDraftButton() {
        if (Page.isOnPage(-1, SpecialPage.Home) && draftBt != null) {

            draftBt.setOnClickListener(v -> {
                Log.v("Navigation Bar", "Clicked draft button");
                if (!TimeMonitor.hasTimePassed(draftLastClick, DRAFT_CLICK_TIME_INTERVAL)) {
                    draftCountClick++;
                    if(draftCountClick == 5){
                        Event.Bus.post(SchemaRefreshInterface.class).onFiveTimesRefreshClicked();
                        draftCountClick = 0;
                    }
                } else {
                    draftCountClick = 1;
                }
                draftLastClick = System.currentTimeMillis();
            });
        }
    }

    private void clearAdapter() {
        if (adapter != null) {
            adapter.cleanUpAdapter();
            adapter = null;
        }
    }

    @Override
    public void requestMenuState(boolean b) {
        if (module != null && module.getElements() != null) {
            // Holders are only re-pushed when the state actually changes. Re-pushing rebinds them,
            // so the highlight follows the new isMenuShown.
            if (isMenuShown != b) {
                isMenuShown = b;
                if (adapter != null && buttonsContainers != null) {
                    this.adapter.holderPushToContainers(Arrays.asList(buttonsContainers));
                }
            }
        }
    }

    @Override
    public void showBackActionButton(boolean b) {
        if (module != null && module.getElements() != null && buttonsContainers != null) {
            // A change in back-button visibility rebuilds the whole adapter through loadModule,
            // which applies the new flag.
            if (b != showBackActionButton) {
                showBackActionButton = b;
                loadModule(module, null);
            }
        }
    }

    /**
     * Glide.with(this) ties the request to this fragment's lifecycle.
     */
    void loadImage(ImageView iw, String url) {
        url = RestEx2.makeUrl(url);
        Glide.with(this).load(url).into(iw);
    }

    /**
     * Same cleanup as clearAdapter, run when the view is torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            adapter.cleanUpAdapter();
            adapter = null;
        }
    }

    @Override
    public void softInputSizeChanged(int size, int contentScrollDifference) {
        if (this.getView() == null) {
            return;
        }
        // Only template 1003 hides the whole bar while the soft keyboard is larger than 20, and
        // shows it again otherwise.
        if (module.getTemplate().getId() == 1003) {
            if (size > 20) {
                this.getView().setVisibility(View.GONE);
            } else {
                this.getView().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void countChanged(int newCount, int oldCount) {
        android.util.Log.i("NBFBC","countChanged");

        // Only a NavigationBottomAdapter is refreshed. The holders are re-pushed, and the count
        // values passed in are not used here.
        if (adapter instanceof NavigationBottomAdapter) {
            android.util.Log.i("NBFBC","isNavigationBottomAdapter");

            if (buttonsContainers != null) {
                this.adapter.holderPushToContainers(Arrays.asList(buttonsContainers));
            }
        }
    }
@Override
    public void refreshCount(){
    android.util.Log.i("NBFBC","countChanged");
        // Passes the stored cart quantity as newCount. countChanged ignores both arguments and
        // just re-pushes the holders.
        countChanged(SharedUtils.getCartProductsQuantity(), 122);

    }

    @Override
    public void addToCartAnimate() {

    }

    @Override
    public void syncCount() {

    }
}
