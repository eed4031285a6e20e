package com.galleza.roundcorner.crash;

import android.os.Looper;
import android.widget.Toast;

import com.galleza.roundcorner.R;

/**
 * Tells the user about the crash while the crashed thread writes the log; a toast needs a looper,
 * so this thread runs one.
 */
final class CrashThread extends Thread {
    final CrashHandler handler;

    CrashThread(CrashHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        Toast.makeText(handler.mContext, R.string.crash_tip, Toast.LENGTH_LONG).show();
        Looper.loop();
    }
}
