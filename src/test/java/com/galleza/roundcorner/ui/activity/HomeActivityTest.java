/*
 * Checks HomeActivity's three tab entries, its share button and its back handling under
 * Robolectric. Each test builds the activity, clicks views through a helper that drains the main
 * looper, and then reads the fragment container or the intents the shadow activity recorded. The
 * back test runs once with the "hide_recent" preference off and once with it on. It installs a
 * single fake app task first, so the exclude-from-recents flag can be read from that task
 * afterwards.
 */
package com.galleza.roundcorner.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galleza.roundcorner.R;
import com.galleza.roundcorner.ui.fragment.EnhanceNotificationFragment;
import com.galleza.roundcorner.ui.fragment.MeInfoFragment;
import com.galleza.roundcorner.ui.fragment.ScreenCornerFragment;
import com.galleza.roundcorner.utils.PreferenceUtils;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppTask;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Clicks, then drains the main looper so fragment transactions and other posted work have run
     * before the caller asserts.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the class of whatever fragment fills R.id.fl_container; it throws a
     * NullPointerException if the container is empty.
     */
    private static Class<?> shown(HomeActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.fl_container).getClass();
    }

    @Test
    public void entriesSwitchFragmentsAndShareStartsChooser() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        // Lets the initial fragment commit run, so the default page is in place before the first
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ScreenCornerFragment.class, shown(activity));
        click(activity.mTvNotification);
        assertEquals(EnhanceNotificationFragment.class, shown(activity));
        click(activity.mTvMeInfo);
        assertEquals(MeInfoFragment.class, shown(activity));
        click(activity.mTvScreenCorner);
        assertEquals(ScreenCornerFragment.class, shown(activity));

        click(activity.mIvAction);
        // The share button wraps its ACTION_SEND intent in a chooser, so the inner intent is read
        // from EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backWithHideRecentExcludesTaskOnlyWhenOn() {
        // The same steps run with the preference off and then on, so the task must stay in recents
        // for false and be excluded for true.
        for (boolean hide : new boolean[]{false, true}) {
            HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
            // The activity manager is given exactly one task, which is the one whose flag the
            // assertion reads.
            ActivityManager.AppTask task = ShadowAppTask.newInstance();
            shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                    .setAppTasks(Collections.singletonList(task));
            // Written after setup and before back is pressed, because the back handler reads the
            // preference at that point.
            PreferenceUtils.putBoolean(activity, "hide_recent", hide);
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
            assertEquals(hide, shadowOf(task).isExcludedFromRecents());
        }
    }
}
