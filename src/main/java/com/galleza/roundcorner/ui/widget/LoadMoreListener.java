/*
 * Callback that XRecyclerView calls when scrolling nears the end of its items.
 */
package com.galleza.roundcorner.ui.widget;

public interface LoadMoreListener {
	void onLoadMore();
}
