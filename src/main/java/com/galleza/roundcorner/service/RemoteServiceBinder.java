package com.galleza.roundcorner.service;

import com.galleza.roundcorner.ProcessServiceStub;

final class RemoteServiceBinder extends ProcessServiceStub {

    final RemoteService mService;

    RemoteServiceBinder(RemoteService service) {
        mService = service;
    }

    @Override
    public final String getServiceName() {
        return RemoteService.TAG;
    }
}
