/*
 * A paging bar with first, previous, next and last buttons and a "page z pages" label, tracking
 * two ranges: pages 1..N and the item indices of the current page. The row is its own listener:
 * each page move refreshes the label, and the user listener is called only when the page differs
 * from the last one reported. It hides itself when there are fewer than two pages.
 */
package com.mivivik.library.Custom.pagination;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;

public class PagingRow extends FrameLayout implements View.OnClickListener, PagingListener {
    /**
     * Null-object listener so notifications need no null check; setPagingListener(null) falls back
     * to it.
     */
    private static final PagingListener EMPTY_LISTENER = new PagingListener() {
        @Override
        public void onPageDataChanged(PagingRow sender, int page) { }
    };

    Range pageRange = new Range(1, 10);
    Range itemRange = new Range(1, 10);
    int actPage = 1;
    int itemsPerPage = 10;
    int itemsCount = 10;

    protected ViewGroup innerFrame;

    ImageButton rew_l;
    ImageButton rew_r;
    ImageButton nav_l;
    ImageButton nav_r;
    TextView page_text;

    PagingListener listener;
    PagingListener userListener = EMPTY_LISTENER;

    /**
     * Last page passed to the user listener; -1 before the first notification.
     */
    int prev = -1;

    /**
     * Set when the row hid itself, so it only makes itself visible again if it was the one that
     * hid it.
     */
    boolean goneByPagingRow = false;

    public PagingRow(Context context) {
        super(context);
        onCreate(context, null, 0, 0);
    }

    public PagingRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate(context, attrs, 0, 0);
    }

    public PagingRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate(context, attrs, defStyleAttr, 0);
    }

    public PagingRow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        onCreate(context, attrs, defStyleAttr, defStyleRes);
    }

    protected void onCreate(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        addView(innerFrame = (ViewGroup) Tools.getInflater().inflate(R.layout.sub_module_paging, this, false));

        rew_l = (ImageButton) innerFrame.findViewById(R.id.rewind_left);
        rew_r = (ImageButton) innerFrame.findViewById(R.id.rewind_right);
        nav_l = (ImageButton) innerFrame.findViewById(R.id.nav_left);
        nav_r = (ImageButton) innerFrame.findViewById(R.id.nav_right);
        page_text = (TextView) innerFrame.findViewById(R.id.page_text);

        rew_l.setOnClickListener(this);
        nav_l.setOnClickListener(this);
        rew_r.setOnClickListener(this);
        nav_r.setOnClickListener(this);

        listener = this;
        // Zero items gives one page, so a new row starts hidden.
        initCounter(0, 1, 1);
    }

    /**
     * E.g. count 100, onPage 36, startItem 73: items 73..108, pages 1..3 since (100+35)/36 = 3,
     * actPage (73+35)/36 = 3. onPage below 1 counts as 1; negative count or start as 0.
     */
    public PagingRow initCounter(int count, Integer onPage, Integer startItem) {
        PagingListener tmp = userListener;
        userListener = EMPTY_LISTENER;
        this.itemsPerPage = Math.max(1, (int)onPage);
        this.itemsCount = Math.max(0, count);
        itemRange = new Range(Math.max(0, (int)startItem), Math.max(0, (int)startItem) - 1 + Math.max(1, (int)onPage));
        pageRange = new Range(Integer.valueOf(1), Math.max(1, (count + Math.max(1, (int)onPage) - 1) / Math.max(1, (int)onPage)));
        actPage = pageRange.clamp((itemRange.getLower() + Math.max(1, (int)onPage) - 1) / Math.max(1, (int)onPage));
        if (pageRange.getUpper() < 2) {
            setVisibility(GONE);
            goneByPagingRow = true;
        } else if (goneByPagingRow) {
            setVisibility(VISIBLE);
            goneByPagingRow = false;
        }

        userListener = tmp;
        // Sent even for an unchanged page; onPageDataChanged then only refreshes the label.
        listener.onPageDataChanged(this, actPage);
        return this;
    }
    /**
     * Keeps items per page and the item range, clamps the current page and updates the label
     * without notifying, so syncing the count after a load starts no new load. E.g. 30 items at 36
     * per page leave one page and hide the row.
     */
    public PagingRow reSyncItemCount(int count) {
        this.itemsCount = Math.max(0, count);
        pageRange = new Range(Integer.valueOf(1), Math.max(1, (count + itemsPerPage - 1) / itemsPerPage));
        actPage = pageRange.clamp(actPage);

        if (pageRange.getUpper() < 2) {
            setVisibility(GONE);
            goneByPagingRow = true;
        } else if (goneByPagingRow) {
            setVisibility(VISIBLE);
            goneByPagingRow = false;
        }
        if (page_text != null) {
            page_text.setText(String.format("%d z %d", actPage, pageRange.getUpper()));
        }
        return this;
    }

    /**
     * With step, page is a delta and the item range shifts by the pages actually moved after
     * clamping, so next on the last page changes nothing. Otherwise page is absolute and the range
     * starts at (page - 1) * itemsPerPage, e.g. 72..107 for page 3 at 36 per page.
     */
    public PagingRow setActPage(int page, boolean step) {
        if (step) {
            // Previous on page 1 with a range starting above 0 jumps to the first page, which
            // resets the range to start at 0.
            if (actPage == 1 && page == -1 && itemRange.getLower() > 0) {
                setActPage(pageRange.getLower(), false);
                return this;
            }

            int tmp = actPage;
            actPage = pageRange.clamp(actPage + page);
            int start = itemRange.getLower() + (actPage - tmp) * itemsPerPage;
            itemRange = new Range(start, start + itemsPerPage - 1);
        } else {
            actPage = pageRange.clamp(page);
            itemRange = new Range(Math.max(0, (page - 1) * itemsPerPage), Math.max(0, (page - 1) * itemsPerPage) + itemsPerPage - 1);
        }
        listener.onPageDataChanged(this, actPage);
        return this;
    }

    public PagingRow setPagingListener(PagingListener listener) {
        this.userListener = listener;
        if (this.userListener == null) {
            this.userListener = EMPTY_LISTENER;
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rewind_left) {
            setActPage(pageRange.getLower(), false);
        } else if (id == R.id.rewind_right) {
            setActPage(pageRange.getUpper(), false);
        } else if (id == R.id.nav_left) {
            setActPage(-1, true);
        } else if (id == R.id.nav_right) {
            setActPage(1, true);
        }
    }

    public void lock(boolean lock) {
        // Left buttons need a first item index above 1 and right buttons a page before the last;
        // lock(true) disables all four.
        rew_l.setEnabled(itemRange.getLower() > 1 && !lock);
        nav_l.setEnabled(itemRange.getLower() > 1 && !lock);
        rew_r.setEnabled(pageRange.getUpper() != actPage && !lock);
        nav_r.setEnabled(pageRange.getUpper() != actPage && !lock);
    }

    @Override
    public void onPageDataChanged(PagingRow sender, int page) {
        page_text.setText(String.format("%d z %d", page, pageRange.getUpper()));
        if (page != prev) {
            this.userListener.onPageDataChanged(sender, page);
            prev = page;
        }
    }

    public Range getPageRange() {
        return pageRange;
    }

    public Range getItemRange() {
        return itemRange;
    }

    public int getActPage() {
        return actPage;
    }

    public int getItemsPerPage() {
        return itemsPerPage;
    }

    public int getItemsCount() {
        return itemsCount;
    }

    public PagingListener getUserListener() {
        return userListener;
    }
}
