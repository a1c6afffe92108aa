/*
 * Listens for telephony display info and turns its override network type into an ExoPlayer network
 * type for the NetworkStateMonitor it was built with. NetworkReceiver creates one only for a 4G
 * connection on SDK 31 or later, so the result here is either 5G NSA or 4G.
 */
package app.network;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

import com.google.android.exoplayer2.C;

public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    /**
     * Receives each result through updateNetworkType, which skips a value equal to the one already
     * stored.
     */
    public final NetworkStateMonitor monitor;

    public DisplayInfoCallback(NetworkStateMonitor networkStateMonitor) {
        this.monitor = networkStateMonitor;
    }

    @Override // android.telephony.TelephonyCallback.DisplayInfoListener
    public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        // The NR override types map to 5G NSA. Any other value keeps 4G, the type NetworkReceiver
        // had before deferring here.
        int overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
        NetworkStateMonitor.updateNetworkType(this.monitor, (overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA || overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE || overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED) ? C.NETWORK_TYPE_5G_NSA : C.NETWORK_TYPE_4G);
    }
}
