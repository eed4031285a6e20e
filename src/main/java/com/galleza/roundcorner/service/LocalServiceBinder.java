package com.galleza.roundcorner.service;

import com.galleza.roundcorner.ProcessServiceStub;

final class LocalServiceBinder extends ProcessServiceStub {
    final LocalControllerService mService;

    private LocalServiceBinder(LocalControllerService service) {
        mService = service;
    }

    /**
     * The byte argument is ignored; it only exposes the private constructor within the package.
     */
    LocalServiceBinder(LocalControllerService service, byte unused) {
        this(service);
    }

    @Override
    public final String getServiceName() {
        return LocalControllerService.TAG;
    }
}
