/*
 * Acts as a process-wide uncaught exception handler that writes a crash report and then kills the
 * process. uncaughtException calls handleException, which starts a CrashThread, gathers the app
 * version and the Build fields into the shared deviceInfo map, and saves them with the stack
 * traces to a timestamped file on external storage. mContext must be set before any crash, because
 * collecting package info dereferences it.
 */
package com.galleza.roundcorner.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;

    public Context mContext;

    /**
     * Receives the exception only when handleException declines it, which happens just for a null
     * throwable.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;
    
    private static final String TAG = CrashHandler.class.getSimpleName();

    private CrashHandler() {
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        boolean handle = handleException(thread, throwable);
        if (!handle && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        } else {
            try {
                // The three-second pause gives the started CrashThread time to run before the
                // process dies; an interrupt only shortens the pause.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }

    }

    private boolean handleException(Thread thread, Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        // Started before the report is collected, so it runs at the same time as the file write.
        new CrashThread(this).start();
        collectDeviceInfo(mContext);
        saveCrashLog(throwable);
        return true;
    }
    
    /**
     * Filled by collectDeviceInfo and read by saveCrashLog; on the singleton, entries stay between
     * calls and a repeated key overwrites the old value.
     */
    private Map<String, String> deviceInfo = new HashMap<String, String>();

    private void collectDeviceInfo(Context mContext) {
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo info = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info != null) {
                String versionName = info.versionName == null ? "null" : info.versionName;
                String versionCode = "" + info.versionCode;
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "an error occured when collect package info", e);
        }
        // Reads each declared field of Build by reflection, such as MODEL, and stores the string
        // form of its value. A field that fails, for example one holding null, is logged and
        // skipped.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get(null).toString());
                Log.d(TAG, field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Log.e(TAG, "an error occured when collect crash info", e);
            }
        }
    }
    
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    private String saveCrashLog(Throwable throwable) {
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            sb.append(entry.getKey() + "=" + entry.getValue() + "\n");
        }
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        // Walks the cause chain and prints each cause's trace separately after the top-level one.
        Throwable cause = throwable.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        sb.append(writer.toString());
        String fileName = null;
        try {
            long timestamp = System.currentTimeMillis();
            Date date = new Date(timestamp);
            // The pattern yyyyMMddHHmmss gives fourteen digits, so file names sort in time order.
            fileName = "crash -" + dateFormat.format(date) + ".txt";
            // Nothing is written unless external storage is mounted, yet the file name is still
            // returned.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String path = Environment.getExternalStorageDirectory().getPath() + "/com.galleza.roundcorner/crash/";
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                try (FileOutputStream fos = new FileOutputStream(path + fileName)) {
                    fos.write(sb.toString().getBytes());
                    System.out.println(sb.toString());
                }
            }
            return fileName;
        } catch (Exception e) {
            return null;
        }
    }

    public static CrashHandler getInstance() {
        // Creates the single instance on the first call, checking again under the class lock so
        // that concurrent first calls construct only one.
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }
}
