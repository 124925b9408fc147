// Stand-in for the LRecyclerView library (com.github.jdsjlzx), written from this app's calls.
package com.github.jdsjlzx.interfaces;

/** Called when the list is pulled down (or refresh() is called) to reload its first page. */
public interface OnRefreshListener {
    void onRefresh();
}
