// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written from this app's calls.
package com.scwang.smartrefresh.layout.listener;

/** Extra listener told about every refresh and load-more, besides the regular listeners. */
public interface OnMultiPurposeListener extends OnRefreshLoadMoreListener {
}
