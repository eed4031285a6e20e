/*
 * Runs a second sticky service paired with LocalControllerService: each start command binds to it
 * with BIND_IMPORTANT while LocalControllerService binds back here, and creation sends the corner
 * start intent so the controller runs as well.
 */
package com.galleza.roundcorner.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class RemoteService extends Service {

    static final String TAG = RemoteService.class.getSimpleName();
    private RemoteServiceBinder binder;

    RemoteConnection connection;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new RemoteServiceBinder(this);
        Log.d(TAG, "remote service onCreate");
        if (connection == null) {
            connection = new RemoteConnection(this);
        }
        // Creating this service therefore also starts LocalControllerService, or re-sends its
        // corner intent if it already runs.
        LocalControllerService.startCornerService(this);
    }

    @SuppressLint("LogNotTimber")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "remote service onStartCommand");
        bindService(new Intent(this, LocalControllerService.class),
                connection,
                BIND_IMPORTANT);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Releases the binding made in onStartCommand before the service goes away.
        unbindService(connection);
        super.onDestroy();
    }

    public static void startRemoteService(Context context) {
        Intent intent = new Intent(context, RemoteService.class);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

}
