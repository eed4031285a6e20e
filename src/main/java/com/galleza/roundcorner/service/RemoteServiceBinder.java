package com.galleza.roundcorner.service;

import com.galleza.roundcorner.ProcessServiceStub;

final class RemoteServiceBinder extends ProcessServiceStub {

    final RemoteService mService;

    private RemoteServiceBinder(RemoteService service) {
        mService = service;
    }

    /**
     * The byte argument is ignored; it only exposes the private constructor inside this package.
     */
    RemoteServiceBinder(RemoteService service, byte unused) {
        this(service);
    }

    @Override
    public final String getServiceName() {
        return RemoteService.TAG;
    }
}
