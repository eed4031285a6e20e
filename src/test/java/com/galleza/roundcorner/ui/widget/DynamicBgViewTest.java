/*
 * Checks that DynamicBgView's first wave control point keeps moving while HomeActivity is shown,
 * and stops once the activity is destroyed. Main-looper time is advanced by set amounts and the
 * point's y is compared with its starting value.
 */
package com.galleza.roundcorner.ui.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galleza.roundcorner.R;
import com.galleza.roundcorner.ui.activity.HomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DynamicBgViewTest {

    @Test
    public void wavesSwingWhileShownAndStopWhenGone() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        DynamicBgView view = controller.get().findViewById(R.id.bg_view);
        shadowOf(Looper.getMainLooper()).idle();
        float start = view.wave0Control.y;
        // One second in, the point must have moved about 20 units, within 2.1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(start + 20f, view.wave0Control.y, 2.1f);
        // At 8 s in total, the point must be back at its starting height.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000));
        assertEquals(start, view.wave0Control.y, 2.1f);

        // After the activity is destroyed, a further second must leave y exactly unchanged.
        controller.pause().stop().destroy();
        float stopped = view.wave0Control.y;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(stopped, view.wave0Control.y, 0f);
    }
}
