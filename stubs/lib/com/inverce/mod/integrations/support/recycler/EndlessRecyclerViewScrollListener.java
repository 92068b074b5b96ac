// Stand-in for com.inverce.mod (Inverce-Mod integrations), which no registry serves: asks for the
// next page when the last visible row comes within `threshold` rows of the end of the list.
package com.inverce.mod.integrations.support.recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * After a request it waits until the item count grows before asking again; a shrinking list
 * starts over from page 0.
 */
public class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    public interface LoadMore {
        void onLoadMore(int page, int totalItemsCount, RecyclerView view);
    }

    private final RecyclerView.LayoutManager layoutManager;
    private final LoadMore loadMore;
    private final int threshold;

    private int currentPage;
    private int previousTotalItemCount;
    private boolean loading;

    public EndlessRecyclerViewScrollListener(RecyclerView.LayoutManager layoutManager, LoadMore loadMore, int threshold) {
        this.layoutManager = layoutManager;
        this.loadMore = loadMore;
        this.threshold = threshold;
        resetState();
    }

    public void resetState() {
        currentPage = 0;
        previousTotalItemCount = 0;
        loading = true;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        RecyclerView.LayoutManager manager = layoutManager != null ? layoutManager : view.getLayoutManager();
        if (manager == null) return;
        int totalItemCount = manager.getItemCount();
        int lastVisible = lastVisiblePosition(manager);

        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            loading = totalItemCount == 0;
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        if (!loading && lastVisible >= 0 && lastVisible + threshold > totalItemCount) {
            currentPage++;
            loading = true;
            loadMore.onLoadMore(currentPage, totalItemCount, view);
        }
    }

    private static int lastVisiblePosition(RecyclerView.LayoutManager manager) {
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int last = -1;
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return manager.getChildCount() > 0 ? manager.getPosition(manager.getChildAt(manager.getChildCount() - 1)) : -1;
    }
}
