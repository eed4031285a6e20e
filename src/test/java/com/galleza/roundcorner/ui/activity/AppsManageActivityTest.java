/*
 * Tests the app management screen over a freshly reset apps database with two stored packages. The
 * list loads off the main thread, so a helper polls and idles the main looper until loading ends
 * and rows exist. It checks enabled apps come first, load-more lists nothing twice, rebinding a
 * recycled row does not change another app's flag, and row or switch taps reach the database.
 */
package com.galleza.roundcorner.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;

import org.robolectric.RuntimeEnvironment;

import com.galleza.roundcorner.R;
import com.galleza.roundcorner.model.AppInfoDao;
import com.galleza.roundcorner.model.apps.AppDatabase;
import com.galleza.roundcorner.model.apps.PackageEnabledChecker;
import com.galleza.roundcorner.model.notification.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppsManageActivityTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * The label is the package name itself.
     */
    private static void store(AppInfoDao dao, String pkg, int enabled) {
        AppInfo info = new AppInfo();
        info.packageName = pkg;
        info.label = pkg;
        info.enabled = enabled;
        dao.insert(info);
    }

    /**
     * Polls at most 500 times, 10 ms apart, idling the main looper so results posted from the
     * loader reach the adapter; it stops once loading is done and the adapter has rows.
     */
    private static void waitForLoad(AppsManageActivity a) throws InterruptedException {
        for (int i = 0; i < 500 && (a.mLoading || a.mAdapter.getItemCount() == 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The holder exists only for a laid-out position; otherwise this call would throw.
     */
    private static View row(AppsManageActivity a, int position) {
        return a.mRvAppList.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsStoredAppsEnabledFirstAndTapsPersistTheFlag() throws Exception {
        SplashActivityTest.resetDatabase();
        AppInfoDao dao = AppDatabase.getInstance(ctx).daoSession.appInfoDao;
        store(dao, "com.test.off", 0);
        store(dao, "com.test.on", 1);

        AppsManageActivity a = Robolectric.setupActivity(AppsManageActivity.class);
        waitForLoad(a);
        assertEquals(View.GONE, a.mPbLoadProgress.getVisibility());
        assertFalse(a.mRvAppList.isLoading);
        // "com.test.on" is listed first though stored second.
        assertEquals("com.test.on", a.mAdapter.apps.get(0).packageName);
        assertEquals("com.test.off", a.mAdapter.apps.get(1).packageName);

        // load-more as the list asks for it: nothing is listed twice
        a.onLoadMore();
        assertEquals(View.VISIBLE, a.mPbLoadProgress.getVisibility());
        assertTrue(a.mRvAppList.isLoading);
        waitForLoad(a);
        assertEquals(View.GONE, a.mPbLoadProgress.getVisibility());
        // After load-more the count stays 2.
        assertEquals(2, a.mAdapter.getItemCount());

        // a row recycled for another app leaves the first app's flag as stored
        RecyclerView.ViewHolder holder = a.mRvAppList.findViewHolderForAdapterPosition(1);
        // Binding the row that showed "com.test.off" to the enabled app and back must leave the
        // off app's stored flag at 0.
        a.mAdapter.onBindViewHolder(holder, 0);
        assertEquals(0, a.mAdapter.apps.get(1).enabled);
        a.mAdapter.onBindViewHolder(holder, 1);

        // A row tap turns "com.test.off" on; a switch tap turns "com.test.on" off.
        row(a, 1).performClick();
        ((Switch) row(a, 0).findViewById(R.id.sw_enable)).performClick();
        dao.detachAll(); // read the rows back from apps.db
        assertTrue(PackageEnabledChecker.isPackageEnabled(ctx, "com.test.off"));
        assertFalse(PackageEnabledChecker.isPackageEnabled(ctx, "com.test.on"));

        a.findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's debounce re-enable clicks
        // The back button finishes the activity.
        assertTrue(a.isFinishing());
    }
}
