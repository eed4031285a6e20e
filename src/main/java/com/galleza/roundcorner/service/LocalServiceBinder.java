/*
 * Binder stub for LocalControllerService that keeps a reference to the service and reports
 * LocalControllerService.TAG as the service name.
 */
package com.galleza.roundcorner.service;

import com.galleza.roundcorner.ProcessServiceStub;

final class LocalServiceBinder extends ProcessServiceStub {
    final LocalControllerService mService;

    LocalServiceBinder(LocalControllerService service) {
        mService = service;
    }

    @Override
    public final String getServiceName() {
        return LocalControllerService.TAG;
    }
}
