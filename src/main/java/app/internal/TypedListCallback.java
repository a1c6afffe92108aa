/*
 * Binder interface that sends one list to the remote side.
 */
package app.internal;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface TypedListCallback extends IInterface {
    void sendTypedList(List list) throws RemoteException;
}
