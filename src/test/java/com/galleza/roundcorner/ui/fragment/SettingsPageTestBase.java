/*
 * Shared setup for the settings-page tests. Before each test it clears the edge-manager singletons
 * and butterknife's debounce flag, creates LocalControllerService directly, and opens
 * HomeActivity. deliver() then acts as the system's start-intent delivery. It takes each intent
 * the app started, hands those aimed at LocalControllerService to onStartCommand, and reports
 * their actions, so a test can assert which actions a change produced and in what order.
 */
package com.galleza.roundcorner.ui.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galleza.roundcorner.R;
import com.galleza.roundcorner.service.LocalControllerService;
import com.galleza.roundcorner.ui.activity.HomeActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** Home open with LocalControllerService running; fresh static state per test. */
abstract class SettingsPageTestBase {

    final Context app = RuntimeEnvironment.getApplication();
    /**
     * Created directly and never started through an intent, so the service only sees the intents
     * that deliver() passes to it.
     */
    LocalControllerService lcs;
    HomeActivity home;

    @Before
    public void startApp() throws Exception {
        // Each named class in model.edge keeps a static "instance"; setting it to null makes every
        // test build fresh managers.
        for (String c : new String[]{"CornerManager", "EdgeWindowManager", "DanmakuManager", "IconCollectManager"}) {
            ReflectionHelpers.setStaticField(Class.forName("com.galleza.roundcorner.model.edge." + c), "instance", null);
        }
        // a debounced click whose re-enable post never ran (an earlier test) would drop every click
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // The service must exist before the activity is set up, so the intents the activity sends
        // can be delivered to it.
        lcs = Robolectric.buildService(LocalControllerService.class).create().get();
        home = Robolectric.setupActivity(HomeActivity.class);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    Fragment page() {
        return home.getFragmentManager().findFragmentById(R.id.fl_container);
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Delivers every intent started for the service, as Android would; returns their actions. */
    String deliver() {
        StringBuilder actions = new StringBuilder();
        Intent intent;
        // The loop drains the whole queue. Intents for other services are taken and dropped, and
        // the looper is idled after each one, so work posted while handling one has run before the
        // next.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (LocalControllerService.class.getName().equals(intent.getComponent().getClassName())) {
                lcs.onStartCommand(intent, 0, 1);
                actions.append(intent.getAction()).append(' ');
            }
            idle();
        }
        // Removes the trailing space; the result is "" when no intent was for the service.
        return actions.toString().trim();
    }
}
