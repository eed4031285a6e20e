/*
 * Hosts three settings pages in one container. init builds each fragment once and shows the
 * screen-corner page; toScreenCorner, toNotification and toMeInfo swap the held instances in with
 * a replace transaction. share opens the system chooser with a plain-text message, and
 * onBackPressed can take the task out of recents before the normal Back handling runs.
 */
package com.galleza.roundcorner.ui.activity;

import android.app.ActivityManager;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galleza.roundcorner.R;
import com.galleza.roundcorner.base.BaseActivity;
import com.galleza.roundcorner.ui.fragment.EnhanceNotificationFragment;
import com.galleza.roundcorner.ui.fragment.MeInfoFragment;
import com.galleza.roundcorner.ui.fragment.ScreenCornerFragment;
import com.galleza.roundcorner.ui.widget.DynamicBgView;
import com.galleza.roundcorner.utils.PreferenceUtils;

/**
 * Home screen: the wave background, three entries that swap the fragment shown in the container,
 * and a share action.
 */
public class HomeActivity extends BaseActivity {

    View mRootView;
    DynamicBgView mDynamicBgView;
    TextView mTvScreenCorner;
    TextView mTvNotification;
    TextView mTvMeInfo;
    ImageView mIvAction;

    private Fragment mScreenCornerFragment;
    private Fragment mNotificationFragment;
    private Fragment mMeInfoFragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HomeActivity.class));
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected final void init() {
        // Built once and kept in fields, so switching pages reuses the same instances instead of
        // creating new ones.
        mScreenCornerFragment = new ScreenCornerFragment();
        mNotificationFragment = new EnhanceNotificationFragment();
        mMeInfoFragment = MeInfoFragment.newInstance();
        toScreenCorner();
    }

    void toScreenCorner() {
        showFragment(mScreenCornerFragment);
    }

    void toNotification() {
        showFragment(mNotificationFragment);
    }

    void toMeInfo() {
        showFragment(mMeInfoFragment);
    }

    private void showFragment(Fragment fragment) {
        // replace removes whatever fragment the container holds first, so only one page is
        // attached at a time.
        getFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }

    void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text));
        // Wrapped in a chooser so the target app is picked each time, with share_title as the
        // chooser heading.
        startActivity(Intent.createChooser(intent, getString(R.string.share_title)));
    }

    /**
     * With "hide_recent" on, leaving by Back takes the task out of the recents list; Home leaves
     * it there.
     */
    @Override
    public void onBackPressed() {
        if (PreferenceUtils.getBoolean(this, "hide_recent")) {
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            // Every task of this app is marked, not only the current one, and this happens before
            // super.onBackPressed.
            for (ActivityManager.AppTask task : activityManager.getAppTasks()) {
                task.setExcludeFromRecents(true);
            }
        }
        super.onBackPressed();
    }
}
