/*
 * Screen that lists apps for management. init colours the toolbar, sets the title and wires an
 * AppListAdapter into the XRecyclerView with a vertical LinearLayoutManager. It then registers the
 * activity as the load-more listener and triggers the first load immediately. Each load goes
 * through AppLoader with the current filter type and delivers its results to an AppsLoadCallback
 * bound to this activity.
 */
package com.galleza.roundcorner.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galleza.roundcorner.R;
import com.galleza.roundcorner.adapter.AppListAdapter;
import com.galleza.roundcorner.base.BaseActivity;
import com.galleza.roundcorner.model.apps.AppLoader;
import com.galleza.roundcorner.ui.widget.LoadMoreListener;
import com.galleza.roundcorner.ui.widget.XRecyclerView;

public class AppsManageActivity extends BaseActivity implements LoadMoreListener {

    @BindView(R.id.pb_load_progress)
    ProgressBar mPbLoadProgress;
    @BindView(R.id.rv_app_list)
    XRecyclerView mRvAppList;
    @BindView(R.id.toolbar)
    View mToolbar;

    boolean mLoading = true;
    private boolean mPendingRefresh = false;
    /**
     * The filter value is passed to AppLoader on every load, starting from 0.
     */
    int mFilterType = 0;
    AppListAdapter mAdapter;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_apps_manager;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AppsManageActivity.class));
    }

    @Override
    protected final void init() {
        // Context.getColor(int) exists from API 23, so older versions fall back to the Resources
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mToolbar.setBackgroundColor(getColor(R.color.colorPrimary));
        } else {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        TextView tvTitle = mToolbar.findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.application_manager));
        mAdapter = new AppListAdapter(this);
        mRvAppList.setAdapter(mAdapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mRvAppList.setLayoutManager(layoutManager);
        // Calling through the field right after setting it starts the first load, so the list
        // fills without any scrolling.
        mRvAppList.loadMoreListener = this;

        if (mRvAppList.loadMoreListener != null) {
            mRvAppList.loadMoreListener.onLoadMore();
        }
    }

    @Override
    protected void onDestroy() {
        // The adapter's app list is emptied and released before the activity is torn down.
        mAdapter.apps.clear();
        mAdapter.apps = null;
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    /**
     * Each call starts a fresh load with the current mFilterType. It runs from init, and
     * XRecyclerView can also reach it through loadMoreListener.
     */
    @Override
    public final void onLoadMore() {
        AppLoader.load(this, mFilterType, new AppsLoadCallback(this));
    }

}
