package com.common.widget.adapter;

/**
 * The load-more part of the list adapters: a list tells its listener when the user has scrolled to
 * its end and more rows are wanted.
 */
public class DefaultAdapterWrapper {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
