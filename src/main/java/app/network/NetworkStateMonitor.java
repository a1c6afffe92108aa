/*
 * Keeps the last known network type for the process and tells weakly held listeners when it
 * changes. The constructor registers a kind 0 NetworkReceiver for connectivity broadcasts; that
 * receiver, or the DisplayInfoCallback it starts, feeds values through updateNetworkType, while
 * getNetworkType reads under the same lock.
 */
package app.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import callbacks.NetworkTypeListener;

import com.google.android.exoplayer2.C;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkStateMonitor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds WeakReference wrappers of NetworkTypeListener; its iterators work on a snapshot, so
     * removing dead entries during notification is allowed.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
    public final Object lock = new Object();
    public int networkType = C.NETWORK_TYPE_UNKNOWN;
    public static NetworkStateMonitor instance;

    public static void updateNetworkType(NetworkStateMonitor networkStateMonitor, int networkType) {
        // Only the compare-and-store is locked; listeners are called after the lock is released.
        synchronized (networkStateMonitor.lock) {
            // A repeated value returns without notifying, so two 4G reports in a row reach
            // listeners once.
            if (networkStateMonitor.networkType == networkType) {
                return;
            }
            networkStateMonitor.networkType = networkType;
        }
        // Listeners that have been garbage collected are dropped
        Iterator it = networkStateMonitor.listeners.iterator();
        while (it.hasNext()) {
            WeakReference weakReference = (WeakReference) it.next();
            NetworkTypeListener listener = (NetworkTypeListener) weakReference.get();
            if (listener != null) {
                listener.onNetworkTypeChanged(networkType);
            } else {
                networkStateMonitor.listeners.remove(weakReference);
            }
        }
    }

    public NetworkStateMonitor(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registers a kind 0 receiver, which reports each connectivity change to this monitor, on
        // the application context, which lives as long as the process-wide monitor.
        context.getApplicationContext().registerReceiver(new NetworkReceiver(0, this), intentFilter);
    }

    /**
     * Synchronized so concurrent first calls build a single monitor and register only one
     * receiver.
     */
    public static synchronized NetworkStateMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkStateMonitor(context);
        }
        return instance;
    }

    public final int getNetworkType() {
        synchronized (this.lock) {
            return this.networkType;
        }
    }
}
