/*
 * Mirror of LocalConnection for RemoteService: when its binding to LocalControllerService is lost,
 * that service is started and then bound again through this same connection object.
 */
package com.galleza.roundcorner.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

/**
 * RemoteService's binding to LocalControllerService. When LocalControllerService goes away it is
 * started and bound again.
 */
final class RemoteConnection implements ServiceConnection {
    final RemoteService mService;

    RemoteConnection(RemoteService service) {
        mService = service;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        Log.d(RemoteService.TAG, "connected to " + name);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        Log.d(RemoteService.TAG, "disconnected from " + name);
        // Started before binding because the bind flags lack BIND_AUTO_CREATE and would not create
        // the service on their own.
        LocalControllerService.startCornerService(mService);
        mService.bindService(new Intent(mService, LocalControllerService.class), this, Context.BIND_IMPORTANT);
    }
}
