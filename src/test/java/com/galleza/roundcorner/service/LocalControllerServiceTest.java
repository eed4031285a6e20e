/*
 * Tests the controller service's lifecycle: the notification switch moves it into and out of the
 * foreground, and the controller and RemoteService keep each other alive. Bind results are set up
 * on ShadowApplication so each service's bindService reaches the other's binder. After the
 * connections exist, the test fakes a lost connection on each side and checks the restart and
 * rebind intents, then destroys the controller and checks it asks to be started again.
 */
package com.galleza.roundcorner.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.galleza.roundcorner.utils.PreferenceUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowService;

@RunWith(RobolectricTestRunner.class)
public class LocalControllerServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);

    @Test
    public void notificationEnableMovesServiceInAndOutOfForeground() {
        ServiceController<LocalControllerService> local = Robolectric.buildService(LocalControllerService.class).create();
        ShadowService shadow = shadowOf(local.get());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(app, LocalControllerService.class).setAction("notification_enable");
        // Switch on: the service goes to the foreground with notification id 17, which the
        // notification manager also lists.
        PreferenceUtils.putBoolean(app, "notification_enable", true);
        local.withIntent(intent).startCommand(0, 1);
        assertEquals(17, shadow.getLastForegroundNotificationId());
        assertFalse(shadow.isForegroundStopped());
        assertNotNull(shadowOf(nm).getNotification(17));
        PreferenceUtils.putBoolean(app, "notification_enable", false);
        // A second start, id 2, with the switch now off stops the foreground and removes
        // notification 17.
        local.withIntent(intent).startCommand(0, 2);
        assertTrue(shadow.isForegroundStopped());
        assertNull(shadowOf(nm).getNotification(17));
    }

    @Test
    public void droppedConnectionStartsAndBindsThePartnerAgain() {
        ServiceController<RemoteService> remote = Robolectric.buildService(RemoteService.class).create();
        ServiceController<LocalControllerService> local = Robolectric.buildService(LocalControllerService.class).create();
        ComponentName remoteName = new ComponentName(app, RemoteService.class);
        ComponentName localName = new ComponentName(app, LocalControllerService.class);
        // Without these mappings bindService would not hand each service the other's binder.
        shadowApp.setComponentNameAndServiceForBindServiceForIntent(
                new Intent(app, RemoteService.class), remoteName, remote.get().onBind(null));
        shadowApp.setComponentNameAndServiceForBindServiceForIntent(
                new Intent(app, LocalControllerService.class), localName, local.get().onBind(null));
        local.startCommand(0, 1);
        remote.startCommand(0, 1);
        // Idling runs the queued connection callbacks, so each connection is bound before the
        // fields are read.
        shadowOf(Looper.getMainLooper()).idle();
        LocalConnection toRemote = local.get().connection;
        RemoteConnection toLocal = remote.get().connection;
        assertTrue(shadowApp.getBoundServiceConnections().contains(toRemote));
        assertTrue(shadowApp.getBoundServiceConnections().contains(toLocal));

        // Clearing leaves only the intents caused by the disconnects below.
        shadowApp.clearStartedServices();
        // Bindings made so far, to count the rebinds against.
        int binds = shadowApp.getBoundServiceConnections().size();
        // Each side is told its partner is gone, as when the other process dies.
        toRemote.onServiceDisconnected(remoteName);
        toLocal.onServiceDisconnected(localName);
        // Robolectric lists a bind among the started services: start + bind for each partner
        List<Intent> again = shadowApp.getAllStartedServices();
        // Entries 0 and 1 restart and rebind RemoteService; entry 2 restarts the controller with
        // the add-corners action; entry 3 rebinds it.
        assertEquals(4, again.size());
        assertEquals(remoteName, again.get(0).getComponent());
        assertEquals(remoteName, again.get(1).getComponent());
        assertEquals("try_to_add_corners", again.get(2).getAction());
        assertEquals(localName, again.get(3).getComponent());
        // One new binding per side.
        assertEquals(binds + 2, shadowApp.getBoundServiceConnections().size());

        // a stopped controller starts itself again
        shadowApp.clearStartedServices();
        local.destroy();
        // Destroying the controller sends a start with the corner_enable action.
        assertEquals("corner_enable", shadowApp.getNextStartedService().getAction());
    }
}
