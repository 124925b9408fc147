// Stand-in for the LRecyclerView library (com.github.jdsjlzx), written from this app's calls.
package com.github.jdsjlzx.interfaces;

/** Called when the list is scrolled to its last row and more rows may exist. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
