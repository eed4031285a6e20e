/*
 * Restarts and rebinds RemoteService whenever LocalControllerService loses its binding to it.
 * RemoteConnection does the same in the other direction, so whichever of the two services drops is
 * started again by the other.
 */
package com.galleza.roundcorner.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

/**
 * LocalControllerService's binding to RemoteService. When RemoteService goes away it is started
 * and bound again.
 */
final class LocalConnection implements ServiceConnection {
    final LocalControllerService mService;

    LocalConnection(LocalControllerService service) {
        mService = service;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        Log.d(LocalControllerService.TAG, "connected to " + name);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        Log.d(LocalControllerService.TAG, "disconnected from " + name);
        // The bind below passes only BIND_IMPORTANT and not BIND_AUTO_CREATE, so the bind alone
        // would not create a stopped service; this start call is what brings it back.
        RemoteService.startRemoteService(mService);
        mService.bindService(new Intent(mService, RemoteService.class), this, Context.BIND_IMPORTANT);
    }
}
