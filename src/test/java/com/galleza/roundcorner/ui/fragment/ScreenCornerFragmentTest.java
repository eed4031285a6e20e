/*
 * Checks the screen-corner page, which HomeActivity shows first, by following each control through
 * to the CornerManager windows. Every change is saved and sent as a service action. deliver()
 * hands that action to LocalControllerService, and the test then checks the corner views for size,
 * paint colour and alpha, visibility and attachment. Further tests cover the notification switch's
 * foreground state, and confirm that re-showing the page or cancelling the colour dialog sends
 * nothing.
 */
package com.galleza.roundcorner.ui.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.galleza.roundcorner.R;
import com.galleza.roundcorner.model.edge.CornerManager;
import com.galleza.roundcorner.ui.activity.HomeActivity;
import com.galleza.roundcorner.ui.widget.CornerShapeView;
import com.galleza.roundcorner.utils.PreferenceUtils;
import com.larswerkman.holocolorpicker.ColorPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

@RunWith(RobolectricTestRunner.class)
public class ScreenCornerFragmentTest extends SettingsPageTestBase {

    private ScreenCornerFragment f;

    @Before
    public void showPage() {
        // Screen corners is the default tab, so no click is needed to reach it.
        f = (ScreenCornerFragment) page();
    }

    /**
     * Returns the corner view stored under a key such as "left_top", or null when the manager
     * holds none.
     */
    private CornerShapeView corner(String key) {
        return CornerManager.getInstance(app).corners.get(key);
    }

    @Test
    public void sizeColourAndCornerTogglesReachTheCornerWindows() {
        // Starting up sends "try_to_add_corners", which must create and attach all four corners.
        assertEquals("try_to_add_corners", deliver());
        assertEquals(4, CornerManager.getInstance(app).corners.size());
        assertTrue(corner("right_bottom").isAttachedToWindow());

        f.mSbChangeCornerSize.setProgress(60);
        assertEquals("corner_size", deliver());
        assertEquals(60, PreferenceUtils.getInt(app, "corner_size"));
        assertEquals("60 px", f.mTvCornerSize.getText().toString());
        // measure(0, 0) passes unspecified specs, so the measured width is the view's own size of
        // 60 px.
        corner("left_top").measure(0, 0);
        assertEquals(60, corner("left_top").getMeasuredWidth());

        // Opacity 51 of 255 is shown as "20%", since 51 × 100 / 255 = 20, and later becomes the
        // paint alpha of 51.
        f.mSbChangeOpacity.setProgress(51);
        assertEquals("corner_opacity", deliver());
        assertEquals("20%", f.mTvOpacity.getText().toString());

        click(f.getView().findViewById(R.id.change_color_layout));
        AlertDialog dialog = dialog();
        ColorPicker picker = (ColorPicker) shadowOf(dialog).getView();
        picker.setColor(Color.RED);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("corner_color", deliver());
        assertEquals(picker.getColor(), PreferenceUtils.getInt(app, "corner_color"));
        Canvas canvas = new Canvas();
        corner("left_top").draw(canvas);
        // Reads the paint of the first path the corner drew. Only the RGB bits are compared,
        // because the alpha comes from the opacity setting.
        Paint paint = ((ShadowLegacyCanvas) Shadow.extract(canvas)).getDrawnPathPaint(0);
        assertEquals(Color.RED & 0xFFFFFF, paint.getColor() & 0xFFFFFF);
        assertEquals(51, paint.getAlpha());

        // The first click hides the corner and the second shows it again, leaving the saved flag
        // true.
        click(f.mIvCornerLeftTop);
        assertEquals("corner_left_top_enable", deliver());
        assertEquals(View.GONE, corner("left_top").getVisibility());
        click(f.mIvCornerLeftTop);
        deliver();
        assertEquals(View.VISIBLE, corner("left_top").getVisibility());
        assertTrue(PreferenceUtils.getBoolean(app, "corner_left_top_enable"));

        click(f.mSwFullScreenEnable);
        assertEquals("full_screen_enable", deliver());
        // Turning full screen on re-adds the windows, so the left-bottom corner must still be
        // attached.
        assertTrue(corner("left_bottom").isAttachedToWindow());

        // master switch off removes the windows, on adds them again
        CornerShapeView old = corner("right_top");
        click(f.mRlCornerEnable);
        assertEquals("corner_enable", deliver());
        assertFalse(old.isAttachedToWindow());
        // Turning the master switch off also empties the manager's map.
        assertTrue(CornerManager.getInstance(app).corners.isEmpty());
        click(f.mSwCornerEnable);
        deliver();
        assertTrue(corner("right_top").isAttachedToWindow());
    }

    @Test
    public void notifySwitchPutsServiceInForegroundAndOut() {
        deliver();
        click(f.mRlNotifyEnable);
        assertEquals("notification_enable", deliver());
        // The service must go to the foreground with notification id 17.
        assertEquals(17, shadowOf(lcs).getLastForegroundNotificationId());
        click(f.mSwNotifyEnable);
        deliver();
        assertTrue(shadowOf(lcs).isForegroundStopped());
        assertFalse(PreferenceUtils.getBoolean(app, "notification_enable"));
    }

    @Test
    public void showingPageAndCancellingColourChangeNothing() {
        deliver();
        // Home is shown again: the saved state is set on the views without sending anything
        PreferenceUtils.putBoolean(app, "full_screen_enable", true);
        // A second HomeActivity is set up after the preference is changed, so the page loads saved
        // values onto its views.
        Robolectric.setupActivity(HomeActivity.class);
        idle();
        assertEquals("", deliver());

        int colour = PreferenceUtils.getInt(app, "corner_color");
        click(f.getView().findViewById(R.id.change_color_layout));
        AlertDialog dialog = dialog();
        ((ColorPicker) shadowOf(dialog).getView()).setColor(Color.GREEN);
        // With the negative button, the green chosen in the picker must not be saved or sent.
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("", deliver());
        assertEquals(colour, PreferenceUtils.getInt(app, "corner_color"));
    }
}
