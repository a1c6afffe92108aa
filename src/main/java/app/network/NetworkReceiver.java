/*
 * Turns system broadcasts into actions on an owner object, with the kind given at construction
 * choosing both the owner's expected type and the branch onReceive runs. Kind 0 maps connectivity
 * changes to ExoPlayer network type codes and pushes them into a NetworkStateMonitor, handing 4G
 * on SDK 31 and later to a DisplayInfoCallback. Kind 2 restarts unfinished image requests when a
 * ConnectivityWatcher sees the connection return, and kind 3 checks a measurement action and posts
 * work through a SettingsStore's scheduler. The remaining kinds forward to an activity, a callback
 * or a volume manager, or log an analytics event; finalize unregisters kind 7 from
 * LocalBroadcasts.
 */
package app.network;

import player.VolumeManager;

import measurement.FeatureFlags;
import app.internal.SettingsBundle;
import app.internal.SettingsStore;
import measurement.TaskScheduler;
import app.runner.RunnableTask;
import app.util2.DispatchRunnable;
import monitor.ConnectivityWatcher;
import helpers.CollectionSnapshot;
import requests.ImageRequest;
import receivers.ReceiverCallback;
import events.EventLogger;
import broadcast.LocalBroadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.recyclerview.widget.B0_2;

import com.facebook.CustomTabActivity;
import com.facebook.CustomTabMainActivity;
import com.google.android.exoplayer2.C;
import com.google.android.gms.internal.measurement.F3_2;
import com.google.android.gms.internal.measurement.z1_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Broadcast receiver whose behaviour is selected by {@code kind}.
 */
public final class NetworkReceiver extends BroadcastReceiver {
    public static NetworkReceiver instance;
    /**
     * Fixed at construction; picks the branch in onReceive and whether finalize unregisters. Any
     * kind not matched in onReceive falls to the event-logging default.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and acts on; its runtime type must match the kind, since each
     * branch casts without checking and a mismatch throws ClassCastException.
     */
    public Object owner;

    /**
     * General constructor; the caller pairs kind with a matching owner, as NetworkStateMonitor
     * does with kind 0 and itself.
     */
    public NetworkReceiver(int kind, Object owner) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Binds kind 3, whose branch reads settingsBundle, config and scheduler from this store.
     */
    public NetworkReceiver(SettingsStore settingsStore) {
        super();
        this.kind = 3;
        this.owner = settingsStore;
    }

    /**
     * Kind 7 with owner left null; onReceive handles it in the default, event-logging branch.
     */
    public NetworkReceiver() {
        super();
        this.kind = 7;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // The result stays unknown when the connectivity service is missing or reading it
                // throws SecurityException.
                int networkType = C.NETWORK_TYPE_UNKNOWN;
                // The labelled block lets the SecurityException path jump past both the mapping
                // and the offline fallback, so that case reports unknown rather than offline.
                determine: {
                    if (connectivityManager != null) {
                        NetworkInfo activeNetworkInfo;
                        try {
                            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        } catch (SecurityException e) {
                            break determine;
                        }
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                            // Connection type and subtype map to ExoPlayer's network type codes.
                            switch (activeNetworkInfo.getType()) {
                                // The three mobile connection types share one subtype table, so a
                                // DUN or HIPRI connection reports the same generation as a plain
                                // mobile one.
                                case ConnectivityManager.TYPE_MOBILE:
                                case ConnectivityManager.TYPE_MOBILE_DUN:
                                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                                    switch (activeNetworkInfo.getSubtype()) {
                                        case TelephonyManager.NETWORK_TYPE_GPRS:
                                        case TelephonyManager.NETWORK_TYPE_EDGE:
                                            networkType = C.NETWORK_TYPE_2G;
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_UMTS:
                                        case TelephonyManager.NETWORK_TYPE_CDMA:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                                        case TelephonyManager.NETWORK_TYPE_HSPA:
                                        case TelephonyManager.NETWORK_TYPE_IDEN:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                            networkType = C.NETWORK_TYPE_3G;
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_LTE:
                                            networkType = C.NETWORK_TYPE_4G;
                                            break;
                                        // Cellular service carried over WLAN is reported as WiFi.
                                        case TelephonyManager.NETWORK_TYPE_IWLAN:
                                            networkType = C.NETWORK_TYPE_WIFI;
                                            break;
                                        // NR maps to 5G SA only when ExoUtil.sdkInt is at least
                                        // 29; on older levels the same subtype reports unknown,
                                        // not cellular unknown.
                                        case TelephonyManager.NETWORK_TYPE_NR:
                                            networkType = ExoUtil.sdkInt >= Build.VERSION_CODES.Q ? C.NETWORK_TYPE_5G_SA : C.NETWORK_TYPE_UNKNOWN;
                                            break;
                                        // Any subtype not listed, including NETWORK_TYPE_UNKNOWN,
                                        // reports cellular unknown, which still marks the
                                        // connection as mobile.
                                        default:
                                            networkType = C.NETWORK_TYPE_CELLULAR_UNKNOWN;
                                            break;
                                    }
                                    break;
                                case ConnectivityManager.TYPE_WIFI:
                                    networkType = C.NETWORK_TYPE_WIFI;
                                    break;
                                // WiMAX counts as 4G.
                                case ConnectivityManager.TYPE_WIMAX:
                                    networkType = C.NETWORK_TYPE_4G;
                                    break;
                                case ConnectivityManager.TYPE_ETHERNET:
                                    networkType = C.NETWORK_TYPE_ETHERNET;
                                    break;
                                // Any other connection type, such as Bluetooth or VPN, is reported
                                // as other.
                                default:
                                    networkType = C.NETWORK_TYPE_OTHER;
                                    break;
                            }
                        } else {
                            // No active network, or one that is not connected, counts as offline.
                            networkType = C.NETWORK_TYPE_OFFLINE;
                        }
                    }
                }
                // Worked case: an LTE connection on SDK 30 reports 4G straight away; the same
                // connection on SDK 31 goes through the display info callback, which may turn it
                // into 5G NSA.
                int sdkInt = ExoUtil.sdkInt;
                NetworkStateMonitor networkStateMonitor = (NetworkStateMonitor) this.owner;
                // From SDK 31, 4G is not reported directly. It is left to the display info
                // callback or the fallback below.
                if (sdkInt >= Build.VERSION_CODES.S && networkType == C.NETWORK_TYPE_4G) {
                    // The display info callback reports whether this network is 5G
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        // getClass() serves as a null check: a missing telephony service throws
                        // NullPointerException here, which the catch below turns into a plain 4G
                        // report.
                        telephonyManager.getClass();
                        DisplayInfoCallback displayInfoCallback = new DisplayInfoCallback(networkStateMonitor);
                        // The callback runs on the main executor and updates the monitor from
                        // there, not from inside this receiver call.
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), displayInfoCallback);
                        // Unregistered straight after registering, so the callback is not kept for
                        // later display info changes.
                        telephonyManager.unregisterTelephonyCallback(displayInfoCallback);
                    } catch (RuntimeException e) {
                        // If registration fails for any reason, 4G is reported as is.
                        NetworkStateMonitor.updateNetworkType(networkStateMonitor, C.NETWORK_TYPE_4G);
                    }
                } else {
                    // Every other type, including unknown and offline, goes straight to the
                    // monitor, which ignores it if unchanged.
                    NetworkStateMonitor.updateNetworkType(networkStateMonitor, networkType);
                }
                return;
            case 1:
                // Posting to the manager's event handler moves the work onto that handler's thread
                // instead of running it inside onReceive.
                VolumeManager volumeManager = (VolumeManager) this.owner;
                volumeManager.eventHandler.post(new DispatchRunnable(4, volumeManager));
                return;
            case 2:
                ConnectivityWatcher watcher = (ConnectivityWatcher) this.owner;
                // The old state is read before refreshing, so only a real change in either
                // direction logs and acts; repeated broadcasts with the same state do nothing.
                boolean wasConnected = watcher.isConnected;
                watcher.isConnected = ConnectivityWatcher.checkConnected(context);
                if (wasConnected != ((ConnectivityWatcher) this.owner).isConnected) {
                    if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
                        Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + ((ConnectivityWatcher) this.owner).isConnected);
                    }
                    ConnectivityWatcher watcher2 = (ConnectivityWatcher) this.owner;
                    B0_2 connectivityListener = watcher2.listener;
                    // On loss of connection nothing is restarted; only a null check on the
                    // listener runs.
                    if (!watcher2.isConnected) {
                        connectivityListener.getClass();
                        return;
                    }
                    // Holding the monitor of the listener's field f keeps this walk over the
                    // tracker's requests from interleaving with other code that locks the same
                    // object.
                    synchronized ((com.bumptech.glide.g_2) connectivityListener.f) {
                        z1_2 requestTracker = (z1_2) connectivityListener.e;
                        // The loop walks the list CollectionSnapshot.copyOf builds from the
                        // tracker's set c, not the set itself.
                        for (ImageRequest request : (ArrayList<ImageRequest>) CollectionSnapshot.copyOf((Set) requestTracker.c)) {
                            // Finished and cancelled requests are left alone; each other one is
                            // cleared, then begun again at once when the tracker's flag b is
                            // false, or added to its list d when b is true. Example: with one
                            // complete and two running requests and b false, the two running ones
                            // are cleared and restarted.
                            if (!request.isComplete() && !request.isCancelled()) {
                                request.clear();
                                if (!requestTracker.b) {
                                    request.begin();
                                    continue;
                                }
                                ((ArrayList) requestTracker.d).add(request);
                            }
                        }
                    }
                    return;
                }
                return;
            case 3:
                SettingsStore settingsStore = (SettingsStore) this.owner;
                // A null intent or a null action is logged as an error and ignored, so neither
                // reaches the action switch.
                if (intent == null) {
                    SettingsBundle settingsBundle = settingsStore.settingsBundle;
                    SettingsStore.ensureReady(settingsBundle);
                    settingsBundle.errors.log("App receiver called with null intent");
                    return;
                }
                String action = intent.getAction();
                if (action == null) {
                    SettingsBundle settingsBundle2 = settingsStore.settingsBundle;
                    SettingsStore.ensureReady(settingsBundle2);
                    settingsBundle2.errors.log("App receiver called with null action");
                    return;
                }
                int actionIndex;
                // The hash only narrows the choice; equals confirms the action, so a different
                // string with the same hash still ends at -1 and is logged as unknown.
                switch (action.hashCode()) {
                    case -1928239649:
                        if (action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                            actionIndex = 0;
                            break;
                        }
                        actionIndex = -1;
                        break;
                    case 1279883384:
                        if (action.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                            actionIndex = 1;
                            break;
                        }
                        actionIndex = -1;
                        break;
                    default:
                        actionIndex = -1;
                        break;
                }
                switch (actionIndex) {
                    case 0:
                        // F3_2.b() runs on every triggers broadcast, before the flag check.
                        F3_2.b();
                        // With the triggers flag off the broadcast is dropped without logging;
                        // with it on, a notice is logged and RunnableTask kind 17 is posted with
                        // this store.
                        if (settingsStore.config.isEnabled(null, FeatureFlags.triggersFlag)) {
                            SettingsBundle settingsBundle3 = settingsStore.settingsBundle;
                            SettingsStore.ensureReady(settingsBundle3);
                            settingsBundle3.notices.log("App receiver notified triggers are available");
                            TaskScheduler scheduler = settingsStore.scheduler;
                            SettingsStore.ensureReady(scheduler);
                            scheduler.post(new RunnableTask(17, settingsStore));
                            return;
                        }
                        return;
                    case 1:
                        // Batches follow the same gate on their own flag; when it is off nothing
                        // is logged.
                        if (settingsStore.config.isEnabled(null, FeatureFlags.batchesFlag)) {
                            SettingsBundle settingsBundle4 = settingsStore.settingsBundle;
                            SettingsStore.ensureReady(settingsBundle4);
                            settingsBundle4.notices.log("[sgtm] App Receiver notified batches are available");
                            TaskScheduler scheduler2 = settingsStore.scheduler;
                            SettingsStore.ensureReady(scheduler2);
                            // Unlike the triggers case, the posted task receives this receiver
                            // rather than the store.
                            scheduler2.post(new RunnableTask(18, this));
                            return;
                        }
                        return;
                    default:
                        SettingsBundle settingsBundle5 = settingsStore.settingsBundle;
                        SettingsStore.ensureReady(settingsBundle5);
                        settingsBundle5.errors.log("App receiver called with unknown action");
                        return;
                }
            case 4:
                ((CustomTabActivity) this.owner).finish();
                return;
            case 5:
                // Builds an intent aimed at the owner activity, copying only the URL extra from
                // the broadcast.
                CustomTabMainActivity customTabMainActivity = (CustomTabMainActivity) this.owner;
                Intent refreshIntent = new Intent(customTabMainActivity, CustomTabMainActivity.class);
                int activityState = CustomTabMainActivity.f;
                refreshIntent.setAction("CustomTabMainActivity.action_refresh");
                refreshIntent.putExtra("CustomTabMainActivity.extra_url", intent.getStringExtra("CustomTabMainActivity.extra_url"));
                // CLEAR_TOP together with SINGLE_TOP delivers the refresh to an existing instance
                // of the activity in the task instead of starting a second one above it.
                refreshIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                customTabMainActivity.startActivity(refreshIntent);
                return;
            case 6:
                ((ReceiverCallback) this.owner).onBroadcast();
                return;
            default:
                // Default branch, also reached by kind 7: the event is sent only when
                // com.facebook.z_2.a() returns true; otherwise the intent is read and discarded.
                EventLogger eventLogger = new EventLogger(context, null);
                // Event names get a bf_ prefix: event_name play becomes bf_play, and a missing
                // extra gives bf_null because StringBuilder appends a null String as the text
                // null.
                StringBuilder sb = new StringBuilder("bf_");
                sb.append(intent.getStringExtra("event_name"));
                String eventName = sb.toString();
                // The event_args bundle must be present and hold only String values: a missing
                // bundle throws NullPointerException at keySet and a non-String value fails the
                // cast.
                Bundle bundleExtra = intent.getBundleExtra("event_args");
                Bundle bundle = new Bundle();
                // Characters in keys outside letters, digits, space, underscore and hyphen become
                // hyphens, then leading and trailing spaces and hyphens are stripped. Example:
                // #total count! becomes -total count- and then total count. Two keys that end up
                // alike keep whichever value is written last.
                for (String key : bundleExtra.keySet()) {
                    bundle.putString(key.replaceAll("[^0-9a-zA-Z _-]", "-").replaceAll("^[ -]*", "").replaceAll("[ -]*$", ""), (String) bundleExtra.get(key));
                }
                HashSet behaviors = com.facebook.k_2.a;
                if (com.facebook.z_2.a()) {
                    eventLogger.logEvent(eventName, bundle);
                    return;
                }
                return;
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only kind 7 unregisters itself from the owner's LocalBroadcasts instance; the finally
        // block makes sure super.finalize runs even if unregistering throws.
        switch (this.kind) {
            case 7:
                try {
                    LocalBroadcasts.getInstance((Context) this.owner).unregister(this);
                } finally {
                    super.finalize();
                }
                return;
            default:
                super.finalize();
                return;
        }
    }
}
