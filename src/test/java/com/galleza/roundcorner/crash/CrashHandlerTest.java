/*
 * Checks that an uncaught exception on a background thread, once the splash activity is set up,
 * leaves exactly one crash log on external storage, shows the crash toast and ends the process.
 * The shadowed Process.killProcess records the kill and stops the crashing thread there, so the
 * test thread can join it and then read the log. The default handler in place before setup is put
 * back in a finally block, so a handler installed during setup cannot outlive this test.
 */
package com.galleza.roundcorner.crash;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Environment;

import com.galleza.roundcorner.R;
import com.galleza.roundcorner.ui.activity.SplashActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CrashHandlerTest.EndingProcess.class)
public class CrashHandlerTest {

    /** Ends the crashed thread where the process would end, so System.exit is never reached. */
    @Implements(android.os.Process.class)
    public static class EndingProcess extends ShadowProcess {
        /**
         * Written on the crashing thread and read on the test thread after join, so volatile makes
         * the write visible there.
         */
        static volatile boolean killed;

        @Implementation
        protected static void killProcess(int pid) {
            killed = true;
            // Throwing here unwinds the crashed thread out of the handler, so nothing after
            // killProcess in it runs.
            throw new ThreadDeath();
        }
    }

    @Test
    public void uncaughtExceptionWritesCrashLogThenEndsProcess() throws Exception {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // An executor that drops every task keeps any AsyncTask the activity starts from running
        // during the test.
        ShadowPausedAsyncTask.overrideExecutor(r -> { });
        // A mounted state lets the handler write its log under external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class)).setup();
        try {
            Thread crashing = new Thread(() -> {
                throw new IllegalStateException("boom", new ArithmeticException("cause"));
            });
            crashing.start();
            // The 10 s cap keeps a stuck handler from hanging the test; the killed assertion then
            // fails instead.
            crashing.join(10000);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }

        assertTrue(EndingProcess.killed);
        File dir = new File(Environment.getExternalStorageDirectory(), "com.galleza.roundcorner/crash");
        File[] logs = dir.listFiles();
        assertEquals(1, logs.length);
        // The name is "crash -" followed by exactly 14 digits and ".txt".
        assertTrue(logs[0].getName().matches("crash -\\d{14}\\.txt"));
        String log = new String(Files.readAllBytes(logs[0].toPath()));
        assertTrue(log.contains("versionName=1.0\n"));
        assertTrue(log.contains("MODEL="));
        assertTrue(log.contains("java.lang.IllegalStateException: boom"));
        // The crashing lambda runs inside this test class, so its frame must appear in the written
        // stack trace.
        assertTrue(log.contains("at com.galleza.roundcorner.crash.CrashHandlerTest"));
        // The cause is written too, not only the top exception.
        assertTrue(log.contains("java.lang.ArithmeticException: cause"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.crash_tip),
                ShadowToast.getTextOfLatestToast());
    }
}
