package com.galleza.roundcorner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder base that LocalControllerService and RemoteService return from onBind. Each service's
 * binder only names its service.
 */
public abstract class ProcessServiceStub extends Binder implements IInterface {

    private static final String DESCRIPTOR = "com.galleza.roundcorner.ProcessServiceStub";

    public ProcessServiceStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public abstract String getServiceName();
}
