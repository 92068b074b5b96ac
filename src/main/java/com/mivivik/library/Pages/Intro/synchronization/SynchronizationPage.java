/*
 * Shows data synchronization progress. On view creation it reads the isRefresh argument to pick a
 * layout, starts or resumes the shared download with itself as the listener, removes the new-offer
 * snackbar and clears the tools cache. The loader reports progress and then a final status:
 * success, or a failed refresh, continues through the main activity, while a failed first load
 * resets data and user state and returns to the main page. A banner pager auto-advances on a
 * message-handler timer keyed by a per-instance id, and the screen is kept on from onStart to
 * onStop.
 */
package com.mivivik.library.Pages.Intro.synchronization;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.transition.TransitionManager;
import androidx.viewpager.widget.ViewPager;

import com.mivivik.library.AppLibMainActivity;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.load.DataSourceDownloadListener;
import com.mivivik.library.DataSources.load.DataSourceLoadUtils;
import com.mivivik.library.Events.SyncRequestListener;
import com.mivivik.library.Modules.SlideShow.handler.MessageHandler;
import com.mivivik.library.Modules.SlideShow.handler.MessageListener;
import com.mivivik.library.Pages.Intro.synchronization.adapter.BannerAdapter;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.dialogs.snackbar.SnackBarPresets;
import com.mivivik.library.Utility.dialogs.snackbar.SnackbarListener;
import com.google.android.material.tabs.TabLayout;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Ui;
import com.inverce.mod.events.Event;

import java.util.ArrayList;
import java.util.List;

public class SynchronizationPage extends BasePageFragment implements View.OnClickListener, DataSourceDownloadListener, MessageListener, SyncRequestListener {


    /**
     * Each instance gets its own id, so clearing or dispatching messages affects only this page's
     * banner timer.
     */
    private final int myMsgUniqueId = MessageHandler.obtainMsgUniqueId();
    DataSourceLoadUtils dataSourceLoader;
    private Button cancelButton;
    private TextView progressBarStatus, pageLabel;
    private ProgressBar progressBar;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Milliseconds between banner slides; it stays 0 until set to 3000 in setBanner or
     * handleMessage.
     */
    private int slide_interval;

    private List<String> banners = new ArrayList<>();
    private BannerAdapter adapter;
    private View syncBanners;
    private ViewGroup centerProgress, rootView;


    private boolean bannersSetup;
    boolean isRefresh;


    public static SynchronizationPage newInstance(boolean isRefresh) {
        SynchronizationPage fragment = new SynchronizationPage();

        // The boolean is stored as an int argument, 1 for true and 0 for false, and read back in
        // onCreateView with 0 as the default.
        return (SynchronizationPage) fragment.addArgumentInt("isRefresh", isRefresh ? 1 : 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        isRefresh = getArgumentInt("isRefresh", 0) == 1;
        rootView = (ViewGroup) inflater.inflate(isRefresh ? R.layout.page_update_shadow_page : R.layout.page_update_page,
                container, false);

        findViews(rootView);

        dataSourceLoader = DataSourceLoadUtils.get();
        dataSourceLoader.startOrResumeDownload(this, isRefresh);
        // Posts through the event bus to the snackbar listener, asking it to remove the new-offer
        // snackbar.
        Event.Bus.post(SnackbarListener.class).removeSnackbar(SnackBarPresets.NEW_OFFER);
        Tools.Cache.clearCache();

        return rootView;
    }

    private void findViews(View inflate) {
        progressBarStatus = (TextView) inflate.findViewById(R.id.synchronize_text);
        cancelButton = (Button) inflate.findViewById(R.id.synchronize_cancel);
        progressBar = (ProgressBar) inflate.findViewById(R.id.synchronize_bar);
        viewPager = (ViewPager) inflate.findViewById(R.id.update_banner);
        tabLayout = (TabLayout) inflate.findViewById(R.id.update_banner_dots);
        pageLabel = (TextView) inflate.findViewById(R.id.page_label);
        syncBanners = inflate.findViewById(R.id.sync_banners);
        centerProgress = (ViewGroup) inflate.findViewById(R.id.linearLayout);

        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with clearFlags in onStop, so the display stays on only while this page is
        // started.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onResume() {
        super.onResume();
        setBanner();
        // Restarts the timer that onPause cleared, but only once an adapter with at least one
        // banner exists.
        if (adapter != null && adapter.getCount() > 0) {
            animatePages(true);
        }
        Event.Bus.register(SyncRequestListener.class, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Event.Bus.unregister(SyncRequestListener.class, this);
        animatePages(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    private void setBanner() {
        boolean equal = true;
        // Compares a copy of the current banners (empty if null) with the list itself; the
        // adapter, tab dots and timer are rebuilt only when the comparison reports a difference.
        List<String> tmp = banners == null ? new ArrayList<>() : new ArrayList<>(banners);
        if (!Tools.Collection.areListEqual(tmp, banners)) equal = false;

        final boolean equalLists = equal;
        IM.onUi().execute(() -> {


            // Animates the layout change only after the first setup, so the banners first appear
            // without a transition.
            if (bannersSetup) {
                TransitionManager.beginDelayedTransition(rootView);
            }
            UI.visible(syncBanners, !banners.isEmpty());
            Ui.Margin.on(centerProgress).bottom(50, false).done();
            if (!equalLists) {
                adapter = new BannerAdapter(banners);
                viewPager.setAdapter(adapter);
                tabLayout.setupWithViewPager(viewPager, true);

                if (banners.size() > 0) {
                    slide_interval = 3000;
                    viewPager.setCurrentItem(0);
                    animatePages(true);
                }
            }

            bannersSetup = true;
        });

    }

    @Override
    public void onClick(View v) {
        dataSourceLoader.cancel();
    }


    @Override
    public void reportProgress(int percent, float totalPercent, DataSource.Defaults defaults) {
        // Drops updates that arrive while the fragment is detached or not resumed, when its views
        // may not be usable.
        if (!isAdded() || !isResumed()) {
            return;
        }

        // totalPercent is a fraction: 0.42 sets the bar to 42 and shows the finishing string
        // followed by " 42%".
        progressBar.setProgress((int) (totalPercent * 100));
        String suffix = getResources().getString(R.string.finishing);
        progressBarStatus.setText(suffix + " " + ((int) (totalPercent * 100)) + "%");
        pageLabel.setText(defaults != null ? defaults.getDisplayName() : "");
    }

    @Override
    public void reportLoadingDone(boolean status) {
        if (status) {
            if (getActivity() instanceof AppLibMainActivity) {
                ((AppLibMainActivity) getActivity()).proceedAsNeeded(false, true);
            }
        } else {
            InfoDialog.show(R.string.sync_error);

            // After the error dialog, a failed refresh continues as a success would, while a
            // failed initial sync resets the data source and clears the user before leaving.
            if (isRefresh) {
                ((AppLibMainActivity) getActivity()).proceedAsNeeded(false, true);
            } else {
                DataSource.reset();
                Tools.getUser().clearAll();
                ((AppLibMainActivity) getActivity()).toMainPage();
            }
        }
    }

    private void animatePages(boolean startTimer) {
        if (startTimer) {
            // Clearing the queue first leaves only one pending message, so repeated starts do not
            // speed up the rotation.
            MessageHandler.clearMessageQueue(myMsgUniqueId);
            MessageHandler.addListener(myMsgUniqueId, this);
            MessageHandler.sendEmptyMessageDelayed(myMsgUniqueId, slide_interval);
        } else {
            MessageHandler.clearMessageQueue(myMsgUniqueId);
        }
    }

    @Override
    public void onDataSourceChanged(DataSource.Defaults defaults) {

    }

    @Override
    public void handleMessage(Message msg) {
        // Ends the rotation without rescheduling when the current item is not a valid index into
        // banners, as with an empty list.
        if (!Tools.withinBound(banners, viewPager.getCurrentItem())) return;
        slide_interval = 3000;
        // Wraps around: with 3 banners, item 2 goes back to 0 and any other item advances by one.
        // Rescheduling below keeps one message cycling until animatePages(false) clears it.
        if ((adapter.getCount() - 1) == viewPager.getCurrentItem()) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
        MessageHandler.sendEmptyMessageDelayed(myMsgUniqueId, slide_interval);
    }
}
