/*
 * A single test method drives the whole run: each pass routes the current intent to an activity or
 * a service by a package-manager lookup, drains the main looper, then takes the next started
 * intent from the shadow application. The two fields carry created services and delivered intents
 * across passes.
 */
package com.galleza.roundcorner;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app in Robolectric the way Android's launcher does. It starts the
 * MAIN/LAUNCHER activity of the manifest, then follows every activity and service the app starts
 * (creating each service once and delivering each start intent), writes a PNG of each screen it
 * reaches to target/screens/ and prints what it reached. Robolectric lists bindService calls with
 * the started services; a start intent equal to one already delivered changes nothing, so it is
 * not delivered again. Not named like a test: run it with
 * {@code mvn -B test -Dtest=AppLauncher}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /**
     * Created services keyed by class name, in creation order, so the final printout lists them as
     * they started.
     */
    private final Map<String, Service> services = new LinkedHashMap<>();

    /**
     * URI forms of start intents already delivered; equal intents collapse to one entry.
     */
    private final Set<String> delivered = new HashSet<>();

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ShadowApplication shadowApp = shadowOf(app);
        int steps = 0;
        // The 100-step cap stops components that keep starting each other; the loop also ends once
        // nothing new was started.
        while (intent != null && steps++ < 100) {
            // Only an implicit intent aimed outside this package is logged and skipped.
            if (intent.getComponent() == null && !app.getPackageName().equals(intent.getPackage())) {
                System.out.println("Outside the app: " + intent);
            } else if (isService(app, intent)) {
                deliver(intent);
            } else {
                show(intent);
            }
            // Idling runs posted work, so starts made from handlers reach the shadow queues before
            // they are read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent service = shadowApp.getNextStartedService();
            // A pending service is taken before any activity, so services a screen starts are
            // created before the next screen.
            intent = service != null ? service : shadowApp.getNextStartedActivity();
        }
        System.out.println("Services running: " + services.keySet());
    }

    private static boolean isService(Application app, Intent intent) {
        return !app.getPackageManager().queryIntentServices(intent, 0).isEmpty();
    }

    @SuppressWarnings("unchecked")
    private void show(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through create, start, postCreate, resume and visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        System.out.println("Activity: " + type.getSimpleName());
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(controller.get());
    }

    @SuppressWarnings("unchecked")
    private void deliver(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        // The URI form holds action, data, component and extras, so an intent differing only in
        // extras is delivered again.
        if (!delivered.add(intent.toUri(0))) {
            return;
        }
        Service service = services.get(name);
        if (service == null) {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(name);
            // Only create is driven here; onStartCommand is called directly below, once per
            // distinct intent.
            ServiceController<? extends Service> controller = Robolectric.buildService(type, intent).create();
            service = controller.get();
            services.put(name, service);
            System.out.println("Service: " + type.getSimpleName() + " created");
        }
        // The start id is the current service count, e.g. 1 while only one service exists.
        service.onStartCommand(intent, 0, services.size());
        System.out.println("Service: " + service.getClass().getSimpleName() + " <- " + intent.getAction());
    }

    private static void screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The decor view is measured and laid out at full display size by hand, so the bitmap
        // shows a complete layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Named after the activity class, so a later visit to the same activity overwrites its
        // PNG.
        File file = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file.getPath());
    }
}
