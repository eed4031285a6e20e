/*
 * A RecyclerView that calls loadMoreListener.onLoadMore when a scroll state change finds the last
 * visible item within 12 of the end. While isLoading is true, which callers set, the check is
 * skipped.
 */
package com.galleza.roundcorner.ui.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

public class XRecyclerView extends RecyclerView {

	private Context mContext;

	public boolean isLoading = false;

	private boolean hasNoMoreData = false;

	public LoadMoreListener loadMoreListener;


	public XRecyclerView(Context context) {
		this(context, null);
	}

	public XRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	public XRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
	}

	@Override
	public final void onScrollStateChanged(int state) {
		super.onScrollStateChanged(state);

		if (null != loadMoreListener && !isLoading) {
			LayoutManager layoutManager = getLayoutManager();

			int lastVisibleItemPosition;
			if (layoutManager instanceof GridLayoutManager) {
				lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
			} else if (layoutManager instanceof StaggeredGridLayoutManager) {
				// A staggered layout reports one last position per span, and the largest of them
				// is used.
				int[] into = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
				((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(into);
				lastVisibleItemPosition = into[0];
				for (int value : into) {
					if (value > lastVisibleItemPosition) {
						lastVisibleItemPosition = value;
					}
				}
			}else {
				lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
			}

			// Fires only when children are laid out, there are more items than visible children,
			// and hasNoMoreData is false; e.g. with 50 items, a last visible position of 38 or
			// more triggers it.
			if (layoutManager.getChildCount() > 0
					&& lastVisibleItemPosition >= layoutManager.getItemCount() - 12
					&& layoutManager.getItemCount() > layoutManager.getChildCount()
					&& !hasNoMoreData && null != loadMoreListener) {

				loadMoreListener.onLoadMore();
			}
		}
	}
}
