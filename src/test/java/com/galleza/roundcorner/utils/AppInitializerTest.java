/*
 * Robolectric tests of how preference values stored through PreferenceUtils reach AppInitializer's
 * loaders. The first test reads the defaults present before anything is written, then checks that
 * a stored value replaces a default. The second writes list indexes and checks what
 * loadShapeParams, NotificationIconView.getDuration and loadEdgeLineConfig produce from them. The
 * third sorts two notifications with AppInitializer's comparator.
 */
package com.galleza.roundcorner.utils;

import static org.junit.Assert.*;

import android.content.Context;

import com.galleza.roundcorner.R;
import com.galleza.roundcorner.model.AppInfoDaoMaster;
import com.galleza.roundcorner.model.notification.AnimationConfig;
import com.galleza.roundcorner.model.notification.NotificationInfo;
import com.galleza.roundcorner.model.notification.ShapeParams;
import com.galleza.roundcorner.ui.widget.NotificationIconView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void firstRunDefaultsAreUsable() {
        assertEquals(ctx.getResources().getDimensionPixelSize(R.dimen.corner_size),
                PreferenceUtils.getInt(ctx, "corner_size"));
        assertNotNull(ctx.getDrawable(PreferenceUtils.getInt(ctx, "danmu_skin_rail_res_id")));
        int skin = PreferenceUtils.getInt(ctx, "danmu_skin_style");
        // The skin style must be one of the four indexes 0 to 3.
        assertTrue(skin >= 0 && skin <= 3);
        assertNotEquals(AppInfoDaoMaster.SCHEMA_VERSION, PreferenceUtils.getInt(ctx, "db_version"));
        assertTrue(PreferenceUtils.getBoolean(ctx, "corner_enable"));
        for (String key : new String[]{"corner_color", "danmu_primary_color", "danmu_text_color",
                "icon_bg_color", "danmu_skin_edge_color", "mixed_color_one"}) {
            // The unsigned shift keeps only the top byte, the alpha. An opaque colour such as
            // 0xFF336699 is a negative int, so a signed shift would give -1 rather than 0xFF.
            assertEquals(key, 0xFF, PreferenceUtils.getInt(ctx, key) >>> 24);
        }
        AnimationConfig line = AppInitializer.loadEdgeLineConfig(ctx);
        assertTrue(line.borderWidth > 0 && line.duration > 0 && line.colors.length == 3);
        assertFalse(line.repeat);
        // a stored value wins over the default
        PreferenceUtils.putBoolean(ctx, "corner_enable", false);
        assertFalse(PreferenceUtils.getBoolean(ctx, "corner_enable"));
    }

    @Test
    public void storedListIndexesBecomeWhatTheReadersExpect() {
        int[] expected = {2000, 4000, 6000, 8000};
        // Stored index i should come out as (i + 1) * 2000 after loadShapeParams and getDuration.
        // For example, index 2 gives 6000.
        for (int index = 0; index < expected.length; index++) {
            PreferenceUtils.putInt(ctx, "icon_show_duration", index);
            ShapeParams params = AppInitializer.loadShapeParams(ctx);
            assertEquals(expected[index], NotificationIconView.getDuration(params.duration));
        }
        // Display config 1 should turn on repeat, and style 3 should reach animStyle unchanged.
        PreferenceUtils.putInt(ctx, "notification_display_config", 1);
        PreferenceUtils.putInt(ctx, "notification_style", 3);
        AnimationConfig line = AppInitializer.loadEdgeLineConfig(ctx);
        assertTrue(line.repeat);
        assertEquals(3, line.animStyle);
    }

    @Test
    public void collectedNotificationsSortNewestFirst() {
        NotificationInfo older = new NotificationInfo(1, "a", "t", "x", null, 100L);
        NotificationInfo newer = new NotificationInfo(2, "b", "t", "y", null, 200L);
        List<NotificationInfo> list = new ArrayList<>(Arrays.asList(older, newer));
        // The comparator should order by the last constructor argument with the larger value
        // first, so 200 sorts before 100.
        Collections.sort(list, AppInitializer.notificationComparator);
        assertSame(newer, list.get(0));
    }
}
