/*
 * Binder interface that sends one EventParcel to the remote side.
 */
package app.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface EventCallback extends IInterface {
    void sendEvent(EventParcel event) throws RemoteException;
}
