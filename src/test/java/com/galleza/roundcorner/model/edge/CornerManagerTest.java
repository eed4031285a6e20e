/*
 * Drives the corner overlay through the controller service: each test writes preferences, then
 * sends the matching action as a start command and checks the windows held by Robolectric's window
 * manager. The four corners are CornerShapeView windows, checked for gravity, size, paint colour,
 * visibility and window type. The manager singleton is cleared before each test so state from
 * another test's app cannot leak in.
 */
package com.galleza.roundcorner.model.edge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Paint;
import android.os.IBinder;
import android.os.Looper;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.galleza.roundcorner.service.LocalControllerService;
import com.galleza.roundcorner.ui.widget.CornerShapeView;
import com.galleza.roundcorner.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CornerManagerTest {
    private Application app;
    private ServiceController<LocalControllerService> service;

    @Before
    public void setUp() {
        // The singleton would otherwise keep views and context from an earlier test.
        ReflectionHelpers.setStaticField(CornerManager.class, "instance", null);
        app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(LocalControllerService.class).create();
    }

    /**
     * Each action is delivered as a start command, then the main looper is idled so any work the
     * service posts runs before the caller asserts.
     */
    private void send(String action) {
        service.withIntent(new Intent(app, LocalControllerService.class).setAction(action)).startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<CornerShapeView> windows() {
        List<CornerShapeView> corners = new ArrayList<>();
        // The shadow lists every view added to the window manager; only corner views are kept, in
        // the order they were added.
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View v : wm.getViews()) {
            if (v instanceof CornerShapeView) corners.add((CornerShapeView) v);
        }
        return corners;
    }

    /** Colour (rgb) and opacity the corner paints its shape with, as 0xAARRGGBB. */
    private static int drawnColor(View corner) {
        Canvas canvas = new Canvas();
        corner.draw(canvas);
        // The legacy canvas shadow records each drawn path with its paint; index 0 is the first
        // path, the corner shape.
        Paint paint = ((ShadowLegacyCanvas) Shadow.extract(canvas)).getDrawnPathPaint(0);
        // The alpha goes into the top byte and the paint colour keeps only its rgb bits: alpha
        // 0x80 with colour 0xFF0000FF gives 0x800000FF.
        return paint.getAlpha() << 24 | paint.getColor() & 0xFFFFFF;
    }

    @Test
    public void cornerActionsDriveTheFourWindows() {
        PreferenceUtils.putInt(app, "corner_size", 40);
        PreferenceUtils.putInt(app, "corner_color", 0xFF0000FF);
        PreferenceUtils.putInt(app, "corner_opacity", 0x80);
        send("try_to_add_corners");
        List<CornerShapeView> corners = windows();
        assertEquals(4, corners.size());
        // Expected add order: top-left, bottom-left, top-right, bottom-right.
        int[] gravity = {Gravity.TOP | Gravity.LEFT, Gravity.BOTTOM | Gravity.LEFT,
                Gravity.TOP | Gravity.RIGHT, Gravity.BOTTOM | Gravity.RIGHT};
        for (int i = 0; i < 4; i++) {
            CornerShapeView corner = corners.get(i);
            assertEquals(gravity[i], ((WindowManager.LayoutParams) corner.getLayoutParams()).gravity);
            assertEquals(40, corner.getWidth());
            // Opacity 0x80 replaces the 0xFF alpha of the stored colour.
            assertEquals(0x800000FF, drawnColor(corner));
        }
        // Each preference takes effect only when its own action is sent.
        PreferenceUtils.putInt(app, "corner_size", 60);
        send("corner_size");
        PreferenceUtils.putInt(app, "corner_color", 0xFF00FF00);
        send("corner_color");
        PreferenceUtils.putInt(app, "corner_opacity", 0xFF);
        send("corner_opacity");
        // The list captured before the changes still holds the shown views, so size and colour are
        // updated in place: 60 px and 0xFF00FF00 at opacity 0xFF.
        assertEquals(60, corners.get(3).getHeight());
        assertEquals(0xFF00FF00, drawnColor(corners.get(3)));

        PreferenceUtils.putBoolean(app, "corner_enable", false);
        send("corner_enable");
        // Turning the switch off removes all four windows, turning it on adds four again.
        assertTrue(windows().isEmpty());
        PreferenceUtils.putBoolean(app, "corner_enable", true);
        send("corner_enable");
        assertEquals(4, windows().size());
    }

    @Test
    public void offCornerStaysHiddenUntilOnAndFullScreenReaddsWindows() {
        // With the master switch off, the add action adds nothing.
        PreferenceUtils.putBoolean(app, "corner_enable", false);
        send("try_to_add_corners");
        assertTrue(windows().isEmpty());
        PreferenceUtils.putBoolean(app, "corner_enable", true);
        PreferenceUtils.putBoolean(app, "corner_left_top_enable", false);
        send("try_to_add_corners");
        // Sending the add action twice still leaves four windows, so a repeat does not add a
        // second set.
        send("try_to_add_corners");
        List<CornerShapeView> corners = windows();
        assertEquals(4, corners.size());
        // A corner switched off keeps its window but is hidden.
        assertEquals(View.GONE, corners.get(0).getVisibility());
        PreferenceUtils.putBoolean(app, "corner_left_top_enable", true);
        send("corner_left_top_enable");
        assertEquals(View.VISIBLE, corners.get(0).getVisibility());
        PreferenceUtils.putBoolean(app, "corner_right_bottom_enable", false);
        send("corner_right_bottom_enable");
        assertEquals(View.GONE, corners.get(3).getVisibility());
        // Hidden, not removed: the window stays attached.
        assertTrue(corners.get(3).isAttachedToWindow());

        // full screen covers the cutout: each window is added again with the new type
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // A cutout 80 px deep at the top edge.
        shadowOf(wm.getDefaultDisplay()).setDisplayCutout(
                new DisplayCutout(Insets.of(0, 80, 0, 0), null, null, null, null));
        // The old token shows below that the window was removed and added anew, not just updated.
        IBinder token = corners.get(0).getWindowToken();
        PreferenceUtils.putBoolean(app, "full_screen_enable", true);
        send("full_screen_enable");
        // The same four view objects come back, in the same order.
        assertEquals(corners, windows());
        assertNotSame(token, corners.get(0).getWindowToken());
        for (CornerShapeView corner : corners) {
            assertEquals(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                    ((WindowManager.LayoutParams) corner.getLayoutParams()).type);
        }
        // The hidden state of the bottom-right corner survives the re-add.
        assertEquals(View.GONE, corners.get(3).getVisibility());
    }
}
