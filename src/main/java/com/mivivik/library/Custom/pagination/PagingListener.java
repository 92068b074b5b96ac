package com.mivivik.library.Custom.pagination;

/** Told which page a PagingRow moved to. */
public interface PagingListener {
    void onPageDataChanged(PagingRow sender, int page);
}
