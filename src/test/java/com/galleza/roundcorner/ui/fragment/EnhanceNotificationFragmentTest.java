/*
 * Drives the notification-enhancement page inside HomeActivity, using SettingsPageTestBase's
 * helpers. Each test clicks views, moves seek bars or picks items from list dialogs, then checks
 * the preference values, the visible sections and the service actions that deliver() returns in
 * the order they were sent. Several tests also read the saved values back through AppInitializer's
 * loaders, or check the overlay views the running service created. This confirms that each control
 * is saved in the form the effects read.
 */
package com.galleza.roundcorner.ui.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;

import com.galleza.roundcorner.R;
import com.galleza.roundcorner.model.edge.EdgeWindowManager;
import com.galleza.roundcorner.model.notification.AnimationConfig;
import com.galleza.roundcorner.model.notification.ShapeParams;
import com.galleza.roundcorner.ui.activity.AppsManageActivity;
import com.galleza.roundcorner.ui.activity.LabActivity;
import com.galleza.roundcorner.ui.widget.NotificationIconView;
import com.galleza.roundcorner.utils.AppInitializer;
import com.galleza.roundcorner.utils.PreferenceUtils;
import com.larswerkman.holocolorpicker.ColorPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnhanceNotificationFragmentTest extends SettingsPageTestBase {

    /**
     * The notification page that showPage opened; each test reads its views through this field.
     */
    private EnhanceNotificationFragment f;

    /**
     * Switches to the notification tab and drains the intents sent while opening it, so each
     * test's deliver() sees only its own actions.
     */
    @Before
    public void showPage() {
        click(home.findViewById(R.id.tv_notification));
        f = (EnhanceNotificationFragment) page();
        deliver();
    }

    /**
     * Clicks the row that opens a list dialog, picks the item at the given index and drains the
     * looper, so the choice is saved and sent before the caller asserts.
     */
    private void pick(int id, int item) {
        click(f.getView().findViewById(id));
        shadowOf(dialog()).clickOnItem(item);
        idle();
    }

    @Test
    public void danmakuStyleAndRepeatCountAreSavedAndSectionShown() {
        click(f.getView().findViewById(R.id.rb_style_danmaku));
        assertEquals("enhance_notification_style", deliver());
        assertEquals(1, PreferenceUtils.getInt(app, "enhance_notification_style"));
        assertEquals(View.VISIBLE, f.mDanmakuSettingsLayout.getVisibility());
        assertEquals(View.GONE, f.mLineSettingsLayout.getVisibility());
        assertEquals(View.GONE, f.mIconSettingsLayout.getVisibility());

        // Item index 2 is saved as 2 and shown as "3 times", one more than the index.
        pick(R.id.rl_change_danmu_repeat_count, 2);
        assertEquals("danmu_repeat_count", deliver());
        assertEquals(2, PreferenceUtils.getInt(app, "danmu_repeat_count"));
        assertEquals("3 times", f.mTvDanmuRepeatCount.getText().toString());

        // Child 4 of the speed row is saved as speed 4. The opacity bar's progress of 30 is saved
        // as 30 as it stands.
        click(f.mLlDanmuSpeed.getChildAt(4));
        f.mSbChangeDanmuBgOpacity.setProgress(30);
        // Both actions arrive in the order the controls were changed.
        assertEquals("danmu_move_speed danmu_bg_opacity", deliver());
        assertEquals(4, PreferenceUtils.getInt(app, "danmu_move_speed"));
        assertEquals(30, PreferenceUtils.getInt(app, "danmu_bg_opacity"));
    }

    @Test
    public void edgeLineSettingsReachTheRunningLine() {
        click(f.getView().findViewById(R.id.rl_enhance_notification_layout));
        assertEquals("enhance_notification_enable", deliver());
        click(f.mIvMixedColorOne);
        AlertDialog dialog = dialog();
        // The colour dialog's custom view is the ColorPicker itself.
        ColorPicker picker = (ColorPicker) shadowOf(dialog).getView();
        picker.setColor(Color.BLUE);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // Progress 5 becomes a border width of 5f. Progress 3 becomes a duration of 3000 ms, shown
        // as "3 s".
        f.mSbChangeLineSize.setProgress(5);
        f.mSbChangeAnimationDuration.setProgress(3);
        pick(R.id.rl_change_line_animation_style, 3);
        // Display-config item 1 reads back as a repeating line.
        pick(R.id.rl_notification_display_config, 1);
        assertEquals("mixed_color_one notification_line_size notification_animation_duration "
                + "notification_style notification_display_config", deliver());

        AnimationConfig config = AppInitializer.loadEdgeLineConfig(app);
        // Compared with the picker's own reported colour, not with Color.BLUE.
        assertEquals(picker.getColor(), config.colors[0]);
        assertEquals(5f, config.borderWidth, 0f);
        assertEquals(3000, config.duration);
        assertEquals(3, config.animStyle);
        assertTrue(config.repeat);
        assertEquals("3 s", f.mTvAnimationDuration.getText().toString());
        // The enable action was delivered to the service, which must have attached the line view.
        assertTrue(EdgeWindowManager.getInstance(app).edgeLineView.isAttachedToWindow());
    }

    @Test
    public void iconSettingsGiveTheLevelsTheIconReads() {
        click(f.getView().findViewById(R.id.rb_style_icon));
        assertEquals(View.VISIBLE, f.mIconSettingsLayout.getVisibility());
        // Child 2 of the size row becomes icon size 60 and the selected circle.
        click(f.mLlIconSize.getChildAt(2));
        // Duration item 0 maps to 2000 ms through NotificationIconView.getDuration.
        pick(R.id.rl_change_icon_show_duration, 0);
        // The "none" shape is stored as shape 2, and the collect switch makes the icon params
        // expanded.
        click(f.getView().findViewById(R.id.rb_shape_none));
        click(f.mSwCollectNotificationEnable);
        assertEquals("enhance_notification_style icon_size icon_show_duration icon_shape "
                + "icon_collect_notification_enable", deliver());

        ShapeParams params = AppInitializer.loadShapeParams(app);
        assertEquals(60, params.size);
        assertEquals(2000, NotificationIconView.getDuration(params.duration));
        assertEquals(2, params.shape);
        assertTrue(params.expanded);
        assertEquals(f.mLlIconSize.getChildAt(2), f.mSelectedCircleView);
    }

    @Test
    public void skinStyleTwoHidesRailSkinsAndRowsOpenTheirScreens() {
        // After the switch click and the choice of skin style 2, the random-style flag must read
        // false and the rail-skin section must be hidden.
        click(f.mSwDanmuRandomStyleEnable);
        pick(R.id.rl_change_danmu_skin_style, 2);
        assertEquals(View.GONE, f.mDanmuSkinLayout.getVisibility());
        assertFalse(PreferenceUtils.getBoolean(app, "danmu_use_random_style_enable"));
        assertEquals(2, PreferenceUtils.getInt(app, "danmu_skin_style"));
        // no action of its own: the next strip reads it
        assertEquals("", deliver());

        // These two rows start activities from the home activity rather than sending service
        // actions.
        click(f.getView().findViewById(R.id.rl_apps_manager_layout));
        assertEquals(AppsManageActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(f.getView().findViewById(R.id.rl_danmu_skin));
        assertEquals(LabActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
