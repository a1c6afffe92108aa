/*
 * Client-side binder proxy: sendEvent writes the event into the parcel from d() and hands that
 * parcel to I.
 */
package app.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class EventCallbackProxy extends S2.a_2 implements EventCallback {
    public EventCallbackProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final void sendEvent(EventParcel event) throws RemoteException {
        Parcel parcel = d();
        com.google.android.gms.internal.measurement.y_2.c(parcel, event);
        I(parcel);
    }
}
