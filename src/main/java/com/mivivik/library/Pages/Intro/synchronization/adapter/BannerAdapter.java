/*
 * Shows a list of HTML fragments as ViewPager pages, one WebView per page. instantiateItem wraps
 * the fragment for the given position in html and body tags, sizes the page and its WebView to a
 * height derived from screen width, loads the HTML and adds the page to the container. destroyItem
 * removes the page again, and isViewFromObject matches by identity because instantiateItem returns
 * the page view itself as the key object.
 */
package com.mivivik.library.Pages.Intro.synchronization.adapter;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.mivivik.library.R;
import com.mivivik.library.Utility.Screen;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Ui;

import java.util.List;

public class BannerAdapter extends PagerAdapter {
    /**
     * One HTML fragment per page; getCount reads its size on every call, so the list has to be
     * non-null before the pager asks for a count.
     */
    List<String> data;
    private static final String OPENING_TAGS = "<html><body>";
    private static final String ENDING_TAGS = "</body></html>";
    private static final String BASE_URL = "https://google.pl";
    /**
     * A single field shared by every page's touch listener, overwritten on each ACTION_DOWN.
     */
    private long downTime;
    private static final long MAX_TOUCH_DURATION = 100;

    public BannerAdapter(List<String> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = container.getTag() != null ? container : null;

        ViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(IM.context()).inflate(R.layout.item_update_banner, container, false);
            holder = new ViewHolder(view);
            view.setTag(holder);

        } else
            holder = (ViewHolder) view.getTag();

        // Example: on a 1080 px wide screen, 1080 × 0.6203704 ≈ 670 px; if dpToPx(10) gives 30 px,
        // the height is about 640 px, truncated to int below.
        float bannerHeight = Screen.getScreenSize().x * 0.6203704f - com.inverce.mod.core.Screen.dpToPx(10.0f);
        WebView webView = holder.banner;
        Ui.Layout.on(view).height((int) bannerHeight, true).done();
        Ui.Layout.on(webView).height((int) bannerHeight, true).done();
        String html = data.get(position);
        // The base URL gives relative references inside the fragment a host to resolve against.
        holder.banner.loadDataWithBaseURL(BASE_URL, OPENING_TAGS + html + ENDING_TAGS, "text/html", "UTF-8", null);
        container.addView(view);

        webView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downTime = event.getEventTime();

                    break;
                case MotionEvent.ACTION_UP:
                    event.getEventTime();

                    break;
            }
            // Returning false leaves the event unconsumed, so the WebView still handles its own
            // scrolling and taps.
            return false;
        });

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast needs the root of item_update_banner to be a LinearLayout; any other root type
        // throws ClassCastException here.
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public static class ViewHolder {
        WebView banner;

        public ViewHolder(View view) {
            banner = (WebView) view.findViewById(R.id.item_update_banner_web_view);

        }
    }
}
