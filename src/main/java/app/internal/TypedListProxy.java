/*
 * Client-side binder proxy: writes the list with Parcel.writeTypedList, which takes Parcelable
 * elements, into the parcel from d(), then hands it to I.
 */
package app.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class TypedListProxy extends S2.a_2 implements TypedListCallback {
    public TypedListProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final void sendTypedList(List list) throws RemoteException {
        Parcel parcel = d();
        parcel.writeTypedList(list);
        I(parcel);
    }
}
