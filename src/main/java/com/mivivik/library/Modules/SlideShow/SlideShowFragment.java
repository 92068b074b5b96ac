/*
 * Shows the module's elements in a paging slideshow, with a tab strip as the position indicator
 * and an optional auto-advance timer. loadModule builds the adapter, the tabs and the starting
 * page once the module arrives. The timer runs on MessageHandler messages keyed by this fragment's
 * id, and each handled message schedules the next one. The page callbacks keep the tab in step
 * with the pager, and onPause and onDestroyView stop the timer and release the adapter.
 */
package com.mivivik.library.Modules.SlideShow;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Modules.SlideShow.handler.MessageHandler;
import com.mivivik.library.Modules.SlideShow.handler.MessageListener;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.data.TimeMonitor;
import com.google.android.material.tabs.TabLayout;

import java.util.concurrent.atomic.AtomicInteger;

public class SlideShowFragment extends BaseModuleFragment<SlideShowModule> implements MessageListener, OnHeightMeasured, ViewPager.OnPageChangeListener {

    /**
     * Identifies this fragment's messages, so clearing the queue affects only its own timer.
     */
    private final int myMsgUniqueId = MessageHandler.obtainMsgUniqueId();

    private TabLayout tab;
    ViewGroup mView;
    private BaseElementAdapter adapter;
    private int slide_interval;
    private int animation_time;
    SlideShowViewPager contentList;
    boolean shouldAnimatePages = false;
    private int selectedTab = -1;

    private float lastSumPositionAndPositionOffset = 0;
    /**
     * Holds the last page reported by onPageSelected; onPageScrolled picks tabs from this value
     * rather than from its own position argument.
     */
    AtomicInteger currentPosition = new AtomicInteger(0);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = (ViewGroup) inflater.inflate(R.layout.module_slide_show, container, false);
        contentList = mView.findViewById(R.id.mod_slideshow_content);
        contentList.getOnHeightMeasuredEvent().setListener(this);

        addPreLoader(mView);

        return mView;
    }

    @Override
    public void loadModule(SlideShowModule module, Exception load_ex) {
        // Nothing happens when loading failed, the module is null or the fragment is detached, and
        // in those cases the preloader stays visible.
        if (module != null && isAdded() && load_ex == null){
            removePreLoader(mView);

            this.slide_interval = module.slide_interval;
            this.animation_time = module.animationTime;

            this.tab = mView.findViewById(R.id.l_image_tab);
            contentList.addOnPageChangeListener(this);

            // The third argument is true only with more than one element, which is the same
            // condition that shows the tabs below.
            adapter = BaseElementAdapter.createAdapter(this, module, module.elements.size() > 1).initializeItems(module.getElements());
            contentList.setAdapter(adapter);

            contentList.setAnimationDuration(animation_time);

            // This is always true once importFromJson has run, because it clamps animationTime to
            // at least 100.
            shouldAnimatePages = module.animationTime != -1;

            if (shouldAnimatePages) {
                animatePages(true);
            }

            tab.removeAllTabs();
            for (int i = 0; i < adapter.getDataSize(); i++) {
                tab.addTab(tab.newTab().setText("" + i), i);
            }

            if (module.elements.size() > 1) {
                tab.setVisibility(View.VISIBLE);
                selectTab(0);
                contentList.setCurrentItem(adapter.getFirstElementPosition(), false);
            } else {
                tab.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchModuleData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-advance; in this class it restarts only from loadModule.
        animatePages(false);
        MessageHandler.clearMessageQueue(myMsgUniqueId);
    }

    private void animatePages(boolean start) {
        if (start) {
            MessageHandler.clearMessageQueue(myMsgUniqueId);
            MessageHandler.addListener(myMsgUniqueId, this);
            // The first advance is scheduled one full cycle ahead, for example 3000 + 1500 = 4500
            // ms.
            MessageHandler.sendEmptyMessageDelayed(myMsgUniqueId, slide_interval + animation_time);
        } else {
            MessageHandler.clearMessageQueue(myMsgUniqueId);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        int timeForNext = slide_interval + animation_time;
        // Advances only when no finger is down and a full cycle has passed since the last touch,
        // so a swipe restarts the countdown.
        if (!contentList.isUserTouching() && TimeMonitor.hasTimePassed(contentList.getLastTouched(), timeForNext)) {
            contentList.setCurrentItem(contentList.getCurrentItem() + 1);
        }
        // A new message is scheduled every time, whether or not the page advanced, so the loop
        // runs until the queue is cleared.
        MessageHandler.sendEmptyMessageDelayed(myMsgUniqueId, timeForNext);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (contentList != null) {
            // The cast selects the overload that wraps null in a SlideShowAdapter with zero pages.
            contentList.setAdapter((BaseElementAdapter) null);
            contentList.getOnHeightMeasuredEvent().removeListener(this);
        }
        if (adapter != null) {
            adapter.cleanUpAdapter();
        }
    }

    public void selectTab(int tabPosition) {
        if (selectedTab == tabPosition) {
            return;
        }
        if (tab.getTabCount() == 0) {
            return;
        }
        // Pager positions can exceed the tab count; with 3 tabs, position 7 selects tab 1.
        tabPosition = tabPosition % tab.getTabCount();
        tab.getTabAt(tabPosition).select();
        selectedTab = tabPosition;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float sumPositionAndPositionOffset = currentPosition.get();
        // While a scroll is in progress, the tab leans toward the drag. Moving forward with an
        // offset under 40% of the screen width selects currentPosition - 1, moving back with an
        // offset over 60% selects currentPosition + 1, and anything else selects currentPosition.
        // With a 1000 px width the thresholds are 400 and 600 px.
        if (positionOffsetPixels >0) {
            float screenWidth = Screen.getContentSize().x;
            float ceilScreenWidth = screenWidth / 2f;

            if (sumPositionAndPositionOffset + positionOffset > lastSumPositionAndPositionOffset && positionOffsetPixels < ceilScreenWidth - (screenWidth * 0.1f)) {
                selectTab((int) (sumPositionAndPositionOffset - 1));
            } else if (sumPositionAndPositionOffset + positionOffset < lastSumPositionAndPositionOffset && positionOffsetPixels > ceilScreenWidth + (screenWidth * 0.1f)) {
                selectTab((int) (sumPositionAndPositionOffset + 1));
            } else {
                selectTab((int) sumPositionAndPositionOffset);
            }

            lastSumPositionAndPositionOffset = sumPositionAndPositionOffset + positionOffset;
        } else {
            lastSumPositionAndPositionOffset = sumPositionAndPositionOffset;
            selectTab((int) sumPositionAndPositionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Resets the direction baseline, so the next scroll is compared against the newly selected
        // page.
        lastSumPositionAndPositionOffset = position;
        currentPosition.set(position);
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onMeasuredHeightChange(int newHeight) {
    }
}
