/*
 * Checks the first launch of SplashActivity against a fake package manager. The installed apps
 * that have a launcher entry are copied into the app database, with their label and icon and
 * disabled. The schema version is recorded, two services are started, and HomeActivity is opened.
 * A second launch with a newly installed app must leave the database unchanged. setUp clears
 * static state and makes the AsyncTask executor run tasks inline, so the import has finished when
 * launch() returns.
 */
package com.galleza.roundcorner.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.galleza.roundcorner.model.AppInfoDao;
import com.galleza.roundcorner.model.apps.AppDatabase;
import com.galleza.roundcorner.model.notification.AppInfo;
import com.galleza.roundcorner.service.RemoteService;
import com.galleza.roundcorner.utils.AppInitializer;
import com.galleza.roundcorner.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Used both to register launcher entries and as the action of the launch intent, so the
     * import's launcher query and the launch itself use the same intent shape.
     */
    static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * The default uncaught-exception handler from before the test; tearDown puts it back, so a
     * handler set during a launch does not carry into later tests.
     */
    private Thread.UncaughtExceptionHandler previous;

    /** The database singleton outlives a Robolectric test; each test starts without it. */
    static void resetDatabase() {
        ReflectionHelpers.setStaticField(AppDatabase.class, "instance", null);
    }

    @Before
    public void setUp() {
        resetDatabase();
        // A context left by an earlier test in the same run must not stand in for the launch's own.
        ReflectionHelpers.setStaticField(AppInitializer.class, "sAppContext", null);
        previous = Thread.getDefaultUncaughtExceptionHandler();
        // The import runs as soon as it is started, as its background thread may.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    /**
     * Adds a package to the shadow package manager, labelled with its upper-cased name, for
     * example "com.test.one" as "COM.TEST.ONE". Only packages with launcher set get a resolve
     * entry for LAUNCHER, so only they appear in a launcher query.
     */
    private void install(String pkg, boolean launcher) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        pi.applicationInfo.nonLocalizedLabel = pkg.toUpperCase();
        ShadowPackageManager spm = shadowOf(ctx.getPackageManager());
        spm.installPackage(pi);
        if (launcher) {
            ResolveInfo ri = new ResolveInfo();
            ri.activityInfo = new ActivityInfo();
            ri.activityInfo.packageName = pkg;
            ri.activityInfo.name = pkg + ".Main";
            spm.addResolveInfoForIntent(LAUNCHER, ri);
        }
    }

    /**
     * Starts SplashActivity with an explicit copy of LAUNCHER, runs it through setup and drains
     * the looper, so its posted work has run.
     */
    private SplashActivity launch() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class,
                new Intent(LAUNCHER).setClass(ctx, SplashActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Looks up the stored row for one package; unique() gives null when the import wrote no row
     * for it.
     */
    private AppInfo stored(String pkg) {
        return AppDatabase.getInstance(ctx).daoSession.appInfoDao.queryBuilder()
                .where(AppInfoDao.Properties.PackageName.eq(pkg)).unique();
    }

    @Test
    public void firstLaunchImportsLauncherAppsOnce() {
        install("com.test.one", true);
        install("com.test.two", true);
        // Installed but without a launcher entry, so it must not be imported.
        install("com.test.hidden", false);

        SplashActivity first = launch();
        AppInfo one = stored("com.test.one");
        assertEquals("COM.TEST.ONE", one.label);
        assertTrue(one.iconBytes.length > 0);
        // Imported apps start with enabled set to 0.
        assertEquals(0, one.enabled);
        assertNotNull(stored("com.test.two"));
        assertNull(stored("com.test.hidden"));
        // The stored "db_version" must equal the DAO schema version.
        assertEquals(AppDatabase.getInstance(ctx).daoMaster.getSchemaVersion(),
                PreferenceUtils.getInt(ctx, "db_version"));
        assertTrue(first.isFinishing());
        // Each getNextStartedService call takes the next queued intent. The first started service
        // must be RemoteService, and the second must carry the "try_to_add_corners" action.
        assertEquals(RemoteService.class.getName(),
                shadowOf(first).getNextStartedService().getComponent().getClassName());
        assertEquals("try_to_add_corners", shadowOf(first).getNextStartedService().getAction());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // Installed after the first import; the second launch must not add it, so the import
        // happens only once.
        install("com.test.late", true);
        launch();
        assertNull(stored("com.test.late"));
    }
}
